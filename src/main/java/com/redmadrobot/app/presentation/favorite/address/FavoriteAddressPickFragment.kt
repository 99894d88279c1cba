/*
 * Map screen for picking a favorite address, created with only the FavoriteAddress argument and
 * driven by a MapSaveAddressPresenter injected from the dependency graph. A hideProgress call
 * starts a location permission request. The resulting Android permission callback is passed to the
 * same helper together with the request code and grant results. The save and delete handlers
 * forward directly to presenter methods.
 */
package com.redmadrobot.app.presentation.favorite.address

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.factory.location.BaseMapPresenter
import com.redmadrobot.app.presentation.factory.location.MapSaveAddressPresenter
import com.redmadrobot.app.presentation.checkout.address.location.AddressLocationView
import com.redmadrobot.app.util.getSerializable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Map screen backed by MapSaveAddressPresenter. Its title comes from the stub's titleRes, and
 * location permission is handled by FavoriteAddressPickLocationPermissionHelper.
 */
class FavoriteAddressPickFragment :
        FavoriteAddressBaseFragment<AddressLocationView>(),
        AddressLocationView {

    companion object {
        fun newInstance(favoriteAddressStub: FavoriteAddressStub) =
                FavoriteAddressPickFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("FAVORITE_ADDRESS_STUB", favoriteAddressStub)
                    }
                }
    }

    @Inject
    lateinit var presenterProvider: Provider<MapSaveAddressPresenter>

    @InjectPresenter
    lateinit var presenter: MapSaveAddressPresenter

    /**
     * Gives FavoriteAddressBaseFragment the typed presenter under its abstract name.
     */
    override val startPinAnimation: BaseMapPresenter<AddressLocationView>
        get() = presenter

    @ProvidePresenter
    fun getPresenterFromProvider(): MapSaveAddressPresenter {
        return presenterProvider.get()
    }

    override val stopPinAnimation: FavoriteAddressStub
        get() = arguments.getSerializable("FAVORITE_ADDRESS_STUB") as FavoriteAddressStub

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency injection has to come before super.onCreate, because presenter creation in
        // the provider method needs presenterProvider.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun hideProgress() {
        // Every hideProgress call asks the helper for location permission again.
        FavoriteAddressPickLocationPermissionHelper.requestLocationPermission(this)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // super is called first, then the helper receives the same request code and grant results
        // so it can act on the answer.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        FavoriteAddressPickLocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults)
    }

    fun onSaveClicked(){
        // Save maps to updateLocationState; the fragment reads no map position itself.
        presenter.updateLocationState()
    }

    fun onDeleteClicked(){
        // Delete maps to hideLocationControls on the presenter.
        presenter.hideLocationControls()
    }
}
