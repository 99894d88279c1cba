/*
 * Serves a catalog interface from the current city's order history and a trip backend, with
 * responses unwrapped and mapped to domain models. getCatalog loads history points once and keeps
 * them until clearCatalog. loadCatalogPage fills two lists, raw orders and mapped history items,
 * which getCatalogItem and loadCatalogItemDetails then read, so pages should be loaded starting
 * from page 1. Order calls read the city id from cityHolder on every call. Destination lookup and
 * trip creation use cityId, which is captured once at construction.
 */
package com.redmadrobot.data.city2

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.entity.full_info_point.NWFullInfoPoint
import com.redmadrobot.data.entity.order.NWOrder
import com.redmadrobot.data.entity.order_creation.NWGeoPoint
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.mapping.PointMapper
import com.redmadrobot.data.mapping.history.OrderHistoryMapper
import com.redmadrobot.data.mapping.order.OrderMapper
import com.redmadrobot.data.mapping.order.SuggestInfoMapper
import com.redmadrobot.data.response.FullInfoPointsResponse
import com.redmadrobot.data.response.OrderListResponse
import com.redmadrobot.data.response.OrderResponse
import com.redmadrobot.data.rx.convertSkipErrors
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.model.history.HistoryPageParams
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Репозиторий для City2
 */
