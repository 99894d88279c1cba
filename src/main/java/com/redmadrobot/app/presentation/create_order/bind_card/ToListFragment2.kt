/*
 * Specializes BaseMapFragment for one point of a list, backed by an AddToMapPresenter. The point
 * index arrives as the "position" argument set by newInstance. onCreate injects the provider that
 * startPinAnimation hands to Moxy, and applyPendingPositions exposes that presenter to the base
 * class. Step buttons and back presses go to the presenter, while progress hiding and permission
 * results go to LocationPermissions.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.factory.AddToMapPresenter
import com.redmadrobot.app.presentation.create_order.view2.PickupView
import com.redmadrobot.app.util.getInt
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class ToListFragment2 : BaseMapFragment<PickupView>(),
    PickupView {
    @Inject
    lateinit var presenterProvider: Provider<AddToMapPresenter>

    @InjectPresenter
    lateinit var presenter: AddToMapPresenter

    private val titleResId = R.string.to_list_title

    /**
     * Also returned as screenName.
     */
    private val tag = "to_map"

    override val screenName: String
        get() = tag

    override fun getTitleRes(): Int =
        titleResId

    // One-based number of the point this screen edits
    override fun getPinTextRes(): Int =
        arguments!!.getInt("position") + 1

    /**
     * The base class reaches the presenter through this hook, which returns the Moxy-injected
     * presenter as its BaseMapOrderPresenter supertype.
     */
    override fun applyPendingPositions(): BaseMapOrderPresenter<PickupView> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenterProvider is set when Moxy calls
        // startPinAnimation.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.showEmptyState()
        return true
    }

    override fun hideProgress() {
        LocationPermissions.requestLocation(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The base handler runs first. Then the request code and the results, without the
        // permission names, go to LocationPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LocationPermissions.handlePermissionResult(this, requestCode, grantResults)
    }

    @ProvidePresenter
    fun startPinAnimation(): AddToMapPresenter {
        return presenterProvider.get()
    }

    fun onPreviousStep() {
        presenter.retryLocationSettings()
    }

    fun onNextStep() {
        presenter.hideLocationControls()
    }

    fun onConfirm2() {
        // Does the same as onNextStep.
        presenter.hideLocationControls()
    }

    companion object {

        fun newInstance(position: Int): ToListFragment2 {
            val args = Bundle()
            val fragment = ToListFragment2()
            // Stored under "position", the key getPinTextRes reads.
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
