/*
 * Interactor for the order search screen. It exposes city data read from MapController, queries
 * PlaceRepository and VisitRepository through RxJava Singles, writes chosen addresses into
 * CreateOrderInteractor and moves the flow on with FlowListener steps. Both methods that change
 * the route follow the same order: refresh the state, write to it, then send the step, so the step
 * goes out only after the state is updated. The remaining methods forward category and map events
 * to AnalyticsTracker.
 */
package com.redmadrobot.domain.order.impl

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.geo.Currency2
import com.redmadrobot.geo.Service
import com.redmadrobot.geo.isFood
import com.redmadrobot.geo.isFoodDelivery
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.order2.OrderSearchInteractor
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.createorder.addresssearch.step.StepWithEvent
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.domain.places.PlaceRepository
import com.redmadrobot.domain.repository.visits.VisitRepository
import io.reactivex.Single

internal class OrderSearchInteractorImpl(
        private val stateStore: CreateOrderInteractor,
        private val createOrderRouter: FlowListener,
        private val cityHolder: MapController,
        private val searchRepository: PlaceRepository,
        private val etaRepository: VisitRepository,
        private val analyticsEventSender: AnalyticsTracker,
        private val userHolder: AuthService
) : OrderSearchInteractor {

    /**
     * This is the same options list that cityLabel and referralUrl search; null passes through
     * unchanged.
     */
    override val suggestions: List<Service>?
        get() = cityHolder.options

    /**
     * The center is given only while cityHolder.isLoading is true; otherwise callers get null.
     * RoutingInteractorImpl.cityCenter reads the center with no such check.
     */
    override val currentCityCenter: LatLng?
        get() = if (cityHolder.isLoading) cityHolder.currentOrder.center else null


    override fun openOrderCreation() {
        createOrderRouter.handleStep(StepCancel)
    }

    /**
     * Coordinates are narrowed from Double to Float before visits are counted for the current
     * order id.
     */
    override fun getEtaForPosition(position: LatLng): Single<Int> {
        return etaRepository
                .countVisits(
                        cityHolder.currentOrder.id,
                        position.latitude.toFloat(),
                        position.longitude.toFloat()
                )
    }

    /**
     * Latitude and longitude arrive as strings and are passed straight to searchPlaces without
     * parsing.
     */
    override fun searchPoints(latitude: String, longitude: String): Single<List<FullInfoPoint>> {
        return searchRepository.searchPlaces(latitude, longitude)
    }

    /**
     * refreshState comes before any write. point may be null and is set as is. Addresses are
     * cleared before toPoint is added, so toPoint is the only address this method adds. StepError
     * is sent last, once both writes are done.
     */
    override fun replaceRoutePoint(point: FullInfoPoint?, toPoint: FullInfoPoint) {
        stateStore.refreshState()
        stateStore.setPoint(point)
        stateStore.clearAddresses()
        stateStore.addAddress(toPoint)
        createOrderRouter.handleStep(StepError)
    }

    /**
     * This only routes the step; the order state is not touched here.
     */
    override fun openAddressDetails(point: FullInfoPoint?, eventData: TripInfo) {
        createOrderRouter.handleStep(StepWithEvent(point, eventData))
    }

    /**
     * Follows the same pattern as replaceRoutePoint but leaves existing addresses in place. The
     * taximeter flag is read after setPoint, so it describes the state with the new point, and a
     * missing tariff gives false. Analytics runs only for a non-null source and reports mapType
     * through toString().
     */
    override fun confirmAddress(
            address: FullInfoPoint,
            source: AddressSource?,
            eventData: TripInfo
    ) {
        stateStore.refreshState()
        stateStore.setPoint(address)
        val isTaximeter = stateStore.state.tariff?.taximeter == true
        createOrderRouter.handleStep(StepFlagged(isTaximeter))

        source?.let {
            analyticsEventSender.trackFromRouteTo(
                    it,
                    cityHolder.currentOrder.id,
                    cityHolder.currentOrder.mapType.toString(),
                    cityHolder.currentOrder.geoService.type,
                    eventData
            )
        }
    }

    /**
     * The four category trackers map one to one onto promo events: selected to banner show,
     * dismissed to button show, tapped to banner, closed to button.
     */
    override fun trackCategorySelected(category: String) {
        analyticsEventSender.trackPromoBannerShow(category)
    }

    override fun trackCategoryDismissed(category: String) {
        analyticsEventSender.trackPromoButtonShow(category)
    }

    override fun trackCategoryTapped(category: String) {
        analyticsEventSender.trackPromoBanner(category)
    }

    override fun trackCategoryClosed(category: String) {
        analyticsEventSender.trackPromoButton(category)
    }

    /**
     * Returns the link of the first food-delivery service. It falls back to an empty string when
     * there are no options, no such service, no details or no link, so despite the nullable type
     * it never returns null.
     */
    override val cityLabel: String?
        get() = cityHolder.options?.firstOrNull { it.isFoodDelivery() }
                ?.details?.link ?: ""

    override val cityDetails: Currency2
        get() = cityHolder.currentOrder.currency


    /**
     * Built anew on each read from the user's locale and the icon URL of the first food service.
     * That icon URL falls back to an empty string, so the city parameter can be empty.
     */
    override val referralUrl: String
        get() {
            val userId = "8${userHolder.locale}"
            val foodUrl =
                    cityHolder.options?.firstOrNull { it.isFood() }?.details?.iconUrl ?: ""
            return "https://food.example/?m=setuser&p=$userId&k=YOUR_API_KEY&city=$foodUrl&utm_source=sampleapp"
        }

    /**
     * Reports the map position with the current order id under the error-address event.
     */
    override fun trackMapMoved(latitude: Double, longitude: Double) {
        analyticsEventSender.trackErrorAddress(cityHolder.currentOrder.id, latitude, longitude)
    }
}
