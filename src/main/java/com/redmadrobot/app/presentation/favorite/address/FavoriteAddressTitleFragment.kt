/*
 * Map screen for a favorite address backed by a MapPointPresenter from the dependency graph. Its
 * lifecycle and permission wiring match the pick screen, but permission requests and results go
 * through LocationPermissionHelper. It also replaces the base title, which would come from the
 * address's titleRes, with a fixed string resource.
 */
package com.redmadrobot.app.presentation.favorite.address

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.factory.location.BaseMapPresenter
import com.redmadrobot.app.presentation.factory.location.MapPointPresenter
import com.redmadrobot.app.presentation.checkout.address.location.LocationView
import com.redmadrobot.app.util.getSerializable
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FavoriteAddressTitleFragment : FavoriteAddressBaseFragment<LocationView>(), LocationView {

    companion object {
        fun newInstance(favoriteAddressStub: FavoriteAddressStub) =
                FavoriteAddressTitleFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("FAVORITE_ADDRESS_STUB", favoriteAddressStub)
                    }
                }
    }

    @Inject
    lateinit var presenterProvider: Provider<MapPointPresenter>

    @InjectPresenter
    lateinit var presenter: MapPointPresenter

    /**
     * Gives the base class this screen's MapPointPresenter under its abstract name.
     */
    override val startPinAnimation: BaseMapPresenter<LocationView>
        get() = presenter

    @ProvidePresenter
    fun getPresenterFromProvider(): MapPointPresenter {
        return presenterProvider.get()
    }

    override val stopPinAnimation: FavoriteAddressStub
        get() = arguments.getSerializable("FAVORITE_ADDRESS_STUB") as FavoriteAddressStub

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate so presenterProvider is set when the presenter is
        // built.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun hideProgress() {
        // Each hideProgress call triggers a location permission request through
        // LocationPermissionHelper.
        LocationPermissionHelper.requestLocationPermission(this)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After super runs, the helper receives the request code and grant results from the system
        // dialog.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults)
    }

    fun onSaveClicked(){
        // Save is forwarded to updateLocationState on the presenter.
        presenter.updateLocationState()
    }

    fun onDeleteClicked(){
        // Delete is forwarded to hideLocationControls on the presenter.
        presenter.hideLocationControls()
    }

    /**
     * This override wins over the titleRes-based title in FavoriteAddressBaseFragment, so every
     * address kind shows the same title here.
     */
    override fun getTitleRes(): Int = R.string.favorite_address_address
}
