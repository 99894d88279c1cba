/*
 * Supports the active-orders screen: it fills in orders' route coordinates and costs through Rx
 * streams, chooses camera positions and map points from each order's status, and sends screen and
 * ride events to the analytics tracker tagged with the current city name. The only mutable
 * in-memory state is orderTimestamps. saveOrders records when each searching order was first seen,
 * and isOrderFinished reads that time to tell whether the search has run longer than a minute.
 * Three preference keys hold next-show dates as epoch millis; the setters near the end write them,
 * and the matching checks compare them with now.
 */
package com.redmadrobot.domain.order.interactor.impl

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.geo.Currency2
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.location.hasNoLocation
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.b.e.order.OrderStatus.STATUS_CAR_RIDE
import com.redmadrobot.b.e.order.OrderStatus.STATUS_CAR_WAIT
import com.redmadrobot.b.e.order.OrderStatus.STATUS_CLIENT_IN_CAR
import com.redmadrobot.b.e.order.OrderStatus.STATUS_FIND_CAR
import com.redmadrobot.b.e.order.OrderStatus.STATUS_ORDER_FINISHED
import com.redmadrobot.b.e.order.OrderStatus.STATUS_PRE_ORDER
import com.redmadrobot.b.e.order.OrderStatus.WAIT_FOR_RATING
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.domain.order.ExternalLink
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.CancelReason
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.orderhistory.OrderTrackingController
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.places.PlaceDetailsSource
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.repository.search.SearchRepository
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.repository.visits.VisitRepository
import com.redmadrobot.domain.settings.prefs.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import util.log.Logger

