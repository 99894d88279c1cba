/*
 * Serves orders for a city from the order API, maps network orders to domain Orders and keeps a
 * short-lived in-memory snapshot of the last list. getOrdersForCity fetches, unwraps and converts
 * the list, then stores it with a timestamp. fetchOrders returns that snapshot while it is under
 * five seconds old and otherwise goes back to the network through getOrders. cacheOrders can also
 * set the snapshot, and clearOrderCache drops it. The cancel, finish, tips, pay and single-order
 * calls send the city id of cityHolder.currentOrder, and the recirculator check asks the rider API
 * by licence plate.
 */
package com.redmadrobot.data.di.profile

import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.request.CityRequest
import com.redmadrobot.data.request.PaymentRequest
import com.redmadrobot.data.response.AddonsResponse
import com.redmadrobot.data.response.OrderResponse
import com.redmadrobot.data.response.OrdersResponse
import com.redmadrobot.data.response.containsRecirculator
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.entity.order.NWOrder
import com.redmadrobot.data.mapping.order.OrderMapper
import com.redmadrobot.data.mapping.order.OrderTypeMapper
import com.redmadrobot.data.rx.convertSkipErrors
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.b.e.order.ExtraChargeType
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.joda.time.DateTime

/**
 * Via repository provides [Order]
 * information to our application
 *
 */
class OrdersRepository(
        private val cityUserApi: LoginApiServiceProvider<OrderApi>,
        private val cityHolder: MapController,
        private val resourceManager: StringResolver,
        private val riderApi: TripApiProvider<RiderApi>)
    : RouteRepository
{
    // A mapped order list together with the moment it was stored, which fetchOrders compares
    // against the current time.
    private class CachedOrders(val orders: List<Order>, val time: DateTime)

    // Null means there is no snapshot. A successful getOrdersForCity or a cacheOrders call sets
    // it, and clearOrderCache resets it.
    private var cache: CachedOrders? = null

    // This call always hits the network for the current order's city and refreshes the snapshot as
    // a side effect.
    override fun getOrders(): Single<List<Order>> {
        return getOrdersForCity(cityHolder.currentOrder.cityId)
    }

    // Unwraps the response and fails through requireNotNull when the order list is null. Each
    // NWOrder is then emitted separately, passed through convertSkipErrors with
    // OrderMapper.toOrder, and collected back into a list.
    override fun getOrdersForCity(cityId: String): Single<List<Order>> {
        return cityUserApi.provide().getCurrentOrders(cityId)
                .getResponseData()
                .map(ExtractOrdersMapper)
                .flatMapObservable(OrdersToObservable)
                .convertSkipErrors { OrderMapper.toOrder(it, resourceManager) }
                .toList()
                .doOnSuccess {
                    // The snapshot is replaced only on success, and it stores the list for
                    // whatever cityId was requested, even when that is not the current order's
                    // city.
                    val now = DateTime.now()
                    cache = CachedOrders(it, now)
                }
    }

    override fun fetchOrders(): Single<List<Order>> {
        // Copied into a local value so that the non-null smart cast holds, because the property is
        // a mutable var.
        val cache = this.cache
        return when {
            cache != null -> {
                val now = DateTime.now()
                // This is the snapshot lifetime in milliseconds. A snapshot stored at 10000 ms is
                // still reused at 14999 ms, since 4999 is less than 5000. At 15000 ms it is
                // refetched, since 5000 is not less than 5000.
                val timeDiff = 5000L
                if (now.millis - cache.time.millis < timeDiff) Single.just<List<Order>>(cache.orders)
                else getOrders()
            }
            else -> getOrders()
        }
    }

    // Sends the API's cancelOrder call and discards its value, so the Completable finishes when
    // the server replies. The snapshot is left as it is.
    override fun deleteOrder(id: String): Completable {
        return cityUserApi.provide().cancelOrder(id, cityHolder.currentOrder.cityId)
                .ignoreElement()
    }

    // Calls the API's finishOrder, with the city wrapped in a CityRequest, and also completes
    // without a value.
    override fun cancelOrder(id: String): Completable {
        return cityUserApi.provide()
                .finishOrder(id, CityRequest(cityHolder.currentOrder.cityId))
                .ignoreElement()
    }

    // Sends the given price tagged with the TIPS charge type, as mapped by OrderTypeMapper, for
    // the current city, and returns the API's Completable directly.
    override fun tipsOrder(id: String, price: Int): Completable {
        return cityUserApi.provide().addOrderTips(id,
                PaymentRequest(price, OrderTypeMapper.toValue(ExtraChargeType.TIPS),
                        cityHolder.currentOrder.cityId))
    }

    override fun payOrder(id: String): Completable {
        return cityUserApi.provide().payOrder(id, cityHolder.currentOrder.cityId)
    }

    override fun clearOrderCache() {
        cache = null
    }

    // The caller supplies the timestamp, so a past dateTime shortens the window in which
    // fetchOrders reuses these orders and a future one lengthens it.
    override fun cacheOrders(orders: List<Order>, dateTime: DateTime) {
        cache = CachedOrders(orders, dateTime)
    }

    // Fetches a single order for the current city and fails through requireNotNull when the
    // response has no order. The snapshot is neither read nor updated here.
    override fun getOrder(id: String): Single<Order> {
        return cityUserApi.provide().getOrder(id, cityHolder.currentOrder.cityId)
                .getResponseData()
                .map(ExtractOrderMapper)
                .map { OrderMapper.toOrder(it, resourceManager) }
    }

    /**
     * function is used only to satisfy
     * an interface implementation
     */
    override fun changeDestination(order: Order, point: FullInfoPoint): Single<Order> {
        // The Single fails with UnsupportedOperationException on subscription, so callers get an
        // error and never an Order.
        return Single.error(UnsupportedOperationException("Change destination is not supported"))
    }

    override fun hasCirculator(order: Order): Single<Boolean> {
        // When the car info or plate number is missing, an empty plate is still sent to getAddons.
        val licensePlate = order.carInfo?.number ?: ""
        return riderApi.provide()
                .getAddons(licensePlate, cityHolder.currentOrder.cityId)
                .map(CirculatorCheckMapper)
    }

    companion object

    private object CirculatorCheckMapper : Function<AddonsResponse, Boolean> {
        override fun apply(t: AddonsResponse): Boolean {
            return t.containsRecirculator()
        }
    }

    private object ExtractOrdersMapper : Function<OrdersResponse, List<NWOrder>> {
        override fun apply(t: OrdersResponse): List<NWOrder> {
            return requireNotNull(t.orders, "orders")
        }
    }

    // Turning the list into a stream lets each order be converted on its own. An empty list gives
    // an empty stream and therefore an empty result list.
    private object OrdersToObservable : Function<List<NWOrder>, Observable<NWOrder>> {
        override fun apply(t: List<NWOrder>): Observable<NWOrder> {
            return Observable.fromIterable(t)
        }
    }

    private object ExtractOrderMapper : Function<OrderResponse, NWOrder> {
        override fun apply(t: OrderResponse): NWOrder {
            return requireNotNull(t.order, "order")
        }
    }
}
