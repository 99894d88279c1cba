/*
 * Map screen for picking a new favourite's location, hosting CreateFavouriteMapPresenter through
 * Moxy after Dagger injection in onCreate. Location permission results go to the base fragment
 * first and then to LocationPermissionHelper. hideProgress also asks the helper to request the
 * permission. Title and pin text are fixed resources, and the click handlers pass location actions
 * to the presenter.
 */
package com.redmadrobot.app.presentation.createfavourite.view

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.presenter.ExternalPromoDetailsView
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteMapPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rutaxi.vezet.R

class CreateFavouriteMapFragment : BaseMapFragment<ExternalPromoDetailsView>(), ExternalPromoDetailsView {

    @Inject
    lateinit var presenterProvider: Provider<CreateFavouriteMapPresenter>

    @InjectPresenter
    lateinit var presenter: CreateFavouriteMapPresenter

    @ProvidePresenter
    fun providePresenter(): CreateFavouriteMapPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because Moxy creates the presenter there and
        // providePresenter reads the lateinit presenterProvider.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.sessionInjectorHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class handles the result first, and then the helper receives the request code
        // and grant results.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults)
    }

    override fun onBackPressedInternal(): Boolean {
        // The presenter closes the flow, and returning true reports the back press as handled.
        presenter.showEmptyState()
        return true
    }

    /**
     * Each time the base flow hides its progress indicator, a location permission request is
     * issued through the helper.
     */
    override fun hideProgress() = LocationPermissionHelper.requestLocationPermission(this)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTitleRes() = R.string.create_favourite_title

    /**
     * Returns 0 for the resource form, while getPinText returns a concrete string resource.
     */
    override fun getPinTextRes() = 0

    override fun getPinText(): String = getString(R.string.map_pin_plus_text)

    /**
     * Gives the base fragment the same Moxy-managed presenter instance.
     */
    override fun applyPendingPositions(): CreateFavouriteMapPresenter {
        return presenter
    }

    fun onMapFabClick() {
        // Forwards the map button to the presenter's location state update.
        presenter.updateLocationState()
    }

    /**
     * A denied request, with or without never-ask-again, hides the location controls.
     */
    fun onCurrentLocationClick() {
        presenter.hideLocationControls()
    }

    fun onLocationRetry() {
        // Does the same as onCurrentLocationClick and hides the location controls.
        presenter.hideLocationControls()
    }

    companion object Factory {

        fun newInstance(): CreateFavouriteMapFragment {
            // The arguments bundle is left empty because the map screen takes no input.
            val args = Bundle()
            val fragment = CreateFavouriteMapFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
