package com.redmadrobot.domain.route

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

interface RouteRepository {

    fun getRoutes(): Single<List<Order>>

    /**
     * Returns Unit rather than Completable, so the call finishes before the caller continues,
     * unlike deleteRoute.
     */
    fun clearRoutes()

    fun loadRoutes(): Single<List<Order>>

    fun findRoute(routeId: String): Single<Order>

    fun saveRouteStep(routeId: String, step: Int): Completable

    fun deleteRoute(routeId: String): Completable

    fun archiveRoute(routeId: String): Completable

    fun removeRoute(routeId: String): Completable

    fun hasRoute(order: Order): Single<Boolean>

    /**
     * Emits the resulting Order instead of just completing.
     */
    fun addPoint(order: Order, point: FullInfoPoint): Single<Order>

    /**
     * Synchronous, and takes a DateTime alongside the routes.
     */
    fun cacheRoutes(routes: List<Order>, date: DateTime)

    fun getRoutesForCity(city: String): Single<List<Order>>
}
