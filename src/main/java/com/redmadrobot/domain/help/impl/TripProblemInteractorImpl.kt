/*
 * Serves the trip-problem screen in the same way the help-screen interactor serves its own.
 * Analytics events are tagged with SupportScreen.TRIP_PROBLEM_SCREEN and the current order id,
 * currency comes from the MapController's current order, order details come from
 * CatalogRepository, and the selected order comes from HelpOrderStore's subject.
 */
package com.redmadrobot.domain.help.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.SupportScreen
import com.redmadrobot.domain.help.TripProblemInteractor
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.geo.Currency2
import com.redmadrobot.model.history.HistoryOrder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class TripProblemInteractorImpl(
    private val cityHolder: MapController,
    private val helpOrderStore: HelpOrderStore,
    private val analyticsEventSender: AnalyticsTracker,
    private val historyRepository: CatalogRepository
) : TripProblemInteractor {

    /**
     * Both tracking calls read currentOrder.id when invoked, so they reflect the order that is
     * current at that moment.
     */
    override fun trackScreenShown() =
        analyticsEventSender
            .trackHelpAllTripsScreen(
                cityHolder.currentOrder.id,
                SupportScreen.TRIP_PROBLEM_SCREEN
            )

    override fun trackOrderProblem(orderId: String) =
        analyticsEventSender
            .trackTripProblemDetails(
                cityHolder.currentOrder.id,
                orderId,
                SupportScreen.TRIP_PROBLEM_SCREEN
            )

    override fun getUserSession(): Currency2 = cityHolder.currentOrder.currency

    override fun getHelpOrderDetails(id: String): Single<Order> = historyRepository.getCatalogItem(id)

    /**
     * Exposes the store's subject as a plain Observable, so subscribers get the last order saved
     * into that store, including one saved by another interactor sharing it, and nothing if none
     * was saved.
     */
    override fun observeSelectedOrder(): Observable<HistoryOrder> = selectedOrderSubject

    val selectedOrderSubject: BehaviorSubject<HistoryOrder>
        get() = helpOrderStore.orderSubject
}
