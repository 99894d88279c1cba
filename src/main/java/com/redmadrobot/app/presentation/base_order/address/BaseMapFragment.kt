/*
 * Provides the shared map screen for choosing an order point: a centred pin, an address label and
 * a confirm button over a Google map. Every user action goes to the presenter returned by
 * applyPendingPositions(). The presenter then calls back into addPoint, openAddressSearch or
 * openRouteOptions, which set the pin animation, the address colour and whether confirm is
 * enabled. After a camera move settles, the presenter loads points at the new map centre. A
 * gesture that starts moving the map hides the pin letter and slides the confirm button away until
 * openCorpCardOptions brings them back. Views are wired in onViewCreated; map listeners and
 * padding are applied only in setupMap, once the map is ready.
 */
package com.redmadrobot.app.presentation.base_order.address

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.redmadrobot.app.extensions.getCurrentSpan
import com.redmadrobot.app.presentation.base.fragment.BaseMapFragment as BaseGoogleMapFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.base_order.view.OrderEditView
import com.redmadrobot.app.util.openAppSettings
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeInvisible
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.widgets.dialog.LocationTurnOffCallback
import com.redmadrobot.app.widgets.dialog.LocationTurnOffDialog
import com.redmadrobot.data.rx.observeOnMain
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.model.point.getAddress
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_map.*
import ru.rutaxi.vezet.R
import timber.log.Timber

/**
 * Base fragment for choosing point.
 */
abstract class BaseMapFragment<VIEW : OrderEditView> : BaseGoogleMapFragment<VIEW>(), OrderEditView,
    LocationTurnOffCallback {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs after the base class has handled the view, so subclass overrides can
        // rely on the inflated layout.
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the request code used when opening app settings is handled, so the presenter
            // rechecks location state after the user returns.
            RC_APPLICATION_SETTINGS -> applyPendingPositions().updateLocationState()
        }
    }

    override fun setupMap(map: GoogleMap) {
        super.setupMap(map)
        subscribeToMapEvents(map)
        // The bottom padding equals the confirm button's measured height, so map content stays
        // clear of the button; it is 0 if the button has not been laid out yet.
        setMapPadding(0, 0, 0, fragment_map_button_confirm.height)
        applyPendingPositions().onMapReady(map)
    }

    private fun subscribeToMapEvents(map: GoogleMap) {
        // With debounce, a burst of camera moves less than 751 ms apart triggers a single load,
        // made at the last position with the current visible span.
        googleMapListeners.observeCameraMove(map)
            .debounce(751, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .subscribe(
                { position -> applyPendingPositions().loadPointsAt(position.target, map.getCurrentSpan()) },
                Timber::e)

        googleMapListeners.observeCameraMoveStarted(map)
            .filter { reason -> reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE }
            .observeOnMain()
            .subscribe({ resetPin() }, Timber::e)
    }

    /**
     * When an address resolves, the search animation stops, the address shows in full colour and
     * confirm is enabled.
     */
    override fun addPoint(point: FullInfoPoint) {
        val address = point.getAddress()
        stopPinAnimation()
        fragment_map_text_address.text = address
        fragment_map_text_address.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.C1))
        fragment_map_button_confirm.isEnabled = true
    }

    override fun openAddressSearch() {
        stopPinAnimation()
        fragment_map_text_address.text = getResources().getString(R.string.search_map_not_found_state)
        fragment_map_text_address.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.C1))
        fragment_map_button_confirm.isEnabled = false
    }

    /**
     * While a lookup is in progress, the pin animates, the address is dimmed and confirm stays
     * disabled.
     */
    override fun openRouteOptions() {
        startPinAnimation()
        fragment_map_text_address.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.C1_54))
        fragment_map_button_confirm.isEnabled = false
    }

    /**
     * This undoes resetPin: the location button fades in, the pin letter returns and the confirm
     * button slides back into place.
     */
    override fun openCorpCardOptions() {
        fragment_map_my_geo_position
            .animate()
            ?.alpha(1.0f)
            ?.setDuration(300)

        fragment_map_pin_point.makeInvisible()
        fragment_map_pin.text = getPinText()
        fragment_map_button_confirm
            .animate()
            ?.translationY(0.0f)
    }

    override fun showConfirmDialog() =
        LocationTurnOffDialog().showIn(childFragmentManager)

    override fun showCostError() =
        openAppSettings(this, RC_APPLICATION_SETTINGS)

    override fun onConfirm() = applyPendingPositions().showMapControls()

    override fun showProgress() {
        layout_map_zero_screen.visibility = View.VISIBLE
        fragment_map_my_geo_position.visibility = View.GONE
        fragment_map_pin_layout.visibility = View.GONE
        fragment_map_button_confirm.visibility = View.GONE

        // While the zero screen is up, the address label is also set to the not-found text with
        // confirm disabled.
        openAddressSearch()
    }

    /**
     * This restores the controls hidden by showProgress; the address text and confirm state are
     * left to the next presenter callback.
     */
    override fun clear() {
        layout_map_zero_screen.visibility = View.GONE
        fragment_map_my_geo_position.visibility = View.VISIBLE
        fragment_map_pin_layout.visibility = View.VISIBLE
        fragment_map_button_confirm.visibility = View.VISIBLE
    }

    protected open fun setupViews() {

        // When the presenter reports its remote-config flag as on, the pin uses an alternate
        // drawable.
        if (applyPendingPositions().isRemoteConfigEnabled())
        {
            fragment_map_pin.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tree))
        }
        fragment_map_text_title.setText(getTitleRes())
        fragment_map_icon_back.setOnClickListener { onBackPressedInternal() }
        fragment_map_my_geo_position.setOnClickListener { applyPendingPositions().reloadPoints() }
        fragment_map_button_confirm.setOnClickListener { applyPendingPositions().observeLocationSettings() }

        // View.animate() returns the same animator for this view on each call, so this 300 ms
        // duration also applies to later button animations that set none.
        fragment_map_button_confirm
            .animate()
            ?.setDuration(300)
    }

    protected open fun resetPin() {
        fragment_map_text_address.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.C1_54))

        fragment_map_button_confirm
            .animate()
            .translationY(fragment_map_button_confirm.height.toFloat())

        fragment_map_my_geo_position
            .animate()
            ?.alpha(0.0f)
            ?.setDuration(300)

        // The pin letter is cleared and the plain pin point is shown until openCorpCardOptions
        // restores the letter.
        fragment_map_pin.text = ""
        fragment_map_pin_point.makeVisible()
    }

    /**
     * The subclass's string resource is passed through getCyrillicLetter to produce the text on
     * the pin.
     */
    protected open fun getPinText(): String = getCyrillicLetter(getPinTextRes())

    private fun startPinAnimation() {
        fragment_map_pin_search_animation.makeVisible()
        fragment_map_pin_search_animation.playAnimation()
    }

    private fun stopPinAnimation() {
        fragment_map_pin_search_animation.cancelAnimation()
        fragment_map_pin_search_animation.makeGone()
    }

    /**
     * Called for each action rather than cached here, so each call reaches whatever presenter the
     * subclass returns at that moment.
     */
    abstract fun applyPendingPositions(): BaseMapOrderPresenter<VIEW>

    @StringRes
    abstract fun getTitleRes(): Int

    @StringRes
    abstract fun getPinTextRes(): Int

    companion object {
        /**
         * This request code must match the one checked in onActivityResult.
         */
        private const val RC_APPLICATION_SETTINGS = 1
    }
}
