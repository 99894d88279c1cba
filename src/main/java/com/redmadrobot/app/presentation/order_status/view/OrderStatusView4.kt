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

    fun hideMapLoading()

    fun showCallDriverDialog()

    fun hideOrderStatus()

    fun showRideCompleted()

    fun showRateDriver()

    fun showSupportChat()

    fun hideSupportChat()

    fun showOrderSelection()

    /**
     * The progress is current out of max, e.g. 3 of 10; animate picks an animated or instant
     * change.
     */
    fun setRouteProgress(current: Int, max: Int, animate: Boolean)

    fun moveCameraTo(point: LatLng)

    fun showRouteBetween(origin: LatLng, destination: LatLng)

    fun showStage(mapStage: MapStage)

    fun showCurrency(currency: Currency2)

    fun showDriver(driver: CameraPosition2)

    fun showOrderTariff(order: Order, currency: Currency2)

    /**
     * callUri is non-null, so it must be passed even when callAvailable is false.
     */
    fun showOrderDetails(
        order: Order,
        currency: Currency2,
        promoAvailable: Boolean,
        callAvailable: Boolean,
        callUri: ExternalLink,
        addRouteAvailable: Boolean
    )

    fun showRideStatus(rideStatus: OrderStatus)

    /**
     * time may be null, so implementations must show a ride status without a known time.
     */
    fun showRideTime(timeTitle: String, rideStatus: OrderStatus, time: DateTime?)

    /**
     * card may be null, so payment info must render without a bank card.
     */
    fun showPaymentInfo(
        paymentCaption: String,
        paymentType: String,
        currency: Currency2,
        card: BankCard?,
        disableEdit: Boolean
    )

    /**
     * Same contract as SelectOrderView.showOrders: newStatusIds flags orders by orderId.
     */
    fun showOrders(orders: List<Order>, newStatusIds: List<String>)

    fun setRefreshEnabled(enabled: Boolean)

    fun showDrivers(drivers: List<CameraPosition2>)

    fun showRoute(routeRadius: List<LatLng>)

    fun showError(errorMessage: String)

    fun showWarning(message: String)

    fun showInfo(message: String)

    fun hideRoute()

    //region Data

    fun showMessage(message: String)

    fun hideMessage()

    fun showEmpty()

    fun hideEmpty()

    fun showRetry()

    fun hideRetry()

    fun showSpinner()

    fun hideSpinner()

    /**
     * Unlike the other Data calls, this has no matching hide method.
     */
    fun showNoNetwork()

    //endregion
}
