/*
 * Tests the order store (CreateOrderInteractor) on the confirm screen: switching tariffs,
 * accepting payment methods, the pre-order time window, the corporate card, luggage in the
 * outgoing request, and the payment sheet. The SessionRepository is a dynamic proxy that writes
 * into two in-memory collections. Every call to city() builds a new CityManager over that same
 * proxy, so a second call reads back what an earlier one saved. The two tariffs differ in opposite
 * ways, economy offering a child seat but not a bank card and comfort the reverse, and most
 * assertions rest on that split.
 */
package com.redmadrobot.app.presentation.create_order.confirm

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.facebook.FacebookSdk
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.internal.city.CityManager
import com.redmadrobot.app.presentation.create_order.dialogs.SelectPaymentDialog
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.data.ordercreation.OrderCreationMapper
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.impl.CorpCardPresenter
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.createorder.addresssearch.step.FlowStep
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.order.deeplink.TariffInteractor
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.tariff
import com.redmadrobot.domain.repository.playlists.PlaylistRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.sessions.SessionRepository
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.settings.ImageCacheRepository
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.domain.settings.SettingsStore
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.payment.CardType
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.data.entity.order_creation.NWOrderCreation
import com.redmadrobot.domain.cards.contract.CardsStore
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderCreationPresenter
import com.redmadrobot.domain.network.DefaultGsonProvider
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.repository.search.SearchRepository
import com.redmadrobot.domain.repository.settings.ApiKeyProvider
import com.redmadrobot.domain.repository.tokens.TokenProvider
import com.redmadrobot.domain.repository.visits.VisitRepository
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.joda.time.DateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import ru.rutaxi.vezet.R

