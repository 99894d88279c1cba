/*
 * Runs the order-confirmation screen as an abstract fragment. It shows the route points list, the
 * payment choice, the cost, the confirm button and a Google map with pins, a route line and ETA
 * labels. Presenter calls land in view methods that mostly record the wanted map picture in
 * mapState and call redrawMap only once mapReady is true. The getMapAsync callback in
 * restoreMapState runs setupMap, which replays whatever was recorded earlier and then sets
 * mapReady. User taps and the callbacks from the many child dialogs opened here are forwarded to
 * the presenter that subclasses supply.
 */
package com.redmadrobot.app.presentation.base_order.address

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.redmadrobot.app.support.Placement
import com.redmadrobot.app.support.isBelow
import com.redmadrobot.app.support.isBottom
import com.redmadrobot.app.support.isFront
import com.redmadrobot.app.support.isLeft
import com.redmadrobot.app.support.isRight
import com.redmadrobot.app.support.isTop
import com.redmadrobot.app.extensions.getCurrentSpan
import com.redmadrobot.app.extensions.isSameDay
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.screens.tiles.EmptyTileProvider
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base_order.selection.OrderSelection
import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPresenter2
import com.redmadrobot.app.presentation.base_order.view.AdditionalPhoneErrorDialog
import com.redmadrobot.app.presentation.base_order.view.BankCardPaymentAlwaysErrorDialog
import com.redmadrobot.app.presentation.base_order.view.BankCardPaymentLongCostErrorDialog
import com.redmadrobot.app.presentation.base_order.view.BankCardPaymentLongErrorDialog
import com.redmadrobot.app.presentation.base_order.view.BankCardPaymentOneTimeErrorDialog
import com.redmadrobot.app.presentation.base_order.view.ChangePhoneClickListener as ChangePhoneListener
import com.redmadrobot.app.presentation.base_order.view.CorpCardOptionsBottomDialogFragment
import com.redmadrobot.app.presentation.base_order.view.ConfirmCorpCardErrorDialogFragment
import com.redmadrobot.app.presentation.base_order.view.ConfirmErrorDialogFragment
import com.redmadrobot.app.presentation.base_order.view.ConfirmPhoneErrorDialogFragment
import com.redmadrobot.app.presentation.base_order.view.OrderErrorCallbacks
import com.redmadrobot.app.presentation.base_order.view.OrderView2
import com.redmadrobot.app.presentation.base_order.view.PhoneInBlackListErrorDialogFragment
import com.redmadrobot.app.presentation.base_order.view.PreOrderUnavailableErrorDialogFragment
import com.redmadrobot.app.presentation.base_order.view.RetryListener
import com.redmadrobot.app.presentation.create_order.adapter.ab_route_test.AbRouteGroup
import com.redmadrobot.app.presentation.create_order.items.adapter.AddFirstDestinationItem
import com.redmadrobot.app.presentation.create_order.items.adapter.AddPointItem
import com.redmadrobot.app.presentation.create_order.items.adapter.FirstPointItem
import com.redmadrobot.app.presentation.create_order.items.adapter.GradientDecoration
import com.redmadrobot.app.presentation.create_order.items.adapter.IntermediatePointItem
import com.redmadrobot.app.presentation.create_order.items.adapter.LastPointItem
import com.redmadrobot.app.presentation.create_order.items.adapter.PointItem
import com.redmadrobot.app.presentation.create_order.items.adapter.SwipeDeleteCallback
import com.redmadrobot.app.presentation.create_order.items.adapter.TimePointItem
import com.redmadrobot.app.presentation.create_order.dialogs.AddPaymentDialog
import com.redmadrobot.app.presentation.create_order.dialogs.AddPaymentListener
import com.redmadrobot.app.presentation.create_order.dialogs.ChangeBankCardListener
import com.redmadrobot.app.presentation.create_order.dialogs.ChangeBankCardWarningDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ChangeCorpCardListener
import com.redmadrobot.app.presentation.create_order.dialogs.ChangeCorpCardWarningDialog
import com.redmadrobot.app.presentation.create_order.dialogs.EnterCommentDialog
import com.redmadrobot.app.presentation.create_order.dialogs.EnterCommentListener
import com.redmadrobot.app.presentation.create_order.dialogs.PaymentPreOrderWarningDialog
import com.redmadrobot.app.presentation.create_order.dialogs.PaymentTypeWarningDialog
import com.redmadrobot.app.presentation.create_order.dialogs.PaymentTypeWarningListener
import com.redmadrobot.app.presentation.create_order.dialogs.PreOrderInvalidTimeDialog
import com.redmadrobot.app.presentation.create_order.dialogs.PreOrderInvalidTimeListener
import com.redmadrobot.app.presentation.create_order.dialogs.SameFromToDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ConfirmOrderOptionsDialog
import com.redmadrobot.app.presentation.create_order.dialogs.SelectOrderTimeListener
import com.redmadrobot.app.presentation.create_order.dialogs.SelectPaymentDialog
import com.redmadrobot.app.presentation.create_order.dialogs.SelectPaymentListener
import com.redmadrobot.app.presentation.create_order.dialogs.SelectOrderTimeDialog
import com.redmadrobot.app.presentation.create_order.dialogs.ConfirmOrderOptionsDialog2
import com.redmadrobot.app.presentation.create_order.dialogs.TariffPreOrderWarningDialog
import com.redmadrobot.app.presentation.tariff.dialog.ConfirmChangeListener
import com.redmadrobot.app.presentation.tariff.dialog.ConfirmTariffChangeDialog
import com.redmadrobot.app.presentation.tariff.dialog.TariffBottomSheetDialog
import com.redmadrobot.app.presentation.tariff.dialog.TariffSelectionListener
import com.redmadrobot.app.util.getDrawingCacheBitmap
import com.redmadrobot.app.util.callPhone
import com.redmadrobot.app.util.dpToPx
import com.redmadrobot.app.util.formatByMask
import com.redmadrobot.app.util.getCardTypeImageResource
import com.redmadrobot.app.util.getCardVisibleNumber
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.hideKeyboardFrom
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.map.MapEventBridge
import com.redmadrobot.app.map.newBoundsCameraUpdate
import com.redmadrobot.app.map.boundsOf
import com.redmadrobot.app.util.secondsToMinutes
import com.redmadrobot.app.util.setMargins
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.widgets.MapHintPopup
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.geo.Currency as Currency2
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.core_ui.views.TouchSniffingFrameLayout
import com.redmadrobot.data.rx.observeOnMain
import com.redmadrobot.domain.extensions.findAndMakeBold as makeWordsBold
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.model.TariffOption
import com.redmadrobot.domain.order.model.PickupTime
import com.redmadrobot.domain.repository.settings.SettingsStore
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_confirm.*
import org.joda.time.DateTime
import ru.rutaxi.vezet.R
import java.util.ArrayList
import java.util.Locale

/**
 * Subclasses provide presenter and orderView, and must fill the lateinit fields before they are
 * read. tileProvider is read in the getMapAsync callback, googleMapListeners in setupMap and
 * onDestroyView, remoteConfig whenever a pin bitmap is built, and daggerConfiguration in
 * showOptionsSelection.
 */
