package com.redmadrobot.app.presentation.base_order.presenter

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.base_order.view.OrderView2
import com.redmadrobot.app.presentation.create_order.confirm.OpenParams
import com.redmadrobot.domain.createorder.addresssearch.CreateOrderView
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.createorder.addresssearch.step.StepBack
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepIndexed
import com.redmadrobot.domain.createorder.addresssearch.step.StepLoading
import com.redmadrobot.domain.createorder.addresssearch.step.StepOrdered
import com.redmadrobot.domain.createorder.addresssearch.step.StepReset
import com.redmadrobot.domain.createorder.addresssearch.step.StepStart
import com.redmadrobot.domain.exception.AdditionalPhoneServerException
import com.redmadrobot.domain.exception.BankCardPaymentAlwaysException
import com.redmadrobot.domain.exception.BankCardPaymentHourlyException
import com.redmadrobot.domain.exception.BankCardPaymentLongException
import com.redmadrobot.domain.exception.BankCardPaymentOneTimeException
import com.redmadrobot.domain.exception.CorpCardServerException
import com.redmadrobot.domain.exception.PhoneInBlackListException
import com.redmadrobot.domain.exception.PreOrderUnavailableException
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.location.LatLngBounds2
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime

/**
 * Base presenter of the order confirmation screens. It renders the order state kept by the state
 * store (points, payment, route, cost) and turns the screen's actions into state changes and
 * steps of the create-order flow.
 */
