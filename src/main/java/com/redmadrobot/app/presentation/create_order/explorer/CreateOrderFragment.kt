/*
 * Runs the order-start screen: a Google map with a centre pin, an address panel, a horizontal row
 * of address shortcuts, category buttons, coach marks and tariff dialogs, all driven by an
 * OrderPresenter through the OrderSearchView callbacks. User input such as taps, map gestures,
 * shortcut picks and dialog results goes to the presenter, and the presenter pushes back address,
 * ETA, tariff and camera state. The map arrives asynchronously, so camera and my-location requests
 * made before it is ready are stored in fields and replayed by setupMap. Camera movement reaches
 * the presenter through debounced Rx streams held in mapDisposables, which are cleared when the
 * view is destroyed.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.redmadrobot.app.extensions.closeDialog
import com.redmadrobot.app.extensions.getCurrentSpan
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base.view.OnBoardingCircleView
import com.redmadrobot.app.presentation.base.view.OnBoardingDeliveryCoachView
import com.redmadrobot.app.presentation.cargo.CargoDialogFragment
import com.redmadrobot.app.presentation.create_order.shortcuts.AddressShortcutItem
import com.redmadrobot.app.presentation.create_order.shortcuts.LoadingShortcutItem
import com.redmadrobot.app.presentation.create_order.shortcuts.PointShortcutItem
import com.redmadrobot.app.presentation.create_order.shortcuts.WhereButtonItem
import com.redmadrobot.app.presentation.create_order.di2.OrderPresenter
import com.redmadrobot.app.presentation.create_order.search.OrderSearchView
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.presentation.order_status.view.OrderFinishedDialog
import com.redmadrobot.app.presentation.tariff.dialog.ConfirmChangeListener
import com.redmadrobot.app.presentation.tariff.dialog.ConfirmTariffChangeDialog
import com.redmadrobot.app.presentation.tariff.dialog.TariffBottomSheetDialog
import com.redmadrobot.app.presentation.tariff.dialog.TariffSelectionListener
import com.redmadrobot.app.screens.tiles.EmptyTileProvider
import com.redmadrobot.app.util.dpToPx
import com.redmadrobot.app.util.openAppSettings
import com.redmadrobot.app.util.MapTouchListener
import com.redmadrobot.app.util.centerX
import com.redmadrobot.app.util.centerY
import com.redmadrobot.app.util.convertToEditable
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.getBoolean
import com.redmadrobot.app.util.getRealScreenSize
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeInvisible
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.map.MapEventBridge
import com.redmadrobot.app.util.openUrl
import com.redmadrobot.app.util.setMargins
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.app.widgets.NoTouchableEditText
import com.redmadrobot.app.widgets.PickupCoachMark
import com.redmadrobot.app.widgets.dialog.LocationTurnOffCallback
import com.redmadrobot.app.widgets.dialog.LocationTurnOffDialog
import com.redmadrobot.app.model.Address2
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.b.e.order.NavPoint

import com.redmadrobot.geo.Currency
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.core_ui.views.AutoSizeTextView
import com.redmadrobot.core_ui.views.TouchSniffingFrameLayout
import com.redmadrobot.data.rx.observeOnMain
import com.redmadrobot.domain.order.OrderOptions as OrderFromScreenData
import com.redmadrobot.domain.order.model.TariffOption
import com.redmadrobot.ui.R.id as ViewIds
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import ru.rutaxi.vezet.R

/**
 * Implements the presenter's view contract plus listener interfaces for the order-finished,
 * tariff-confirm, tariff-selection and location-off dialogs, and each listener callback forwards
 * to the presenter. The layout is inflated either bare or inside a drawer, depending on the screen
 * data's isExpress flag.
 */
class CreateOrderFragment : BaseFragment(), OrderSearchView, OrderFinishedDialog.OrderCloseListener, ConfirmChangeListener, TariffSelectionListener, LocationTurnOffCallback {