abstract class ConfirmOrderBaseFragment<VIEW : OrderView2> :
    BaseFragment(),
    OrderErrorCallbacks,
    OrderView2,
    ChangePhoneListener,
    CorpCardOptionsBottomDialogFragment.OptionsSelectedListener,
    RetryListener,
    PhoneInBlackListErrorDialogFragment.OnPhoneBlackListedListener,
    ConfirmOrderOptionsDialog.ConfirmOptionsListener,
    SelectPaymentListener,
    SelectOrderTimeListener,
    TariffPreOrderWarningDialog.TariffPreOrderListener,
    AddPaymentListener,
    ChangeBankCardListener,
    ChangeCorpCardListener,
    EnterCommentListener,
    PaymentPreOrderWarningDialog.PaymentPreOrderWarningListener,
    PaymentTypeWarningListener,
    PreOrderInvalidTimeListener,
    SameFromToDialog.SameFromToAction,
    ConfirmOrderOptionsDialog2.OnPreOrderTimeListener,
    ConfirmChangeListener,
    TariffSelectionListener {

    /**
     * Assigned only inside the getMapAsync callback. onDestroyView checks isInitialized before
     * using it, and the drawing paths check mapReady.
     */
    protected lateinit var map: GoogleMap
    /**
     * Attached to the map in setupMap and detached in onDestroyView. It also supplies the
     * camera-idle and camera-move streams subscribed in setupMapListeners.
     */
    lateinit var googleMapListeners: MapEventBridge
    /**
     * Any provider other than EmptyTileProvider is added as a tile overlay when the map arrives.
     */
    lateinit var tileProvider: TileProvider
    protected lateinit var mapView: MapView
    /**
     * When hasPendingChanges is true, both pin layouts swap their letter background for the
     * ic_tree drawable.
     */
    protected lateinit var remoteConfig: SettingsStore
    /**
     * Suggested-order popup added to the root layout. It is repositioned on every camera move and
     * removed by a single tap or by clearEtaMarker.
     */
    private var etaMarker: MapHintPopup? = null
    /**
     * Holds at most one line, because drawPolyline removes the old list before it assigns a new
     * one-element list.
     */
    private var polylines: List<Polyline>? = null

    /**
     * Its configurationType picks which options dialog showOptionsSelection opens.
     */
    protected lateinit var daggerConfiguration: ConfigurationType

    override val screenName = "confirm"

    /**
     * Map pins in the order they were added. The first pin gets the pickup ETA label and the last
     * pin the destination label. clearMarkers removes them from the map and empties the list.
     */
    private val markers: MutableList<Marker> = ArrayList()
    /**
     * Remembers the selection type and its data, plus padding, zoom and camera address, while the
     * map is not ready. redrawMap rebuilds the whole map picture from it.
     */
    protected val mapState = OrderSelection()
    /**
     * Replaced on every resetRouteGroup call, so it always points at the group currently shown in
     * the list.
     */
    private lateinit var routeGroup: AbRouteGroup
    private lateinit var pointsAdapter: GroupAdapter<ViewHolder>

    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val bottomPadding by lazy {
        resources.getDimension(R.dimen.ab_confirm_button_margin).toInt()
    }

    /**
     * Top map padding is the sum of three dimensions, for example 120.5 + 16.0 + 40.0 = 176.5,
     * which toInt truncates to 176 px.
     */
    private val topPadding by lazy {
        (resources.getDimension(R.dimen.ab_confirm_order_options_min_height) +
                resources.getDimension(R.dimen.ab_confirm_order_options_top_margin) +
                resources.getDimension(R.dimen.pin_height)).toInt()
    }

    /**
     * MapView needs every lifecycle call forwarded by hand. The keyboard is hidden each time the
     * screen comes back.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        hideKeyboardFrom(requireActivity())
    }

    /**
     * The map is paused before super.onPause, the reverse of the order used in onResume.
     */
    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    /**
     * getMapAsync may not have delivered a map yet. The isInitialized check stops detachMap from
     * reading an unset lateinit property, which would throw.
     */
    override fun onDestroyView() {
        mapView.onDestroy()
        if (this::map.isInitialized) {
            googleMapListeners.detachMap(map)
        }
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm, container, false)
    }

    /**
     * restoreMapState must run first, because it assigns mapView, which onResume and the other
     * lifecycle forwards rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreMapState(savedInstanceState)
        setupViews()
    }

    /**
     * An override that skips super leaves the toolbar, the points list and the payment, options
     * and confirm views without their listeners.
     */
    protected open fun setupViews() {
        setupBackButtonToolbar(toolbar)

        setupPointsList()

        fragment_confirm_payment_container.setOnClickListener {
            presenter.onPaymentClicked()
        }

        fragment_confirm_corp_card_options.setOnClickListener {
            presenter.onCorpCardOptionsClicked()
        }

        fragment_confirm_button_confirm.setOnClickListener {
            presenter.onConfirmClicked()
        }

        fragment_confirm_content_layout.apply {
            // Each layout pass recomputes the bottom map padding. For example, content top 0 and
            // bottom 300, a 48 px button and 16 px bottomPadding give 364.
            addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                val buttonHeight = fragment_confirm_button_confirm.height
                val buttonAreaHeight = bottom - top + buttonHeight + bottomPadding
                // bottom offset of the confirm button area
                moveMapToBottom(buttonAreaHeight)
            }
        }

        // The presenter is told when the bank card coach mark is dismissed.
        fragment_confirm_bank_card_coach
            .setOnHide {
                presenter.onBankCardCoachHidden()
            }

        // While the info layout animates, CHANGING animations are turned on in the shadow layout,
        // and they are turned off again when the transition ends. The ?. calls do nothing if the
        // shadow layout or its transition is missing.
        fragment_confirm_info_layout
            .layoutTransition = LayoutTransition()
            .apply {
                addTransitionListener(object : LayoutTransition.TransitionListener {
                    override fun startTransition(
                        transition: LayoutTransition?,
                        container: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) {
                        val transitions = fragment_confirm_shadow_layout
                            ?.layoutTransition
                        transitions?.enableTransitionType(LayoutTransition.CHANGING)
                    }

                    override fun endTransition(
                        transition: LayoutTransition?,
                        container: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) {
                        val transitions = fragment_confirm_shadow_layout
                            ?.layoutTransition
                        transitions?.disableTransitionType(LayoutTransition.CHANGING)
                    }
                })
            }
    }

    /**
     * showNavPoint applies !! to this result, so an override that returns null makes the
     * suggested-order hint throw.
     */
    protected open fun getRootLayout(): TouchSniffingFrameLayout? {
        return fragment_confirm_root
    }

    /**
     * Redraws only when the padding really changes, so repeated layouts of the same size cost
     * nothing. Before the map is ready the value is only stored, and setupMap's redrawMap applies
     * it later.
     */
    private fun moveMapToBottom(mapPadding: Int) {
        if (mapState.padding != mapPadding) {
            mapState.padding = mapPadding
            if (mapReady) redrawMap()
        }
    }

    /**
     * pointsAdapter must exist before resetRouteGroup runs, because that method puts the first
     * route group into it.
     */
    private fun setupPointsList() {
        fragment_confirm_recycler_view.layoutManager = LinearLayoutManager(context)
        pointsAdapter = GroupAdapter()

        pointsAdapter.a(com.f.a.f_2 { item, _ ->
            dispatchPointClick(item)
        })

        fragment_confirm_recycler_view.adapter = pointsAdapter
        fragment_confirm_recycler_view.addItemDecoration(GradientDecoration(
            requireContext(), pointsAdapter))

        resetRouteGroup()
        // After a swipe deletes a row, the presenter gets the remaining route points without the
        // start point.
        val itemTouchHelper = ItemTouchHelper(SwipeDeleteCallback(
            requireContext(),
            pointsAdapter) {
            presenter.onPointsChanged(routeGroupItems())
        })
        itemTouchHelper.attachToRecyclerView(fragment_confirm_recycler_view)
    }

    /**
     * The row is clickable only when more than one payment type is offered. The description is
     * first set from the type alone. For a bank or corporate card that is present, it is then
     * replaced with text carrying the card number or prefix.
     */
    override fun showPaymentType(
        availablePaymentTypes: List<PaymentMethod>,
        selectedPaymentType: PaymentMethod,
        corpCard: CorpCard?,
        bankCard: BankCard?
    ) {
        fragment_confirm_payment_container.apply {
            isClickable = availablePaymentTypes.size > 1
        }
        val paymentType = when (selectedPaymentType) {
            PaymentMethod.CASH -> R.string.payment_type_cash
            PaymentMethod.SBERBANK -> R.string.payment_type_sberbank
            PaymentMethod.CORP_CARD -> R.string.payment_type_corp_card_by_short
            PaymentMethod.BANK_CARD -> R.string.payment_type_bank_card_by
        }
        fragment_confirm_payment_description.setText(paymentType)

        val paymentImage = when (selectedPaymentType) {
            PaymentMethod.CASH -> R.drawable.ico_cash
            PaymentMethod.SBERBANK -> R.drawable.ico_tariff_sberlogo
            PaymentMethod.CORP_CARD -> R.drawable.ico_corporate_card
            // With no bank card object, the cash icon is shown even though the bank card type is
            // selected.
            PaymentMethod.BANK_CARD -> bankCard?.let { it.getCardTypeImageResource() } ?: R.drawable.ico_cash
        }
        fragment_confirm_payment_icon.setImageResource(paymentImage)

        if (selectedPaymentType == PaymentMethod.BANK_CARD && bankCard != null) {
            fragment_confirm_payment_description.text =
                    getString(R.string.payment_type_bank_card_with_number,
                        bankCard.getCardVisibleNumber())
        }
        if (selectedPaymentType == PaymentMethod.CORP_CARD && corpCard != null) {
            fragment_confirm_payment_description.text =
                    getString(R.string.payment_type_corp_card_with_number, corpCard.getPrefix())
        }
        // The options entry and its divider appear only for a corporate card payment that has a
        // card.
        val showCorpCardOptions = selectedPaymentType == PaymentMethod.CORP_CARD && corpCard != null
        fragment_confirm_corp_card_options.setVisible(showCorpCardOptions)
        fragment_confirm_payment_divider.setVisible(showCorpCardOptions)
    }

    // Route points without the starting point
    private fun routeGroupItems(): List<FullInfoPoint> =
        (pointsAdapter.getGroup(pointsAdapter.a(0)) as AbRouteGroup).items
            .filterIndexed { index, _ -> index > 0 }

    /**
     * The start row's own action button calls onAddressFromActionClicked with this point. A tap on
     * the row itself goes through dispatchPointClick instead.
     */
    private fun addRouteStop(point: FullInfoPoint) {
        routeGroup.add(FirstPointItem(point) { presenter.onAddressFromActionClicked(point) })
    }

    /**
     * Every point becomes an intermediate row except the last one, which becomes a LastPointItem
     * with an add-point action. That happens only when no tariff is selected or the tariff has no
     * taximeter; otherwise the last point is also intermediate. For example, three points and no
     * tariff give two intermediate rows and an active last row, while five points make the last
     * row inactive.
     */
    private fun fillStops(addressTo: List<FullInfoPoint>, currentTariffIsMulti: Boolean, selectedTariff: Tariff?) {
        addressTo.forEachIndexed { index, point ->
            if (index >= addressTo.lastIndex && (selectedTariff == null || !selectedTariff.taximeter)) {
                // Активность кнопки зависит от количества точек - 5
                val isActive = addressTo.size < 5
                // True when there is more than one stop or the flag argument is set. A single stop
                // with the flag false gives false.
                val isExtraStops = hasExtraStops(addressTo, currentTariffIsMulti)
                routeGroup.add(LastPointItem(point, { presenter.onAddPointClicked() }, isActive, isExtraStops))
            } else {
                routeGroup.add(IntermediatePointItem(point))
            }
        }
        fragment_confirm_button_confirm?.isEnabled = true
    }

    /**
     * The time row replaces all destination rows and enables confirm, whatever the stops are.
     */
    private fun addTimeItem() {
        routeGroup.add(TimePointItem())
        fragment_confirm_button_confirm?.isEnabled = true
    }

    /**
     * The enabled state picks the row type. An AddPointItem is used when confirm is allowed, and
     * an AddFirstDestinationItem when it is not.
     */
    private fun setConfirmEnabled(isEnabled: Boolean) {
        routeGroup.add(if (isEnabled) AddPointItem() else AddFirstDestinationItem())
        fragment_confirm_button_confirm?.isEnabled = isEnabled
    }

    /**
     * The add, first-destination and time rows all start adding a point. The start row opens
     * start-address editing. Stop rows pass a value one lower, so destination numbering begins
     * after the start row.
     */
    private fun dispatchPointClick(item: com.f.a.d_2<*>) {
        when (item) {
            is AddPointItem,
            is AddFirstDestinationItem,
            is TimePointItem -> presenter.onAddPointClicked()
            is FirstPointItem -> presenter.onAddressFromClicked()
            is IntermediatePointItem,
            is LastPointItem -> presenter.onAddressToClicked(pointsAdapter.a(item) - 1)
        }
    }

    /**
     * The rebuild is posted to the list, so it runs after the current message. The ?. call skips
     * it entirely once the view is gone. The time row wins over stops, and stops win over the add
     * row. With no stops, confirm is enabled only when a start address exists and hasAnyCoords is
     * true.
     */
    override fun showPoints(
        addressFrom: FullInfoPoint?,
        addressTo: List<FullInfoPoint>,
        showTimePoint: Boolean,
        hasAnyCoords: Boolean,
        currentTariffIsMulti: Boolean,
        selectedTariff: Tariff?
    ) {
        fragment_confirm_recycler_view
            ?.post {
                resetRouteGroup()
                addressFrom?.apply(::addRouteStop)
                when {
                    showTimePoint -> addTimeItem()
                    addressTo.isNotEmpty() -> fillStops(addressTo, hasAnyCoords, selectedTariff)
                    else -> setConfirmEnabled(isEnabled = addressFrom != null && hasAnyCoords)
                }
            }
    }

    /**
     * setConfirmButtonEnabled restores the active style and click listener first. The isEnabled
     * flag from the presenter is applied afterwards, so it has the final word.
     */
    override fun setConfirmButtonStatus(isEnabled: Boolean, isTaxiMeterCost: Boolean, preOrderTime: DateTime?) {
        setConfirmButtonEnabled()
        with(fragment_confirm_button_confirm) {
            text = formatConfirmButtonText(preOrderTime)
            this.isEnabled = isEnabled
        }
        fragment_confirm_cost.apply {
            text = when (isTaxiMeterCost) {
                true -> getString(R.string.ab_confirm_order_cost_taximeter)
                false -> getCostPlaceholder()
            }
        }
    }

    /**
     * Only looks disabled. isEnabled is left as it is, and the click listener is replaced by an
     * empty one until setConfirmButtonEnabled puts onConfirmClicked back.
     */
    protected fun setConfirmButtonDisabled() {
        fragment_confirm_button_confirm
            .setBackgroundResource(R.drawable.bg_red_rounded_corner)
        fragment_confirm_button_confirm
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.C0_60))
        fragment_confirm_button_confirm
            .setOnClickListener { }
    }

    private fun setConfirmButtonEnabled() {
        fragment_confirm_button_confirm
            .setBackgroundResource(R.drawable.bg_primary_button_rounded_corner)
        fragment_confirm_button_confirm
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.C0))
        fragment_confirm_button_confirm
            .setOnClickListener { presenter.onConfirmClicked() }
    }

    /**
     * While the presenter reports a restore state, the coach mark appears instantly instead of
     * through the animated show.
     */
    override fun showOptionsCoachMark() {
        if (presenter.isInRestoreState(orderView)) {
            layout_confirm_order_options_circle_coach.makeVisible()
        } else {
            layout_confirm_order_options_circle_coach.show(true)
        }
    }

    override fun hideOptionsCoachMark() {
        if (presenter.isInRestoreState(orderView)) {
            layout_confirm_order_options_circle_coach.makeGone()
        } else {
            layout_confirm_order_options_circle_coach.hide()
        }
    }

    /**
     * The camera address is always stored at zoom 13, but the camera moves now only when the map
     * is ready.
     */
    override fun moveToInitialPosition(position: LatLng) {
        mapState.address = CameraPosition2(position, DEFAULT_ZOOM)
        if (mapReady) {
            moveMapToPosition(position)
        }
    }

    /**
     * The route is recorded first, so a map that becomes ready later still draws it through
     * setupMap.
     */
    override fun showRoute(markers: List<LatLng>, taxiRoute: List<LatLng>) {
        mapState.selectRoute(OrderSelection.Route(markers, taxiRoute))
        if (mapReady) {
            redrawMap()
        }
    }

    /**
     * When containsPoint is false, the last pin goes back to a plain letter pin. Otherwise, the
     * last pin gets an ETA card with secondsToMinutes(distance) only when there are at most two
     * pins. For example, three pins return without change. Both branches need routePoints and a
     * non-null distance.
     */
    override fun showEta2(distance: Long?, isToPoint: Boolean, containsPoint: Boolean) {
        if (!containsPoint) {
            routePoints?.let {
                distance?.run {
                    markers.lastOrNull()?.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            buildMarkerBitmap(WAYPOINT_MARKER_ORDER)
                        )
                    )
                }
            }
            return
        }
        if (markers.size > 2) return
        routePoints?.let {
            distance?.run {
                markers.lastOrNull()?.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        buildEtaMarkerBitmap(
                            WAYPOINT_MARKER_ORDER,
                            secondsToMinutes(this),
                            origin = it.first(),
                            destination = it.last()
                        )
                    )
                )
            }
        }
    }

    /**
     * Like showRoute, each of these single-selection methods updates mapState and redraws only
     * when the map is ready.
     */
    override fun showOnlyFromPoint(point: LatLng) {
        mapState.selectFromPoint(point)
        if (mapReady) redrawMap()
    }

    override fun showOnlyToPoint(point: LatLng) {
        mapState.selectToPoint(point)
        if (mapReady) redrawMap()
    }

    override fun showOnlyMarkers(markers: List<LatLng>) {
        mapState.selectMarkers(markers)
        if (mapReady) redrawMap()
    }

    override fun showCityCenter(center: LatLng) {
        mapState.selectCityCenter(center)
        if (mapReady) redrawMap()
    }

    /**
     * The stored state is always reset. Pins and the line are removed right away only when the map
     * exists.
     */
    override fun clearRouteData() {
        mapState.reset()
        if (mapReady) clearMarkers()
    }

    /**
     * The value is kept in mapState.zoom so that each redraw reapplies it through setupMarkerIcon.
     * Here it becomes the first pin's label text. Passing origin as the last route point means the
     * card's placement is judged from the destination's screen position.
     */
    override fun showEta(zoom: Int) {
        mapState.zoom = zoom
        routePoints?.let {
            markers.firstOrNull()?.apply {
                setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        buildEtaMarkerBitmap(
                            PICKUP_MARKER_ORDER,
                            zoom.toString(),
                            origin = it.last(),
                            destination = it.first()
                        )
                    )
                )
            }
        }
    }

    override fun showGoogleServicesZeroScreen() {
        layout_map_zero_screen.makeVisible()
    }

    override fun hideGoogleServicesZeroScreen() {
        layout_map_zero_screen.makeGone()
    }

    /**
     * onMapHidden is posted, so the presenter hears of it only after the visibility change has
     * been handled.
     */
    override fun prepareForNavigateToNewScreen() {
        mapView.makeGone()
        mapView.post { presenter.onMapHidden() }
    }

    /**
     * The removal runs over a copy, so that markers can be cleared afterwards. The polylines list
     * keeps its removed lines until drawPolyline replaces it.
     */
    private fun clearMarkers() {
        markers.toList().forEach { it.remove() }
        markers.clear()
        polylines?.forEach { it.remove() }
    }

    /**
     * The last list given to addMarkers. It supplies the origin and destination for ETA cards, and
     * clearMarkers does not reset it.
     */
    private var routePoints: List<LatLng>? = null

    /**
     * The first pin always gets the pickup card when routePoints exist. The last pin gets a
     * destination card only when exactly two pins exist, using the presenter's route ETA converted
     * to minutes.
     */
    protected open fun setupMarkerIcon(zoom: Int) {
        routePoints?.let {
            markers.firstOrNull()?.apply {
                setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        buildEtaMarkerBitmap(
                            PICKUP_MARKER_ORDER,
                            zoom.toString(),
                            origin = it.last(),
                            destination = it.first()
                        )
                    )
                )
            }
        }

        if (markers.size != 2) return
        routePoints?.let {
            markers.lastOrNull()?.apply {
                setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        buildEtaMarkerBitmap(
                            WAYPOINT_MARKER_ORDER,
                            presenter.getRouteEta()?.let { eta -> secondsToMinutes(eta) },
                            origin = it.last(),
                            destination = it.first()
                        )
                    )
                )
            }
        }
    }

    /**
     * Pins are added before the line, because drawPolyline also moves the camera to fit the path.
     */
    private fun drawRoute(markers: List<LatLng>, path: List<LatLng>) {
        addMarkers(markers)
        drawPolyline(path)
    }

    /**
     * Read back from the saved bundle in restoreMapState, and set true only after setupMap
     * finishes. Calls made while it is false only update mapState.
     */
    private var mapReady = false

    /**
     * With no zoom given, the camera uses DEFAULT_ZOOM, which is 13.
     */
    private fun moveMapToPosition(cameraPosition: LatLng, zoom: Float? = null) {
        map.moveCamera(buildCameraUpdate(cameraPosition, zoom))
    }

    /**
     * A destination pin goes straight through addMarker with the arrival order, so routePoints is
     * left alone. A start pin goes through addMarkers, which sets routePoints to that single
     * point.
     */
    private fun placePoint(position: LatLng, isTo: Boolean) {
        when (isTo) {
            true -> addMarker(position, ARRIVAL_MARKER_ORDER)
            false -> addMarkers(listOf(position))
        }
        moveMapToPosition(position)
    }

    /**
     * The list index becomes the pin's order, and so picks its letter. For example, three points
     * give orders 0, 1 and 2.
     */
    protected open fun addMarkers(points: List<LatLng>) {
        points.forEachIndexed { index, point ->
            addMarker(point, index)
        }
        routePoints = points
    }

    /**
     * A null position adds nothing. A non-empty markers list takes the new pin at its index, and
     * an empty list always takes it at position 0.
     */
    private fun addMarker(position: LatLng?, index: Int) {
        val marker = position?.let {
            map.addMarker(
                MarkerOptions().position(it)
                    .zIndex(MARKER_Z_INDEX)
                    .anchor(PIN_HORIZONTAL_ANCHOR, PIN_VERTICAL_ANCHOR)
                    .icon(BitmapDescriptorFactory.fromBitmap(buildMarkerBitmap(index)))
            )
        }
        marker?.apply {
            if (markers.isNotEmpty()) markers.add(index, this)
            else markers.add(0, this)
        }
    }

    /**
     * The pin layout is inflated without a parent and turned into a bitmap. In epilog mode only
     * the icon shows. Otherwise the text shows either the ETA span for markerText or the letter
     * for markerOrder.
     */
    protected fun buildMarkerBitmap(markerOrder: Int, markerText: Int? = null, epilog: Boolean = false): Bitmap {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pin, null)
        if (epilog) {
            view.findViewById<TextView>(R.id.fragment_map_pin)
                .makeGone()
            view.findViewById<ImageView>(R.id.fragment_map_pin_icon)
                .makeVisible()
        } else {
            view.findViewById<ImageView>(R.id.fragment_map_pin_icon)
                .makeGone()
            view.findViewById<TextView>(R.id.fragment_map_pin).also { tv ->
                if (remoteConfig.hasPendingChanges) tv.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_tree)
                tv.text = markerText?.let { buildEtaSpan(it) } ?: getCyrillicLetter(markerOrder)
            }.makeVisible()
        }
        return view.getDrawingCacheBitmap()
    }

    /**
     * The MapView gets its own saved bundle before getMapAsync is called. Inside the callback,
     * custom tiles are set up before setupMap, and mapReady becomes true only after setupMap
     * returns.
     */
    private fun restoreMapState(svd: Bundle?) {
        mapReady = svd?.getBoolean(KEY_MAP_READY) == true
        mapView = layout_map_map_view
        mapView.onCreate(svd?.getBundle(BUNDLE_KEY_MAP))
        mapView.getMapAsync { googleMap ->
            map = googleMap
            if (tileProvider !is EmptyTileProvider) {
                map.setMapType(0)
                map.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider))
            }
            setupMap(map)
            mapReady = true
        }
    }

    /**
     * A null zoom falls back to DEFAULT_ZOOM.
     */
    private fun buildCameraUpdate(cameraPosition: LatLng, zoom: Float?) = CameraUpdateFactory.newLatLngZoom(
            cameraPosition, zoom ?: DEFAULT_ZOOM)

    /**
     * Listeners and settings come first. redrawMap then replays the state gathered before the map
     * existed. After that the presenter is told, and mapSubject releases any waiting
     * suggested-order hint.
     */
    private fun setupMap(googleMap: GoogleMap) {
        googleMapListeners.attachMap(googleMap)
        googleMap.setMaxZoomPreference(MAX_MAP_ZOOM)
        googleMap.uiSettings.apply {
            setMyLocationButtonEnabled(false)
            setCompassEnabled(false)
            setMapToolbarEnabled(false)
            setRotateGesturesEnabled(false)
        }
        setupMapListeners(googleMap)
        redrawMap()
        presenter.onMapReady(googleMap)
        mapSubject.onNext(googleMap)
    }

    /**
     * Each camera idle stores the camera in mapState.address, so a DEFAULT redraw returns to it,
     * and reports the target and span to the presenter. Each camera move keeps the hint popup on
     * its map point. Errors in either stream are only printed.
     */
    private fun setupMapListeners(googleMap: GoogleMap) {
        googleMapListeners.observeCameraIdle(googleMap).observeOnMain().subscribe({
            mapState.address = CameraPosition2(googleMap.cameraPosition.target, googleMap.cameraPosition.zoom)
            presenter.onCameraIdle(googleMap.cameraPosition.target, googleMap.getCurrentSpan())
        }, { it.printStackTrace() })
        googleMapListeners.observeCameraMove(googleMap).observeOnMain().subscribe({
            etaMarker?.updatePosition(googleMap.projection)
        }, { it.printStackTrace() })
    }

    /**
     * A BehaviorSubject replays the latest map to late subscribers, so showSuggestedOrderHint
     * works both before and after the map arrives.
     */
    private val mapSubject: BehaviorSubject<GoogleMap> = BehaviorSubject.create<GoogleMap>()

    /**
     * The line gets z-index 1, which keeps it under the pins at MARKER_Z_INDEX 100.
     */
    private fun drawPolyline(path: List<LatLng>) {
        zoomToBounds(path)
        polylines?.forEach { it.remove() }
        polylines = listOf(map.addPolyline(polylineOptions().addAll(path)))
        polylines?.forEach { it.setZIndex(1f) }
    }

    /**
     * The line uses the C1_54 color by default, with rounded caps and joints.
     */
    private fun polylineOptions(color: Int = ContextCompat.getColor(requireContext(), R.color.C1_54)) = PolylineOptions()
        .color(color)
        .width(resources.getDimension(R.dimen.ab_map_route_width))
        .startCap(RoundCap())
        .endCap(RoundCap())
        .jointType(JointType.ROUND)

    /**
     * Each rebuild starts from a new empty group, so stale rows never survive a showPoints call.
     */
    private fun resetRouteGroup() {
        pointsAdapter.a()
        routeGroup = AbRouteGroup()
        pointsAdapter.b(routeGroup)
    }

    /**
     * The half-size span starts at the number of digits in minutes. For minutes 12 it covers index
     * 2 to the end, so the format string must begin with the number.
     */
    private fun buildEtaSpan(minutes: Int): Spannable {
        val etaText = SpannableString(getString(R.string.from_screen_eta, minutes))
        etaText.setSpan(RelativeSizeSpan(0.5f), minutes.toString().length, etaText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return etaText
    }

    /**
     * The top padding is fixed. The bottom padding follows the measured confirm area.
     */
    private fun setMapPadding() {
        map.setPadding(0, topPadding, 0, mapState.padding)
    }

    /**
     * The map always starts from no pins and the current padding. Zoom, when set, is reapplied for
     * the route, point and marker cases. CITY_CENTER only moves the camera, and DEFAULT returns to
     * the last stored camera.
     */
    private fun redrawMap() {
        clearMarkers()
        setMapPadding()
        when (mapState.type) {
            OrderSelection.SelectionType.ROUTE -> {
                mapState.route?.let { drawRoute(it.markers, it.straightPath) }
                mapState.zoom?.let { setupMarkerIcon(it) }
            }
            OrderSelection.SelectionType.FROM_POINT -> {
                mapState.fromPoint?.let { placePoint(it, false) }
                mapState.zoom?.let { setupMarkerIcon(it) }
            }
            OrderSelection.SelectionType.TO_POINT -> {
                mapState.toPoint?.let { placePoint(it, true) }
                mapState.zoom?.let { setupMarkerIcon(it) }
            }
            OrderSelection.SelectionType.CITY_CENTER -> {
                mapState.cityCenter?.let { moveMapToPosition(it) }
            }
            OrderSelection.SelectionType.MARKERS -> {
                mapState.markers?.let {
                    addMarkers(it)
                    zoomToBounds(it)
                    mapState.zoom?.let { eta -> setupMarkerIcon(eta) }
                }
            }
            OrderSelection.SelectionType.DEFAULT -> {
                mapState.address?.let { moveMapToPosition(it.position, it.zoom) }
            }
        }
    }

    /**
     * The bounds camera update throws if the map has not been laid out yet. The fallback then
     * builds an update from the activity instead. With an empty list the fallback is skipped and
     * the camera does not move.
     */
    private fun zoomToBounds(points: List<LatLng>) {
        try {
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                boundsOf(points),
                resources.getDimension(R.dimen.map_bounds_padding).toInt()
            )
            map.moveCamera(cameraUpdate)
        } catch (e: Exception) {
            if (points.isNotEmpty()) {
                map.moveCamera(newBoundsCameraUpdate(activity, boundsOf(points)))
            }
        }
    }

    override fun showCashHoldHint(isVisible: Boolean) {
        if (isVisible) {
            ab_fragment_confirm_container_hold_hint.makeVisible()
        } else {
            ab_fragment_confirm_container_hold_hint.makeGone()
        }
    }

    /**
     * Only the optimization type is used. The indicator shows for OPTIMIZE_ALL and
     * OPTIMIZE_WITHOUT_LAST.
     */
    override fun showOptimalRoute(
        selectedPaymentType: PaymentMethod,
        corpCard: CorpCard?,
        addressTo: List<FullInfoPoint>,
        routeOptimizationType: RouteOptimization
    ) {
        fragment_confirm_corp_card_optimal_route_indicator.setVisible(
            routeOptimizationType == RouteOptimization.OPTIMIZE_ALL ||
                    routeOptimizationType == RouteOptimization.OPTIMIZE_WITHOUT_LAST
        )
    }

    /**
     * Branches are checked in order. A discount beats a missing cost, and multimodal beats hourly.
     * For example, discount 450 and cost 500 (not hourly) show 450 as the main text and 500 struck
     * through, in color C6. No discount and cost 0 show the taximeter text.
     */
    override fun setCostReceivedStatus(
        cost: Int?,
        currency: Currency2,
        preOrderTime: DateTime?,
        isHourly: Boolean,
        isMultimodality: Boolean,
        discountCost: Int?
    ) {
        // After the cost animation ends, the button gets its time text and active style back.
        fragment_confirm_cost.animationEndListener = {
            fragment_confirm_button_confirm?.let {
                it.text = formatConfirmButtonText(preOrderTime)
                setConfirmButtonEnabled()
            }
        }
        val hasCost = cost != null && cost > 0
        val isRestoring = presenter.isInRestoreState(orderView)
        val hasDiscount = discountCost != null
        val costText: String
        if (hasDiscount && isHourly) {
            costText = getString(R.string.order_status_cost_sum_hourly, discountCost.toString(),
                currencySign(requireContext(), currency))
            fragment_confirm_cost_raw.text = getString(R.string.order_status_cost_sum, cost.toString(),
                currencySign(requireContext(), currency))
            fragment_confirm_cost.setTextColor(ContextCompat.getColor(requireContext(), R.color.C6))
        } else if (hasDiscount) {
            costText = getString(R.string.order_status_cost_sum, discountCost.toString(),
                currencySign(requireContext(), currency))
            fragment_confirm_cost_raw.text = getString(R.string.order_status_cost_sum, cost.toString(),
                currencySign(requireContext(), currency))
            fragment_confirm_cost.setTextColor(ContextCompat.getColor(requireContext(), R.color.C6))
        } else if (!hasCost) {
            costText = getString(R.string.ab_confirm_order_cost_taximeter)
        } else if (isMultimodality) {
            costText = getString(R.string.order_status_cost_sum_multimodality, cost.toString(),
                currencySign(requireContext(), currency))
        } else if (isHourly) {
            costText = getString(R.string.order_status_cost_sum_hourly, cost.toString(),
                currencySign(requireContext(), currency))
        } else {
            costText = getString(R.string.order_status_cost_sum, cost.toString(),
                currencySign(requireContext(), currency))
        }
        fragment_confirm_cost_raw.setVisible(hasDiscount)
        // OR-ing the strike flag is idempotent, so repeated calls keep a single strike-through.
        fragment_confirm_cost_raw.paintFlags = fragment_confirm_cost_raw.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        fragment_confirm_cost.setTextAnimated(costText, !isRestoring)
        if (!hasDiscount) {
            fragment_confirm_cost.setTextColor(ContextCompat.getColor(requireContext(), R.color.C1))
        }
        // In a restore state the cost is not animated, so the animation-end listener may never
        // reset the button; it is reset here directly.
        if (isRestoring) {
            fragment_confirm_button_confirm.text = formatConfirmButtonText(preOrderTime)
            setConfirmButtonEnabled()
        }
    }

    /**
     * Uses Locale.ROOT so the uppercase result does not depend on the device language. The button
     * is styled as disabled until a cost arrives.
     */
    override fun setCostCalculatingStatus() {
        fragment_confirm_button_confirm.text =
                getString(R.string.confirm_order_button_calculating).toUpperCase(Locale.ROOT)
        setConfirmButtonDisabled()
        fragment_confirm_cost.visibility = View.VISIBLE
        fragment_confirm_cost.text = getCostPlaceholder()
    }

    override fun showCorpCardOptionsDialog(
        corpCardComment: String?,
        pointsCount: Int,
        routeOptimizationType: RouteOptimization
    ) {
        CorpCardOptionsBottomDialogFragment.newInstance(corpCardComment, pointsCount, routeOptimizationType)
            .show(childFragmentManager, "CorpCardOptionsBottomDialogFragment")
    }

    /**
     * Each of the three card dialogs gets the card mask, or an empty string when bankCard is null.
     */
    override fun showCardErrorDialog(bankCard: BankCard?) {
        val cardId = bankCard?.cardMask ?: ""
        val dialog = CardErrorDialog.newInstance(cardId)
        dialog.showIn(childFragmentManager)
    }

    override fun showCardExpiredDialog(bankCard: BankCard?) {
        val cardId = bankCard?.cardMask ?: ""
        val dialog = CardExpiredDialog.newInstance(cardId)
        dialog.showIn(childFragmentManager)
    }

    override fun showNotEnoughMoneyDialog(bankCard: BankCard?) {
        val cardId = bankCard?.cardMask ?: ""
        val dialog = NotEnoughMoneyDialog.newInstance(cardId)
        dialog.showIn(childFragmentManager)
    }

    override fun onOptimizationSelected(corpCardComment: String, routeOptimizationType: RouteOptimization) {
        presenter.onCorpCardOptionsChanged(corpCardComment, routeOptimizationType)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showTariffSelection() {
        TariffBottomSheetDialog.newInstance().show(childFragmentManager, "TariffBottomDialogFragment")
    }

    override fun onTariffSelected(tariff: Tariff) {
        presenter.onTariffSelected(tariff)
    }

    override fun confirmTariff(tariff: Tariff, changes: TariffOption) {
        ConfirmTariffChangeDialog.newInstance(tariff, changes)
            .show(childFragmentManager, "ConfirmTariffChangeDialog")
    }

    override fun onChangeConfirmed(tariff: Tariff) {
        presenter.onTariffChangeConfirmed(tariff)
    }

    override fun showPaymentSelection(
        availablePaymentTypes: List<PaymentMethod>,
        selectedPaymentType: PaymentMethod,
        corpCard: CorpCard?,
        bankCard: BankCard?
    ) {
        SelectPaymentDialog.create(availablePaymentTypes, selectedPaymentType, corpCard, bankCard)
            .show(childFragmentManager, "SelectPaymentDialog")
    }

    override fun onCashSelected() {
        presenter.onCashSelected()
    }

    override fun onSberbankSelected() {
        presenter.onSberbankSelected()
    }

    override fun onBankCardSelected(bankCard: BankCard) {
        presenter.onBankCardSelected(bankCard)
    }

    override fun onCorpCardSelected(corpCard: CorpCard) {
        presenter.onCorpCardSelected(corpCard)
    }

    override fun onAddPaymentClicked() {
        presenter.onAddPaymentClicked()
    }

    override fun showPaymentAdd(availablePaymentTypes: List<PaymentMethod>) {
        AddPaymentDialog.newInstance(availablePaymentTypes)
            .show(childFragmentManager, "AddPaymentDialog")
    }

    override fun onAddCorpCardClicked() {
        presenter.onAddCorpCardClicked()
    }

    override fun onAddBankCardClicked() {
        presenter.onAddBankCardClicked()
    }

    override fun showChangeCorpCardWarning() {
        ChangeCorpCardWarningDialog.newInstance()
            .show(childFragmentManager, "ChangeCorpCardWarningDialog")
    }

    override fun showChangeBankCardWarning() {
        ChangeBankCardWarningDialog.newInstance()
            .show(childFragmentManager, "ChangeBankCardWarningDialog")
    }

    override fun onChangeCorpCardConfirmed() {
        presenter.onChangeCorpCardConfirmed()
    }

    override fun onChangeBankCardConfirmed() {
        presenter.onChangeBankCardConfirmed()
    }

    override fun showPaymentTypeWarning(paymentType: PaymentMethod, isPreOrder: Boolean) {
        PaymentTypeWarningDialog.newInstance(paymentType, isPreOrder)
            .show(childFragmentManager, "PaymentTypeWarningDialog")
    }

    override fun onPaymentTypeWarningConfirmed() {
        presenter.onPaymentTypeWarningConfirmed()
    }

    override fun showPaymentPreOrderWarning(paymentType: PaymentMethod, bankCard: BankCard?, corpCard: CorpCard?) {
        PaymentPreOrderWarningDialog.newInstance(paymentType, bankCard, corpCard)
            .show(childFragmentManager, "PaymentPreOrderWarningDialogFragment")
    }

    override fun onPaymentPreOrderWarningConfirmed(
        paymentType: PaymentMethod,
        bankCard: BankCard?,
        corpCard: CorpCard?
    ) {
        presenter.onPaymentPreOrderWarningConfirmed(paymentType, bankCard, corpCard)
    }

    override fun showTariffPreOrderWarning(tariff: Tariff) {
        TariffPreOrderWarningDialog.newInstance(tariff)
            .show(childFragmentManager, "TariffPreOrderWarningDialogFragment")
    }

    override fun onTariffPreOrderWarningConfirmed(tariff: Tariff) {
        presenter.onTariffPreOrderWarningConfirmed(tariff)
    }

    override fun showPreOrderTimeSelection(minMinutes: Int) {
        showSelectPreOrderTime(minMinutes)
    }

    override fun onPreOrderTimeSelected(dateTime: DateTime) {
        presenter.onPreOrderTimeSelected(dateTime)
    }

    /**
     * The minute limit comes from the tariff for the current payment type, and is 0 without a
     * tariff.
     */
    fun showSelectPreOrderTimeForTariff() {
        val orderState = presenter.getCurrentOrderState()
        val minMinutes = orderState.tariff?.getMaxTimeForPaymentType(orderState.paymentType) ?: 0
        showSelectPreOrderTime(minMinutes)
    }

    /**
     * The picked time comes back through SelectOrderTimeListener (onPreOrderTimeSelected).
     */
    private fun showSelectPreOrderTime(maxHours: Int) {
        SelectOrderTimeDialog.create(maxHours).show(childFragmentManager, "SelectPreOrderTimeDialog")
    }

    /**
     * A configurationType of "fasten" opens the second dialog with no arguments. Any other value
     * opens the first dialog with the order state.
     */
    override fun showOptionsSelection(orderState: CreateOrderState, currency: Currency2, isPreOrder: Boolean) {
        val dialog: DialogFragment = if (daggerConfiguration.configurationType == "fasten") {
            ConfirmOrderOptionsDialog2.newInstance()
        } else {
            ConfirmOrderOptionsDialog.newInstance(orderState, isPreOrder, currency)
        }
        dialog.show(childFragmentManager, "SelectOrderOptionsDialog")
    }

    override fun onOrderOptionsSelected(orderCreationOptions: OrderCreationOptions) {
        presenter.onOrderOptionsSelected(orderCreationOptions)
    }

    override fun onPreOrderTimeConfirmed(dateTime: DateTime) {
        presenter.onPreOrderTimeConfirmed(dateTime)
    }

    override fun onPreOrderTimeChanged(dateTime: DateTime) {
        presenter.onPreOrderTimeChanged(dateTime)
    }

    override fun showEnterCommentDialog(comment: String?) {
        EnterCommentDialog.newInstance(comment).show(childFragmentManager, "EnterCommentDialog")
    }

    override fun onCommentEntered(comment: String?) {
        presenter.onCommentEntered(comment)
    }

    override fun showOrderConfirmErrorDialog(message: String?, canRetry: Boolean) {
        ConfirmErrorDialogFragment.newInstance(message, canRetry)
            .show(childFragmentManager, "OrderConfirmErrorDialogFragment")
    }

    override fun showOrderConfirmCorpCardErrorDialog(message: String?) {
        ConfirmCorpCardErrorDialogFragment.newInstance(message)
            .show(childFragmentManager, "OrderConfirmCorpCardErrorDialogFragment")
    }

    /**
     * The phone is formatted with the input mask. A null phone reaches the dialog as null.
     */
    override fun showOrderConfirmPhoneErrorDialog(phone: String?) {
        val formattedPhone = if (phone != null) {
            phone.formatByMask(requireContext().getString(R.string.phone_input_mask), true)
        } else {
            null
        }
        ConfirmPhoneErrorDialogFragment.newInstance(formattedPhone)
            .show(childFragmentManager, "OrderConfirmPhoneErrorDialogFragment")
    }

    override fun showBankCardPaymentOneTimeErrorDialog() {
        BankCardPaymentOneTimeErrorDialog.newInstance()
            .show(childFragmentManager, "BankCardPaymentOneTimeErrorDialogFragment")
    }

    override fun showBankCardPaymentLongErrorDialog(message: String?) {
        BankCardPaymentLongErrorDialog.newInstance(message)
            .show(childFragmentManager, "BankCardPaymentLongErrorDialogFragment")
    }

    override fun showBankCardPaymentHourlyErrorDialog(message: String?, canRetry: Boolean) {
        BankCardPaymentLongCostErrorDialog.newInstance(message, canRetry)
            .show(childFragmentManager, "BankCardPaymentLongErrorDialogFragment")
    }

    override fun showBankCardPaymentAlwaysErrorDialog(message: String?) {
        BankCardPaymentAlwaysErrorDialog.newInstance(message)
            .show(childFragmentManager, "BankCardPaymentAlwaysErrorDialogFragment")
    }

    override fun showAdditionalPhoneErrorDialog(message: String?, canRetry: Boolean) {
        AdditionalPhoneErrorDialog.newInstance(message, canRetry)
            .show(childFragmentManager, "AdditionalPhoneErrorDialogFragment")
    }

    /**
     * Null message and phone are turned into empty strings before the dialog gets them.
     */
    override fun showPhoneInBlackListErrorDialog(message: String?, phone: String?, canRetry: Boolean) {
        PhoneInBlackListErrorDialogFragment.newInstance(message.orEmpty(), phone.orEmpty(), canRetry)
            .show(childFragmentManager, "PhoneInBlackListErrorDialogFragment")
    }

    override fun showPreOrderUnavailableErrorDialog(message: String?, canRetry: Boolean) {
        PreOrderUnavailableErrorDialogFragment.newInstance(message.orEmpty(), canRetry)
            .show(childFragmentManager, "PreOrderUnavailableErrorDialogFragment")
    }

    override fun showSameFromToDialog() {
        SameFromToDialog.newInstance().show(childFragmentManager, "SameFromToDialog")
    }

    override fun showPreOrderInvalidTimeDialog() {
        PreOrderInvalidTimeDialog.newInstance()
            .show(childFragmentManager, "PreOrderInvalidTimeDialog")
    }

    /**
     * Retrying repeats the same confirm request as tapping the button.
     */
    override fun onRetry() {
        presenter.onConfirmClicked()
    }

    /**
     * Both the common and the add-card-again errors lead back to payment selection.
     */
    override fun onCommonErrorClick() {
        presenter.onPaymentClicked()
    }

    override fun onCorpCardErrorClick() {
        presenter.onChangeCorpCardConfirmed()
    }

    override fun onAddCardAgainClick() {
        presenter.onPaymentClicked()
    }

    override fun onChangePhone() {
        presenter.onChangePhoneClicked()
    }

    override fun showRouteAlreadyOptimalMessage() {
        showSuccess(R.string.confirm_order_optimal_route_already)
    }

    override fun showRouteOptimizationErrorMessage() {
        showError(R.string.confirm_order_optimal_route_error)
    }

    override fun onSameFromToConfirmed() {
        presenter.onSameFromToConfirmed()
    }

    /**
     * callPhone is given a lambda that shows the default error message.
     */
    override fun onPhoneBlackListed(phone: String) {
        callPhone(requireContext(), phone) {
            showError(R.string.default_error_message)
        }
    }

    /**
     * The coach is set up for this card before it is shown. During restore it appears without
     * animation.
     */
    override fun showBankCardCoachMark(bankCard: BankCard?) {
        setupBankCardCoach(bankCard)
        if (presenter.isInRestoreState(orderView)) {
            fragment_confirm_bank_card_coach.makeVisible()
        } else {
            fragment_confirm_bank_card_coach.show(true)
        }
    }

    override fun hideBankCardCoachMark() {
        fragment_confirm_bank_card_coach.makeGone()
    }

    /**
     * Every presenter call in this class goes through this instance, which subclasses supply.
     */
    abstract val presenter: BaseOrderPresenter2<VIEW>
    abstract val orderView: VIEW

    /**
     * Waits for the first map from mapSubject on the main thread, so the popup can use the map
     * projection.
     */
    override fun showSuggestedOrderHint(navPoint: NavPoint) {
        mapSubject.observeOnMain().firstElement().subscribe({ showNavPoint(navPoint) }, { it.printStackTrace() })
    }

    /**
     * Returns without a popup when the point has no coordinates. A single tap on the root layout
     * removes the popup. Returning false leaves that tap unconsumed by the detector.
     */
    private fun showNavPoint(point: NavPoint) {
        val location = point.coordinates?.toLatLng() ?: return

        val gestureDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    clearEtaMarker()
                    return false // forward single taps
                }
            }
        )
        getRootLayout()!!.setOnTouchListener { gestureDetector.onTouchEvent(it) }

        val rawClickText = getString(R.string.suggested_order_hint, point.formattedAddress)
        // The address inside the hint text is made bold.
        val clickText = rawClickText.makeWordsBold(point.formattedAddress)

        // The popup is positioned from the current projection, added to the root layout and
        // shifted up by 10 dp.
        etaMarker = MapHintPopup(
            requireContext(),
            location,
            clickText
        ).apply {
            updatePosition(map.projection)
            getRootLayout()!!.addView(this)
            setMargins(0, -dpToPx(10), 0, 0)
            show()
        }
    }

    private fun hasExtraStops(points: List<FullInfoPoint>, enable: Boolean) =
        if (points.size > 1 || enable) true else false

    /**
     * The coach action selects the given card when there is one, and otherwise starts adding a
     * card.
     */
    private fun setupBankCardCoach(bankCard: BankCard?) {
        fragment_confirm_bank_card_coach
            .setUpBankCardCoach(bankCard)
        fragment_confirm_bank_card_coach
            .setAction {
                if (bankCard != null) {
                    presenter.onBankCardSelected(bankCard)
                } else {
                    presenter.onAddBankCardClicked()
                }
            }
    }

    /**
     * The field is cleared right away, so camera moves stop moving the popup. The view is removed
     * from the root only when its hide callback runs.
     */
    private fun clearEtaMarker() {
        etaMarker?.let { popup ->
            popup.hide { getRootLayout()?.removeView(popup) }
        }
        etaMarker = null
    }

    /**
     * Pre-order times use the today, tomorrow or general pattern resource as a Joda pattern. The
     * text after the time is shrunk to 0.875. For example, "14:30" has length 5, so characters
     * from index 5 on are smaller.
     */
    protected open fun formatConfirmButtonText(preOrderTime: DateTime?): Spannable {
        val currentDate = DateTime.now()
        return if (preOrderTime != null) {
            val fmtId = when {
                preOrderTime.isSameDay(currentDate) -> R.string.order_time_format_create_order_button_today
                preOrderTime.isSameDay(currentDate.plusDays(1)) ->
                    R.string.order_time_format_create_order_button_tomorrow
                else -> R.string.order_time_format_create_order_button
            }
            val formattedTime = preOrderTime.toString(context!!.getString(fmtId))
            SpannableString(getString(R.string.confirm_screen_confirm_button_text_pre_order, formattedTime)).apply {
                setSpan(RelativeSizeSpan(0.875f), formattedTime.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString(getString(R.string.confirm_screen_confirm_button_text))
        }
    }

    /**
     * Chooses one of four card views from screen positions. RIGHT is used when the origin is in
     * the left half of the screen. TOP is used when the origin is above the destination. Depth is
     * FRONT for TOP; otherwise it is FRONT only when the origin is more than 20 dp below the
     * destination. For example, on a 1080 px wide screen an origin at x 300 and y 900 with the
     * destination at y 500 gives RIGHT, BOTTOM and FRONT.
     */
    private fun buildEtaMarkerBitmap(
        markerOrder: Int,
        markerText: String? = null,
        epilog: Boolean = false,
        origin: LatLng,
        destination: LatLng
    ): Bitmap {
        val displayMetrics = DisplayMetrics()
        val windowManager =
            context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay?.getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val markerFrom = map.projection.toScreenLocation(origin)
        val markerTo = map.projection.toScreenLocation(destination)

        val placement = Placement()
        placement.apply {
            horizontal = if (markerFrom.x < screenWidth / 2) Placement.Horizontal.RIGHT else Placement.Horizontal.LEFT
            vertical = if (markerFrom.y < markerTo.y) Placement.Vertical.TOP else Placement.Vertical.BOTTOM
            // vertical must be assigned before this line, because isTop reads it.
            depth =
                if (isTop) Placement.Depth.FRONT
                else {
                    val diffY = markerFrom.y - markerTo.y
                    if (diffY > dpToPx(20)) Placement.Depth.FRONT else Placement.Depth.BELOW
                }
        }

        val view = LayoutInflater.from(context).inflate(R.layout.view_eta_pin, null)
        if (remoteConfig.hasPendingChanges) {
            view.findViewById<TextView>(R.id.fragment_map_pin).apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_tree)
            }

        }
        when {
            // TOP combinations ignore depth. The right-front and left-front cards serve both TOP
            // and bottom-FRONT placements.
            placement.isTop && placement.isRight -> {
                view.findViewById<CardView>(R.id.eta_card_right_front).makeVisible()
                view.findViewById<TextView>(R.id.eta_title_right_front).text = getEtaTitle(markerOrder)
                view.findViewById<TextView>(R.id.eta_text_right_front).text =
                        getString(R.string.new_eta_fragment_marker_text, markerText.toString())
            }
            placement.isTop && placement.isLeft -> {
                view.findViewById<CardView>(R.id.eta_card_left_front).makeVisible()
                view.findViewById<TextView>(R.id.eta_title_left_front).text = getEtaTitle(markerOrder)
                view.findViewById<TextView>(R.id.eta_text_left_front).text =
                        getString(R.string.new_eta_fragment_marker_text, markerText.toString())
            }
            placement.isBottom && placement.isRight && placement.isFront -> {
                view.findViewById<CardView>(R.id.eta_card_right_front).makeVisible()
                view.findViewById<TextView>(R.id.eta_title_right_front).text = getEtaTitle(markerOrder)
                view.findViewById<TextView>(R.id.eta_text_right_front).text =
                        getString(R.string.new_eta_fragment_marker_text, markerText.toString())
            }
            placement.isBottom && placement.isRight && placement.isBelow -> {
                view.findViewById<CardView>(R.id.eta_card_right_below).makeVisible()
                view.findViewById<TextView>(R.id.eta_title_right_below).text = getEtaTitle(markerOrder)
                view.findViewById<TextView>(R.id.eta_text_right_below).text =
                        getString(R.string.new_eta_fragment_marker_text, markerText.toString())
            }
            placement.isBottom && placement.isLeft && placement.isFront -> {
                view.findViewById<CardView>(R.id.eta_card_left_front).makeVisible()
                view.findViewById<TextView>(R.id.eta_title_left_front).text = getEtaTitle(markerOrder)
                view.findViewById<TextView>(R.id.eta_text_left_front).text =
                        getString(R.string.new_eta_fragment_marker_text, markerText.toString())
            }
            placement.isBottom && placement.isLeft && placement.isBelow -> {
                view.findViewById<CardView>(R.id.eta_card_left_below).makeVisible()
                view.findViewById<TextView>(R.id.eta_title_left_below).text = getEtaTitle(markerOrder)
                view.findViewById<TextView>(R.id.eta_text_left_below).text =
                        getString(R.string.new_eta_fragment_marker_text, markerText.toString())
            }
        }

        // The pin letter is always set, whichever card is visible.
        view.findViewById<TextView>(R.id.fragment_map_pin).text = getCyrillicLetter(markerOrder)

        return view.getDrawingCacheBitmap()
    }

    /**
     * Only order 0 gets the pickup title. Every other order gets the destination title.
     */
    private fun getEtaTitle(markerOrder: Int): String {
        return if (markerOrder == PICKUP_MARKER_ORDER) {
            getString(R.string.new_eta_fragment_pickup_marker)
        } else {
            getString(R.string.new_eta_fragment_destination_marker)
        }
    }

    private fun getCostPlaceholder(): String = ""

    /**
     * These dismiss and cancel callbacks leave the order state untouched.
     */
    override fun onChangeCancelled() {}

    override fun onPaymentTypeWarningDismissed() {}

    /**
     * Reopens the time picker with the current tariff's limit.
     */
    override fun onChangeTimeRequested() = showSelectPreOrderTimeForTariff()

    override fun onPreOrderWarningDismissed() {}

    override fun onPreOrderTimeDismissed() {}

    companion object {
        /**
         * ARRIVAL_MARKER_ORDER and WAYPOINT_MARKER_ORDER share the value 1, so those pins get the
         * same letter and the destination title.
         */
        private const val PICKUP_MARKER_ORDER = 0
        private const val ARRIVAL_MARKER_ORDER = 1

        private const val WAYPOINT_MARKER_ORDER = 1
        private const val BUNDLE_KEY_MAP = "map_data"
        /**
         * Read in restoreMapState to restore mapReady.
         */
        private const val KEY_MAP_READY = "BaseMapFragment.key_bundle_MAP_READY"
        private const val DEFAULT_ZOOM = 13f

        /**
         * Marker anchors are fractions of the pin bitmap. These values pin the map point at its
         * horizontal centre, 80% of the way down.
         */
        private const val PIN_VERTICAL_ANCHOR = 0.8f
        private const val PIN_HORIZONTAL_ANCHOR = 0.5f

        private const val MARKER_Z_INDEX = 100f
        /**
         * Passed to setMaxZoomPreference, so users cannot zoom past it.
         */
        private const val MAX_MAP_ZOOM = 18.99f
    }
}
