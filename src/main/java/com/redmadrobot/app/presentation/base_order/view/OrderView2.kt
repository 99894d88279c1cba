package com.redmadrobot.app.presentation.base_order.view

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.geo.Currency2
import com.redmadrobot.core.model.order.BlockableError
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.model.TariffOption
import org.joda.time.DateTime

/** Interface for order view.  */
interface OrderView2 : MessageView {

    /**
     * Empty companion so extension functions can be declared on OrderView2.Companion.
     */
    companion object {}

    /**
     * Cost, currency and ETA may be null. The remaining flags default to false and
     * tariffCostWithDescription defaults to null, so callers may omit them.
     */
    fun setCostReceivedStatus(
        cost: Int?,
        currency: Currency2?,
        etaTime: DateTime?,
        fixedPrice: Boolean = false,
        showTaxi: Boolean = false,
        tariffCostWithDescription: Int? = null
    )


    fun showRouteWarning(warning: String, count: Int, route: RouteOptimization)

    fun showTariff(tariff: Tariff)

    /**
     * Displays the list of tariffs for the order points.
     *
     * @param currentPoint  Point that user currently configuring
     * @param points        The list of points of order
     * @param routeVisible  Display the "to point" button (part of the "route switcher" widget)
     * @param alternative   State of the "route switcher" widget
     * @param preOrder      Flag that indicates that this is a preorder
     * @param details       Full tariff details
     */
    fun updateTariffPoints(
        currentPoint: FullInfoPoint?,
        points: List<FullInfoPoint?>?,
        routeVisible: Boolean,
        alternative: Boolean,
        preOrder: Boolean,
        details: Tariff?
    )

    /**
     * Sets the enable of the comment field.
     */
    fun setCommentEnabled(hint: String, isEnabled: Boolean)

    fun showCommentError(suggestion: String, isError: Boolean)

    /**
     * Shows point coordinates on the map.
     *
     * @param point Point coordinates to show on the map.
     */
    fun showPoint(point: LatLng)

    fun setPhoneEnabled(hint: String, isEnabled: Boolean)

    fun showPhone(phone: String, isError: Boolean)

    fun showPhoneError(error: String)

    /**
     * Displays an error on the screen.
     *
     * @param error Text of the error message.
     */
    fun showOrderError(error: String)

    fun showCenter(halfPosition: LatLng)

    /**
     * Display a list of all payment methods allowed by the service.
     *
     * @param methods Payment method list.
     */
    fun showAvailablePayments(methods: List<PaymentMethod?>?)

    fun setPaymentCard(card: BankCard?)

    fun setPaymentAvailability(method: PaymentMethod?, isEnabled: Boolean)

    /**
     * Shows the currently selected payment method.
     *
     * @param method The current payment method.
     * @param card Actual card.
     * @param corpCard Actual corp card.
     */
    fun setPaymentMethod(method: PaymentMethod?, card: BankCard?, corpCard: CorpCard?)

    /**
     * Open the payment method selection screen.
     *
     * @param methods Payment method list, available to this service for selection.
     * @param method The current payment method.
     * @param corpCard Actual corp card.
     * @param card Actual card.
     */
    fun showPaymentOptions(methods: List<PaymentMethod>, method: PaymentMethod, corpCard: CorpCard?, card: BankCard?)

    /**
     * Unlike showPaymentOptions, this accepts a null methods list.
     */
    fun showPaymentMethods(methods: List<PaymentMethod>?, method: PaymentMethod, corpCard: CorpCard?, card: BankCard?)

    fun showPaymentDetails(method: PaymentMethod, corpCard: CorpCard?, points: List<FullInfoPoint?>?, route: RouteOptimization?)

    fun showPreOrderSet()

    fun hidePreOrderSet()

    fun hideOrderCreated()

    fun showOrderCreated()

    /**
     * Paired with hideCommonError, which removes the error shown here.
     */
    fun showBlockableError(error: BlockableError)
    fun hideCommonError()

    fun showNoPaymentMethods()

    fun showNoTariffs()

    /**
     * Takes a string resource id, not the message text.
     */
    fun showBankCardError(@StringRes error: Int)
    fun showRoute(route: List<LatLng>)

    fun showFinish()

    fun hideKeyboard()

    fun showCostLoader()

    fun hideCostLoader()

    fun showRouteAndPath(route: List<LatLng>, path: List<LatLng>)

    fun showAddressFields(hint: String, tip: String, enabled: Boolean)

    fun showBankCard(card: BankCard?)

    fun updateBankCard(card: BankCard?)

    fun hideBankCardError()

    fun setBlocked(isBlocked: Boolean)

    /**
     * showMarkerAt places the marker. moveCameraTo only moves the camera.
     */
    fun showMarkerAt(start: LatLng)
    fun moveCameraTo(start: LatLng)

    fun showOrderState(state: CreateOrderState?)
    fun showHint(hint: String)
    fun showTariffTitle(tariffName: String)

    fun showCardFrom(card: BankCard)

    /**
     * Takes a string resource id and is cleared by hideTariffError.
     */
    fun showTariffError(@StringRes error: Int)

    fun hideTariffError()

    fun hideRouteWarning()

    fun showTariffName(tariffName: String)

    /**
     * Expires may be null. Both flags default to false.
     */
    fun showEta2(expires: Long?, etaText: Boolean = false, isNow: Boolean = false)
    
    fun resetCost()

    /**
     * changeTime may be null.
     */
    fun showPreOrder(pre: Boolean, retryTime: Boolean, changeTime: DateTime?)

    fun hidePreOrder()
    fun showLoadingPoints()
    fun hideLoadingPoints()
    fun showComment(comment: String)
    /**
     * isCostCanceled defaults to false, so existing callers need not pass it.
     */
    fun showOptionsSelection(orderStatus: CreateOrderState, currency: Currency2?, isCostCanceled: Boolean = false)
    fun showTariffOption(tariff: Tariff, option: TariffOption)
}
