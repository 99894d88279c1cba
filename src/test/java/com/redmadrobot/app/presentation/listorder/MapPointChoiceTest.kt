/*
 * Exercises EditToMapPresenter with hand-made map views, and with idle proxies for the
 * collaborators a test does not use. The first test loads places at a point and checks that the
 * found place reaches the view. It then checks that the next location-settings call puts a marker
 * at the list position set beforehand. The second test grants location access and enables GPS in
 * Robolectric, then destroys the presenter while it waits for a fix. It then delivers a fix and
 * runs the main looper to show that the mapper is never reached.
 */
package com.redmadrobot.app.presentation.listorder

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.logging.LeakWatcher
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.di2.EditToMapPresenter
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.app.presentation.search2.ConfirmView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.trip.PointMapView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A stop chosen on the map: the address under the pin is shown, and confirming puts it at the edited stop; a fix not yet come is no longer awaited once the map is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapPointChoiceTest {

    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun theAddressUnderThePinIsShownAndConfirmPutsItAtTheEditedStop() {
        val calls = mutableListOf<String>()
        val markers = mutableListOf<String>()
        val found = FullInfoPoint(null, NavPoint(115, "Red Square", "1", subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false)
        val presenter = EditToMapPresenter(object : PointMapView {
            // Records each marker as its place name and index, so the list position can be
            // checked.
            override fun addMarker(point: FullInfoPoint, index: Int) { markers += "${point.point.name} at $index" }
            override fun getMarkerPosition(index: Int): LatLng? = null
            override fun clearMarkers() {}
        }, object : MapView2 {
            override val currentLocation: LatLng? = null
            // Both query strings are ignored, so every search finds the same place.
            override fun findPlaces(query: String, query2: String) = Single.just(listOf(found))
            override fun moveCameraTo(latitude: Double, longitude: Double) {}
        }, RxLocation(RuntimeEnvironment.getApplication()), object : Toggleable {
            override val isEnabled = false
        }, idle(), idle(), idle())
        // Set before any point is found; it becomes the marker index 2 below.
        presenter.setListPosition(2)
        presenter.attachView(recordingView(ConfirmView::class.java, calls) { (it as? FullInfoPoint)?.point?.name ?: it })

        // Nothing is found yet, so confirming adds nothing.
        presenter.observeLocationSettings()
        // Loading at a point runs the search, whose single place is handed to the view through
        // addPoint.
        presenter.loadPointsAt(LatLng(55.7539, 37.6208), LatLngBounds2(LatLng(55.75, 37.62), LatLng(55.76, 37.63)))
        assertTrue(calls.contains("addPoint[Red Square]"))
        // With a place now found, this second call adds it as a marker at position 2.
        presenter.observeLocationSettings()
        assertEquals(listOf("Red Square at 2"), markers)
    }

    @Test
    fun aFixArrivingAfterTheMapIsLeftIsNoLongerAwaited() {
        val app = RuntimeEnvironment.getApplication()
        LeakWatcher.install(app)
        // Permission and an enabled GPS provider are set up in Robolectric first, so the simulated
        // fix below can be delivered by the location manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fixes = mutableListOf<Location>()
        val presenter = EditToMapPresenter(idle(), idle(), RxLocation(app), object : Toggleable {
            override val isEnabled = true
        }, object : LocationMapper {
            // Every location that reaches the mapper is recorded, so an empty list means none got
            // through.
            override fun toLatLng(location: Location) = LatLng(location.latitude, location.longitude).also { fixes += location }
        }, idle(), idle())

        // The device has no fix yet, so the presenter waits for one; it is destroyed before it comes.
        presenter.retryLocationSettings()
        // Destroying comes before the fix arrives, so the presenter has to have dropped its wait.
        presenter.onDestroy()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.7539; longitude = 37.6208 })
        // Running the main looper's queued work delivers the simulated fix to any listener still
        // registered before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Location>(), fixes)
    }

    /** A collaborator whose streams never answer. */
    private inline fun <reified T> idle(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            // Streams of each kind never emit or finish, so a call that returns one leaves the
            // presenter waiting.
            Single::class.java -> Single.never<Any>()
            Observable::class.java -> Observable.never<Any>()
            Completable::class.java -> Completable.never()
            // A method returning a Disposable gets an empty one rather than null.
            Disposable::class.java -> Disposables.empty()
            // A proxy handler that returns null for a primitive boolean makes the call throw
            // NullPointerException, so false is returned; every other type gets null.
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T
}