open class ActiveOrdersInteractor(
  private val componentDestroyManager: Action2,
  private val cityHolder: MapController,
  private val orderStatusRepository: RouteRepository,
  private val reviewOrderRepository: OrderReviewRepository,
  private val bankCardRepository: RecordRepository,
  private val fastenBankCardRepository: TrackRepository,
  private val etaRepository: VisitRepository,
  private val analyticsEventSender: AnalyticsTracker,
  private val stateStore: CreateOrderInteractor,
  private val coordinateRepository: PlaceDetailsSource,
  private val remoteConfigRepository: SettingsStore,
  private val preferencesStorage: PreferenceStore,
  private val orderCostRepository: SearchRepository,
  private val historyRepository: CatalogRepository,
  private val userHolder: AuthService
) : OrderTrackingController {

  /**
   * Maps order id to the moment that order was first seen in STATUS_FIND_CAR. saveOrders replaces
   * it with a map holding only ids from the latest list, so ids of orders that left the search
   * state are dropped.
   */
  private var orderTimestamps: HashMap<String, DateTime> = HashMap()

  /**
   * Constructing an instance already sends the order-screen event, so each new interactor reports
   * that screen once.
   */
  init {
    analyticsEventSender.trackOrderScreen(cityHolder.currentOrder.cityName)
  }

  /**
   * Each order goes through fetchRoutePoints concurrently via flatMap, so the resulting list
   * follows completion order and may not match the input order. An empty input gives an empty
   * list.
   */
  override fun refreshOrders(orders: List<Order>): Single<List<Order>> {
    return Observable.fromIterable(orders)
      .flatMap { order ->
        fetchRoutePoints(order).toObservable()
      }
      .toList()
  }

  /**
   * loadCostIfNeeded already turns refineSearch failures into the unchanged order. Any other error
   * replaces the whole result with the input list, and flatMap can reorder the results.
   */
  override fun fetchOrders(orders: List<Order>): Single<List<Order>> {
    return Observable.fromIterable(orders)
      .flatMap { loadCostIfNeeded(it) }
      .toList()
      .onErrorReturn { orders }
  }

  /**
   * Only orders whose status is outside fixedCostStatuses are sent to refineSearch, with no
   * retries. For example, STATUS_CAR_RIDE or STATUS_CAR_WAIT gets a refreshed order, while
   * STATUS_FIND_CAR is passed through as is. A failed refresh is logged and the original order is
   * emitted instead.
   */
  private fun loadCostIfNeeded(order: Order): Observable<Order> {
    return if (order.status !in fixedCostStatuses) {
      orderCostRepository
        .refineSearch(order, withRetries = false)
        .doOnError { Logger.logError(it) }
        .onErrorReturn { order }
        .toObservable()
    } else {
      Observable.just(order)
    }
  }

  /**
   * Fetches route points.
   * Copies the order's first coordinate to the first route point unless [hasNoLocation] holds for it,
   * then resolves coordinates of points that have none by their address, ignoring any errors.
   */
  private fun fetchRoutePoints(
    order: Order
  ): Single<Order> {
    // Destructuring takes only the first component of the order's coordinates, which is the
    // pickup.
    val (pickup, _, _) = order.coordinates
    with(order) {
      // The comparison with false skips both a null pickup and one for which hasNoLocation is
      // true. The copy mutates the order's first route point in place.
      if (pickup?.hasNoLocation() == false) {
        points.firstOrNull()?.point?.coordinates = pickup
      }
    }

    // Points that already have coordinates complete at once. The others are looked up by formatted
    // address and written into the point as a side effect. A failed lookup leaves that point's
    // coordinates null, and the same order object is still emitted afterwards.
    return Observable.fromIterable(order.points)
      .flatMapCompletable { point ->
        if (point.point.coordinates != null) {
          Completable.complete()
        } else {
          coordinateRepository.getPlaceDetails(point.point.formattedAddress)
            .doOnSuccess { point.point.coordinates = it }
            .ignoreElement()
            .onErrorComplete()
        }
      }
      .onErrorComplete()
      .andThen(Single.just(order))
  }

  override fun getOrderById(orderId: String): Single<Order> =
    orderStatusRepository.getOrder(orderId)

  override fun cancelOrderById(id: String) = orderStatusRepository.deleteOrder(id)

  override fun clearTracking() {
    componentDestroyManager.execute()
  }

  /**
   * STATUS_CAR_RIDE can yield two camera positions. Every other status yields at most one, wrapped
   * in a list. The result is null when no order point, location or city center is available.
   */
  override fun getCarLocations(order: Order, location: Location?): List<CameraPosition2>? {
    if (order.status == STATUS_CAR_RIDE) {
      return getCarRideMarkers(order, location)
    }
    return when (order.status) {
      STATUS_PRE_ORDER -> getPickupMarker(order, location)
      STATUS_FIND_CAR -> getDestinationMarker(order, location)
      STATUS_CAR_WAIT -> getWaitingMarker(order, location)
      STATUS_CLIENT_IN_CAR -> getClientInCarMarker(order, location)
      STATUS_ORDER_FINISHED -> getFinishedMarker(location)
      else -> getLocationMarker(location)
    }?.let(::listOf)
  }

  /**
   * The destination is the second coordinate, but only while the car is waiting, riding or the
   * client is in the car. Every other status gives null.
   */
  override fun getDestination(order: Order): LatLng? = when (order.status) {
    STATUS_CAR_WAIT -> order.coordinates.second?.toLatLng()
    STATUS_CAR_RIDE -> order.coordinates.second?.toLatLng()
    STATUS_CLIENT_IN_CAR -> order.coordinates.second?.toLatLng()
    else -> null
  }

  /**
   * While searching or riding, the pickup is the first coordinate. Once the car waits or the
   * client is inside, the last entry of the third coordinate list is used instead.
   */
  override fun getPickupPoint(order: Order): LatLng? = when (order.status) {
    STATUS_PRE_ORDER -> order.coordinates.first?.toLatLng()
    STATUS_FIND_CAR -> order.coordinates.first?.toLatLng()
    STATUS_CAR_RIDE -> order.coordinates.first?.toLatLng()
    STATUS_CAR_WAIT -> order.lastRoutePoint
    STATUS_CLIENT_IN_CAR -> order.lastRoutePoint
    else -> null
  }

  /**
   * Null when the third component is null or empty, or when its last element is null.
   */
  private val Order.lastRoutePoint: LatLng?
    get() = coordinates.third
      ?.lastOrNull()
      ?.toLatLng()

  /**
   * Uses the first coordinate and falls back to the first route point's coordinates when that is
   * null. Statuses other than the three listed give null.
   */
  override fun getDropoffPoint(order: Order): LatLng? = when (order.status) {
    STATUS_PRE_ORDER,
    STATUS_CAR_RIDE,
    STATUS_CAR_WAIT -> order.coordinates.first?.toLatLng()
      ?: order.points.firstOrNull()?.point?.coordinates?.toLatLng()
    else -> null
  }

  /**
   * No route is drawn while searching, riding or waiting. Otherwise the stops after pickup are
   * mapped to coordinates, and stops without resolved coordinates are dropped.
   */
  override fun getRoute(order: Order): List<LatLng>? = when (order.status) {
    STATUS_FIND_CAR,
    STATUS_CAR_RIDE,
    STATUS_CAR_WAIT -> null
    else -> order.stopsAfterPickup?.mapNotNull { it.point.coordinates?.toLatLng() }
  }

  override fun getSettings(): Currency2 = cityHolder.currentOrder.currency

  /**
   * Built from the order's second coordinate at zoom 16, so it is null when that coordinate is
   * null.
   */
  override fun getCarInfo(order: Order): CameraPosition2? {
    return createDestinationMarker(order, 16)
  }

  override fun trackOrderCancelled(
    order: Order?,
    close: Boolean,
    cancelReasonType: CancelReason,
    comment: String?,
    rating: Int?,
    isRating: Boolean,
    duration: Int
  ) {
    // A null order sends no cancel event at all.
    if (order == null) return
    analyticsEventSender.trackOrderCancel(
      cityHolder.currentOrder.cityName,
      close,
      order.status,
      order,
      cancelReasonType,
      comment,
      rating,
      isRating,
      duration
    )
  }

  override fun showOrderDetails(order: Order) {
    analyticsEventSender.trackOrderDetail(cityHolder.currentOrder.cityName, order.status)
  }

  /**
   * Suppose the map holds A and B, and the new list has A and C searching. A keeps its original
   * time, C gets the current time, and B is removed. Because an existing time is never
   * overwritten, the search duration counts from the first time the order was seen.
   */
  override fun saveOrders(newOrders: List<Order>) {
    val ordersIds = newOrders
      .filter { it.status == STATUS_FIND_CAR }
      .map { it.orderId }
    ordersIds
      .forEach {
        if (it !in orderTimestamps.keys) {
          orderTimestamps[it] = DateTime()
        }
      }
    // filterKeys returns a read-only Map, so it is copied into a new HashMap to keep the field's
    // type.
    orderTimestamps = orderTimestamps
      .filterKeys { it in ordersIds }
      .let(::HashMap)
  }

  /**
   * Returns true only for an order tracked by saveOrders that was first seen more than 60,000 ms
   * ago. For example, an order seen 61 s earlier gives 61,000 > 60,000, so the result is true. An
   * untracked order gives false.
   */
  override fun isOrderFinished(order: Order): Boolean {
    val orderTimestamp = orderTimestamps[order.orderId]
    if (orderTimestamp != null) {
      val orderSpinnerDuration = DateTime()
        .minus(orderTimestamp.millis)
      if (orderSpinnerDuration.millis > 60_000) return true
    }
    return false
  }

  /**
   * Returns null when the cache is null or empty; otherwise it returns the first cached record.
   */
  override fun getTariff(): BankCard? = bankCardRepository.getCachedRecords()
      ?.firstOrNull()

  override fun fetchTariffCancel(orderId: String) = orderStatusRepository.payOrder(orderId)

  override fun setTrackingEnabled(close: Boolean, duration: Int) {
    analyticsEventSender.trackPaymentOrder(
      cityHolder.currentOrder.cityName,
      close,
      duration
    )
  }

  override fun notifyOrderChanged(order: Order) {
    analyticsEventSender.trackOrderFinishedScreen(
      cityHolder.currentOrder.cityName,
      order
    )
    // Without a locale, neither finished-ride event is sent and the flag stays unchanged. With a
    // locale, the first call sends the first-ride event and sets the flag, and every later call
    // sends the regular event.
    userHolder.locale?.let {
      if (preferencesStorage.getBoolean("first_ride_finished", false)) {
        analyticsEventSender.trackFinishedRideScreen(
          it,
          cityHolder.currentOrder.cityName
        )
      } else {
        analyticsEventSender.trackFirstFinishedRideScreen(
          it,
          cityHolder.currentOrder.cityName
        )
        preferencesStorage.setBoolean("first_ride_finished", true)
      }
    }
  }

  override fun resetTracking() {
    analyticsEventSender.trackOrdersListScreen(cityHolder.currentOrder.cityName)
  }

  override fun setOrderStatus(orderId: String?, orderStatusType: OrderStatus) {
    analyticsEventSender.trackOrderCancelScreen(
      cityHolder.currentOrder.cityName,
      orderId,
      orderStatusType
    )
  }

  override fun updateOrderStatus(orderId: String?, orderStatusType: OrderStatus) {
    analyticsEventSender.trackOrderCancelScreenClose(
      cityHolder.currentOrder.cityName,
      orderId,
      orderStatusType
    )
  }

  override fun setOrderStatusDetailed(
    orderId: String?,
    orderStatusType: OrderStatus,
    close: Boolean,
    duration: Int
  ) {
    analyticsEventSender.trackOrderCancelButton(
      cityHolder.currentOrder.cityName,
      orderId,
      orderStatusType,
      close,
      duration
    )
  }

  override fun setOrderTime(orderId: String, carFoundTime: DateTime) {
    etaRepository.setLastVisit(orderId, carFoundTime)
  }

  override fun updateOrderTime(orderId: String, carArrivedTime: DateTime) {
    etaRepository.setNextVisit(orderId, carArrivedTime)
  }

  /**
   * When etaRepository holds a visit for this id, its start and end dates are attached. Otherwise
   * only isRating is passed, as isSilentRecirculator.
   */
  override fun sendOrderCarFoundEvent(
    order: Order,
    orderId: String,
    close: Boolean,
    isRating: Boolean
  ) {
    val schedule = etaRepository.getVisit(orderId)
    if (schedule != null) {
      analyticsEventSender.trackOrderCarFound(
        cityHolder.currentOrder.cityName,
        order,
        orderId,
        close,
        schedule.startDate,
        schedule.endDate,
        isRating
      )
    } else {
      analyticsEventSender.trackOrderCarFound(
        cityHolder.currentOrder.cityName,
        order,
        orderId,
        close,
        isSilentRecirculator = isRating
      )
    }
  }

  override fun sendOrderCarArrivedEvent(
    order: Order,
    close: Boolean,
    isRating: Boolean
  ) {
    // The same fallback as the car-found event applies, but with a visit present the priority and
    // update date are sent as well.
    val schedule = etaRepository.getVisit(order.orderId)
    if (schedule != null) {
      analyticsEventSender.trackOrderCarArrive(
        cityHolder.currentOrder.cityName,
        order,
        order.orderId,
        close,
        schedule.priority,
        schedule.startDate,
        schedule.endDate,
        schedule.updateDate,
        isRating
      )
    } else {
      analyticsEventSender.trackOrderCarArrive(
        cityHolder.currentOrder.cityName,
        order,
        order.orderId,
        close,
        isSilentRecirculator = isRating
      )
    }
    // The delivery event goes out only for a tariff with a fixed name and when a locale is known.
    // It follows the same first-time pattern as notifyOrderChanged, using its own preference key.
    order.tariff?.takeIf { it.hasFixedName() }?.let {
      userHolder.locale?.let {
        if (preferencesStorage.getBoolean("first_delivery_event", false)) {
          analyticsEventSender.trackFinishedRideDelivery(
            it,
            cityHolder.currentOrder.cityName
          )
        } else {
          analyticsEventSender.trackFirstFinishedRideDelivery(
            it,
            cityHolder.currentOrder.cityName
          )
          preferencesStorage.setBoolean("first_delivery_event", true)
        }
      }
    }
  }

  override fun removeOrder(order: Order) {
    analyticsEventSender.trackOrderCarRides(order)
  }

  override fun setOrderStatusAt(orderId: String, orderStatusType: OrderStatus, time: DateTime?) {
    analyticsEventSender.trackCreateAnotherOrder(
      cityHolder.currentOrder.cityName,
      orderId,
      orderStatusType,
      time
    )
  }

  override fun rebookOrder(order: Order): Completable = historyRepository.saveCatalogItem(order)

  override fun isOnline(): Boolean = remoteConfigRepository.hasPendingChanges

  /**
   * Each status is checked against its own remote flag. A null status, or any status not listed,
   * returns false.
   */
  override fun isStatusFinal(status: OrderStatus?): Boolean {
    return (status == STATUS_FIND_CAR && remoteConfigRepository.isDebug) ||
      (status == STATUS_CAR_RIDE && remoteConfigRepository.isOffline) ||
      (status == STATUS_CLIENT_IN_CAR && remoteConfigRepository.isPremium)
  }

  /**
   * The camera tries the pickup first, then the device location, then the city center, each at
   * zoom 16 except the city center's default.
   */
  private fun getPickupMarker(order: Order, location: Location?): CameraPosition2? {
    return createPickupMarker(order, 16)
      ?: createLocationMarker(location, 16)
      ?: getCityCenter()
  }

  /**
   * Uses the same fallback chain as getPickupMarker.
   */
  private fun getDestinationMarker(order: Order, location: Location?): CameraPosition2? {
    return createPickupMarker(order, 16)
      ?: createLocationMarker(location, 16)
      ?: getCityCenter()
  }

  /**
   * The first position is the destination or the next available fallback. The second is the
   * pickup, or the device location when there is no pickup. With destination D and pickup P the
   * result is [D, P]. With only the location L it is [L, L]. With only the city center C it is
   * [C]. With nothing available it is null.
   */
  private fun getCarRideMarkers(order: Order, location: Location?): List<CameraPosition2>? {
    val destinationMarker = createDestinationMarker(order, 16)
    val pickupMarker = createPickupMarker(order, 16)
    val locationMarker = createLocationMarker(location, 16)
    return (
      destinationMarker
        ?: pickupMarker
        ?: locationMarker
        ?: getCityCenter()
      )?.let { listOfNotNull(it, pickupMarker ?: locationMarker) }
  }

  private fun getWaitingMarker(order: Order, location: Location?): CameraPosition2? {
    return createDestinationMarker(order, 16)
      ?: createPickupMarker(order, 16)
      ?: createLocationMarker(location, 16)
      ?: getCityCenter()
  }

  private fun getClientInCarMarker(order: Order, location: Location?): CameraPosition2? {
    return createDestinationMarker(order, 16)
      ?: createLocationMarker(location, 16)
      ?: getCityCenter()
  }

  /**
   * Zoom 17 is one step closer than the zoom 16 used by the other status markers.
   */
  private fun getFinishedMarker(location: Location?): CameraPosition2? {
    return createLocationMarker(location, 17)
      ?: getCityCenter()
  }

  private fun getLocationMarker(location: Location?): CameraPosition2? {
    return createLocationMarker(location, 16)
      ?: getCityCenter()
  }

  /**
   * A center is returned only while cityHolder.isLoading is true; otherwise the result is null and
   * callers' fallback chains end in null. The default zoom is 13.
   */
  private fun getCityCenter(zoom: Int = 13): CameraPosition2? {
    val cityPoint = cityHolder
      .takeIf { it.isLoading }
      ?.currentOrder
      ?.center
    return cityPoint?.let {
      CameraPosition2(it, zoom.toFloat())
    }
  }

  private fun createPickupMarker(order: Order, zoom: Int): CameraPosition2? {
    val (pickup, _, _) = order.coordinates
    return pickup?.let {
      CameraPosition2(it.toLatLng(), zoom.toFloat())
    }
  }

  private fun createDestinationMarker(order: Order, zoom: Int): CameraPosition2? {
    val (_, destination, _) = order.coordinates
    return destination?.let {
      CameraPosition2(it.toLatLng(), zoom.toFloat())
    }
  }

  /**
   * The device location is converted to LatLng by cityHolder, not directly.
   */
  private fun createLocationMarker(location: Location?, zoom: Int): CameraPosition2? {
    return location?.let {
      val carLocation = cityHolder.toLatLng(it)
      CameraPosition2(carLocation, zoom.toFloat())
    }
  }

  override fun stopLocationUpdates() {
    stateStore.setTime(null)
  }

  /**
   * The date stored by setLastSyncTime must already have passed, remote isAutoSave must be true,
   * and the order must have no intermediate stops.
   */
  override fun isRecirculating(order: Order): Boolean {
    val pollTimestamp = preferencesStorage
      .getLong("LAST_POLL_SHOWING")
      .let(::DateTime)
    return with(remoteConfigRepository) {
      isAutoSave && pollTimestamp.isBeforeNow && !order.hasIntermediateStops
    }
  }

  /**
   * True once the date stored by setArrivalTime has passed and the order has no intermediate
   * stops.
   */
  override fun canRate(order: Order): Boolean {
    val lastShowingPoll = preferencesStorage
      .getLong("LAST_RECIRCULATOR_POLL_SHOWING")
      .let(::DateTime)
    return lastShowingPoll.isBeforeNow && !order.hasIntermediateStops
  }

  /**
   * True once the date stored by setDepartureTime has passed.
   */
  override fun hasActiveOrder(): Boolean {
    val lastShowingBanner = preferencesStorage
      .getLong("LAST_RECIRCULATOR_BANNER_SHOWING")
      .let(::DateTime)
    return lastShowingBanner.isBeforeNow
  }

  override fun getLocationTracker(): ExternalLink? = remoteConfigRepository.subscription

  /**
   * Stores millis that canRate reads back.
   */
  override fun setArrivalTime(dateNextShowPoll: DateTime) {
    preferencesStorage.setLong("LAST_RECIRCULATOR_POLL_SHOWING", dateNextShowPoll.millis)
  }

  /**
   * Stores millis that isRecirculating reads back.
   */
  override fun setLastSyncTime(dateNextShowPoll: DateTime) {
    preferencesStorage.setLong("LAST_POLL_SHOWING", dateNextShowPoll.millis)
  }

  /**
   * Stores millis that hasActiveOrder reads back.
   */
  override fun setDepartureTime(dateNextShowPoll: DateTime) {
    preferencesStorage.setLong("LAST_RECIRCULATOR_BANNER_SHOWING", dateNextShowPoll.millis)
  }

  companion object {
    /**
     * loadCostIfNeeded returns orders in these statuses unchanged, with no cost refresh.
     */
    private val fixedCostStatuses = listOf(
      STATUS_PRE_ORDER, STATUS_FIND_CAR, STATUS_CLIENT_IN_CAR, STATUS_ORDER_FINISHED, WAIT_FOR_RATING
    )
  }
}
