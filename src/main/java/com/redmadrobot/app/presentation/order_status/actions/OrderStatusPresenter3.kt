/*
 * Drives the order status screen: it loads the user's current orders, keeps a live subscription to
 * their updates, and draws one current order on the map while counting changes in the other
 * orders. Each batch of orders flows through updateOrders, which shows and clears pending driver
 * events, stores a mutable copy, picks the current order and redraws it. It then compares the
 * batch with copies of the previous batch to report car-found, car-arrived and client-in-car
 * transitions. Payment, cancellation, driver calls and sharing run as Rx requests whose results
 * edit the same order list or reload it. Map work goes through a lazily created tracks delegate
 * and a find-car animation, whose subscriptions sit in their own disposable set that is cleared
 * whenever the map is set up again.
 */
package com.redmadrobot.app.presentation.order_status.actions

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.configuration.isFasten
import com.redmadrobot.app.internal.configuration.isVezet
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.presentation.base.presenter.LocationMapPresenter
import com.redmadrobot.app.presentation.create_order.confirm.OpenParams
import com.redmadrobot.app.presentation.order_status.find_car.stages.MapStageSequence
import com.redmadrobot.app.presentation.order_status.find_car.stages.StartSignal
import com.redmadrobot.app.presentation.order_status.find_car.tracks.PresenterFactory2
import com.redmadrobot.app.presentation.order_status.view.OrderStatusView4
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.util.createHighAccuracyRequest
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.location.LatLngBounds2
import com.redmadrobot.taxi.location.hasNoLocation
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.CancelReason as OrderEvent
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.b.e.order.OrderStatus.STATUS_CAR_RIDE
import com.redmadrobot.b.e.order.OrderStatus.STATUS_CAR_WAIT
import com.redmadrobot.b.e.order.OrderStatus.STATUS_CLIENT_IN_CAR
import com.redmadrobot.b.e.order.OrderStatus.STATUS_FIND_CAR
import com.redmadrobot.b.e.order.OrderStatus.STATUS_ORDER_FINISHED
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.data.rx.observeOnMain
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.di.CancelReason
import com.redmadrobot.domain.exception.BaseServerException
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import com.redmadrobot.domain.favorites2.OrderStatusObserver
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.orderhistory.OrderHistoryUseCase
import com.redmadrobot.domain.orderhistory.OrderLookupSource
import com.redmadrobot.domain.orderhistory.OrderSource
import com.redmadrobot.domain.orderhistory.OrderTrackingController
import com.redmadrobot.domain.share.ShareOrderInteractor
import com.redmadrobot.domain.order.OrderOptions
import com.redmadrobot.domain.order.RouteOrder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import ru.rutaxi.vezet.R
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * rxLocation, permissionManager and baseMapInteractor also go to LocationMapPresenter;
 * baseMapInteractor is not kept as a property here.
 */
