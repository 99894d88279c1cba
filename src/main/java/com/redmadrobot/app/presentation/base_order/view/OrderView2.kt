package com.redmadrobot.app.presentation.base_order.view

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.geo.Currency as Currency2
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.model.TariffOption
import org.joda.time.DateTime

/**
 * Interface for the order confirmation view. The members are those of its generated view state
 * (OrderViewBroadcaster), which is what the presenter talks to.
 */
interface OrderView2 : MessageView {

    /**
     * Empty companion so extension functions can be declared on OrderView2.Companion.
     */
    companion object {}

    /**
     * Displays the route points of the order.
     *
     * @param addressFrom  The pickup point
     * @param addressTo    The destinations
     * @param showTimePoint Show the time row instead of the destinations
     * @param hasAnyCoords  Any destination has coordinates
     * @param currentTariffIsMulti The tariff allows extra stops
     * @param selectedTariff Full tariff details
     */
    fun showPoints(
        addressFrom: FullInfoPoint?,
        addressTo: List<FullInfoPoint>,
        showTimePoint: Boolean,
        hasAnyCoords: Boolean,
        currentTariffIsMulti: Boolean,
        selectedTariff: Tariff?
    )

    /**
     * Shows the currently selected payment method.
     */
    fun showPaymentType(
        availablePaymentTypes: List<@JvmWildcard PaymentMethod>,
        selectedPaymentType: PaymentMethod,
        corpCard: CorpCard?,
        bankCard: BankCard?
    )

    fun showCashHoldHint(isVisible: Boolean)

    fun showOptimalRoute(
        selectedPaymentType: PaymentMethod,
        corpCard: CorpCard?,
        addressTo: List<FullInfoPoint>,
        routeOptimizationType: RouteOptimization
    )

    fun showOptionsDescription(data: CreateOrderState)

    fun setConfirmButtonStatus(isEnabled: Boolean, isTaxiMeterCost: Boolean, preOrderTime: DateTime?)

    fun showTariffDescription(s: String?)

    /**
     * Cost and discount may be null; a null or zero cost is shown as the taximeter text.
     */
    fun setCostReceivedStatus(
        cost: Int?,
        currency: Currency2,
        preOrderTime: DateTime?,
        isHourly: Boolean,
        isMultimodality: Boolean,
        discountCost: Int?
    )

    fun setCostCalculatingStatus()

    fun showBankCardCoachMark(bankCard: BankCard?)

    fun showOptionsCoachMark()

    fun hideBankCardCoachMark()

    fun hideOptionsCoachMark()

    fun showTariffSelection()

    fun confirmTariff(tariff: Tariff, changes: TariffOption)

    /**
     * Open the payment method selection screen.
     */
    fun showPaymentSelection(
        availablePaymentTypes: List<@JvmWildcard PaymentMethod>,
        selectedPaymentType: PaymentMethod,
        corpCard: CorpCard?,
        bankCard: BankCard?
    )

    fun showPaymentAdd(availablePaymentTypes: List<@JvmWildcard PaymentMethod>)

    fun showChangeCorpCardWarning()

    fun showChangeBankCardWarning()

    fun showPaymentTypeWarning(paymentType: PaymentMethod, isPreOrder: Boolean)

    fun showPaymentPreOrderWarning(paymentType: PaymentMethod, bankCard: BankCard?, corpCard: CorpCard?)

    fun showTariffPreOrderWarning(tariff: Tariff)

    fun showPreOrderTimeSelection(minMinutes: Int)

    fun showEnterCommentDialog(comment: String?)

    fun showOptionsSelection(orderState: CreateOrderState, currency: Currency2, isPreOrder: Boolean)

    fun showLoading()

    fun hideLoading()

    fun showOrderConfirmErrorDialog(message: String?, canRetry: Boolean)

    fun showOrderConfirmCorpCardErrorDialog(message: String?)

    fun showOrderConfirmPhoneErrorDialog(phone: String?)

    fun showBankCardPaymentOneTimeErrorDialog()

    fun showBankCardPaymentLongErrorDialog(message: String?)

    fun showBankCardPaymentHourlyErrorDialog(message: String?, canRetry: Boolean)

    fun showPhoneInBlackListErrorDialog(message: String?, phone: String?, canRetry: Boolean)

    fun showPreOrderUnavailableErrorDialog(message: String?, canRetry: Boolean)

    fun showBankCardPaymentAlwaysErrorDialog(message: String?)

    fun showAdditionalPhoneErrorDialog(message: String?, canRetry: Boolean)

    fun showSameFromToDialog()

    fun showPreOrderInvalidTimeDialog()

    fun showRouteAlreadyOptimalMessage()

    fun showRouteOptimizationErrorMessage()

    fun showCorpCardOptionsDialog(corpCardComment: String?, pointsCount: Int, routeOptimizationType: RouteOptimization)

    fun showCardErrorDialog(bankCard: BankCard?)

    fun showCardExpiredDialog(bankCard: BankCard?)

    fun showNotEnoughMoneyDialog(bankCard: BankCard?)

    /**
     * Moves the camera only; setCityCenter-like drawing goes through showCityCenter.
     */
    fun moveToInitialPosition(position: LatLng)

    fun showRoute(markers: List<LatLng>, taxiRoute: List<LatLng>)

    fun clearRouteData()

    fun showOnlyFromPoint(point: LatLng)

    fun showOnlyToPoint(point: LatLng)

    fun showCityCenter(center: LatLng)

    /**
     * The pickup ETA in minutes, drawn on the first marker.
     */
    fun showEta(zoom: Int)

    fun showGoogleServicesZeroScreen()

    fun hideGoogleServicesZeroScreen()

    fun prepareForNavigateToNewScreen()

    fun showOnlyMarkers(markers: List<LatLng>)

    fun showSuggestedOrderHint(navPoint: NavPoint)
}
