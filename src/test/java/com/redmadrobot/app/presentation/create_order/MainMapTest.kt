/*
 * A Robolectric test of the main map that builds OrderPresenter by hand. Its collaborators are
 * stubs from repository(...), each answering only the method names its lambda handles and null for
 * anything else. The view is a recordingView that appends every call it receives to a list, with
 * arguments shortened by a formatter. The tests assert on that log, both on its order and on
 * counts of entries. The groceryCoachSeen field backs the stubbed PreferencesStore, so a second
 * presenter built in the same test sees what the first one stored. A second test checks that
 * OnBoardingCircleView stays hidden when hide() comes before its delayed show.
 */
package com.redmadrobot.app.presentation.create_order

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.j
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.base.view.OnBoardingCircleView
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.create_order.di2.OrderPresenter
import com.redmadrobot.app.presentation.create_order.search.OrderSearchView
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.cart.CartRepository
import com.redmadrobot.domain.coach.DeliveryCoachInteractor
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.favorites.impl2.NavigationStoreImpl
import com.redmadrobot.domain.interactor.publicplace.PublicPlaceUseCase
import com.redmadrobot.domain.order2.OrderSearchInteractor
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.Currency
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import com.redmadrobot.geo.Service
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Main map: it centres on the device, the pin shows the address found there and the minutes to a car, the history lies under it, and the grocery coach mark shows once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainMapTest {

    @get:Rule
    val rx = RxTrampoline()

    /**
     * isNotificationsEnabled reads this flag and setNotificationsEnabled sets it to true. A fresh
     * test instance starts at false, so the coach mark shows exactly once per test.
     */
    private var groceryCoachSeen = false
    /**
     * Serves as the search result for the map's position and as the only history entry. Its
     * formatted address appears in the log as "Tverskaya street, 7".
     */
    private val tverskaya = FullInfoPoint(null, NavPoint(101, "Tverskaya street", "7", subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false)

    /**
     * Builds a new presenter over shared test state, attaches the recording view and returns it.
     * Building the presenter can already log calls into calls.
     */
    private fun presenter(calls: MutableList<String>): OrderPresenter {
        val city = CityConfig("1", "Moscow", MapProvider.TWO_GIS, LatLng(55.7558, 37.6173), null, Currency.RUB, true, geoService = GeoService("GEO_VEZET"))
        // Only getCurrentOrder has an answer: the Moscow config with the TWO_GIS provider.
        val cityHolder = repository(MapController::class.java) { if (it == "getCurrentOrder") city else null }
        // searchPoints returns the single Tverskaya point and getEtaForPosition returns 1. That is
        // why the log shows setEtaReceivedState[1] after the map moves.
        val pickup = repository(OrderSearchInteractor::class.java) {
            when (it) {
                "searchPoints" -> Single.just(listOf(tverskaya))
                "getEtaForPosition" -> Single.just(1)
                "getSuggestions" -> listOf(Service("msk", "FOOD", null))
                else -> null
            }
        }
        val tracks = repository(TracksPresenter::class.java) {
            when (it) { "observeCount" -> Observable.just(3); "subscribe" -> Disposables.empty(); else -> null }
        }
        val settings = repository(PreferencesStore::class.java) {
            when (it) { "isNotificationsEnabled" -> groceryCoachSeen; "setNotificationsEnabled" -> { groceryCoachSeen = true; Unit }; else -> null }
        }
        // The arguments are positional and must follow the constructor's order. Most of them are
        // empty stubs, and only the ones with lambdas take part in these tests.
        val presenter = OrderPresenter(
            j(RuntimeEnvironment.getApplication()), repository(com.redmadrobot.domain.trip.SearchView::class.java), pickup,
            repository(com.redmadrobot.domain.createorder.progress.ProgressSource::class.java) { if (it == "observeChanges") Observable.never<Unit>() else null },
            repository(com.redmadrobot.domain.notifier.ActionNotifier::class.java) { if (it == "getEvents") PublishSubject.create<Unit>() else null },
            object : com.redmadrobot.domain.createorder.location.LocationMapper { override fun toLatLng(location: Location) = LatLng(location.latitude, location.longitude) },
            repository(com.redmadrobot.domain.contract.Toggleable::class.java) { if (it == "isEnabled") true else null },
            ConfigurationType("vezet"), repository(com.redmadrobot.domain.cards.contract.ProgressStateStore::class.java), tracks,
            repository(com.redmadrobot.domain.createorder.addresssearch.step.FlowListener::class.java),
            NavigationStoreImpl(orderState(cityHolder), repository(com.redmadrobot.domain.places.PlaceRepository::class.java), repository(com.redmadrobot.domain.repository.events.EventRepository::class.java)),
            repository(com.redmadrobot.domain.createorder.addresssearch.EventSource::class.java) { if (it == "observeEvents") Observable.never<Any>() else null },
            repository(com.redmadrobot.domain.orders.history.HistoryStore::class.java) { if (it == "observeHistory") Flowable.just(listOf(tverskaya)) else null },
            repository(com.redmadrobot.domain.createorder.addresssearch.AddressSearch::class.java),
            PublicPlaceUseCase(cityHolder, repository(CartRepository::class.java) { if (it == "clearCart") io.reactivex.Completable.complete() else null }),
            DeliveryCoachInteractor(cityHolder, repository(com.redmadrobot.domain.settings.prefs.PreferenceStore::class.java)),
            settings, repository(com.redmadrobot.domain.repository.settings.SettingsStore::class.java)
        )
        // The formatter writes a CameraPosition2 as "lat,lng", a NavPoint as its formatted address
        // and a list as its size. The device fix is therefore logged as "55.7575,37.613".
        presenter.attachView(recordingView(OrderSearchView::class.java, calls) {
            when (it) { is CameraPosition2 -> "${it.position.latitude},${it.position.longitude}"; is NavPoint -> it.formattedAddress; is List<*> -> it.size; else -> it }
        })
        return presenter
    }

    /**
     * Builds a real CreateOrderInteractor whose settings report cash payment, with empty playlists
     * and cached tracks. The navigation store reads the city from it.
     */
    private fun orderState(cityHolder: MapController): com.redmadrobot.domain.order.model.CreateOrderInteractor {
        val settings = repository(com.redmadrobot.domain.settings.SettingsStore::class.java) { if (it == "getPaymentType") com.redmadrobot.b.e.order.PaymentMethod.CASH else null }
        return com.redmadrobot.domain.order.model.CreateOrderInteractor(
            repository(com.redmadrobot.domain.settings.SettingsProvider::class.java) { if (it == "getSettings") settings else null },
            repository(com.redmadrobot.domain.repository.playlists.PlaylistRepository::class.java) { if (it == "getPlaylists") emptyList<Any>() else null },
            repository(com.redmadrobot.domain.repository.sessions.SessionRepository::class.java), cityHolder,
            repository(com.redmadrobot.domain.repository.records.RecordRepository::class.java),
            repository(com.redmadrobot.domain.repository.records.TrackRepository::class.java) { if (it == "getCachedTracks") emptyList<Any>() else null },
            repository(com.redmadrobot.domain.settings.ImageCacheRepository::class.java))
    }

    @Test
    fun theMapCentresOnTheDeviceAndThePinShowsTheAddressThereWithTheMinutesToACar() {
        val app = RuntimeEnvironment.getApplication()
        // The permission, the enabled GPS provider and a fix stamped with the current time are all
        // in place before the presenter is built. Its location lookup therefore finds this
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.7575; longitude = 37.613; time = System.currentTimeMillis() })
        val calls = mutableListOf<String>()
        val presenter = presenter(calls)
        // With no deep-link order, the presenter centres on the device. The log must then contain
        // the simulated fix.
        presenter.setDeepLinkOrder(null)
        assert("showGeoposition[55.7575,37.613, false]" in calls) { calls.toString() }
        presenter.subscribeAddressLists()
        assertEquals("updateShortcuts[1, 0]", calls.last())

        // The map stops on the device's point inside bounds around it. The pin's state then runs
        // through these four calls, strictly in the order asserted.
        presenter.onMapMoved(LatLng(55.7575, 37.613), LatLngBounds2(LatLng(55.75, 37.6), LatLng(55.76, 37.62)))
        assertEquals(listOf("setAddressFoundState[]", "setAddressText[Tverskaya street, 7]", "setEtaReceivedState[1]", "showControls[]"), calls.takeLast(4))

        // The grocery coach mark came with the first map and does not come again.
        assertEquals(1, calls.count { it == "showGroceryCoachMark[]" })
        // A second presenter in the same test finds groceryCoachSeen already true, so it logs no
        // coach mark.
        val again = mutableListOf<String>()
        presenter(again)
        assertEquals(0, again.count { it == "showGroceryCoachMark[]" })
    }

    @Test
    fun theDeliveryCoachRingHiddenWithinItsShowDelayStaysHidden() {
        // The ring needs an activity context and a window, so it is set as the content of a real
        // Robolectric activity.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val ring = OnBoardingCircleView(activity)
        activity.setContentView(ring)
        // hide() comes right after show(true). Idling one second runs anything delayed by the
        // show, and the ring must still be GONE after that.
        ring.show(true)
        ring.hide()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, ring.visibility)
    }
}