/** The tariff, payment method and pre-order time chosen on the confirm screen: what the order takes and keeps, and what the next start restores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TariffAndPaymentChoiceTest {

    /**
     * tariff(...) builds both tariffs, and the flags are the only difference between them that
     * these tests use.
     */
    private val economy = tariff(1, childSeat = true, bankCard = false)
    private val comfort = tariff(2, childSeat = false, bankCard = true)

    // The saved tariff of each region and the saved payment type, as the app's storage keeps them
    private val savedTariffs = mutableMapOf<String, Int>()
    /**
     * The proxy adds each payment type handed to saveSession here. A refused choice adds nothing.
     */
    private val savedPayments = mutableListOf<PaymentMethod>()
    /**
     * updateSessionStatus stores a tariff id under its key, findSessionId returns it, and
     * saveSession records its second argument as the payment.
     */
    private val sessions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, method, args ->
        when (method.name) {
            "updateSessionStatus" -> savedTariffs[args[0] as String] = args[1] as Int
            "findSessionId" -> return@newProxyInstance savedTariffs[args[0] as String]
            "saveSession" -> savedPayments += args[1] as PaymentMethod
        }
        // Every other method, and each of these three except findSessionId, returns null.
        null
    } as SessionRepository
    /**
     * getSettings returns an empty SettingsStore stub, and every other call returns null.
     */
    private val settings = repository(SettingsProvider::class.java) { if (it == "getSettings") repository(SettingsStore::class.java) else null }

    /**
     * showOrder loads the default city with both tariffs. Calling city() again stands for the
     * app's next start.
     */
    private fun city() = CityManager(sessions, settings, RxLocation(RuntimeEnvironment.getApplication()), repository(Toggleable::class.java),
        repository(com.redmadrobot.domain.repository.settings.SettingsStore::class.java)).apply {
        showOrder(CityConfig.getDefault(), listOf(economy, comfort), null, emptyList())
    }

    private fun store(city: CityManager) = CreateOrderInteractor(
        settings, repository(PlaylistRepository::class.java) { if (it == "getPlaylists") emptyList<Any>() else null }, sessions, city,
        repository(RecordRepository::class.java), repository(TrackRepository::class.java) { if (it == "getCachedTracks") emptyList<Any>() else null },
        repository(ImageCacheRepository::class.java)
    )

    @Test
    fun theChosenTariffDropsTheOptionsItLacksAndIsTheOneTheNextStartSelects() {
        // The SDK is initialised with a test id before the tariff interactor and its analytics
        // tracker run.
        FacebookSdk.setApplicationId("test")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val city = city()
        val store = store(city).apply { setTariff(economy) }
        // The third argument turns on the child seat, which economy offers, as the next assertion
        // confirms.
        store.applyOptions(OrderCreationOptions(null, null, true, null, LuggageType.NO_LUGGAGE, false, false, false, false, false, false, false,
            needMoneyChangeAmount = null, preOrderDate = null))
        assertTrue(store.state.isChildSeat)
        // showTrip switches to comfort. Comfort has no child seat, so the option is dropped. The
        // tariff id is saved through the proxy, and a fresh city() therefore selects comfort as
        // well.
        TariffInteractor(repository(FlowListener::class.java), store, city, repository(AuthService::class.java),
            repository(RouteRepository::class.java), RuntimeEnvironment.getApplication().let { AnalyticsTracker(it, BrazeAnalyticsSender(it), AnalyticsTags(emptyMap()), city) },
            repository(com.redmadrobot.domain.repository.settings.SettingsStore::class.java)).showTrip(comfort)

        assertEquals(comfort, store.state.tariff)
        assertFalse(store.state.isChildSeat)
        assertEquals(comfort, city.selectedAddress)
        assertEquals(comfort, city().selectedAddress)
    }

    @Test
    fun aPaymentMethodTheTariffTakesIsKeptAndOneItRefusesChangesNothing() {
        val store = store(city()).apply { setTariff(economy) }
        // Economy does not take bank cards, so the store keeps its cash payment.
        store.setPaymentType(PaymentMethod.BANK_CARD)
        assertEquals(PaymentMethod.CASH, store.state.paymentType)

        store.setTariff(comfort)
        store.setPaymentType(PaymentMethod.BANK_CARD)
        assertEquals(PaymentMethod.BANK_CARD, store.state.paymentType)
        // One entry only: the refused attempt on economy saved nothing.
        assertEquals(listOf(PaymentMethod.BANK_CARD), savedPayments)
        store.setPaymentType(PaymentMethod.CASH)
        assertEquals(PaymentMethod.CASH, store.state.paymentType)
    }

    @Test
    fun aPreOrderTimeIsTakenOnlyWithinTheTariffsWindowWhichIsShorterForACardPaidAutomatically() {
        // The test narrows the window with two numbers: a time 100 h ahead is refused and one 48 h
        // ahead is taken.
        val store = store(city()).apply { setTariff(comfort) }
        val inTwoDays = DateTime.now().plusHours(48)
        store.setTime(DateTime.now().plusHours(100))
        assertNull(store.state.preOrderTime)
        store.setTime(inTwoDays)
        assertEquals(inTwoDays, store.state.preOrderTime)

        store.setPaymentType(PaymentMethod.BANK_CARD)
        // The time is cleared first so that the 48 h time is checked again under card payment,
        // where it no longer fits.
        store.setTime(null)
        store.setTime(inTwoDays)
        assertNull(store.state.preOrderTime)
    }

    @Test
    fun aCardPaidAutomaticallyIsBlockedForAPreOrderBeyondItsWindowAndCashIsNot() {
        val store = store(city()).apply { setTariff(comfort) }
        // 34 h ahead blocks the card but not cash. After clearing the time, 10 h ahead unblocks
        // the card, so the card's window ends somewhere between 10 h and 34 h.
        store.setTime(DateTime.now().plusHours(34))
        assertFalse(store.isPaymentBlocked(PaymentMethod.CASH))
        assertTrue(store.isPaymentBlocked(PaymentMethod.BANK_CARD))
        store.setTime(null)
        store.setTime(DateTime.now().plusHours(10))
        assertFalse(store.isPaymentBlocked(PaymentMethod.BANK_CARD))
    }

    @Test
    fun aCorporateCardEnteredBecomesThePaymentLeavesItsPageAndGoesOutWithTheOrder() {
        // Comfort is copied with corporate-card payment turned on, since the presenter works on
        // the store's current tariff.
        val store = store(city()).apply { setTariff(comfort.copy(corpCardPaymentAvailable = true)) }
        val steps = mutableListOf<FlowStep>()
        // This listener only collects the steps it is handed, starting from the corporate-card
        // page.
        val flow = object : FlowListener {
            override var state = FlowScreen.ADD_CORP_CARD
            override fun handleStep(step: FlowStep) { steps += step }
        }
        // Selecting the card must send exactly one StepCancel, which leaves the page, and must
        // make CORP_CARD the payment.
        CorpCardPresenter(flow, store, repository(PlaylistRepository::class.java)).selectCard(CorpCard("4276000011112222", "1234", "Project 7"))
        assertEquals(listOf<FlowStep>(StepCancel), steps)
        assertEquals(PaymentMethod.CORP_CARD, store.state.paymentType)

        store.setPoint(FullInfoPoint(null, NavPoint(11, "Airport", "1", subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false))
        // A pickup point is set first, and then the state is mapped the way the order request is
        // built. The card's first two fields go out as the login and the password.
        val request = OrderCreationMapper.toOrderCreation(store.state, null)
        assertEquals(true, request.isCorpOrder)
        assertEquals(listOf("4276000011112222", "1234"), listOf(request.corpCard?.login, request.corpCard?.password))

        // Picking a bank card afterwards makes the next request a non-corporate one.
        store.setBankCard(BankCard("555555******4444", CardType.MASTERCARD))
        assertEquals(false, OrderCreationMapper.toOrderCreation(store.state, null).isCorpOrder)
    }

    @Test
    fun aLuggageChosenInTheOptionsGoesOutWithTheOrder() {
        FacebookSdk.setApplicationId("test")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val city = city()
        // Economy is copied with luggage allowed, so the wagon choice is kept.
        val store = store(city).apply { setTariff(economy.copy(luggageAvailable = true)) }
        store.setPoint(FullInfoPoint(null, NavPoint(11, "Airport", "1", subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false))
        // The order repository's part: the state mapped into the request it posts
        val requests = mutableListOf<NWOrderCreation>()
        // Stands in for the network: it maps the state the presenter sends into a request, records
        // it and answers "42" as the order id.
        val tokens = object : TokenProvider {
            override fun requestToken(state: CreateOrderState, cardToken: String?) =
                Single.fromCallable { requests += OrderCreationMapper.toOrderCreation(state, cardToken); "42" }
        }
        val orders = OrderCreationPresenter(repository(FlowListener::class.java), store, repository(SearchRepository::class.java), tokens,
            repository(ApiKeyProvider::class.java), city, repository(PlaylistRepository::class.java), repository(RecordRepository::class.java),
            repository(CatalogRepository::class.java), repository(VisitRepository::class.java), repository(PreferencesStore::class.java),
            repository(AuthService::class.java), RuntimeEnvironment.getApplication().let { AnalyticsTracker(it, BrazeAnalyticsSender(it), AnalyticsTags(emptyMap()), city) },
            repository(TrackRepository::class.java), repository(com.redmadrobot.domain.repository.settings.SettingsStore::class.java), repository(CardsStore::class.java))

        // Options with a wagon and no child seat go through the presenter. orderId then resolves
        // only through the stub above.
        orders.applyOptions(OrderCreationOptions(null, null, false, null, LuggageType.WAGON, false, false, false, false, false, false, false,
            needMoneyChangeAmount = null, preOrderDate = null))
        assertEquals("42", orders.orderId.blockingGet())

        // The request is serialised with the app's Gson, so the check covers the JSON field name
        // "luggage" and the enum's numeric value.
        val options = DefaultGsonProvider().gson.toJsonTree(requests.single()).asJsonObject.getAsJsonObject("options")
        assertEquals(LuggageType.WAGON.value, options.get("luggage").asInt)
    }

    @Test
    fun aPaymentSheetChecksTheChoiceAmongItsOwnOptionsWithAnotherSheetOpen() {
        // The theme is set before setup() runs onCreate, so the sheets inflate with the app's
        // attributes.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val card = BankCard("555555******4444", CardType.MASTERCARD)
        // Each sheet is shown and the looper idled so its transaction commits and requireView()
        // has a view. Both sheets start on cash.
        val (first, second) = List(2) {
            SelectPaymentDialog.create(listOf(PaymentMethod.CASH, PaymentMethod.BANK_CARD), PaymentMethod.CASH, null, card).apply {
                show(activity.supportFragmentManager, null)
                shadowOf(Looper.getMainLooper()).idle()
            }.requireView()
        }
        // Clicking the first sheet's bank-card row must move its check to the bank card. The
        // second sheet, open at the same time, must stay on cash.
        first.findViewById<View>(R.id.select_payment_bank_card_layout).performClick()

        assertTrue(first.findViewById<RadioButton>(R.id.select_payment_bank_card_button).isChecked)
        assertFalse(first.findViewById<RadioButton>(R.id.select_payment_cash_button).isChecked)
        assertTrue(second.findViewById<RadioButton>(R.id.select_payment_cash_button).isChecked)
    }
}
