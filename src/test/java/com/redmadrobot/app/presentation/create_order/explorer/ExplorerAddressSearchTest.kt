/*
 * Checks the pickup list presenter for explorer cities against scripted address-search answers.
 * The search fake hands out one queued answer per call, so the three entered strings meet a found
 * street, an empty list and an error, in that order. A recording view turns each view call into
 * text, and only the last entry is checked after each step. Choosing the found street must reach
 * the order view with its formatted address and source. The second test only builds the presenter
 * and checks that the search fake was never asked anything.
 */
package com.redmadrobot.app.presentation.create_order.explorer

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderListDependenciesProvider
import com.redmadrobot.app.presentation.create_order.di2.PickupListPresenter
import com.redmadrobot.app.presentation.create_order.search.SearchViewMarker
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.converter.AddressMapper
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.network.NetworkStatus
import com.redmadrobot.domain.order2.CreateOrderView
import com.redmadrobot.domain.orders.history.HistoryStore
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.LinkedList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Explorer cities' pickup search: found addresses, an empty result and a failed search reach the list; choosing one sets the pickup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExplorerAddressSearchTest {

    /**
     * Applied around every test in the class; each check reads calls.last() straight after a
     * presenter call, so the Rx work must have run by then.
     */
    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun foundEmptyAndFailedSearchesShowTheirItemsAndAChosenAddressSetsThePickup() {
        // Its formatted address is expected to read "Pushkina street, 12", both in the search list
        // and in the chosen pickup.
        val pushkina = NavPoint(203, "Pushkina street", "12", subType = PlaceKind.OBJECT, addressType = AddressType.STREET)
        // poll takes from the head, so the first search gets the street, the second an empty list
        // and the third an error; a fourth search would get null from the empty queue.
        val answers = LinkedList(listOf(Single.just(listOf(pushkina)), Single.just(emptyList()), Single.error<List<NavPoint>>(IllegalStateException("503"))))
        // The lambda answers by method name: "search" drains the queue, "getFavoritePlaces" gives
        // an empty list, and every other call gets null.
        val search = repository(AddressSearch::class.java) { if (it == "search") answers.poll() else if (it == "getFavoritePlaces") Single.just(emptyList<Any>()) else null }
        // History emits a single empty list, so only the search answers can put addresses into the
        // list.
        val history = repository(HistoryStore::class.java) { if (it == "observeHistory") Flowable.just(emptyList<FullInfoPoint>()) else null }
        val chosen = mutableListOf<String>()
        val order = repository(CreateOrderView::class.java)
        // Every other CreateOrderView call is delegated to the fake order; only onPointSelected is
        // overridden, recording "address source" as one string.
        val presenter = PickupListPresenter(object : CreateOrderView by order {
            override fun onPointSelected(address: FullInfoPoint, source: com.redmadrobot.domain.di.AddressSource?) { chosen += "${address.point.formattedAddress} $source" }
        }, repository(FlowListener::class.java), ExplorerOrderListDependenciesProvider(repository(EventSource::class.java), search, history,
            NavigationRouter(), ConfigurationType("vezet"), AddressMapper(), repository(NetworkStatus::class.java)))
        val calls = mutableListOf<String>()
        // The mapper turns a list argument into the formatted addresses of its FullInfoPoints, so
        // the first search is recorded as "[Pushkina street, 12]"; other arguments are recorded
        // unchanged.
        presenter.attachView(recordingView(SearchViewMarker::class.java, calls) { if (it is List<*>) it.map { p -> (p as FullInfoPoint).point.formattedAddress } else it })

        presenter.onSearchStringEntered("Pushkina")
        // startsWith, because any further arguments of setSearch follow the list in the recorded
        // text.
        assert(calls.last().startsWith("setSearch[[Pushkina street, 12]")) { calls.toString() }
        presenter.onSearchStringEntered("Nowhere")
        assert(calls.last().startsWith("setSearch[[]")) { calls.toString() }
        presenter.onSearchStringEntered("Pobedy")
        // The failed search is recorded with a null list, which differs from the "[]" recorded
        // after the empty answer.
        assert(calls.last().startsWith("setSearch[null")) { calls.toString() }

        // The expected "Pushkina street, 12 MAP" shows that the selection is passed on with the
        // MAP source.
        presenter.onPointSelected(FullInfoPoint(null, pushkina, false))
        assertEquals(listOf("Pushkina street, 12 MAP"), chosen)
    }

    @Test
    fun thePickupListInFavoriteModeDoesNotClearTheSearchWhenMade() {
        val asked = mutableListOf<String>()
        // Records every method name the search fake is asked about and answers null to each.
        val search = repository(AddressSearch::class.java) { asked += it; null }
        PickupListPresenter(repository(CreateOrderView::class.java), repository(FlowListener::class.java), ExplorerOrderListDependenciesProvider(
            repository(EventSource::class.java), search, repository(HistoryStore::class.java), NavigationRouter(), ConfigurationType("vezet"),
            AddressMapper(), repository(NetworkStatus::class.java)))
        // Empty means that building the presenter starts no search and no favourites lookup.
        assertEquals(emptyList<String>(), asked)
    }
}
