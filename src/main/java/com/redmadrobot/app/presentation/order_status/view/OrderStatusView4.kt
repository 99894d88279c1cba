package com.redmadrobot.app.presentation.order_status.view

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.presentation.base.view.DataView
import com.redmadrobot.app.presentation.order_status.find_car.stages.MapStage
import com.redmadrobot.geo.Currency2
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.domain.order.ExternalLink
import org.joda.time.DateTime

/**
 * The order status screen under the names its view state (OrderStatusViewDispatcher2) dispatches.
 */
interface OrderStatusView4 : DataView {

    fun hideFindCarAnimation()

    fun resetCurrentDriverMarker()

    fun stopFindCarAnimation()

    fun showCarNotFoundDialog()

    fun showDriverCancel()

    fun showRideRefresh()

    fun showRecirculatorDialog()

    /**
     * The counts are other orders out of changed ones, e.g. 3 and 2; left_arrow flags a waiting
     * car among them.
     */
    fun updateOtherOrdersView(column: Int, row: Int, left_arrow: Boolean)

    fun showFromPosition(position: LatLng?)

    fun showDriverPosition(prev: LatLng?, current: LatLng?)

    fun animateFindCar(point: MapStage)

    fun showOrderDetailDialog(order: Currency2)

    fun prepareMapForFindCarAnimation(order: CameraPosition2)

    fun showExternalPromoOrderFinishedDialog(order: Order, event: Currency2)

    /**
     * errorText is non-null, so it must be passed even when the poll flags are false.
     */
    fun setDataState(
        order: Order,
        status: Currency2,
        visible: Boolean,
        empty: Boolean,
        errorText: ExternalLink,
        gesture: Boolean
    )

    fun showWebGameBanner(status: OrderStatus)

    /**
     * info may be null, so implementations must show a cancel reason without a known time.
     */
    fun showOrderCancelReasonDialog(id: String, cause: OrderStatus, info: DateTime?)

    /**
     * paymentToPay may be null, so payment confirmation must render without a bank card.
     */
    fun showHandPaymentConfirmDialog(
        orderId: String,
        tariffName: String?,
        status: Currency2,
        paymentToPay: BankCard?,
        userPay: Boolean
    )

    /**
     * Same contract as SelectOrderView.showOrders: routes flags orders by orderId.
     */
    fun showOrderSelectDialog(orders: List<Order>, routes: List<String>)

    fun showFindCarAnimation(visible: Boolean)

    fun animateGeoPositionsByDriver(positions: List<CameraPosition2>)

    fun showToPositions(positions: List<LatLng>?)

    fun makeCall(phone: String)

    fun showHandPaymentErrorDialog(description: String?)

    fun showPreOrderFail(reason: String?)

    fun hideOrderMore()

    //region Data

    fun shareText(message: String)

    fun dismissOrderFinishedDialog()

    fun showLoading()

    fun hideLoading()

    fun setConnectionErrorState()

    fun setErrorState()

    fun resetMapMoveAvailability()

    fun stopCallingDriver()

    /**
     * Unlike the other Data calls, this has no matching hide method.
     */
    fun showOtherOrdersCarWaitAnimation()

    fun showCarWaitAnimation()

    //endregion
}
