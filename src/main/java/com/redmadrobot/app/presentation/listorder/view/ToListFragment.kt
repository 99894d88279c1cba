/*
 * Map screen for placing a list entry at a given position, built on BaseMapFragment. The position
 * arrives through newInstance, and only the pin text reads it, as position plus one. Dagger
 * injection has to come before super.onCreate so that the provider is ready when Moxy builds the
 * presenter. The base class reaches the presenter through applyPendingPositions. Back press and
 * the three action callbacks call the presenter, and the fragment consumes back press.
 * hideProgress starts a location-permission request, and its result is handed to
 * ToListFragmentLocationPermissions together with this fragment.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.search2.ConfirmDialogView
import com.redmadrobot.app.presentation.di2.AddToMapPresenter
import com.redmadrobot.app.util.getInt
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rutaxi.vezet.R

class ToListFragment: BaseMapFragment<ConfirmDialogView>(), ConfirmDialogView {

    @Inject
    lateinit var presenterProvider: Provider<AddToMapPresenter>

    companion object Factory {
        // Key shared by newInstance and getPinTextRes; changing one without the other breaks the
        // pin number.
        private const val KEY_POSITION = "position"

        fun newInstance(position: Int): ToListFragment {
            val fragment = ToListFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_POSITION, position)
            }
            return fragment
        }
    }

    // region BaseOrderFragment
    // -----------------------------------------------------------------------------------------------------------------
    @InjectPresenter
    lateinit var presenter: AddToMapPresenter

    /**
     * Exposes the Moxy-managed presenter to the base map fragment under its base presenter type.
     */
    override fun applyPendingPositions(): BaseMapOrderPresenter<ConfirmDialogView> = presenter

    /**
     * Returns the injected presenter without setting a position; the position is read only for the
     * pin.
     */
    @ProvidePresenter
    fun providePresenter(): AddToMapPresenter = presenterProvider.get()
    // -----------------------------------------------------------------------------------------------------------------
    // endregion

    override fun getTitleRes(): Int = R.string.to_list_title

    /**
     * Adds one to the stored position, so position 0 gives 1 and position 2 gives 3.
     */
    override fun getPinTextRes(): Int = arguments.getInt(KEY_POSITION) + 1

    /**
     * Injects before super.onCreate so presenterProvider is set when Moxy asks for the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?){
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    // region Back button
    // -----------------------------------------------------------------------------------------------------------------
    override fun onBackPressedInternal(): Boolean {
        // Back press shows the empty state through the presenter and always consumes the event.
        presenter.showEmptyState()
        return true
    }
    // -----------------------------------------------------------------------------------------------------------------
    // endregion

    fun onPrimaryAction() {
        presenter.updateLocationState()
    }

    /**
     * The secondary and tertiary actions both hide the location controls.
     */
    fun onSecondaryAction() {
        presenter.hideLocationControls()
    }

    fun onTertiaryAction() {
        presenter.hideLocationControls()
    }

    /**
     * This override requests location permission instead of hiding a progress indicator.
     */
    override fun hideProgress() {
        ToListFragmentLocationPermissions.requestLocationPermission(this)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // The base class handles the permission result first, then the helper gets the request
        // code and grant results for this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ToListFragmentLocationPermissions.handlePermissionResult(this, requestCode, grantResults)
    }
}