    companion object {
        /**
         * Argument keys; the two map keys are read back from savedInstanceState in initMapView.
         */
        private const val KEY_BUNDLE_SCREEN_DATA = "screen_data"
        private const val KEY_BUNDLE_HIDE_OLD_TARIFF = "is_hide_old_tariff"
        private const val KEY_BUNDLE_MAP_READY = "PickupMapFragment.key_bundle_MAP_READY"
        private const val KEY_BUNDLE_MAP_DATA = "map_data"
        /**
         * Request code matched in onActivityResult when the app settings screen returns.
         */
        private const val REQUEST_CODE_APP_SETTINGS = 1
        /**
         * Duration in milliseconds shared by every fade animation here.
         */
        private const val ANIMATION_DURATION = 300L

        /**
         * screenData may be null; getOrderFromScreenData then substitutes a default, so callers
         * may omit it.
         */
        fun newInstance(screenData: OrderFromScreenData?, isHideOldTariff: Boolean): CreateOrderFragment {
            val fragment = CreateOrderFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_BUNDLE_SCREEN_DATA, screenData)
            bundle.putBoolean(KEY_BUNDLE_HIDE_OLD_TARIFF, isHideOldTariff)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A Provider rather than a single instance, so providePresenter gets a fresh object on each
     * call.
     */
    @Inject lateinit var presenterProvider: Provider<OrderPresenter>
    /**
     * Supplies the camera streams for a map; it is attached in setupMap and detached in
     * onDestroyView.
     */
    @Inject lateinit var googleMapListeners: MapEventBridge
    /**
     * Tile source for a custom overlay; an EmptyTileProvider means the stock base map is kept.
     */
    @Inject lateinit var tileProvider: TileProvider
    lateinit var presenter: OrderPresenter

    private lateinit var navFragment: NavigationDrawerFragment

    private lateinit var mapView: MapView
    private lateinit var map: GoogleMap

    /**
     * True once getMapAsync has delivered and setupMap has run; until then camera and my-location
     * requests are stored instead of being applied to the uninitialised map.
     */
    private var mapReady = false
    /**
     * Last camera position requested before the map was ready, applied by restoreMapPosition.
     */
    private var pendingPosition: CameraPosition2? = null
    /**
     * My-location flag requested before the map was ready; updateMyLocation copies it onto the
     * map.
     */
    private var pendingMyLocation = false
    /**
     * Chooses animateCamera over moveCamera in showGeoposition, and is changed only through
     * applyCameraAnimating.
     */
    private var cameraAnimating = false
    /**
     * While true, camera-move events are filtered out before they reach the presenter; a user drag
     * gesture resets it to false.
     */
    private var ignoreCameraChanges = false
    /**
     * Holds both camera subscriptions from bindMapListeners so onDestroyView can cancel them
     * together.
     */
    private val mapDisposables = CompositeDisposable()

    override val screenName: String = "from_map"

    private val itemAdapter = com.f.a.b<com.f.a.i>()
    private val suggestionsSection = com.f.a.h()
    private val headerSection = com.f.a.h()
    /**
     * One placeholder instance is kept, so updateShortcuts expands or collapses the same item that
     * setupRecycler placed in the header section.
     */
    private val placeholderItem = WhereButtonItem()

    /**
     * Space reserved under the map for the bottom panel: button height plus address panel height
     * plus two margins. With a 144 px button, a 168 px panel and 48 px margins this is 144 + 168 +
     * 96 = 408 px. It is used as the map's bottom padding, the pin layout's bottom margin and the
     * touch-centre offset, so all three stay aligned.
     */
    private val mapPaddingHeight by lazy {
        val margin = resources.getDimension(R.dimen.from_margin)
        (resources.getDimension(R.dimen.primary_button_height)
            + resources.getDimension(R.dimen.from_screen_address_panel_height)
            + 2 * margin)
            .toInt()
    }
    /**
     * Button height plus one margin. hideControls slides the bottom layout down by this amount.
     */
    private val bottomOffset by lazy {
        (resources.getDimension(R.dimen.primary_button_height) + resources.getDimension(R.dimen.from_margin)).toInt()
    }

    /**
     * Screen width minus two screen margins, two card paddings and one gap between cards, e.g.
     * 1080 - 2*48 - 2*24 - 36 = 900 px. It is read lazily, so the fragment must be attached to an
     * activity on first use.
     */
    private val addressCardWidth by lazy {
        val screenMargin = resources.getDimension(R.dimen.from_margin)
        val outerPadding = resources.getDimension(R.dimen.from_address_card_padding)
        val betweenMargin = resources.getDimension(R.dimen.from_address_card_between_margin)
        (activity.getRealScreenSize().x - screenMargin * 2 - outerPadding * 2 - betweenMargin).toInt()
    }

    /**
     * Street text colours: the active one is applied by setAddressText, the inactive one by
     * hideControls.
     */
    private val activeTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.C1) }
    private val inactiveTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.C1_54) }

    /**
     * Builds a new presenter from the provider and passes it the deep-link order taken from the
     * fragment arguments.
     */
    fun providePresenter(): OrderPresenter =
        presenterProvider.get().apply { setDeepLinkOrder(getOrderFromScreenData().deepLinkOrder) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when base
        // class setup and later lifecycle calls read them.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)

        super.onCreate(savedInstanceState)
        // Created here but attached in onViewCreated, and only for non-express screens.
        navFragment = NavigationDrawerFragment.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (getOrderFromScreenData().isExpress) {
            inflater.inflate(R.layout.fragment_pickup_map, container, false)
        } else {
            inflater.inflateIntoDrawerLayout(container, R.layout.fragment_pickup_map)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from the app settings screen, whatever the result code, the presenter is asked
        // to show its placeholder.
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            presenter.showPlaceholder()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Express mode uses a back-arrow toolbar; otherwise the navigation drawer fragment is
        // placed and the toolbar is wired to it.
        if (getOrderFromScreenData().isExpress) {
            val toolbar = requireView().findViewById<Toolbar>(ViewIds.fragment_pickup_map_toolbar)

            setupBackButtonToolbar(toolbar)
        } else {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.nav_fragment, navFragment)
                .commit()
            // Runs the replace at once so navFragment is attached before setupNavDrawerToolbar
            // uses it.
            childFragmentManager.executePendingTransactions()

            val toolbar = requireView().findViewById<Toolbar>(ViewIds.fragment_pickup_map_toolbar)

            setupNavDrawerToolbar(navFragment, toolbar)
        }
        // setupClickListeners calls the presenter directly, for example shouldShowFlag, so
        // presenter must already be set at this point.
        setupClickListeners()
        initMapView(savedInstanceState)
        setupDeliveryCoach()

        // Detects single taps anywhere on the root to dismiss the delivery coach mark.
        val touchUp = GestureDetector(
            requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                hideDeliveryCoach()
                // Returning false leaves the tap unconsumed, so the views underneath still receive
                // it.
                return false
            }
        }
        )

        requireView().findViewById<TouchSniffingFrameLayout>(ViewIds.fragment_pickup_map_root)
            .setOnTouchListener { event: MotionEvent ->
                touchUp.onTouchEvent(event)
            }
    }

    private fun setupDeliveryCoach() {
        requireView().findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach)
            .setOnHide {
                view
                    ?.findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach)
                    ?.hide()
            }

        // The coach's action button starts the search through the presenter.
        requireView().findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach)
            .setAction { presenter.onStartSearch() }
    }

    /**
     * Delegates the permission request; the outcome comes back through onRequestPermissionsResult.
     */
    override fun checkLocationPermission() {
        CurrentLocationPermissions.requestLocation(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CurrentLocationPermissions.handlePermissionResult(this, requestCode, grantResults)
    }

    /**
     * Back press clears the route in the presenter and always returns true, reporting the press as
     * handled.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.clearRoute()
        return true
    }

    /**
     * Besides setting listeners, this does the initial view setup; setupRecycler runs first and
     * ends by starting the presenter's address list subscription.
     */
    private fun setupClickListeners() {
        setupRecycler()
        // Starts with the pin search animation hidden and paused.
        setEtaNoInfoState()
        adjustAddressWidth()

        // The pin's bottom margin equals the map's bottom padding, so the pin sits over the camera
        // target, which the padding shifts upward.
        requireView().findViewById<FrameLayout>(ViewIds.fragment_pickup_map_pin_layout).setMargins(0, 0, 0, computeMapPaddingHeight())

        requireView().findViewById<ConstraintLayout>(ViewIds.fragment_from_address_panel).setOnClickListener {
            presenter.onPointSelected()
        }

        requireView().findViewById<LinearLayout>(ViewIds.layout_order_options_tariff_button).setOnClickListener {
            presenter.onStartSearch()
        }

        requireView().findViewById<ImageView>(ViewIds.layout_from_content_my_geo_position).setOnClickListener {
            presenter.onInitialLoadDone()
        }

        // Each category button records a category filter before opening its flow.
        requireView().findViewById<ImageView>(ViewIds.layout_from_content_grocery).setOnClickListener {
            presenter.setCategoryFilter("food")
            presenter.openGrocery()
        }
        requireView().findViewById<ImageView>(ViewIds.layout_from_content_cargo).setOnClickListener {
            presenter.setCategoryFilter("cargo")
            CargoDialogFragment.create().show(childFragmentManager, "CargoDialogFragment")
        }
        requireView().findViewById<ImageView>(ViewIds.layout_from_content_food_delivery).setOnClickListener {
            presenter.setCategoryFilter("eats")
            presenter.disposeAll()
        }

        // Keeps the button container aligned with the bottom layout when the layout's height
        // changes. The shift is the reserved padding minus the new height: with 408 px reserved
        // and a 480 px layout the container moves up by 72 px, and equal values give zero.
        requireView().findViewById<LinearLayout>(ViewIds.fragment_from_bottom_layout)
            .addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                val newHeight = bottom - top
                val oldHeight = oldBottom - oldTop
                // Skips layout passes that leave the height unchanged, such as pure moves.
                if (newHeight != oldHeight) {
                    requireView().findViewById<LinearLayout>(ViewIds.layout_from_bottom_buttons_container)
                        .animate().translationY((computeMapPaddingHeight() - newHeight).toFloat())
                }
            }

        // Hides the tariff button when newInstance was given isHideOldTariff = true.
        if (arguments.getBoolean(KEY_BUNDLE_HIDE_OLD_TARIFF)) {
            requireView().findViewById<LinearLayout>(ViewIds.layout_order_options_tariff_button).makeGone()
        }

        // Swaps the pin background when the presenter asks for the flag.
        if (presenter.shouldShowFlag()) {
            requireView().findViewById<TextView>(ViewIds.fragment_pickup_map_content_pin)
                .background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_tree)
        }
    }

    override fun showTabs(url: String) {
        openUrl(requireActivity(), url)
    }

    /**
     * The price text is the number, a space and the currency sign, so 500 gives "500 " followed by
     * the sign. The three coach-mark methods reuse one view and overwrite its title, description,
     * image and click listener, so only the action of the latest mark shown is live.
     */
    override fun showCargoCoachMark(price: Int, currency: Currency) {
        val priceText = "$price ${currencySign(requireContext(), currency)}"
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark).setVisible(true)

        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setTitle(getString(R.string.cargo_coach_title))
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setDescription(getString(R.string.cargo_coach_description, priceText))
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setImage(R.drawable.ic_cargo_medium)

        // Tapping opens the cargo dialog and hides the mark; the mark is also hidden when the user
        // starts dragging the map.
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setOnClickListener {
                presenter.setToCategory("cargo")
                CargoDialogFragment.create().show(childFragmentManager, "CargoDialogFragment")
                requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark).setVisible(false)
            }

        // Reports the category to the presenter once the mark is set up.
        presenter.setFromCategory("cargo")
    }

    override fun showGroceryCoachMark() {
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark).setVisible(true)

        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setTitle(getString(R.string.grocery_coach_title))
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setDescription(getString(R.string.grocery_coach_description))
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setImage(R.drawable.ic_grocery_medium)

        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setOnClickListener {
                presenter.setToCategory("food")
                presenter.openGrocery()
                requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark).setVisible(false)
            }
        presenter.setFromCategory("food")
    }

    override fun showFoodDeliveryCoachMark() {
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark).setVisible(true)

        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setTitle(getString(R.string.food_delivery_coach_title))
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setDescription(getString(R.string.food_delivery_coach_description))
        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setImage(R.drawable.ic_pizza_medium)

        requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark)
            .setOnClickListener {
                presenter.setToCategory("eats")
                presenter.disposeAll()
                requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark).setVisible(false)
            }
        presenter.setFromCategory("eats")
    }

    /**
     * Each category button first tells the presenter its category and then becomes visible.
     */
    override fun showCargoButton() {
        presenter.setAddressCategory("cargo")
        requireView().findViewById<ImageView>(ViewIds.layout_from_content_cargo).makeVisible()
    }

    override fun showGroceryButton() {
        presenter.setAddressCategory("food")
        requireView().findViewById<ImageView>(ViewIds.layout_from_content_grocery).makeVisible()
    }

    override fun showFoodDeliveryButton() {
        presenter.setAddressCategory("eats")
        requireView().findViewById<ImageView>(ViewIds.layout_from_content_food_delivery).makeVisible()
    }

    /**
     * Writes the point's formatted address into the street field and restores the active colour
     * that hideControls dims.
     */
    override fun setAddressText(point: NavPoint) {
        val address = point.formattedAddress
        requireView().findViewById<AutoSizeTextView>(ViewIds.fragment_pickup_map_edit_text_street).text =
            address.convertToEditable()
        requireView().findViewById<AutoSizeTextView>(ViewIds.fragment_pickup_map_edit_text_street)
            .setTextColor(activeTextColor)
    }

    /**
     * The sheet reports back through onTariffSelected and onSheetDismissed.
     */
    override fun showSelectTariffDialog() {
        TariffBottomSheetDialog.newInstance().show(childFragmentManager, "TariffBottomDialogFragment")
    }

    override fun onTariffSelected(tariff: Tariff) {
        presenter.selectTariff(tariff)
    }

    override fun onSheetDismissed() {
        presenter.resetTariffChange()
    }

    /**
     * Shows the option changes for the tariff; the dialog answers through onChangeConfirmed or
     * onChangeCancelled.
     */
    override fun confirmTariff(tariff: Tariff, changes: TariffOption) {
        ConfirmTariffChangeDialog.newInstance(tariff, changes)
            .show(childFragmentManager, "ConfirmTariffChangeDialog")
    }

    override fun onChangeConfirmed(tariff: Tariff) {
        presenter.applyTariff(tariff)
    }

    /**
     * Cancelling the confirmation and dismissing the sheet both reset the pending change.
     */
    override fun onChangeCancelled() {
        presenter.resetTariffChange()
    }

    /**
     * A null tariff clears the label.
     */
    override fun updateTariff(item: Tariff?) {
        requireView().findViewById<TextView>(ViewIds.layout_order_options_tariff_text).text = item?.name
    }

    /**
     * MapView needs the host's lifecycle events forwarded to it: resume after super, pause before
     * it.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Subscriptions are cancelled first, so no debounced camera event reaches the presenter
        // while the map is torn down.
        mapDisposables.clear()
        mapView.onDestroy()
        // The map may never have arrived, so detaching is guarded by the lateinit check.
        if (this::map.isInitialized) googleMapListeners.detachMap(map)
        super.onDestroyView()
    }

    /**
     * ignoreChanges is stored before the move, so when it is true the camera events this move
     * causes are dropped. While cameraAnimating is false the camera jumps and
     * applyCameraAnimating(true) turns on animation two seconds later. Before the map is ready
     * only the position is stored, and only the latest one is kept.
     */
    override fun showGeoposition(position: CameraPosition2, ignoreChanges: Boolean) {
        ignoreCameraChanges = ignoreChanges

        if (mapReady) {
            val update = CameraUpdateFactory.newLatLngZoom(position.position, position.zoom)
            if (cameraAnimating) {
                map.animateCamera(update)
            } else {
                map.moveCamera(update)

                applyCameraAnimating(true)
            }
        } else {
            pendingPosition = position
        }
    }

    /**
     * Before the map is ready the flag is stored, and updateMyLocation applies it in setupMap.
     */
    override fun setGeopositionAvailable(busy: Boolean) {
        if (mapReady) {
            map.isMyLocationEnabled = busy
        } else {
            pendingMyLocation = busy
        }
    }

    override fun showLocationTurnOffDialog() {
        LocationTurnOffDialog().showIn(childFragmentManager)
    }

    /**
     * Opens app settings for a result; onActivityResult reacts to the return.
     */
    override fun openLocationSettings() {
        openAppSettings(this, REQUEST_CODE_APP_SETTINGS)
    }

    override fun onConfirm() {
        presenter.showError()
    }

    /**
     * All three address states enable the pin; found and finding hide the description field, and
     * not-found shows it.
     */
    override fun setAddressFoundState() {
        fadeInBottomPanel()
        requireView().findViewById<TextView>(ViewIds.fragment_pickup_map_content_pin).isEnabled = true
        requireView().findViewById<NoTouchableEditText>(ViewIds.fragment_pickup_map_edit_text_description).setVisible(false)
    }

    /**
     * The not-found state puts the letter on the pin, hides the pin point and shows the not-found
     * message in the street field.
     */
    override fun setAddressNotFoundState() {
        fadeInBottomPanel()

        requireView().findViewById<TextView>(ViewIds.fragment_pickup_map_content_pin).isEnabled = true
        requireView().findViewById<ImageView>(ViewIds.fragment_pickup_map_pin_point).makeInvisible()

        with(requireView().findViewById<TextView>(ViewIds.fragment_pickup_map_content_pin)) {
            text = getString(R.string.letter_a)
        }
        requireView().findViewById<AutoSizeTextView>(ViewIds.fragment_pickup_map_edit_text_street).setText(R.string.search_map_not_found_state)
        requireView().findViewById<NoTouchableEditText>(ViewIds.fragment_pickup_map_edit_text_description).setVisible(true)
    }

    override fun setAddressFindingState() {
        requireView().findViewById<TextView>(ViewIds.fragment_pickup_map_content_pin).isEnabled = true
        requireView().findViewById<NoTouchableEditText>(ViewIds.fragment_pickup_map_edit_text_description).setVisible(false)
    }

    /**
     * Undoes the slide and option fade from hideControls; the delivery coach and its ring fade
     * back only if the coach is currently showing. Panel alpha and street colour are restored
     * elsewhere, by the address state methods and setAddressText.
     */
    override fun showControls() {
        requireView().findViewById<LinearLayout>(ViewIds.fragment_from_bottom_layout).animate().translationY(0f)

        requireView().findViewById<View>(ViewIds.layout_order_options).animateIn()
        if (requireView().findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach).isShowing) {
            requireView().findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach).animateIn()
            requireView().findViewById<OnBoardingCircleView>(ViewIds.fragment_pickup_map_delivery_coach_ring).animateIn()
        }
    }

    /**
     * Only alpha is animated; visibility, layout and touch handling stay as they are.
     */
    private fun View.animateOut() {
        animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
    }

    private fun View.animateIn() {
        animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION)
    }

    /**
     * Shown when Google services are unavailable: covers the map with the zero screen and hides
     * the buttons and the pin.
     */
    override fun showGoogleServicesZeroScreen() {
        requireView().findViewById<FrameLayout>(ViewIds.layout_map_zero_screen).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(ViewIds.layout_from_bottom_buttons_container).visibility = View.GONE
        requireView().findViewById<FrameLayout>(ViewIds.fragment_pickup_map_pin_layout).visibility = View.GONE

        // The zero screen also applies the not-found pin and street state from
        // setAddressNotFoundState.
        setAddressNotFoundState()
    }

    /**
     * Restores only the three visibilities; the pin and street text from the not-found state
     * remain until the presenter sets new ones.
     */
    override fun hideGoogleServicesZeroScreen() {
        requireView().findViewById<FrameLayout>(ViewIds.layout_map_zero_screen).visibility = View.GONE
        requireView().findViewById<LinearLayout>(ViewIds.layout_from_bottom_buttons_container).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(ViewIds.fragment_pickup_map_pin_layout).visibility = View.VISIBLE
    }

    /**
     * Dims the street text, fades out the bottom panel and toolbar, clears the pin and slides the
     * bottom layout down by bottomOffset.
     */
    override fun hideControls() {
        applyInactiveTextColor()
        fadeOutBottomPanel()
        clearPin()
        // showControls reverses this slide by setting translationY back to 0.
        requireView().findViewById<LinearLayout>(ViewIds.fragment_from_bottom_layout).animate().translationY(computeBottomOffset().toFloat())

        requireView().findViewById<View>(ViewIds.layout_order_options).animateOut()
        // Only a showing coach is faded, so a hidden coach is left untouched.
        if (requireView().findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach).isShowing) {
            requireView().findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach).animateOut()
            requireView().findViewById<OnBoardingCircleView>(ViewIds.fragment_pickup_map_delivery_coach_ring).animateOut()
        }
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * step is shown as minutes on the pin, replacing the pin point, and the search animation
     * stops.
     */
    override fun setEtaReceivedState(step: Int) {
        requireView().findViewById<ImageView>(ViewIds.fragment_pickup_map_pin_point).makeInvisible()
        requireView().findViewById<TextView>(ViewIds.fragment_pickup_map_content_pin).text = buildEtaText(step)
        stopSearchAnimation()
    }

    override fun setEtaRequestingState() {
        startSearchAnimation()
    }

    override fun setEtaNoInfoState() {
        stopSearchAnimation()
    }

    /**
     * With no favourites and no history the placeholder is expanded. Otherwise it collapses and
     * the suggestions become favourites first, then history: 2 favourites and 3 history points
     * give 5 items, with the favourites at positions 0 and 1.
     */
    override fun updateShortcuts(historyList: List<FullInfoPoint>, favoritesList: List<Address2>) {
        headerSection.f()
        if (favoritesList.isEmpty() && historyList.isEmpty()) {
            placeholderItem.expand()
        } else {
            placeholderItem.collapse()
            val absoluteList = favoritesList.map { AddressShortcutItem(it) } + historyList.map { PointShortcutItem(it) }
            suggestionsSection.d(absoluteList)
        }
    }

    override fun onOrderClosed(orderId: String) {
        OrderFinishedDialog::class.closeDialog(childFragmentManager)
    }

    /**
     * Location permission outcomes, each forwarded to one presenter call.
     */
    fun onLocationGranted() {
        presenter.onLocationRetry()
    }

    fun showLocationRationale() {
        presenter.hideLocationProgress()
    }

    fun onLocationPermanentlyDenied() {
        presenter.hideLoading()
    }

    /**
     * Order matters here: the listeners are bound and the stored position and my-location flag are
     * replayed before the presenter is told the map is ready. Zoom is capped just below 19, and
     * rotation and the built-in buttons are turned off.
     */
    private fun setupMap(map: GoogleMap) {
        map.setMaxZoomPreference(18.99F)
        googleMapListeners.attachMap(map)

        with(map.uiSettings) {
            setMyLocationButtonEnabled(false)
            setCompassEnabled(false)
            setMapToolbarEnabled(false)
            setRotateGesturesEnabled(false)
        }
        // Bottom padding moves the map's visual centre up by half the reserved height, matching
        // the pin layout's margin.
        map.setPadding(0, 0, 0, computeMapPaddingHeight())
        bindMapListeners(map)

        restoreMapPosition()
        updateMyLocation()
        presenter.onMapReady(map)

        // The touch interceptor is given the padded centre, which is its centre y minus half the
        // padding; 408 px of padding moves the point up by 204 px. The touch listener receives
        // this point together with the map view.
        requireView().findViewById<FrameLayout>(ViewIds.layout_map_touch_interceptor)
            .setOnTouchListener(MapTouchListener(Point(
                requireView().findViewById<FrameLayout>(ViewIds.layout_map_touch_interceptor).centerX(),
                requireView().findViewById<FrameLayout>(ViewIds.layout_map_touch_interceptor).centerY() - computeMapPaddingHeight() / 2
            ), mapView))
    }

    private fun bindMapListeners(map: GoogleMap) {
        // Camera moves reach the presenter only after 751 ms with no further move, so a drag
        // produces one update at its end, and moves are skipped while ignoreCameraChanges is set.
        // onRetryLoad runs before onMapMoved, which gets the camera target and the current span.
        mapDisposables.add(googleMapListeners.observeCameraMove(map)
            .filter { !ignoreCameraChanges }
            .debounce(751, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .subscribe(
                Consumer { position ->
                    presenter.onRetryLoad()
                    presenter.onMapMoved(position.target, map.getCurrentSpan())
                },
                Consumer { timber.log.Timber.d(it) }
            ))

        // Only user gestures count here; programmatic camera moves neither re-enable camera
        // updates nor hide the coach mark.
        mapDisposables.add(googleMapListeners.observeCameraMoveStarted(map)
            .filter { it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE }
            .observeOnMain()
            .subscribe(
                Consumer {
                    ignoreCameraChanges = false
                    presenter.onStop()
                    requireView().findViewById<PickupCoachMark>(ViewIds.pickup_coach_mark).setVisible(false)
                },
                Consumer { timber.log.Timber.d(it) }
            ))
    }

    /**
     * Falls back to a default with both flags false when the argument is missing or null; the cast
     * throws if something of another type was stored under the key.
     */
    private fun getOrderFromScreenData(): OrderFromScreenData =
        if (arguments?.get(KEY_BUNDLE_SCREEN_DATA) != null) {
            arguments.getSerializable(KEY_BUNDLE_SCREEN_DATA) as OrderFromScreenData
        } else {
            OrderFromScreenData(false, false)
        }

    private fun initMapView(savedInstanceState: Bundle?) {
        // mapReady comes from saved state and defaults to false; the callback below sets it to
        // true after setupMap.
        mapReady = savedInstanceState?.getBoolean(KEY_BUNDLE_MAP_READY) ?: false

        mapView = requireView().findViewById(ViewIds.layout_map_map_view)
        // MapView needs onCreate before getMapAsync, and it gets only its own sub-bundle.
        mapView.onCreate(savedInstanceState?.getBundle(KEY_BUNDLE_MAP_DATA))
        mapView.getMapAsync(OnMapReadyCallback {
            map = it
            // Resets animation so the first camera placement after loading jumps instead of
            // animating.
            applyCameraAnimating(false)
            if (tileProvider !is EmptyTileProvider) {
                // Map type 0 is the none type, so only the overlay tiles are drawn, not the base
                // map.
                map.setMapType(0)
                map.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider))
            }
            setupMap(map)
            mapReady = true
        })
    }

    /**
     * Switching on from off takes effect after a 2000 ms delay on the Handler's looper; switching
     * off, or setting on while already on, applies at once. For example, showGeoposition at 0 ms
     * jumps and schedules the switch, another call at 500 ms also jumps, and a call at 2500 ms
     * animates.
     */
    private fun applyCameraAnimating(value: Boolean) {
        if (!cameraAnimating && value) {
            Handler().postDelayed({ cameraAnimating = value }, 2000L)
        } else {
            cameraAnimating = value
        }
    }

    /**
     * Replays the stored position as a jump, then schedules animation for later moves; the field
     * is not cleared.
     */
    private fun restoreMapPosition() {
        pendingPosition?.let {
            val update = CameraUpdateFactory.newLatLngZoom(it.position, it.zoom)
            map.moveCamera(update)
            applyCameraAnimating(true)
        }
    }

    private fun updateMyLocation() {
        map.isMyLocationEnabled = pendingMyLocation
    }

    /**
     * Shows and plays the Lottie search animation over the pin; stopSearchAnimation hides and
     * pauses it.
     */
    private fun startSearchAnimation() {
        requireView().findViewById<LottieAnimationView>(ViewIds.fragment_pickup_map_pin_search_animation).makeVisible()
        requireView().findViewById<LottieAnimationView>(ViewIds.fragment_pickup_map_pin_search_animation).playAnimation()
    }

    private fun stopSearchAnimation() {
        requireView().findViewById<LottieAnimationView>(ViewIds.fragment_pickup_map_pin_search_animation).makeGone()
        requireView().findViewById<LottieAnimationView>(ViewIds.fragment_pickup_map_pin_search_animation).pauseAnimation()
    }

    // Shrinks the text that follows the minutes number
    private fun buildEtaText(minutes: Int): Spannable {
        // The span starts after the digits of minutes, so the format string must begin with the
        // number; for 12 the span runs from index 2 to the end at half size.
        val string = SpannableString(resources.getString(R.string.from_screen_eta, minutes))
        string.setSpan(RelativeSizeSpan(0.5f), minutes.toString().length, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    private fun adjustAddressWidth() {
        val streetsWeight = resources.getInteger(R.integer.from_address_card_street_weight)
        val houseWeight = resources.getInteger(R.integer.from_address_card_house_weight)
        // The street's minimum width is its weighted share of the card width, and the 1f makes the
        // division floating point. With 900 px and weights 3 and 1 this gives 900 * 3 / 4 = 675
        // px.
        val maxStreetWidth = computeAddressCardWidth() * streetsWeight / (houseWeight + streetsWeight * 1f)
        requireView().findViewById<AutoSizeTextView>(ViewIds.fragment_pickup_map_edit_text_street).minWidth = maxStreetWidth.roundToInt()
    }

    /**
     * Clearing the text and showing the pin point returns the pin to its plain look after an ETA
     * or a letter was shown.
     */
    private fun clearPin() {
        requireView().findViewById<TextView>(ViewIds.fragment_pickup_map_content_pin).text = ""
        requireView().findViewById<ImageView>(ViewIds.fragment_pickup_map_pin_point).makeVisible()
    }

    /**
     * Fades both the button container and the toolbar; fadeInBottomPanel restores both.
     */
    private fun fadeOutBottomPanel() {
        requireView().findViewById<LinearLayout>(ViewIds.layout_from_bottom_buttons_container)
            .animate().alpha(0f).setDuration(ANIMATION_DURATION)
        requireView().findViewById<Toolbar>(ViewIds.fragment_pickup_map_toolbar)
            .animate().alpha(0f).setDuration(ANIMATION_DURATION)
    }

    private fun fadeInBottomPanel() {
        requireView().findViewById<LinearLayout>(ViewIds.layout_from_bottom_buttons_container)
            .animate().alpha(1f).setDuration(ANIMATION_DURATION)
        requireView().findViewById<Toolbar>(ViewIds.fragment_pickup_map_toolbar)
            .animate().alpha(1f).setDuration(ANIMATION_DURATION)
    }

    private fun applyInactiveTextColor() {
        requireView().findViewById<AutoSizeTextView>(ViewIds.fragment_pickup_map_edit_text_street).setTextColor(inactiveTextColor)
    }

    /**
     * The list scrolls horizontally with snapping. The header section holds the placeholder and a
     * loading item and is followed by the suggestions section. The presenter's address list
     * subscription starts only after this wiring is done.
     */
    private fun setupRecycler() {
        itemAdapter.a()
        requireView().findViewById<RecyclerView>(ViewIds.fragment_pickup_map_recycler).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemAdapter.a(com.f.a.f { item, _ ->
            handleItemSelection(item)
        })
        requireView().findViewById<RecyclerView>(ViewIds.fragment_pickup_map_recycler).adapter = itemAdapter
        OffsetSmoothScroller(Gravity.START).attachToRecyclerView(requireView().findViewById<RecyclerView>(ViewIds.fragment_pickup_map_recycler))

        itemAdapter.b(listOf(headerSection, suggestionsSection))
        headerSection.d(listOf(placeholderItem))
        headerSection.f(LoadingShortcutItem())
        presenter.subscribeAddressLists()
    }

    /**
     * Placeholder taps refresh the point, and shortcut taps pass their point or address to the
     * presenter; other item types, such as the loading item, are ignored.
     */
    private fun handleItemSelection(item: com.f.a.d<com.f.a.i>) {
        when (item) {
            is WhereButtonItem -> {
                presenter.refreshPoint()
            }
            is PointShortcutItem -> {
                presenter.onAddressSelected(item.point)
            }
            is AddressShortcutItem -> {
                presenter.onAddressSelected(item.address)
            }
        }
    }

    /**
     * Snaps items to the start edge but stops 8 dp short of it.
     */
    class OffsetSmoothScroller(gravity: Int) : com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(gravity) {
        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
            val result = super.calculateDistanceToFinalSnap(layoutManager, targetView)
            // Only the horizontal distance changes: at 3x density an item 100 px from the start
            // scrolls by 76 px and ends 24 px in.
            result[0] -= dpToPx(8)
            return result
        }
    }

    /**
     * Shows the coach and its ring; hideDeliveryCoach hides both, and showControls and
     * hideControls fade them only while the coach is showing.
     */
    override fun showDeliveryCoachmark() {
        requireView().findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach).show(true)
        requireView().findViewById<OnBoardingCircleView>(ViewIds.fragment_pickup_map_delivery_coach_ring).show(true)
    }

    /**
     * Uses the nullable view, so a tap that arrives after the view is gone does nothing.
     */
    private fun hideDeliveryCoach() {
        view
            ?.findViewById<OnBoardingDeliveryCoachView>(ViewIds.fragment_pickup_map_delivery_coach)
            ?.hide()

        view
            ?.findViewById<OnBoardingCircleView>(ViewIds.fragment_pickup_map_delivery_coach_ring)
            ?.hide()
    }

    /**
     * These return the lazily computed sizes, which stay fixed after first use for the life of the
     * fragment.
     */
    private fun computeMapPaddingHeight() = mapPaddingHeight

    private fun computeBottomOffset() = bottomOffset

    private fun computeAddressCardWidth() = addressCardWidth

}