class OrderStatusPresenter3(
    private val orderStatusInteractor: OrderTrackingController,
    private val rxLocation: RxLocation,
    private val permissionManager: Toggleable,
    private val favouriteUpdateInteractor: OrderStatusObserver,
    private val orderDetailUpdateInteractor: OrderSource,
    baseMapInteractor: LocationMapper,
    private val getCurrentOrdersInteractor: OrderHistoryUseCase,
    private val callDriverInteractor: OrderLookupSource,
    private val daggerConfiguration: ConfigurationType,
    private val router: f.a.a.f,
    private val findCarMapStageFactory: MapStageSequence,
    private val findCarTracksDisplayDelegateFactory: PresenterFactory2,
    private val findCarAnimationStarter: StartSignal,
    private val shareOrderUseCase: ShareOrderInteractor
) : LocationMapPresenter<OrderStatusView4>(rxLocation, permissionManager, baseMapInteractor) {
    /**
     * Built on first use by setMap, moveCamera or the map setup in renderOrder; e() checks
     * isInitialized, so destroying never creates a delegate. Its count stream keeps amount
     * current, and amount is later sent with payOrder and with cancellation tracking.
     */
    private val mapDelegateLazy: Lazy<TracksPresenter> = lazy {
        val tracksPresenter = findCarTracksDisplayDelegateFactory.createPresenter()
        tracksPresenter.observeCount().subscribe(
            { count -> amount = count },
            Timber::wtf
        )
        tracksPresenter
    }
    /**
     * Holds either the one-shot load or the live update stream; loadCurrentOrders and
     * subscribeOrderUpdates dispose the one held before replacing it, so the two never run side by
     * side.
     */
    private var ordersUpdateDisposable: Disposable? = null
    /**
     * Status of currentOrder as of the last updateCurrentOrder call, used to tell whether the same
     * order changed status.
     */
    private var currentOrderStatus: OrderStatus? = null

    /**
     * Order shown in the main panel; consumeOrderEvents keeps it on the same id while that id is
     * in the list, otherwise it falls back to the list's last order.
     */
    private var currentOrder: Order? = null
    /**
     * Finished or canceled order whose finish dialog is on screen; null when no such dialog is
     * shown.
     */
    private var displayedOrder: Order? = null
    private var selectedOrder: Order? = null
    /**
     * Pickup point from the previous render; reset to null on an order switch, so the first render
     * of a new order fits the routes instead of following the driver.
     */
    private var lastLocation: LatLng? = null

    /**
     * Set by updateCurrentOrder when the order id or status changes; renderOrder reads it to
     * decide whether to rebuild the find-car map state.
     */
    private var mapNeedsSetup: Boolean = false
    private var amount: Int = 0

    /**
     * Seeded from isOnline in onMessageReceived and cleared once the recirculator dialog has been
     * shown for an hourly order.
     */
    private var showBanner: Boolean = false
    /**
     * Becomes true when the delayed web game banner fires and is not reset anywhere here, so
     * consumeOrderEvents schedules that banner at most once per presenter.
     */
    private var isPaused = false

    /**
     * Always assigned an ArrayList, here and in updateOrders, so updateOrderValue can cast it to
     * MutableList and replace an element.
     */
    private var orders: List<Order> = ArrayList()

    /**
     * Baseline for the changed marks in the other-orders view; replaced by snapshotOrders, or by
     * any update while it is still empty.
     */
    private var previousOrders: List<Order> = emptyList()
    /**
     * Copies of the orders from the previous update, compared with each new batch in
     * applyOrderTransitions.
     */
    private val ordersSnapshot: MutableList<Order> = ArrayList()

    /**
     * Ids whose car-wait animation has played, shared by renderOrder for the current order and
     * notifyCarWaiting for the others; ids are only added, so each order animates once.
     */
    private val shownCarWaitOrderIds: MutableList<String> = mutableListOf()

    private val locationRequest = createHighAccuracyRequest()

    private val disposables = CompositeDisposable()
    /**
     * Built without a looper argument, so it posts to the looper of the thread that creates the
     * presenter; used only for the delayed web game banner.
     */
    private val handler: Handler = Handler()

    /**
     * Compares ids with null safety, so going from no order to an order counts as a switch.
     * Example: current A in STATUS_FIND_CAR and new A in STATUS_CAR_RIDE gives mapNeedsSetup true;
     * the same A with the same status gives false; order B resets the marker, move availability
     * and lastLocation.
     */
    private fun updateCurrentOrder(order: Order?) {
        if (currentOrder?.orderId != order?.orderId) {
            viewState.resetMapMoveAvailability()
            viewState.resetCurrentDriverMarker()
            lastLocation = null
            mapNeedsSetup = true
        } else {
            mapNeedsSetup = currentOrderStatus != order?.status
        }
        // Stored only after the comparison, because both branches read the previous order and
        // status.
        currentOrderStatus = order?.status
        currentOrder = order
    }

    fun onMessageReceived(order: RouteOrder?) {
        if (order != null) {
            // Posts to the main looper so the router call runs on the main thread even when the
            // message arrives on another thread; the lines after this block run on the calling
            // thread.
            Handler(Looper.getMainLooper()).post {
                router.e(
                    Screens.OrderScreens.OrderCityScreen(
                        OrderOptions(
                            isRoundTrip = false,
                            isExpress = true,
                            order = order
                        )
                    )
                )
            }
        }

        // Set before the load starts, since consumeOrderEvents reads it when the first batch
        // arrives.
        showBanner = orderStatusInteractor.isOnline()
        loadCurrentOrders()
        // Every emission of favourite changes reloads the orders.
        checkFavouriteFirstTime()
        viewState.setLoading(permissionManager.isEnabled)
        // The "fasten" configuration offers no second order, so its "order more" button is hidden.
        if (daggerConfiguration.configurationType == "fasten") {
            viewState.hideOrderMore()
        }
    }

    /**
     * Only reloads the orders.
     */
    fun resolveLocationSettings() {
        loadCurrentOrders()
    }

    /**
     * Passes an express city screen to the router, then records the current order's status and
     * pre-order date; with no current order only the navigation happens.
     */
    fun requestCurrentLocation() {
        router.e(
            Screens.OrderScreens.OrderCityScreen(
                OrderOptions(
                    isRoundTrip = false,
                    isExpress = true
                )
            )
        )
        currentOrder?.let {
            orderStatusInteractor.setOrderStatusAt(it.orderId, it.status, it.preOrderDate)
        }
    }

    /**
     * Looks the id up in the last loaded list; an unknown id does nothing.
     */
    fun onOrderSelected(orderId: String) {
        val order = orders.firstOrNull { it.orderId == orderId }
        if (order != null) {
            selectedOrder = order
            orderDetailUpdateInteractor.saveOrder(order)
            viewState.showOrderDetailDialog(orderStatusInteractor.getSettings())
            orderStatusInteractor.showOrderDetails(order)
        }
    }

    /**
     * Shows the confirm dialog for the order's cost and stops order updates, so the list cannot
     * change while the dialog is open; updates restart through requestHandPayment success or
     * handlePaymentError.
     */
    fun showOrderDetails(orderId: String, escapeAnimation: Boolean = false) {
        val order = orders.firstOrNull { it.orderId == orderId }
        if (order != null) {
            viewState.showHandPaymentConfirmDialog(
                orderId,
                order.cost,
                orderStatusInteractor.getSettings(),
                orderStatusInteractor.getTariff(),
                escapeAnimation
            )
            cancelUpdates()
        }
    }

    /**
     * Rechecks the price before paying. Example: the dialog showed 500 and the server now says
     * 550: the local cost becomes 550 and the dialog reopens with escapeAnimation set; if the
     * server says 500 or gives no cost, payment goes ahead. A null preliminaryPrice skips the
     * check.
     */
    fun confirmOrderPayment(orderId: String, preliminaryPrice: String?) {
        if (preliminaryPrice == null) {
            requestHandPayment(orderId)
        } else {
            viewState.showLoading()
            val disposable = orderStatusInteractor.getOrderById(orderId).ioToMain()
                .subscribe(
                    { order ->
                        if (order.cost == preliminaryPrice || order.cost == null) {
                            requestHandPayment(orderId)
                        } else {
                            viewState.hideLoading()
                            updateOrderValue(orderId, order.cost)
                            showOrderDetails(orderId, true)
                        }
                    },
                    { handlePaymentError(it) }
                )
            disposable.addTo()
        }
    }

    /**
     * Restarts the live update stream.
     */
    fun observeLocationSettings() {
        subscribeOrderUpdates()
    }

    /**
     * Makes no payment request: it records the detailed status with amount, opens the cancel
     * reason dialog and records the status again; an unknown id does nothing.
     */
    fun payOrder(orderId: String) {
        val order = orders.firstOrNull { it.orderId == orderId }
        order?.let {
            orderStatusInteractor.setOrderStatusDetailed(it.orderId, it.status, true, amount)
            viewState.showOrderCancelReasonDialog(it.orderId, it.status, it.preOrderDate)
            orderStatusInteractor.setOrderStatus(it.orderId, it.status)
        }
    }

    fun callDriver(orderId: String) {
        val order = orders.firstOrNull { it.orderId == orderId }
        if (order != null) {
            // Starts two independent requests, getOrderNote and clearCache. Both end the calling
            // state, so it clears when either finishes; only the first one's result is passed to
            // makeCall, and only its failure shows the driver call error.
            val disposable = callDriverInteractor.getOrderNote(order)
                .ioToMain()
                .subscribe(
                    { response ->
                        viewState.stopCallingDriver()
                        viewState.makeCall(response)
                    },
                    {
                        viewState.showError(R.string.order_status_driver_call_error)
                        viewState.stopCallingDriver()
                    }
                )
            disposable.addTo()

            val disposable2 = callDriverInteractor.clearCache()
                .ioToMain()
                .subscribe(
                    { viewState.stopCallingDriver() },
                    { handleError(it) }
                )
            disposable2.addTo()
        }
    }

    fun onOrderTapped(orderId: String) {
        val order = orders.firstOrNull { it.orderId == orderId }
        // Only orders with a route are redrawn; retry false makes drawOrderLocation fit all points
        // rather than follow the driver.
        if (order != null && orderStatusInteractor.getRoute(order) != null) {
            viewState.resetMapMoveAvailability()
            checkLocationSettings(order, false)
        }
    }

    fun showOrders() {
        // The current order is left out of both lists. Changed ids are orders whose status differs
        // from the previousOrders baseline or that are new to it. Example: baseline B=FIND_CAR,
        // now B=CAR_WAIT plus a new C: both ids are marked.
        val updatedOrders = orders.excludeCurrentOrder()
        orderStatusInteractor.resetTracking()
        viewState.showOrderSelectDialog(
            updatedOrders,
            updatedOrders.findChangedOrders(previousOrders.excludeCurrentOrder()).map { it.orderId }
        )
    }

    fun snapshotOrders() {
        // Makes the current list the baseline, so the comparison that follows is of the list with
        // itself and the view gets zero changed orders and no waiting flag.
        previousOrders = orders
        notifySnapshotChanges()
    }

    fun selectOrder(orderId: String) {
        val order = orders.firstOrNull { it.orderId == orderId }
        if (order != null) {
            // A different id sets mapNeedsSetup, so the render below rebuilds the map state.
            updateCurrentOrder(order)
            refreshOrdersAndMap(previousOrders, orders)
        }
    }

    fun removeOrder(orderId: String) {
        // Drops the order only from the local list; the lambda runs only when no orders remain.
        val updatedOrders = orders.filterNot { it.orderId == orderId }
        updateOrders(updatedOrders) {
            router.a(
                Screens.OrderScreens.OrderCityScreen(
                    OrderOptions(
                        isRoundTrip = false,
                        isExpress = false
                    )
                )
            )
        }
    }

    fun cancelOrder(orderId: String, cancelReasonType: CancelReason, rating: Int?, fastenName: String?) {
        // cancelOrderRequest takes fastenName before rating, so the last two arguments swap places
        // here.
        cancelOrderRequest(orderId, cancelReasonType, fastenName, rating)
    }

    fun setOrderStatus(orderId: String?, orderStatus: OrderStatus) {
        orderStatusInteractor.updateOrderStatus(orderId, orderStatus)
    }

    fun openCreateOrder(orderId: String? = null) {
        router.a(
            Screens.OrderScreens.OrderRouteScreen(
                OpenParams(
                    errorCode = orderId
                )
            )
        )
    }

    fun postponePoll() {
        // SHOW_POLL_WEEK is a count of days, so the next poll moves 7 days ahead.
        orderStatusInteractor.setLastSyncTime(DateTime.now().plusDays(SHOW_POLL_WEEK))
    }

    fun updateMyLocationUi(isEnabled: Boolean) {
        // Enabled pushes the date 7 days ahead, disabled one month ahead; it is stored through
        // setArrivalTime.
        val dateNextShowPoll = if (isEnabled) DateTime.now().plusDays(7) else DateTime.now().plusMonths(1)
        orderStatusInteractor.setArrivalTime(dateNextShowPoll)
    }

    /**
     * On success reloads the orders, which also restarts the live updates stopped by
     * showOrderDetails; failures go to handlePaymentError, which restarts them too.
     */
    private fun requestHandPayment(orderId: String) {
        val disposable = orderStatusInteractor.fetchTariffCancel(orderId)
            .ioToMain()
            .subscribe(
                {
                    viewState.hideLoading()
                    loadCurrentOrders()
                    viewState.showSuccess(R.string.order_status_hand_payment_success)
                    orderStatusInteractor.setTrackingEnabled(true, 220)
                },
                { handlePaymentError(it) }
            )
        disposable.addTo()
    }

    private fun updateOrderValue(orderId: String, preliminaryPrice: String?) {
        // Replaces the element with a copy carrying the new cost; an unknown id leaves the list
        // unchanged.
        orders.firstOrNull { it.orderId == orderId }?.let { updatableOrder ->
            (orders as MutableList).set(
                orders.indexOf(updatableOrder),
                updatableOrder.copy(cost = preliminaryPrice)
            )
        }
    }

    private fun handlePaymentError(throwable: Throwable) {
        viewState.hideLoading()
        subscribeOrderUpdates()
        // SocketTimeoutException is tested before IOException because it is a subclass of it;
        // timeouts get the payment error dialog and other IO failures the no-internet message.
        when (throwable) {
            is ForbiddenAccessServerException -> viewState.showNeedAuthDialog()
            is SocketTimeoutException -> viewState.showHandPaymentErrorDialog(throwable.message)
            is IOException -> viewState.showError(R.string.no_internet_error_message)
            else -> viewState.showHandPaymentErrorDialog(throwable.message)
        }
        // Server exceptions report their own code; anything else, such as a timeout or an IO
        // failure, reports 400.
        orderStatusInteractor.setTrackingEnabled(false, (throwable as? BaseServerException)?.code ?: 400)
    }

    private fun cancelOrderRequest(
        orderId: String,
        cancelReasonType: CancelReason,
        fastenName: String?,
        rating: Int?
    ) {
        // The loading state is hidden in both outcomes below.
        viewState.showLoading()
        val disposable = orderStatusInteractor.cancelOrderById(orderId)
            .ioToMain()
            .subscribe(
                {
                    viewState.hideLoading()
                    viewState.showSuccess(R.string.order_status_cancel_success)

                    // Looked up before the filtering below removes it, so the tracking call still
                    // receives the order.
                    val order = orders.firstOrNull { it.orderId == orderId }
                    notifyOrderCancelled(order, cancelReasonType, true, fastenName, rating)

                    // Removes the cancelled order from the local list; if it was the last one, the
                    // route screen is passed to the router.
                    updateOrders(orders.filterNot { it.orderId == orderId }) {
                        router.a(Screens.OrderScreens.OrderRouteScreen())
                    }

                    orderStatusInteractor.stopLocationUpdates()
                },
                {
                    viewState.hideLoading()
                    handleError(it)

                    // On failure the order is still in the list and is reported with isCancelled
                    // false.
                    val order = orders.firstOrNull { it.orderId == orderId }
                    notifyOrderCancelled(order, cancelReasonType, false, fastenName, rating)
                }
            )
        disposable.addTo()
    }

    private fun loadCurrentOrders() {
        // Disposes the held stream first, so the live stream cannot deliver a batch during the
        // reload.
        ordersUpdateDisposable?.dispose()

        viewState.showLoading()
        // Loads history, passes it through refreshOrders and then fetchOrders; on success the
        // batch is applied and the live stream starts.
        val disposable = getCurrentOrdersInteractor.loadOrderHistory()
            .flatMap { orderStatusInteractor.refreshOrders(it) }
            .flatMap { orderStatusInteractor.fetchOrders(it) }
            .ioToMain()
            .subscribe(
                { orders ->
                    viewState.hideLoading()
                    updateOrders(orders)
                    subscribeOrderUpdates()
                },
                {
                    viewState.hideLoading()
                    // Timeouts are matched before IOException, which they extend: a timeout gives
                    // the general error state and other IO failures the connection error state.
                    when (it) {
                        is ForbiddenAccessServerException -> handleError(it)
                        is SocketTimeoutException -> viewState.setErrorState()
                        is IOException -> viewState.setConnectionErrorState()
                        else -> viewState.setErrorState()
                    }
                }
            )
        // Kept so cancelUpdates and the next load or subscribe can stop it.
        ordersUpdateDisposable = disposable.addTo()
    }

    private fun subscribeOrderUpdates() {
        ordersUpdateDisposable?.dispose()

        // Same chain as loadCurrentOrders, but over the observeOrders stream.
        val disposable = getCurrentOrdersInteractor.observeOrders()
            .flatMap { orderStatusInteractor.refreshOrders(it).toObservable() }
            .flatMap { orderStatusInteractor.fetchOrders(it).toObservable() }
            .ioToMain()
            .subscribe(
                { updateOrders(it) },
                {
                    Timber.d(it, "Error while order update")

                    // Only a forbidden error ends the updates; any other error resubscribes at
                    // once, with no delay or limit.
                    if (it is ForbiddenAccessServerException) {
                        handleError(it)
                    } else {
                        subscribeOrderUpdates()
                    }
                }
            )
        ordersUpdateDisposable = disposable.addTo()
    }

    private fun updateOrders(orders: List<Order>, onEmpty: () -> Unit = {}) {
        // Runs for its side effects: each order's pending cancel reason event is shown and then
        // cleared on the order object.
        orders.excludeDisplayed()
        // Copied into an ArrayList so updateOrderValue can edit it in place.
        this.orders = ArrayList(orders)
        orderStatusInteractor.saveOrders(orders)

        // The first batch becomes the baseline for change marks; an empty first batch leaves it
        // empty, so a later batch fills it.
        if (previousOrders.isEmpty()) {
            previousOrders = this.orders
        }

        // An empty list clears tracking and runs onEmpty; currentOrder and the map keep their
        // previous state.
        if (orders.isEmpty()) {
            orderStatusInteractor.clearTracking()
            onEmpty.invoke()
        } else {
            // Must run first: it sets currentOrder, which refreshOrdersAndMap reads through
            // getCurrentOrder.
            consumeOrderEvents(orders)
            refreshOrdersAndMap(previousOrders, orders)
            // Compared with the previous update's copies before they are replaced below.
            applyOrderTransitions(ordersSnapshot, orders)
        }
        // Copies are taken after all comparisons, so the next batch sees this one as its previous
        // state.
        ordersSnapshot.clear()
        orders.forEach { ordersSnapshot.add(it.copy()) }
    }

    /**
     * Matches each new order by id with the previous batch. Example: A=FIND_CAR then A=CAR_RIDE
     * sends car found; CAR_RIDE then CAR_WAIT sends car arrived; CAR_WAIT then CLIENT_IN_CAR
     * removes the order through the interactor. An order first seen in CAR_RIDE, as on the first
     * load when the snapshot is empty, also counts as car found; one first seen in CAR_WAIT fires
     * nothing.
     */
    private fun applyOrderTransitions(from: List<Order>, to: List<Order>) {
        to.forEach {
            val currOrder: Order? = from.firstOrNull { order -> order.orderId == it.orderId }
            when {
                it.status == STATUS_CAR_RIDE && currOrder == null -> {
                    orderStatusInteractor.setOrderTime(it.orderId, DateTime.now())
                    orderStatusInteractor.sendOrderCarFoundEvent(it, it.orderId, it.isHourlyOrder, it.isRecirculator)
                }
                it.status == STATUS_CAR_RIDE && currOrder?.status == STATUS_FIND_CAR -> {
                    orderStatusInteractor.setOrderTime(it.orderId, DateTime.now())
                    orderStatusInteractor.sendOrderCarFoundEvent(it, it.orderId, it.isHourlyOrder, it.isRecirculator)
                }
                it.status == STATUS_CAR_WAIT &&
                    (currOrder?.status == STATUS_FIND_CAR || currOrder?.status == STATUS_CAR_RIDE) -> {
                    orderStatusInteractor.updateOrderTime(it.orderId, DateTime.now())
                    orderStatusInteractor.sendOrderCarArrivedEvent(it, daggerConfiguration.isFasten(), it.isRecirculator)
                }
                it.status == STATUS_CLIENT_IN_CAR && currOrder?.status == STATUS_CAR_WAIT -> {
                    orderStatusInteractor.removeOrder(it)
                }
            }
        }
    }

    /**
     * Draws the current order, updates the finish dialog and selection, then refreshes the
     * other-orders view against currentOrders as the baseline.
     */
    private fun refreshOrdersAndMap(currentOrders: List<Order>, targetOrders: List<Order>) {
        val order = targetOrders.getCurrentOrder()

        renderOrder(order)
        updateDisplayedOrder(order)
        setSelectedOrder(order)
        notifyCarWaiting(currentOrders.excludeCurrentOrder(), targetOrders.excludeCurrentOrder())
    }

    private fun setSelectedOrder(selectedOrder: Order) {
        orderDetailUpdateInteractor.saveOrder(selectedOrder)
        this.selectedOrder = selectedOrder
    }

    /**
     * Example: A finished and already displayed: nothing happens. B becomes current and canceled:
     * A's dialog is dismissed and B's is shown. Current order active: any displayed dialog is
     * dismissed.
     */
    private fun updateDisplayedOrder(currOrder: Order) {
        when {
            currOrder.status == STATUS_ORDER_FINISHED || currOrder.isCanceled -> {
                val displayed = displayedOrder
                if (displayed != null && displayed.orderId != currOrder.orderId) {
                    clearDisplayedOrder()
                }
                if (displayedOrder?.orderId != currOrder.orderId) {
                    setDisplayedOrder(currOrder)
                }
            }
            displayedOrder != null -> clearDisplayedOrder()
        }
    }

    private fun setDisplayedOrder(order: Order) {
        orderStatusInteractor.notifyOrderChanged(order)

        // In the vezet configuration the order is also rebooked; the success result is ignored and
        // only errors are handled.
        if (daggerConfiguration.isVezet()) {
            orderStatusInteractor.rebookOrder(order)
                .ioToMain()
                .subscribe(
                    {},
                    { handleError(it) }
                )
                .addTo()
        }
        viewState.showExternalPromoOrderFinishedDialog(order, orderStatusInteractor.getSettings())
        displayedOrder = order
    }

    private fun clearDisplayedOrder() {
        viewState.dismissOrderFinishedDialog()
        displayedOrder = null
    }

    private fun notifySnapshotChanges() {
        notifyCarWaiting(previousOrders.excludeCurrentOrder(), orders.excludeCurrentOrder())
    }

    /**
     * Example: the target has B=CAR_WAIT and C=CAR_RIDE, and the snapshot had B=FIND_CAR and
     * C=CAR_RIDE: the view gets (2, 1, true), and the animation plays only if B's id is not yet
     * recorded.
     */
    private fun notifyCarWaiting(snapshot: List<Order>, target: List<Order>) {
        val changed = target.findChangedOrders(snapshot)
        val waiting = changed.filter { it.status == STATUS_CAR_WAIT }

        viewState.updateOtherOrdersView(target.size, changed.size, waiting.isNotEmpty())

        if (waiting.any { it.orderId !in shownCarWaitOrderIds }) {
            viewState.showOtherOrdersCarWaitAnimation()
            waiting.forEach { shownCarWaitOrderIds.add(it.orderId) }
        }
    }

    /**
     * Keeps receiver orders whose status differs from the order with the same id in target,
     * including orders absent from target; orders found only in target are ignored.
     */
    private fun List<Order>.findChangedOrders(target: List<Order>): List<Order> {
        val changedOrders = mutableListOf<Order>()
        forEach {
            val prevValue = target.find { order -> order.orderId == it.orderId }?.status
            if (prevValue != it.status) {
                changedOrders.add(it)
            }
        }
        return changedOrders
    }

    private fun consumeOrderEvents(orders: List<Order>) {
        // Keeps the same current order while its id is present, otherwise switches to the last
        // order; the list must be non-empty, as updateOrders ensures.
        val foundOrder = orders.find { it.orderId == currentOrder?.orderId }
        updateCurrentOrder(foundOrder ?: orders.last())
        if (showBanner && currentOrder?.isHourlyOrder == true) {
            showBanner = false
            viewState.showRecirculatorDialog()
            orderStatusInteractor.setDepartureTime(DateTime.now().plusDays(SHOW_BANNER_DAYS))
        }
        // Drops any pending banner, so only the latest final status can schedule it.
        handler.removeCallbacksAndMessages(null)
        if (!isPaused && orderStatusInteractor.isStatusFinal(currentOrder?.status)) {
            // Shows the ride status of the order that is current when the delay ends
            handler.postDelayed(
                {
                    // Set inside the callback, so a callback removed before it runs never blocks a
                    // later one.
                    isPaused = true
                    currentOrder?.status?.let { status -> viewState.showWebGameBanner(status) }
                },
                5000L
            )
        }
    }

    private fun List<Order>.excludeCurrentOrder(): List<Order> {
        // Falls back to last() when currentOrder is null, so an empty list then throws
        // NoSuchElementException.
        val currentOrder = getCurrentOrder()
        return filter { it.orderId != currentOrder.orderId }
    }

    /**
     * Returns currentOrder even when it is not in the receiver list; the list's last order is used
     * only when none is set.
     */
    private fun List<Order>.getCurrentOrder(): Order = currentOrder ?: last()

    private fun renderOrder(order: Order) {
        viewState.setDataState(
            order,
            orderStatusInteractor.getSettings(),
            orderStatusInteractor.isOrderFinished(order),
            orderStatusInteractor.isRecirculating(order),
            orderStatusInteractor.getLocationTracker(),
            orderStatusInteractor.canRate(order)
        )
        viewState.showToPositions(orderStatusInteractor.getRoute(order))
        viewState.showFromPosition(orderStatusInteractor.getDestination(order))
        viewState.showDriverPosition(orderStatusInteractor.getPickupPoint(order), orderStatusInteractor.getDropoffPoint(order))
        // retry is true only when the pickup point moved since the last render; lastLocation is
        // updated afterwards, so the next render compares against this one.
        checkLocationSettings(order, hasLocationChanged(order))
        lastLocation = orderStatusInteractor.getPickupPoint(order)
        // Plays once per order id; the id set is shared with notifyCarWaiting.
        if (order.status == STATUS_CAR_WAIT && order.orderId !in shownCarWaitOrderIds) {
            viewState.showCarWaitAnimation()
            shownCarWaitOrderIds.add(order.orderId)
        }

        // Runs only after the order or its status changed. It clears find-car and camera
        // subscriptions, then starts find-car for a search status, or stops the tracks delegate,
        // creating it if no earlier call did.
        if (mapNeedsSetup) {
            resetMapState()
            if (order.status.isFindCar()) {
                showCarOnMap(order)
            } else {
                getMapDelegate().stop()
                viewState.hideFindCarAnimation()
            }
        }
    }

    /**
     * Example: lastLocation null after an order switch gives false; a pickup point at P1 and then
     * at P2 gives true; a null pickup point gives false.
     */
    private fun hasLocationChanged(order: Order): Boolean =
        orderStatusInteractor.getPickupPoint(order).let { it != null && lastLocation != null && lastLocation != it }

    private fun showCarOnMap(order: Order) {
        // The start coordinate is used only when it has a location; without one the animation is
        // shown with false and the camera is not moved.
        val position = order.coordinates.start
            ?.takeUnless { it.hasNoLocation() }
            ?.toLatLng()

        viewState.showFindCarAnimation(position != null)
        if (position != null) viewState.prepareMapForFindCarAnimation(CameraPosition2(position, 18F))

        // Held in disposables, so resetMapState stops the stage stream on the next map setup.
        disposables += findCarMapStageFactory.observe()
            .observeOnMain()
            .subscribe(
                { viewState.animateFindCar(it) },
                Timber::wtf
            )
            .addTo()
    }

    private fun checkLocationSettings(order: Order, retry: Boolean) {
        // Draws without the user's location whenever permission is off, the settings are not
        // usable, or the settings check fails.
        if (!permissionManager.isEnabled) {
            drawOrderLocation(order, null, retry)
        } else {
            rxLocation.settings()
                .check(locationRequest)
                .ioToMain()
                .subscribe(
                    { result ->
                        if (result.locationSettingsStates.isLocationUsable) {
                            fetchLocation(order, retry)
                        } else {
                            drawOrderLocation(order, null, retry)
                        }
                    },
                    { drawOrderLocation(order, null, retry) }
                )
                .addTo()
        }
    }

    private fun fetchLocation(order: Order, retry: Boolean) {
        // Takes whichever arrives first, a fresh update or the last known location; if neither
        // arrives within 3 seconds, the timeout error leads to drawing without a location.
        rxLocation.location().updates(locationRequest)
            .mergeWith(rxLocation.location().lastLocation())
            .timeout(3000, TimeUnit.MILLISECONDS)
            .firstOrError()
            .ioToMain()
            .subscribe(
                { location ->
                    drawOrderLocation(order, location, retry)
                },
                {
                    drawOrderLocation(order, null, retry)
                }
            )
            .addTo()
    }

    private fun drawOrderLocation(order: Order, location: Location?, retry: Boolean) {
        // A null result from getCarLocations draws nothing.
        orderStatusInteractor.getCarLocations(order, location)
            ?.let { locations ->
                // A moved driver is followed by the camera; otherwise the camera fits the points.
                if (retry) {
                    viewState.animateGeoPositionsByDriver(locations)
                } else {
                    viewState.showRoutes(locations)
                }
            }
    }

    private fun checkFavouriteFirstTime() {
        favouriteUpdateInteractor.observeChanges()
            .ioToMain()
            .subscribe { loadCurrentOrders() }
            .addTo()
    }

    private fun notifyOrderCancelled(
        order: Order?,
        cancelReasonType: CancelReason,
        isCancelled: Boolean,
        fastenName: String?,
        rating: Int?
    ) {
        // Sends the outcome with the tracks delegate's amount and a fixed true flag.
        orderStatusInteractor.trackOrderCancelled(order, isCancelled, cancelReasonType, fastenName, rating, true, amount)
    }

    private fun cancelUpdates() {
        // Stops whichever stream is held, the one-shot load or the live updates.
        ordersUpdateDisposable?.dispose()
    }

    private fun resetMapState() {
        // clear rather than dispose keeps the composite usable for the next find-car and camera
        // subscriptions.
        disposables.clear()
        viewState.stopFindCarAnimation()
    }

    private fun List<Order>.excludeDisplayed(): List<Order> {
        forEach {
            handleDriverEvent(it)
        }
        // Nulls each cancel reason on the order object itself, so a later pass over the same
        // objects shows no event again.
        return filter { it.fastenOrderState.cancelReason != null }
    }

    private fun handleDriverEvent(order: Order) {
        // Any other value, including null, shows nothing.
        when (order.fastenOrderState.cancelReason) {
            OrderEvent.CAR_NOT_FOUND -> viewState.showCarNotFoundDialog()
            OrderEvent.DRIVER_CANCEL -> viewState.showDriverCancel()
            OrderEvent.RIDE_REFRESH -> viewState.showRideRefresh()
            OrderEvent.PRE_ORDER_FAIL -> viewState.showPreOrderFail(order.fastenOrderState.comment)
        }
        order.fastenOrderState.cancelReason = null
    }

    private fun getMapDelegate(): TracksPresenter = mapDelegateLazy.value

    // Called when the presenter is destroyed; the tracks delegate is released only if it was made
    override fun e() {
        super.e()
        if (mapDelegateLazy.isInitialized()) getMapDelegate().destroy()
    }

    fun setMap(map: GoogleMap) {
        // Creates the tracks delegate if no earlier call has.
        getMapDelegate().setMap(map)
    }

    fun moveCamera(position: LatLng, span: LatLngBounds2) {
        // Held in disposables, so the next map setup in renderOrder cancels it.
        disposables += getMapDelegate().subscribe(position, span).addTo()
    }

    fun startFindCarAnimation() {
        findCarAnimationStarter.emit()
    }

    /**
     * Both constants are counts of days.
     */
    companion object {
        private const val SHOW_POLL_WEEK = 7
        private const val SHOW_BANNER_DAYS = 7
    }

    fun shareOrder(order: Order) {
        // Loading is shown on subscribe and hidden by doOnEvent on both success and error; errors
        // are logged before the error message is shown.
        shareOrderUseCase.shareOrder(order)
            .ioToMain()
            .doOnSubscribe { viewState.showLoading() }
            .doOnError { Timber.d(it, "Share order error") }
            .doOnEvent { _, _ -> viewState.hideLoading() }
            .subscribe(
                { str -> viewState.shareText(str) },
                { viewState.showError(R.string.share_order_error) })
            .addTo()
    }

    fun hasActiveOrders(): Boolean {
        return orderStatusInteractor.hasActiveOrder()
    }
}
