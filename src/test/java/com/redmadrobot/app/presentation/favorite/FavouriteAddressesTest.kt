/*
 * Drives the favourite-address presenters against hand-written collaborators and checks the view
 * calls they make. Each view comes from recordingView, which appends call strings to the shared
 * calls list, and names turns addresses, points and address stubs into short text such as Gym or
 * HOME. Collaborators read a var on each call, so a test reassigns the data and then triggers a
 * reload or refresh to see the next view state. One test instead runs the real
 * FavoritesManagerImpl with Braze and checks the log and the stored user attribute.
 */
package com.redmadrobot.app.presentation.favorite

import com.appboy.Appboy
import com.appboy.AppboyUser
import com.facebook.FacebookSdk
import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.checkout.AddFavoriteFragmentView
import com.redmadrobot.app.presentation.checkout.ContentView
import com.redmadrobot.app.presentation.checkout.FavoriteListView
import com.redmadrobot.app.presentation.di.EditFavoriteAddressPresenter
import com.redmadrobot.app.presentation.di.FavoriteAddressListPresenter
import com.redmadrobot.app.presentation.di.FavoritePresenter
import com.redmadrobot.app.presentation.fullinfopoint.presenter.FullInfoPointPresenter
import com.redmadrobot.app.presentation.fullinfopoint.view.FullInfoPointView
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.exception.ErrorInSaveServerException
import com.redmadrobot.domain.favorites.impl2.FavoritesManagerImpl
import com.redmadrobot.domain.favorites.view.FavoritesView
import com.redmadrobot.domain.favorites2.FavoriteSearchState
import com.redmadrobot.domain.favorites2.FavoritesLoader
import com.redmadrobot.domain.favorites2.FavoritesManager
import com.redmadrobot.domain.favorites2.OrderStatusObserver
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.repository.events.EventRepository
import com.redmadrobot.domain.trip.AddressSaver
import com.redmadrobot.model.point.FullInfoPoint
import f.a.a.f_2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.rutaxi.vezet.R