abstract class BaseOrderPresenter2<VIEW : OrderView2>(
    protected val dependenciesProvider: OrderDependencies
) : BasePresenter<VIEW>() {

    private var currentState: CreateOrderState? = null
    private var routeEta: Long? = null
    private var routeDisposable: Disposable? = null
    private var openParams: OpenParams = OpenParams.default
    protected var costDisposable: Disposable? = null
    protected var isCostLoading = false

    protected open val orderEditInteractor: CreateOrderView
        get() = dependenciesProvider.createOrderConfirmInteractor
    protected val getCostInteractor: RouteSource
        get() = dependenciesProvider.getCostInteractor

    /** Reloads the screen's own data; each confirmation screen does this its own way. */
    abstract fun reloadData()

    /** Applies a tariff the user picked; each screen keeps its tariffs its own way. */
    abstract fun applyTariff(tariff: Tariff)

    /**
     * Subscribes to the order state. Each new state is rendered and its route and cost are
     * requested again.
     */
    fun subscribeToOrderState() {
        dependenciesProvider.orderStateChangeNotifier.distinctState
            .ioToMain()
            .subscribe({ state ->
                val oldState = currentState
                val isFirstState = oldState == null
                currentState = state
                showOrderState(state)
                if (isFirstState && openParams.isSuggested) {
                    state.addressTo.lastOrNull()?.let { view.showSuggestedOrderHint(it.point) }
                }
                loadRoute(state)
                loadCost(state, oldState)
            }, { handleError(it) })
            .addTo()
    }

    fun getCurrentOrderState(): CreateOrderState =
        currentState ?: dependenciesProvider.orderStateChangeNotifier.distinctState.blockingFirst()

    protected fun orderState(): CreateOrderState = getCurrentOrderState()

    /** Disposed with the presenter, like every other subscription here. */
    fun unsubscribeOnDestroy(disposable: Disposable): Disposable = addDisposable(disposable)

    /** How the screen was opened: from a suggestion, or back from a failed card payment. */
    fun setOpenParams(params: OpenParams) {
        openParams = params
    }

    /** A payment that failed with a code brings the user back here with the card error. */
    fun onPaymentErrorCode(errorCode: String) {
        view.showCardErrorDialog(getCurrentOrderState().bankCard)
    }

    /** The trip duration of the last calculated route, in seconds. */
    fun getRouteEta(): Long? = routeEta

    private fun showOrderState(state: CreateOrderState) {
        val tariff = state.tariff
        view.showPoints(
            state.addressFrom,
            state.addressTo,
            state.isOrderByTime && state.addressTo.isEmpty(),
            state.addressTo.any { it.point.coordinates != null },
            state.addressTo.size > 1,
            tariff
        )
        view.showPaymentType(PaymentMethod.values().toList(), state.paymentType, state.corpCard, state.bankCard)
        view.showOptimalRoute(state.paymentType, state.corpCard, state.addressTo, state.routeOptimizationType)
        view.showOptionsDescription(state)
        view.showCashHoldHint(state.paymentType == PaymentMethod.BANK_CARD && state.bankCard == null)
        view.setConfirmButtonStatus(state.isValid(), tariff?.taximeter ?: false, state.preOrderTime)
    }

    /**
     * Without a pickup point the map shows the city center; a single point is shown alone; with
     * destinations the route is calculated and drawn.
     */
    private fun loadRoute(state: CreateOrderState) {
        val from = state.addressFrom?.point?.coordinates?.toLatLng()
        val points = listOfNotNull(state.addressFrom) + state.addressTo.filter { it.point.coordinates != null }
        routeDisposable?.dispose()
        when {
            from == null -> {
                view.clearRouteData()
                view.showCityCenter(dependenciesProvider.abConfirmInteractor.cityCenter)
            }
            points.size < 2 -> {
                view.showOnlyFromPoint(from)
                loadPickupEta(from)
            }
            else -> {
                val markers = points.mapNotNull { it.point.coordinates?.toLatLng() }
                view.showOnlyMarkers(markers)
                routeDisposable = dependenciesProvider.abConfirmInteractor.calculateRoute(points)
                    .ioToMain()
                    .subscribe({ route ->
                        routeEta = route.eta
                        routeEtaSeconds = route.eta
                        view.showRoute(markers, route.points)
                        loadPickupEta(from)
                    }, { handleError(it) })
                    .addTo()
            }
        }
    }

    private fun loadPickupEta(from: LatLng) {
        dependenciesProvider.abConfirmInteractor.getEta(from)
            .ioToMain()
            .subscribe({ view.showEta(it) }, { /* no car nearby: the pin keeps its letter */ })
            .addTo()
    }

    /**
     * A cost is requested only for a state with a tariff; the button shows "calculating" until it
     * arrives. A screen that shows every tariff's cost asks them through getCostDisposableForState.
     */
    private fun loadCost(state: CreateOrderState, oldState: CreateOrderState?) {
        costDisposable?.dispose()
        if (state.tariff == null || state.addressFrom == null) return
        getCostDisposableForState(state, oldState)?.let { costDisposable = it; return }
        view.setCostCalculatingStatus()
        isCostLoading = true
        costDisposable = getCostInteractor.watchRoutes(state)
            .ioToMain()
            .doOnTerminate { isCostLoading = false }
            .subscribe({ price ->
                isCostLoading = false
                view.setCostReceivedStatus(
                    price.amount,
                    cityHolder.getCurrentOrder().currency,
                    state.preOrderTime,
                    false,
                    false,
                    price.discount
                )
            }, { handleError(it) })
            .addTo()
    }

    override fun attachView(view: VIEW) {
        super.attachView(view)
        dependenciesProvider.carTracksDisplayDelegate.start()
        // As the map and the address lists do, the shown confirmation reports its screen to the flow.
        dependenciesProvider.createOrderRouter.handleScreen(FlowScreen.CONFIRM)
    }

    override fun detachView(view: VIEW) {
        super.detachView(view)
        dependenciesProvider.carTracksDisplayDelegate.stop()
    }

    /** Cars near the shown area are drawn on the confirmation map too. */
    fun onMapReady(map: GoogleMap) {
        dependenciesProvider.carTracksDisplayDelegate.setMap(map)
    }

    fun onCameraIdle(target: LatLng, span: LatLngBounds2) {
        dependenciesProvider.carTracksDisplayDelegate.subscribe(target, span).addTo()
    }

    fun onMapHidden() {
        dependenciesProvider.createOrderRouter.handleStep(StepBack)
    }

    fun onBackPressed() {
        dependenciesProvider.createOrderRouter.handleStep(StepCancel)
    }

    fun onAddressFromClicked() {
        dependenciesProvider.createOrderRouter.handleStep(StepReset)
    }

    fun onAddressFromActionClicked(point: FullInfoPoint) {
        dependenciesProvider.createOrderRouter.handleStep(StepReset)
    }

    fun onAddressToClicked(index: Int) {
        dependenciesProvider.createOrderRouter.handleStep(StepOrdered(index))
    }

    fun onAddPointClicked() {
        dependenciesProvider.createOrderRouter.handleStep(StepIndexed(getCurrentOrderState().addressTo.size))
    }

    /** The destinations after a swipe deletion, in list order. */
    fun onPointsChanged(points: List<FullInfoPoint>) {
        dependenciesProvider.editToPointsInteractor.showPlaces(points)
    }

    fun onPaymentClicked() {
        val state = getCurrentOrderState()
        view.showPaymentSelection(PaymentMethod.values().toList(), state.paymentType, state.corpCard, state.bankCard)
    }

    fun onAddPaymentClicked() {
        view.showPaymentAdd(listOf(PaymentMethod.CORP_CARD, PaymentMethod.BANK_CARD))
    }

    fun onAddCorpCardClicked() {
        dependenciesProvider.createOrderRouter.handleStep(StepLoading)
    }

    fun onAddBankCardClicked() {
        dependenciesProvider.createOrderRouter.handleStep(StepStart)
    }

    fun onCashSelected() = selectPayment(PaymentMethod.CASH, null, null)

    fun onSberbankSelected() = selectPayment(PaymentMethod.SBERBANK, null, null)

    fun onBankCardSelected(bankCard: BankCard) = selectPayment(PaymentMethod.BANK_CARD, bankCard, null)

    fun onCorpCardSelected(corpCard: CorpCard) = selectPayment(PaymentMethod.CORP_CARD, null, corpCard)

    /**
     * A payment whose pre-order window the set pre-order time falls outside of (a card paid
     * automatically has a shorter one) warns first: the warning dialog confirms through
     * onPaymentPreOrderWarningConfirmed. The interactor's isPaymentMethodAvailable answers whether
     * the payment is blocked so.
     */
    private fun selectPayment(paymentType: PaymentMethod, bankCard: BankCard?, corpCard: CorpCard?) {
        if (orderEditInteractor.isPaymentMethodAvailable(paymentType)) {
            view.showPaymentPreOrderWarning(paymentType, bankCard, corpCard)
        } else {
            applyPayment(paymentType, bankCard, corpCard)
        }
    }

    /** The warning's button is "change time": the payment is taken and a time in its window asked. */
    fun onPaymentPreOrderWarningConfirmed(paymentType: PaymentMethod, bankCard: BankCard?, corpCard: CorpCard?) {
        applyPayment(paymentType, bankCard, corpCard)
        askPreOrderTime(getCurrentOrderState().tariff, paymentType)
    }

    private fun applyPayment(paymentType: PaymentMethod, bankCard: BankCard?, corpCard: CorpCard?) {
        val interactor = orderEditInteractor
        when {
            bankCard != null -> interactor.addBankCard(bankCard)
            corpCard != null -> interactor.selectCorpCard(corpCard)
            // the card sources' own clears: one sets Sberbank, the other cash
            paymentType == PaymentMethod.SBERBANK -> interactor.nextStep()
            else -> interactor.resetOrder()
        }
    }

    fun onChangeCorpCardConfirmed() {
        dependenciesProvider.createOrderRouter.handleStep(StepLoading)
    }

    fun onChangeBankCardConfirmed() {
        dependenciesProvider.createOrderRouter.handleStep(StepStart)
    }

    fun onPaymentTypeWarningConfirmed() {
        onPaymentClicked()
    }

    /** The tariff row opens the tariff list. */
    fun hideProgress() {
        view.showTariffSelection()
    }

    /** The options row opens the order options for the current state. */
    fun refreshTotal() {
        val state = getCurrentOrderState()
        view.showOptionsSelection(state, cityHolder.getCurrentOrder().currency, state.preOrderTime != null)
    }

    fun dismissOptionsCoach() {
        view.hideOptionsCoachMark()
    }

    fun onCorpCardOptionsClicked() {
        val state = getCurrentOrderState()
        view.showCorpCardOptionsDialog(state.orderComment, state.addressTo.size, state.routeOptimizationType)
    }

    /**
     * A changed route optimization is asked for the route in the order the rider set; the
     * destinations then follow the optimal route, and turning it off restores that order.
     */
    fun onCorpCardOptionsChanged(comment: String, routeOptimization: RouteOptimization) {
        val state = getCurrentOrderState()
        applyOptions(state, orderComment = comment)
        when (routeOptimization) {
            state.routeOptimizationType -> Unit
            RouteOptimization.NO_OPTIMIZATION -> orderEditInteractor.startOrder()
            else -> orderEditInteractor.submitOrder(state.copy(addressTo = state.initialAddressTo), routeOptimization)
                .ioToMain()
                .subscribe({ result ->
                    val route = result.optimalRoute
                    if (route.isNullOrEmpty()) view.showRouteOptimizationErrorMessage()
                    else orderEditInteractor.setSeatNumbers(route, routeOptimization)
                }, { view.showRouteOptimizationErrorMessage() })
                .addTo()
        }
    }

    fun onBankCardCoachHidden() {
        view.hideBankCardCoachMark()
    }

    /**
     * A tariff whose pre-order window the set pre-order time falls outside of asks first; so does
     * one that lacks what the order uses (the change list confirms through onTariffChangeConfirmed).
     */
    fun onTariffSelected(tariff: Tariff) {
        val changes = orderEditInteractor.tariffOption(tariff)
        when {
            orderEditInteractor.isTariffBlocked(tariff) -> view.showTariffPreOrderWarning(tariff)
            changes.isAvailable() -> view.confirmTariff(tariff, changes)
            else -> applyTariff(tariff)
        }
    }

    fun onTariffChangeConfirmed(tariff: Tariff) = applyTariff(tariff)

    /** The warning's "change time" takes the tariff, then asks a time in its window. */
    fun onTariffPreOrderWarningConfirmed(tariff: Tariff) {
        applyTariff(tariff)
        askPreOrderTime(tariff, getCurrentOrderState().paymentType)
    }

    private fun askPreOrderTime(tariff: Tariff?, paymentType: PaymentMethod) =
        tariff?.getMaxTimeForPaymentType(paymentType)?.let { view.showPreOrderTimeSelection(it) }

    fun onPreOrderTimeSelected(dateTime: DateTime) = setPreOrderTime(dateTime)

    fun onPreOrderTimeConfirmed(dateTime: DateTime) = setPreOrderTime(dateTime)

    fun onPreOrderTimeChanged(dateTime: DateTime) = setPreOrderTime(dateTime)

    private fun setPreOrderTime(dateTime: DateTime?) {
        applyOptions(getCurrentOrderState(), preOrderDate = dateTime)
    }

    /** The state's own options with the given comment or pre-order time replaced. */
    private fun applyOptions(
        state: CreateOrderState,
        orderComment: String? = state.orderComment,
        preOrderDate: DateTime? = state.preOrderTime
    ) {
        orderEditInteractor.applyOptions(
            OrderCreationOptions(
                orderComment = orderComment,
                additionalPhone = state.additionalPhone,
                childSeat = state.isChildSeat,
                childSeatComment = state.childSeatComment,
                luggage = state.luggage,
                animal = state.isWithAnimal,
                useTable = state.isWithTable,
                yellowNumbers = state.isYellowNumbers,
                foreigner = state.isForeigner,
                noSmoke = state.isNoSmokeDriver,
                receipt = state.isWithReceipt,
                needMoneyChange = state.isNeedMoneyChange,
                needMoneyChangeAmount = state.needMoneyChangeAmount,
                preOrderDate = preOrderDate
            )
        )
    }

    fun onOrderOptionsSelected(options: OrderCreationOptions) {
        orderEditInteractor.applyOptions(options)
    }

    fun onCommentEntered(comment: String?) {
        applyOptions(getCurrentOrderState(), orderComment = comment)
    }

    fun onChangePhoneClicked() {
        view.showEnterCommentDialog(getCurrentOrderState().additionalPhone)
    }

    /**
     * The same pickup and destination are confirmed once through the same-from-to dialog, then the
     * order is created.
     */
    fun onConfirmClicked() {
        val state = getCurrentOrderState()
        val from = state.addressFrom?.point
        if (from != null && state.addressTo.size == 1 && state.addressTo.first().point == from) {
            view.showSameFromToDialog()
        } else {
            createOrder(state)
        }
    }

    fun onSameFromToConfirmed() = createOrder(getCurrentOrderState())

    private fun createOrder(state: CreateOrderState) {
        view.showLoading()
        orderEditInteractor.orderId
            .ioToMain()
            .subscribe({
                view.hideLoading()
                showFavoriteDialog(true, null, state.tariff?.id ?: 0, costState)
                showTripSummary(state.tariff?.id)
                view.prepareForNavigateToNewScreen()
            }, {
                view.hideLoading()
                showFavoriteDialog(false, it.message, state.tariff?.id ?: 0, costState)
                showTripDialog(state.tariff?.id)
                showOrderError(it, state)
            })
            .addTo()
    }

    /** Each refusal of the order the server names has its own sheet; the rest get the general one. */
    private fun showOrderError(error: Throwable, state: CreateOrderState) {
        when (error) {
            is PhoneInBlackListException -> view.showPhoneInBlackListErrorDialog(error.message, state.tariff?.operatorPhone, false)
            is AdditionalPhoneServerException -> view.showAdditionalPhoneErrorDialog(error.message, false)
            is CorpCardServerException -> view.showOrderConfirmCorpCardErrorDialog(error.message)
            is PreOrderUnavailableException -> view.showPreOrderUnavailableErrorDialog(error.message, false)
            is BankCardPaymentOneTimeException -> view.showBankCardPaymentOneTimeErrorDialog()
            is BankCardPaymentHourlyException -> view.showBankCardPaymentHourlyErrorDialog(error.message, false)
            is BankCardPaymentLongException -> view.showBankCardPaymentLongErrorDialog(error.message)
            is BankCardPaymentAlwaysException -> view.showBankCardPaymentAlwaysErrorDialog(error.message)
            else -> view.showOrderConfirmErrorDialog(error.message, false)
        }
    }

    /** Filter the confirmation interactor gets with each report about this order. */
    protected val costState = com.redmadrobot.domain.filter.OrderFilter()

    /** The route's ETA that the reports carry: the calculated route's, or the fast-order state's once it gives one. */
    protected var routeEtaSeconds: Long? = null

    /** Reports an attempt to create the order: whether it went through, its error and tariff. */
    abstract fun showFavoriteDialog(
        isFavorite: Boolean,
        title: String?,
        addressType: Int,
        orderEventParams: com.redmadrobot.domain.filter.OrderFilter
    )

    /** Reports the order as created. */
    abstract fun showTripSummary(orderNumber: Int?)

    /** Reports that creating the order failed. */
    abstract fun showTripDialog(orderNumber: Int?)

    /**
     * A screen that shows the costs of several tariffs requests them here for each new state and
     * returns the request; the base screen asks only the chosen tariff's cost and returns null.
     */
    protected open fun getCostDisposableForState(newState: CreateOrderState, oldState: CreateOrderState?): Disposable? = null
}
