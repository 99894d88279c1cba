/*
 * Runs one route-editing presenter through a single scenario. An order pushed through a subject
 * selects the stop at the set list position. A picked point is inserted at that index, and the
 * later presenter calls show and then hide the route. The editor fake appends each call to route
 * and the recorded view appends to calls, so every assertion reads one of these two lists in
 * order. The address search is a reflection proxy, so only the event stream and the editor shape
 * what the screen does.
 */
package com.redmadrobot.app.presentation.listorder

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.di2.EditToListPresenter
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.app.presentation.search2.BaseErrorDialogView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.converter.AddressMapper
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.domain.trip.RouteEditorView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Editing a stop of the route from the list: it follows its stop, inserts the picked point there, and leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteStopsTest {

    /**
     * Recorded view calls, each written as the method name with its mapped arguments in brackets,
     * for example setSelectedItem[Arbat].
     */
    private val calls = mutableListOf<String>()
    /**
     * Editor calls in the order they happen. The last assertion reads only the final two entries.
     */
    private val route = mutableListOf<String>()
    /**
     * This is the fake editor's answer to isRouteVisible. It is flipped to true before the second
     * getOrderStateNotifier, so from then on the presenter sees a shown route.
     */
    private var routeVisible = false

    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun theSecondStopIsShownAndReplacedByThePickedPointAndBackHidesTheRoute() {
        // A PublishSubject keeps no past values, so the order pushed below reaches only
        // subscribers that exist at that moment.
        val orders = PublishSubject.create<OrderData>()
        // Each editor call appends a readable entry to route. isRouteVisible reads routeVisible at
        // call time, so changing the field later takes effect.
        val editor = object : RouteEditorView {
            override fun showRoute() { route += "showRoute" }
            override fun insertPoint(point: FullInfoPoint, index: Int) { route += "insert ${point.point.name} at $index" }
            override fun highlightStep(index: Int) { route += "highlight $index" }
            override fun hideRoute() { route += "hideRoute" }
            override fun isRouteVisible() = routeVisible
        }
        val presenter = EditToListPresenter(editor, SearchDependencies(object : EventSource {
            override fun observeEvents() = orders
        }, idleSearch(), ConfigurationType("sampletaxi"), AddressMapper()))
        // Index 1 is the second stop. With the two-point order below, this selects Arbat, and the
        // picked point is later inserted at 1.
        presenter.setListPosition(1)
        // The mapper replaces a FullInfoPoint argument with its point's name and passes anything
        // else through, so the call records as setSelectedItem[Arbat].
        presenter.attachView(recordingView(BaseErrorDialogView::class.java, calls) { (it as? FullInfoPoint)?.point?.name ?: it })

        orders.onNext(order(listOf(point(1, "Kremlin"), point(2, "Arbat"))))
        assertTrue(calls.containsAll(listOf("setSelectedItem[Arbat]", "setSelectedMode[]")))

        // Id "3" with the Tverskaya point is a new stop. refreshView then applies it, and the
        // editor is expected to get an insert at 1 followed by highlight 1.
        presenter.onPointSelected(FullInfoPoint("3", point(3, "Tverskaya").point, false))
        presenter.refreshView()
        assertEquals(listOf("insert Tverskaya at 1", "highlight 1"), route)

        // With routeVisible still false, this first call is expected to end with the confirm
        // dialog and to leave the route alone.
        presenter.getOrderStateNotifier()
        assertEquals("showConfirmByTimeDialog[]", calls.last())
        routeVisible = true
        // This second call runs with the route reported visible. Together with
        // getDaggerConfiguration it is expected to leave showRoute and then hideRoute as the last
        // two editor calls.
        presenter.getOrderStateNotifier()
        presenter.getDaggerConfiguration()
        assertEquals(listOf("showRoute", "hideRoute"), route.takeLast(2))
    }

    /**
     * Every stop shares one coordinate and house number. Only the id and street differ, and the
     * street is what the recorded calls show.
     */
    private fun point(id: Int, street: String) = FullInfoPoint(
        null,
        NavPoint(id, street, "5", subType = PlaceKind.OBJECT, addressType = AddressType.STREET, coordinates = LatLngWrapper(LatLng(55.75, 37.61))),
        false
    )

    /**
     * Only addressTo drives the screen here, because the tariff and the start address are null.
     */
    private fun order(to: List<FullInfoPoint>) = object : OrderData {
        override val tariff: Tariff? = null
        override val addressFrom: FullInfoPoint? = null
        override val addressTo = to
    }

    /** An address search whose requests never answer, so only the route drives the screen. */
    private fun idleSearch() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddressSearch::class.java)) { _, method, _ ->
        when (method.returnType) {
            // Every method returning a Single, Observable or Completable gets a source that never
            // emits or ends. Any other return type gets null.
            Single::class.java -> Single.never<Any>()
            Observable::class.java -> Observable.never<Any>()
            Completable::class.java -> Completable.never()
            else -> null
        }
    } as AddressSearch
}
