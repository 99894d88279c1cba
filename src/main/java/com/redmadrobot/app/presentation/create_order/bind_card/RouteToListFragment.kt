/*
 * Map screen for editing the destination at a route index, which create stores under "position".
 * The index is passed to EditToMapPresenter's moveCameraToIndex when Moxy builds the presenter. It
 * also sets the pin label, shown one-based. The fragment is injected from the edit-to-point
 * component. Location permission requests and their results go through
 * RouteToListLocationPermissionHelper, and search, map and current-location clicks are forwarded
 * to the presenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.factory.EditToMapPresenter
import com.redmadrobot.app.presentation.create_order.view2.ConfirmView
import com.redmadrobot.app.util.getInt
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

/**
 * Фрагмент редактирования адреса назначения
 *
 * @see BaseMapOrderPresenter
 */
class RouteToListFragment :
        BaseMapFragment<ConfirmView>(),
        ConfirmView {

    @Inject
    lateinit var presenterProvider: Provider<EditToMapPresenter>

    @InjectPresenter
    lateinit var presenter: EditToMapPresenter

    override fun applyPendingPositions(): EditToMapPresenter = presenter

    /**
     * Moxy invokes this only if no stored presenter exists, so the camera index is applied once
     * per presenter. The arguments must be present, or the !! throws.
     */
    @ProvidePresenter
    fun startPinAnimation(): EditToMapPresenter {
        return presenterProvider.get()
                .apply { moveCameraToIndex(arguments!!.getInt("position")) }
    }

    override fun getTitleRes() = R.string.to_list_title

    /**
     * The stored index is zero-based, so create(0) labels the pin 1 and create(2) labels it 3.
     */
    override fun getPinTextRes() = arguments!!.getInt("position") + 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs ahead of super.onCreate because the presenter is created there from the
        // injected provider.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.editToPointComponent.injectRouteToList(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressedInternal(): Boolean {
        // Back is always reported as handled, whatever the presenter call does.
        return presenter.showEmptyState().let { true }
    }

    override fun hideProgress() {
        // This presenter callback triggers the location permission request.
        RouteToListLocationPermissionHelper.requestLocationPermission(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base handling runs first, and then the helper interprets the grant results for its
        // request code.
        RouteToListLocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun onSearchClicked() {
        presenter.retryLocationSettings()
    }

    fun onMapClicked() {
        // Both map clicks and current-location clicks hide the location controls.
        presenter.hideLocationControls()
    }

    fun onCurrentLocationClicked() {
        presenter.hideLocationControls()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        fun create(
                listIndex: Int
        ): RouteToListFragment {
            val fragment = RouteToListFragment()
            val args = Bundle()
            args.putInt("position", listIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
