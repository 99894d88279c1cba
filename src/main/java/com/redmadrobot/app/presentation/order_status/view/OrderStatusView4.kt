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

interface OrderStatusView4 : DataView {

    fun setErrorState()

    fun resetCurrentDriverMarker()

    fun stopFindCarAnimation()

    fun showCarNotFoundDialog()

    fun showDriverCancel()

    fun showRideRefresh()

    fun stopCallingDriver()

    fun showRecirculatorDialog()

    /**
     * The progress is current out of max, e.g. 3 of 10; animate picks an animated or instant
     * change.
     */
    fun updateOtherOrdersView(current: Int, max: Int, animate: Boolean)

    fun showFromPosition(point: LatLng)

    fun showDriverPosition(origin: LatLng, destination: LatLng)

    fun animateFindCar(mapStage: MapStage)

    fun showOrderDetailDialog(currency: Currency2)

    fun prepareMapForFindCarAnimation(driver: CameraPosition2)

    fun showExternalPromoOrderFinishedDialog(order: Order, currency: Currency2)

    /**
     * callUri is non-null, so it must be passed even when callAvailable is false.
     */
    fun setDataState(
        order: Order,
        currency: Currency2,
        promoAvailable: Boolean,
        callAvailable: Boolean,
        callUri: ExternalLink,
        addRouteAvailable: Boolean
    )

    fun showWebGameBanner(rideStatus: OrderStatus)

    /**
     * time may be null, so implementations must show a ride status without a known time.
     */
    fun showOrderCancelReasonDialog(timeTitle: String, rideStatus: OrderStatus, time: DateTime?)

    /**
     * card may be null, so payment info must render without a bank card.
     */
    fun showHandPaymentConfirmDialog(
        paymentCaption: String,
        paymentType: String,
        currency: Currency2,
        card: BankCard?,
        disableEdit: Boolean
    )

    /**
     * Same contract as SelectOrderView.showOrders: newStatusIds flags orders by orderId.
     */
    fun showOrderSelectDialog(orders: List<Order>, newStatusIds: List<String>)

    fun showFindCarAnimation(enabled: Boolean)

    fun animateGeoPositionsByDriver(drivers: List<CameraPosition2>)

    fun showToPositions(routeRadius: List<LatLng>)

    fun makeCall(errorMessage: String)

    fun showHandPaymentErrorDialog(message: String)

    fun showPreOrderFail(message: String)

    fun hideOrderMore()

    //region Data

    fun shareText(message: String)

    fun showLoading()

    fun hideLoading()

    fun showCarWaitAnimation()

    fun setConnectionErrorState()

    fun dismissOrderFinishedDialog()

    fun hideFindCarAnimation()

    fun resetMapMoveAvailability()

    /**
     * Unlike the other Data calls, this has no matching hide method.
     */
    fun showOtherOrdersCarWaitAnimation()

    //endregion
}
