/*
 * Tests the pickup-address presenter with its data sources faked through repository, using a
 * lambda keyed on names such as getFavorites and search, and with its view recorded by
 * recordingView. The presenter helper builds everything, attaches the view and idles the main
 * looper, so the favourites and history load is finished before a test makes its first assert.
 * Each test chooses its own search and history answers, while favourites and resolvePoint stay
 * fixed. Lists are recorded by their size, so setSearch[1, ...] means a list of one item.
 */
package com.redmadrobot.app.presentation.base_order

import android.os.Looper
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.create_order.factory.EditFromListPresenter
import com.redmadrobot.app.presentation.create_order.view2.DeliveryView2
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.converter.AddressMapper
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.trip.PointView
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

/** Pickup address search: favourites and history load, short queries wait, a street asks for its house, a found house is chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressSearchTest {

    /**
     * The helper sets the io handler, so it has to be cleared after each test.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Id 1 and subType OBJECT are fixed. Only the name, the address type and the house vary.
     */
    private fun place(name: String, type: AddressType, house: String?) =
        NavPoint(1, name, house, subType = PlaceKind.OBJECT, addressType = type)

    private fun presenter(calls: MutableList<String>, chosen: MutableList<FullInfoPoint>, search: () -> Single<List<NavPoint>>, history: Single<List<FullInfoPoint>>): EditFromListPresenter {
        // The handler is set here, before the presenter exists, so all of its io work runs in
        // place.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The single favourite is a PLACE with no house.
        val home = FullInfoPoint(null, place("Home", AddressType.PLACE, null), true)
        // search is a function called inside the lambda, while history is one fixed Single that is
        // returned for every getHistory.
        val addresses = repository(AddressSearch::class.java) {
            when (it) {
                "getFavorites" -> Single.just(listOf(NamedPoint(1, "Home", home)))
                "getHistory" -> history
                "search" -> search()
                "resolvePoint" -> Single.just(place("Lenina street", AddressType.STREET, "5"))
                else -> null
            }
        }
        // The repository fake is wrapped by delegation below, so only showPoint is replaced, and
        // it records into chosen.
        val pointView = repository(PointView::class.java)
        val presenter = EditFromListPresenter(
            object : PointView by pointView { override fun showPoint(point: FullInfoPoint) { chosen += point } },
            SearchDependencies(object : EventSource { override fun observeEvents() = Observable.never<OrderData>() }, addresses, ConfigurationType("vezet"), AddressMapper())
        )
        // Lists are recorded as their sizes. Any other argument is recorded as it is.
        presenter.attachView(recordingView(DeliveryView2::class.java, calls) { (it as? List<*>)?.size ?: it })
        // Idling runs the work posted to the main thread, so the calls from the first load are in
        // calls before the helper returns.
        shadowOf(Looper.getMainLooper()).idle()
        return presenter
    }

    @Test
    fun favouritesAndHistoryLoadShortQueriesWaitAStreetAsksForItsHouseAndAHouseIsChosen() {
        val calls = mutableListOf<String>()
        val chosen = mutableListOf<FullInfoPoint>()
        val street = place("Lenina street", AddressType.STREET, null)
        val presenter = presenter(calls, chosen, { Single.just(listOf(street)) }, Single.just(emptyList()))
        // The sizes 0 and 1 in setHistoryFavourite match the empty history and the one favourite.
        assertEquals(listOf("setDefaultMode[]", "setHistoryFavouriteLoading[]", "setHistoryFavourite[0, 1, false, ${R.string.item_create_order_history_favourite_error_text}, false]"), calls)

        presenter.searchByQuery("Le", null)
        // A two-letter query leaves the view in default mode and starts no search.
        assertEquals("setDefaultMode[]", calls.last())
        presenter.searchByQuery("Lenina", null)
        shadowOf(Looper.getMainLooper()).idle()
        // The fake search finds the one street, so setSearch gets a list of size 1.
        assertEquals(listOf("setSearchMode[]", "setSearchLoading[]", "setSearch[1, ${R.string.item_create_order_search_error_text}]"), calls.takeLast(3))
        // Shortened below three letters and typed again, the same query is searched again.
        presenter.searchByQuery("Le", null)
        presenter.searchByQuery("Lenina", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("setSearchMode[]", "setSearchLoading[]", "setSearch[1, ${R.string.item_create_order_search_error_text}]"), calls.takeLast(3))

        // A street without a house is not chosen; with the house typed it is.
        presenter.onPointSelected(FullInfoPoint(null, street, false))
        // Selecting a street with no house switches the view to house mode and reports no point.
        assertEquals("setHouseMode[]", calls.last())
        assertEquals(emptyList<FullInfoPoint>(), chosen)
        // The house is typed as 5, and the resolvePoint fake answers with that house.
        presenter.searchByDestination("Lenina street", "5")
        shadowOf(Looper.getMainLooper()).idle()
        presenter.submitSelectedPoint()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("setConfirmedMode[]", calls.last())
        // The chosen point's house, 5, comes from the resolvePoint fake.
        assertEquals("5", chosen.single().point.house)
    }

    @Test
    fun aLostConnectionIsShownInTheListsAndAForbiddenLoadAsksToSignIn() {
        val calls = mutableListOf<String>()
        // Search fails with IOException, and the history load fails with
        // ForbiddenAccessServerException.
        val presenter = presenter(calls, mutableListOf(), { Single.error(IOException()) }, Single.error(ForbiddenAccessServerException(null, 403)))
        // The failed history load ends with the sign-in dialog.
        assertEquals("showNeedAuthDialog[]", calls.last())

        presenter.searchByQuery("Lenina", null)
        shadowOf(Looper.getMainLooper()).idle()
        // A failed search is shown as an empty list, size 0, with the no-internet message.
        assertEquals("setSearch[0, ${R.string.no_internet_error_message}]", calls.last())
    }
}
