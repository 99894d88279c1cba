/*
 * Runs the data layer's sign-in, city, order and favourites flows against a BackendServer started
 * for each test instance and stopped after each test. Sign-in asks the server for an SMS code,
 * reads that code back from the server's API object, trades it for an access token and then for
 * the rider's tokens. The resulting FastenSession feeds an AuthService reflection proxy that the
 * session-bound clients and the socket read. Calls made without a session go through the shared
 * cityApi and resolverApi holders.
 */
package com.redmadrobot.data

import android.content.Context
import androidx.room.Room
import com.redmadrobot.backend.BackendServer
import com.redmadrobot.data.api.ApiEndpoints
import com.redmadrobot.data.api.AuthHttpClient
import com.redmadrobot.data.api.AuthorizedApiFactory
import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.api.PaymentApiProvider
import com.redmadrobot.data.api.PlainApiHolder
import com.redmadrobot.data.api.SocketApiFactory
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.api.UserApiFactory
import com.redmadrobot.data.api.UserScopedHolder
import com.redmadrobot.data.apiconfig.FastenAuthRepository
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.data.cardloader.OrderCreationRepository
import com.redmadrobot.data.city.CityRepository
import com.redmadrobot.data.di.storage.UserStorageImpl
import com.redmadrobot.data.favorites.FavoritesRepository
import com.redmadrobot.data.entity.database.CommonDatabase
import com.redmadrobot.data.entity.order.NWOrder
import com.redmadrobot.data.entity.socket.SocketResponseMessageType
import com.redmadrobot.data.factories.AuthZoneApiFactory
import com.redmadrobot.data.factories.CityApi
import com.redmadrobot.data.factories.EtaApiFactory
import com.redmadrobot.data.factories.LegacyApiFactory
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.factories.UnauthZoneApiFactory
import com.redmadrobot.data.geo.api.backend.BackendResolverApi
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.request.ConfirmCodeRequest
import com.redmadrobot.data.request.PhoneRequest
import com.redmadrobot.data.socket.SocketClient
import com.redmadrobot.data.socket.SocketMessenger
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.contract.Labeled
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.ErrorReporter
import com.redmadrobot.domain.exception.IncorrectCodeServerException
import com.redmadrobot.domain.network.DefaultGsonProvider
import com.redmadrobot.domain.network.LazyGsonProvider
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.model.fasten.FastenSession
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.prefs.AppPreferences
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data layer's jobs against the back-end stand-in, through the app's own API holders, HTTP
 * clients, repositories, socket client and stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendJobsTest {

    /**
     * Declared first, so Kotlin's top-to-bottom field initialisation has the server running, with
     * its url in ApiEndpoints.SETTING, before any API holder below is built. JUnit makes a new
     * instance per test, so every test gets its own server.
     */
    private val server = run {
        System.setProperty("backend.step.ms", "300")
        BackendServer.start().also { System.setProperty(ApiEndpoints.SETTING, it.url) }
    }
    private val context: Context = RuntimeEnvironment.getApplication()
    private val config = object : ConfigProvider {
        override fun isDebug() = true
        override fun isMockMode() = false
        override fun isAnalyticsEnabled() = false
        override fun isDebugMenuEnabled() = false
        override fun isCrashReportingEnabled() = false
        override fun getVersionName() = "1.42.0"
    }
    /**
     * Holder for the calls made without a session, namely the code requests and the city list;
     * unlike orderApi, it is given no AuthService.
     */
    private val cityApi = PlainApiHolder(UnauthZoneApiFactory(LazyGsonProvider(), AuthorizedApiFactory(LazyGsonProvider(), config, context)), CityApi::class.java)
    private val resolverApi = PaymentApiProvider(EtaApiFactory(LazyGsonProvider(), AuthHttpClient(DefaultGsonProvider(), config, context)), BackendResolverApi::class.java)

    @After
    fun stop() = server.stop()

    /** The SMS code gives the access token, which gives the rider's tokens. */
    private fun signIn(phone: String): FastenSession {
        // The code must be requested first: codeFor reads it from the server, and the !! fails the
        // test if none was issued for this phone.
        cityApi.get().createCode(PhoneRequest(phone)).blockingGet()
        val token = cityApi.get().updateCode(ConfirmCodeRequest(phone, server.api.codeFor(phone)!!)).blockingGet().data!!.accessToken
        // The exchange takes a session holding only phone and token, and it returns the slt and
        // llt that complete the session on the next line.
        val credentials = FastenAuthRepository("app", Provider { "uid" }, resolverApi).findPlaceByCoordinates(FastenSession(phone, token)).blockingGet()
        return FastenSession(phone, token, credentials.slt, credentials.llt)
    }

    /** What the HTTP clients and the socket read of the signed-in rider. */
    private fun rider(session: FastenSession) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthService::class.java)) { _, method, _ ->
        when (method.name) { "getToken" -> session.token; "getPhone" -> session.fastenSlt; else -> null }
    } as AuthService

    /**
     * Each call builds a new OrderApi holder, bound through the rider proxy to this one session.
     */
    private fun orderApi(session: FastenSession) =
        LoginApiServiceProvider(AuthZoneApiFactory(LazyGsonProvider(), UserApiFactory(LazyGsonProvider(), config, context, rider(session))), OrderApi::class.java)

    @Test
    fun signInByCodeGivesAStoredSession() {
        AppPreferences.init(DefaultGsonProvider().gson, context)
        val store = UserStorageImpl(object : Labeled { override val label = "device" })

        store.save(signIn("9001234567"))

        val stored = store.loadSession()!!
        assertEquals("9001234567", stored.phone)
        assertTrue(stored.token.isNotEmpty() && stored.fastenSlt.isNotEmpty() && stored.fastenLlt.isNotEmpty())
        // Code 1 is taken to be wrong; runCatching keeps the error that blockingGet throws instead
        // of failing the test.
        val wrongCode = runCatching { cityApi.get().updateCode(ConfirmCodeRequest("9001234567", 1)).blockingGet() }.exceptionOrNull()
        // blockingGet can wrap the error in another exception, so the check walks the cause chain
        // until it ends in null.
        assertTrue(generateSequence(wrongCode) { it.cause }.any { it is IncorrectCodeServerException })
    }

    @Test
    fun cityListLoadsAndIsKeptInRoom() {
        // Main-thread queries are allowed because the repository's blocking call and the DAO read
        // run on the Robolectric test thread, where Room would otherwise throw.
        val database = Room.inMemoryDatabaseBuilder(context, CommonDatabase::class.java).allowMainThreadQueries().build()
        val repository = CityRepository(cityApi, database.cityDao(), resolverApi, ErrorReporter(AnalyticsTags(emptyMap())))

        val cities = repository.loadSessions().blockingGet()

        // Both sides are sorted, so only the set of names counts, not the order in which the
        // server or the repository returns them.
        assertEquals(server.api.cities.map { it.name }.sorted(), cities.map { it.displayName }.sorted())
        // Each loaded city's regionId must match a row id that the DAO reads back, which shows the
        // load also wrote the list to Room.
        assertEquals(cities.map { it.regionId }.sorted(), database.cityDao().getCities().map { it.id }.sorted())
    }

    @Test
    fun orderCreatedThroughTheOrderRepositoryGetsItsStatusChangesOverTheSocket() {
        val session = signIn("9007654321")
        val socket = SocketClient(SocketMessenger(UserScopedHolder(rider(session)), DefaultGsonProvider().gson))
        // Both observers subscribe before the order exists, so neither can miss its message; the
        // sleep below adds a pause before the order is created.
        val started = socket.observe(NWOrder::class, SocketResponseMessageType.CUSTOMER_ORDER_START).test()
        val arrived = socket.observe(NWOrder::class, SocketResponseMessageType.CUSTOMER_CAR_ARRIVED).test()
        Thread.sleep(200)

        // Builds a street-level object point from an id and a house number, with an empty name;
        // 101 house 7 becomes the pickup and 111 house 1 the only destination.
        val place = { id: Int, house: String -> FullInfoPoint(null, NavPoint(id, "", house, subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false) }
        val state = CreateOrderState.empty().copy(addressFrom = place(101, "7"), addressTo = listOf(place(111, "1")))
        // requestToken returns the new order's id as a string, and the socket messages are matched
        // against that id.
        val id = OrderCreationRepository(orderApi(session), cityHolder()).requestToken(state, null).blockingGet()

        // Waits, up to TestObserver's default timeout, for the car-arrived message; by then
        // exactly one start message must have come, or single() throws.
        arrived.awaitCount(1)
        assertEquals(id, started.values().single().id.toString())
        // Exactly one arrival message is expected, carrying this order's id and status 4.
        assertEquals(listOf(id to 4), arrived.values().map { it.id.toString() to it.status })
        socket.disconnect()
    }

    @Test
    fun savedFavouriteAddressComesBackInTheList() {
        val session = signIn("9005550000")
        val riderApi = TripApiProvider(LegacyApiFactory(DefaultGsonProvider(), SocketApiFactory(DefaultGsonProvider(), config, context, rider(session), proxyOf())), RiderApi::class.java)
        // Both APIs act for this rider; the last argument is a proxy whose every method returns an
        // empty string.
        val repository = FavoritesRepository(orderApi(session), riderApi, cityHolder(), proxyOf { "" })

        assertEquals(emptyList<String>(), repository.loadEvents().blockingGet().map { it.name })
        // blockingAwait waits for the save to finish before the list is loaded again.
        repository.updateEventDetails(103, "10", "2", "Home").blockingAwait()

        // Saving drops the cached list, so the next load asks the server again.
        assertEquals(listOf("Home"), repository.loadEvents().blockingGet().map { it.name })
    }

    /** The first city the server lists, as the current one. */
    private fun cityHolder(): MapController {
        // Each call builds its own CityRepository over a fresh in-memory database and loads the
        // city list again; first() throws if the server lists no city.
        val city = CityRepository(cityApi, Room.inMemoryDatabaseBuilder(context, CommonDatabase::class.java).allowMainThreadQueries().build().cityDao(),
            resolverApi, ErrorReporter(AnalyticsTags(emptyMap()))).loadSessions().blockingGet().first()
        // Only getCurrentOrder is answered, with that city; every other MapController method
        // returns null.
        return proxyOf { if (it == "getCurrentOrder") city else null }
    }

    /**
     * reified keeps T's class at run time for Proxy, and crossinline is needed because answer runs
     * inside the invocation handler lambda. Unlike repository() in Repositories.kt, nothing fills
     * in false or 0, so a method with a primitive return type must be answered, or Proxy throws
     * NullPointerException.
     */
    private inline fun <reified T> proxyOf(crossinline answer: (String) -> Any? = { null }) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
