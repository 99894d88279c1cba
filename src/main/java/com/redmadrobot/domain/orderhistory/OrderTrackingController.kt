package com.redmadrobot.domain.orderhistory

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.domain.di.CancelReason
import com.redmadrobot.domain.order.ExternalLink
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.geo.Currency2
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Tracking state and operations for orders: car and route points, statuses, times, cancellation
 * and location updates.
 */
interface OrderTrackingController {
    fun setLastSyncTime(updateTime: DateTime)
    fun getCarLocations(order: Order, start: Location): List<CameraPosition2>
    fun getSettings(): Currency2
    fun getCarInfo(order: Order): CameraPosition2
    fun setOrderStatus(orderId: String, status: OrderStatus)
    fun fetchOrders(orders: List<Order>): Single<List<Order>>
    fun refreshOrders(loadingOrders: List<Order>): Single<List<Order>>
    fun canRate(order: Order): Boolean
    fun getPickupPoint(order: Order): LatLng
    fun getDropoffPoint(order: Order): LatLng
    fun getCarPoint(order: Order): LatLng
    fun getRoute(order: Order): List<LatLng>
    fun hasActiveOrder(): Boolean
    fun getLocationTracker(): ExternalLink
    fun saveOrders(orders: List<Order>)
    fun updateOrderStatus(orderId: String, status: OrderStatus)
    fun removeOrder(order: Order)
    fun isRecirculating(order: Order): Boolean
    /**
     * isSecondary and forceNotify both default to false.
     */
    fun sendOrderCarFoundEvent(id: Order, status: String, isSecondary: Boolean = false, forceNotify: Boolean = false)
    /**
     * forceNotify has no default, so positional callers must also pass isSecondary. isSecondary
     * can be skipped only when forceNotify is passed by name.
     */
    fun sendOrderCarArrivedEvent(order: Order, isSecondary: Boolean = false, forceNotify: Boolean)
    fun deleteOrderById(orderId: String): Completable
    fun isStatusFinal(status: OrderStatus): Boolean
    fun showOrderDetails(order: Order)
    fun setTrackingEnabled(enabled: Boolean, mode: Int)
    fun setOrderTime(id: String, time: DateTime)
    fun setOrderStatusDetailed(id: String, status: OrderStatus, force: Boolean, code: Int)
    fun isOrderFinished(order: Order): Boolean
    fun setArrivalTime(boardingTime: DateTime)
    fun getOrderById(orderId: String): Single<Order>
    fun isOnline(): Boolean
    fun setOrderStatusAt(id: String, status: OrderStatus, time: DateTime)
    /**
     * Several Int and Boolean parameters sit side by side, and only recommendedTariffs is
     * nullable. Named arguments keep them from being swapped.
     */
    fun cancelOrderWithReason(order: Order, forceNotify: Boolean, status: CancelReason, reason: String, recommendedTariffs: Int?, fareUpdated: Boolean, revertTariff: Int)
    fun updateOrderTime(id: String, time: DateTime)
    fun resetTracking()
    fun setDepartureTime(id: DateTime)
    fun getTariff(): BankCard
    fun rebookOrder(order: Order): Completable
    fun clearTracking()
    fun notifyOrderChanged(order: Order)
    fun stopLocationUpdates()
    fun cancelOrderById(orderId: String): Completable
}