/** Favourite addresses: the list and its deletion, the explorer list's order, editing one address, adding a point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouriteAddressesTest {

    /**
     * Every view in a test appends here, so assertions read calls.last() or takeLast to pick out
     * the newest steps.
     */
    private val calls = mutableListOf<String>()

    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun theListShowsTheFavouritesReloadsOnChangeAndDeletesOne() {
        val deleted = mutableListOf<Int>()
        val changes = PublishSubject.create<Unit>()
        var favourites = listOf(named(1, "Home"), named(2, "Gym"))
        val manager = object : FavoritesManager {
            // Single.just is built on each call with favourites as it is then, so the reassignment
            // below only takes effect at the next load.
            override fun getFavoriteAddresses() = Single.just(favourites)
            override fun deleteFavorite(id: Int): Completable = Completable.fromAction { deleted += id }
            override fun setCityChanged(isCityChanged: Boolean) {}
            override fun onFavoriteSelected() {}
        }
        val presenter = FavoritePresenter(manager, observer(changes), f_2(), ConfigurationType("sampletaxi"))
        presenter.attachView(recordingView(FavoriteListView::class.java, calls, ::names))
        assertTrue(calls.contains("showContent[[Home, Gym]]"))

        favourites = emptyList()
        // An emission on the subject passed to observer makes the presenter load again, and with
        // the list now empty the last view call is showStub.
        changes.onNext(Unit)
        assertEquals("showStub[]", calls.last())

        // The point's id 2 reaches deleteFavorite, while the second argument 1 comes back in
        // deleteSuccess[1].
        presenter.removeFavorite(named(2, "Gym"), 1)
        assertEquals(listOf(2), deleted)
        // Progress is shown and hidden around the deletion, and the success message follows
        // deleteSuccess, in this order.
        assertEquals(listOf("showProgress[]", "hideProgress[]", "deleteSuccess[1]", "showMessageOnDeleteSuccess[]"), calls.takeLast(4))
    }

    @Test
    fun deletingAFavouriteTracksTheDeletionAndKeepsTheRidersBrazeAttributes() {
        val context = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("test")
        FacebookSdk.sdkInitialize(context)
        // The user is switched before the attribute is set, so city belongs to that user; the test
        // then checks that the deletion leaves it in place.
        val braze = Appboy.getInstance(context).apply { changeUser("9001234567") }
        braze.currentUser.setCustomUserAttribute("city", "Moscow")
        val map = repository(MapController::class.java)
        // The lambda answers deleteEvent with a completed Completable and any other method name
        // with null; one map controller serves both the manager and the tracker.
        FavoritesManagerImpl(repository(EventRepository::class.java) { if (it == "deleteEvent") Completable.complete() else null }, map,
            AnalyticsTracker(context, BrazeAnalyticsSender(context), AnalyticsTags(emptyMap()), map)).deleteFavorite(2).test().assertComplete()
        // The attribute map is read from AppboyUser's declared attributes field by reflection,
        // with isAccessible set so a non-public field can be read; the cast fails if the field
        // holds no Map.
        val attributes = AppboyUser::class.java.getDeclaredField("attributes").apply { isAccessible = true }.get(braze.currentUser) as Map<*, *>
        assertEquals("Moscow", attributes["city"])
        // The tracked deletion is checked in Robolectric's captured log under the Appboy tag.
        assertTrue(ShadowLog.getLogsForTag("Appboy").any { it.msg.startsWith("custom event favorite_delete") })
    }

    @Test
    fun aFailedLoadShowsTheFastenedStubOnlyInTheFastenConfiguration() {
        val failing = object : FavoritesManager {
            override fun getFavoriteAddresses(): Single<List<NamedPoint>> = Single.error(IllegalStateException())
            override fun deleteFavorite(id: Int) = Completable.complete()
            override fun setCityChanged(isCityChanged: Boolean) {}
            override fun onFavoriteSelected() {}
        }
        FavoritePresenter(failing, observer(PublishSubject.create()), f_2(), ConfigurationType("fasten"))
            .attachView(recordingView(FavoriteListView::class.java, calls, ::names))
        assertEquals("showFastenStub[]", calls.last())
        // Same failing load under another configuration; because calls is shared, calls.last() now
        // reads this second presenter's call.
        FavoritePresenter(failing, observer(PublishSubject.create()), f_2(), ConfigurationType("sampletaxi"))
            .attachView(recordingView(FavoriteListView::class.java, calls, ::names))
        assertEquals("showError[]", calls.last())
    }

    @Test
    fun theExplorerListPinsHomeThenWorkAndOffersStubsForTheMissingOnes() {
        var saved = listOf(address("Gym", Address2.AddressType.USUAL), address("Office", Address2.AddressType.WORK), address("Flat", Address2.AddressType.HOME))
        // getFavorites reads saved on each call, so the value assigned to saved before a refresh
        // decides the next list.
        val presenter = FavoriteAddressListPresenter(object : FavoritesLoader {
            override fun getFavorites() = Single.just(saved)
        }, NavigationRouter())
        presenter.attachView(recordingView(ContentView::class.java, calls, ::names))

        presenter.loadFavorites()
        // With home, work and a usual address all present, no stub is offered and the content is
        // ordered Flat (HOME), Office (WORK), Gym (USUAL), not in saved's order.
        assertEquals("showStubWithContent[[], [Flat, Office, Gym]]", calls.last())

        saved = listOf(address("Office", Address2.AddressType.WORK))
        presenter.refresh()
        // Only a work address is left, so a HOME stub appears beside it.
        assertEquals("showContent[[HOME], [Office]]", calls.last())

        saved = emptyList()
        presenter.refresh()
        // With nothing saved, both stubs are offered, HOME before WORK.
        assertEquals("showStub[[HOME, WORK]]", calls.last())
    }

    @Test
    fun editingAnAddressSwitchesTheButtonToSaveAndSavesTheChangedFields() {
        val details = mutableListOf<List<String?>>()
        val saver = object : AddressSaver {
            // saveAddress never emits, so the save checked below can only come through
            // saveAddressDetails.
            override fun saveAddress(title: String, entrance: String, apartment: String, comment: String, point: NavPoint): Single<Address2> = Single.never()
            override fun saveAddressDetails(address: Address2, entrance: String, apartment: String, comment: String, favorite: NavPoint?) =
                Completable.fromAction { details += listOf(entrance, apartment, comment) }
            override fun saveTrip(address: Address2) = Completable.complete()
        }
        val presenter = EditFavoriteAddressPresenter(searchState(), saver, NavigationRouter())
        // The address is set before attachView so that attaching fills the form from it; the title
        // and name Flat come from its apartment field.
        presenter.setFavoriteAddress(address("Lenina 5", Address2.AddressType.HOME, apartment = "Flat", entrance = "2"))
        presenter.attachView(recordingView(AddFavoriteFragmentView::class.java, calls, ::names))
        assertTrue(calls.containsAll(listOf("setTitle[Flat]", "setName[Flat]", "setAddress[Lenina 5]", "setEnter[2]")))

        // Typing back the values the form already holds keeps the button on the go_to_home text.
        presenter.setTitle("Flat")
        presenter.setAddress("Lenina 5")
        presenter.setComment("2")
        assertEquals("setButtonText[${R.string.favorite_address_go_to_home}]", calls.last())

        presenter.setTitle("Parents")
        assertEquals("setButtonText[${R.string.favorite_address_save}]", calls.last())
        presenter.onSaveClick()
        // The saver records its entrance, apartment and comment arguments in that order.
        assertEquals(listOf(listOf<String?>("Parents", "Lenina 5", "2")), details)
        // After the save, the button returns to the go_to_home text, loading is hidden, and the
        // edited message is shown with null as its second argument.
        assertEquals(listOf("setButtonText[${R.string.favorite_address_go_to_home}]", "hideLoading[]", "showSuccess[${R.string.add_favorite_address_edited}, null]"), calls.takeLast(3))
    }

    @Test
    fun addingThePointToFavouritesSendsItsFieldsRefreshesAndClosesOrShowsTheServerMessage() {
        val added = mutableListOf<List<Any?>>()
        var refreshed = 0
        var closed = 0
        // add returns whatever result holds when it is called, so reassigning it below turns the
        // next add into a failure.
        var result: Completable = Completable.complete()
        val favourites = object : FavoritesView {
            override fun add(id: Int, alias: String?, address: String?, entrance: String?): Completable {
                added += listOf(id, alias, address, entrance)
                return result
            }
            override fun showFavorites() {}
            override fun closeFavorites() { closed++ }
        }
        val presenter = FullInfoPointPresenter(favourites, object : OrderStatusObserver {
            override fun observeChanges(): Observable<Unit> = Observable.never()
            override fun requestRefresh() { refreshed++ }
        }, object : com.redmadrobot.domain.contract.StringResolver {
            override fun getString(resId: Int) = ""
        })
        presenter.setFullInfoPoint(FullInfoPoint("2", navPoint(7, "Lenina", "5"), false))
        presenter.attachView(recordingView(FullInfoPointView::class.java, calls, ::names))
        assertTrue(calls.contains("showPointInfo[Lenina]"))

        presenter.addToFavorite("Home", "2")
        // Recorded in add's parameter order: id 7 from the nav point, then 5, 2 and Home.
        assertEquals(listOf(listOf<Any?>(7, "5", "2", "Home")), added)
        // A successful add requests one refresh and closes the favourites once.
        assertEquals(1 to 1, refreshed to closed)

        result = Completable.error(ErrorInSaveServerException("Address is not saved", 400))
        presenter.addToFavorite(null, null)
        // The server exception's message is shown between the loading calls; the counters stay at
        // one, so a failed add neither refreshes nor closes.
        assertEquals(listOf("showLoading[]", "hideLoading[]", "showError[Address is not saved, null]"), calls.takeLast(3))
        assertEquals(1 to 1, refreshed to closed)
    }

    private fun observer(changes: Observable<Unit>) = object : OrderStatusObserver {
        override fun observeChanges() = changes
        override fun requestRefresh() {}
    }

    /**
     * Every stream is never and the current address is null, so the edit presenter gets no point
     * from search.
     */
    private fun searchState() = object : FavoriteSearchState {
        override fun navPointStream(): Observable<NavPoint> = Observable.never()
        override fun setNavPoint(navPoint: NavPoint) {}
        override fun reset() {}
        override fun getCurrentAddress(): FullInfoPoint? = null
        override fun findNearestAddress(favoriteAddress: Address2): Single<FullInfoPoint> = Single.never()
    }

    private fun navPoint(id: Int, name: String, house: String) =
        NavPoint(id, name, house, subType = PlaceKind.OBJECT, addressType = AddressType.STREET)

    /**
     * Only id and name vary; the house is always 1 and the flag true.
     */
    private fun named(id: Int, name: String) = NamedPoint(id, name, FullInfoPoint(null, navPoint(id, name, "1"), true))

    private fun address(text: String, type: Address2.AddressType, apartment: String? = null, entrance: String? = null) =
        Address2(null, "1", text, text, type, entrance, apartment, null, Address2.Point2(55.0, 37.0))

    /**
     * Lists are mapped element by element, so in showContent[[HOME], [Office]] the stub is
     * rendered by its type name and the Address2 by its addressText; any other value passes
     * through as it is.
     */
    private fun names(arg: Any?): Any? = when (arg) {
        is List<*> -> arg.map(::names)
        is NamedPoint -> arg.name
        is Address2 -> arg.addressText
        is FavoriteAddressStub -> arg.type.name
        is FullInfoPoint -> arg.point.name
        else -> arg
    }
}