class CityOrderRepository(
    private val cityUserApi: LoginApiServiceProvider<OrderApi>,
    private val cityHolder: MapController,
    private val resourceManager: StringResolver,
    private val riderApi: TripApiProvider<RiderApi>
) : CatalogRepository {

    // Запоминается один раз при создании репозитория
    private val cityId: String = cityHolder.currentOrder.cityId ?: ""

    /**
     * Raw orders from every page loaded since the last page 1. getCatalogItem looks here before it
     * makes a request.
     */
    private val cachedOrders = mutableListOf<NWOrder>()
    /**
     * Null means not loaded yet. It is set only after a whole load succeeds, and clearCatalog sets
     * it back to null.
     */
    private var historyPoints: List<FullInfoPoint>? = null
    /**
     * Mapped history items in page order. loadCatalogItemDetails reads only from this list.
     */
    private val cachedItems = mutableListOf<HistoryOrder>()

    /**
     * A cached list is returned without a request. The cache is written only in doOnSuccess, so a
     * second call made while the first is still running sends another request.
     */
    override fun getCatalog(): Single<List<FullInfoPoint>> =
        historyPoints?.let {
            // Если точки уже загружены, возвращаем их
            Single.just(it)
        } ?:
        cityUserApi.provide()
            .getHistoryPoints(cityHolder.currentOrder.cityId)
            .getResponseData()
            .map(PointsExtractor)
            .flatMapObservable(PointsFlattener)
            .convertSkipErrors {
                // Each point is converted on its own, using resourceManager for strings.
                PointMapper.fullInfoToPoint(it, resourceManager)
            }
            .toList()
            .doOnSuccess { this@CityOrderRepository.historyPoints = it }

    /**
     * Both caches are written in doOnSuccess before the page reaches the subscriber, so a
     * subscriber always sees them already filled.
     */
    override fun loadCatalogPage(page: Int, pageSize: Int): Single<HistoryPageParams> {
        return cityUserApi.provide()
            .getHistory(cityHolder.currentOrder.cityId, page, pageSize)
            .getResponseData()
            .map(OrdersExtractor)
            .doOnSuccess {
                // Raw orders are stored before mapping, so getCatalogItem can find them even if
                // the page mapping that follows fails.
                storeOrders(it, page)
            }
            .map(OrdersToPageMapper)
            .doOnSuccess {
                storeItems(it.orders, page)
            }
    }

    /**
     * Page 1 starts a fresh list and any other page appends to it. For example, page 1 and then
     * page 2 with 20 orders each leaves 40 entries.
     */
    private fun storeOrders(list: List<NWOrder>, page: Int) {
        if (page == 1) {
            cachedOrders.clear()
        }
        cachedOrders.addAll(list)
    }

    /**
     * Follows the same reset-or-append rule as storeOrders, keeping the two lists in step page by
     * page.
     */
    private fun storeItems(list: List<HistoryOrder>, page: Int) {
        if (page == 1) {
            cachedItems.clear()
        }
        cachedItems.addAll(list)
    }

    /**
     * The response body is discarded, and neither cache is changed by a delete.
     */
    override fun deleteCatalogItem(id: String): Completable {
        return cityUserApi.provide()
            .deleteOrder(id, cityHolder.currentOrder.cityId)
            .ignoreElement()
    }

    /**
     * This Single is built eagerly, but it only makes a request if it is subscribed, which happens
     * only when the cache has no match.
     */
    override fun getCatalogItem(id: String): Single<Order> {
        val response = cityUserApi.provide()
            .getOrder(id, cityHolder.currentOrder.cityId)
            .getResponseData()
            .map(OrderExtractor)

        // Compares the order id as a string with the requested id.
        val fromCache = cachedOrders
            .find { it.id.toString() == id }
            ?.let { Single.just(it) }

        // A cached order takes priority over the network, so a cache hit sends no request.
        val orderResponse = fromCache ?: response

        return orderResponse.map { OrderMapper.toOrder(it, resourceManager) }
    }

    /**
     * Resets only the points cache. The order and item lists stay until the next page 1 load.
     */
    override fun clearCatalog() {
        historyPoints = null
    }

    /**
     * findLast returns the latest match. If there is no match, Single.never neither emits nor
     * errors, so the subscriber waits until it is disposed.
     */
    override fun loadCatalogItemDetails(id: String): Single<HistoryOrder> {
        return cachedItems.findLast { it.id == id }?.let {
            Single.just(it)
        } ?: Single.never()
    }

    /**
     * Coordinates are sent as Double.toString strings. Any error becomes an empty Maybe instead of
     * a failure.
     */
    override fun findNearestStore(from: LatLng): Maybe<LatLng> {
        return riderApi.provide()
            .getDestinations(
                cityId, from.latitude.toString(), from.longitude.toString()
            )
            .map(LatLngMapper)
            .toMaybe()
            .onErrorComplete()
    }

    /**
     * The request body is built from the order with SuggestInfoMapper, for the city captured at
     * construction.
     */
    override fun saveCatalogItem(order: Order): Completable{
        return riderApi.provide()
            .createTrip(cityId, SuggestInfoMapper.toSuggestInfo(order))
    }

    private object LatLngMapper: Function<NWGeoPoint, LatLng>{
        override fun apply(it: NWGeoPoint): LatLng {
            return LatLng(it.lat, it.lon)
        }
    }

    /**
     * Извлекает из OrderListResponse историю заказов.
     */
    private object OrdersExtractor : Function<OrderListResponse, List<NWOrder>> {
        override fun apply(response: OrderListResponse): List<NWOrder> {
            return response.orders.requireNotNull("orders")
        }
    }

    private object OrderExtractor : Function<OrderResponse, NWOrder> {
        override fun apply(response: OrderResponse): NWOrder {
            return response.order.requireNotNull("order")
        }
    }


    /** Конвертирует список заказов в [HistoryPageParams]. */
    private object OrdersToPageMapper : Function<List<NWOrder>, HistoryPageParams> {
        override fun apply(it: List<NWOrder>): HistoryPageParams {
            val list = OrderHistoryMapper.mapOrders(it)
            return HistoryPageParams(list)
        }
    }

    /**
     * Извлекает из FullInfoPointsResponse список NWFullInfoPoint.
     */
    private object PointsExtractor : Function<FullInfoPointsResponse, List<NWFullInfoPoint>> {
        override fun apply(response: FullInfoPointsResponse): List<NWFullInfoPoint> {
            return response.fullInfoPoints.requireNotNull("points")
        }
    }

    private object PointsFlattener : Function<List<NWFullInfoPoint>,
            Observable<NWFullInfoPoint>> {
        /**
         * Emits the points one by one so each is converted separately, and toList in getCatalog
         * gathers them back into a list.
         */
        override fun apply(it: List<NWFullInfoPoint>): Observable<NWFullInfoPoint> {
            return Observable.fromIterable(it)
        }
    }
}
