/*
 * Exercises the order state kept by CreateOrderInteractor. It checks that tariff flags decide
 * which options stay, that the tariff and the listed cards decide the payment type, that a
 * pre-order time is checked against the payment a tariff ends up with, and that setting the same
 * tariff twice keeps the route. The lambdas read the lists and the saved payment method on each
 * call, so a test can add cards or change the method between steps.
 */
package com.redmadrobot.domain.order.model

import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.tariff as testTariff
import com.redmadrobot.domain.repository.playlists.PlaylistRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.sessions.SessionRepository
import com.redmadrobot.domain.settings.ImageCacheRepository
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.domain.settings.SettingsStore
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.payment.CardType
import com.redmadrobot.taxi.order.OrderCreationOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.joda.time.DateTime
import org.junit.Test

class CreateOrderInteractorTest {

    /**
     * Returned for getPlaylists. toList copies the list at each call, so cards added later show up
     * only in later calls.
     */
    private val corpCards = mutableListOf<CorpCard>()
    /**
     * Returned for getCachedRecords and copied the same way.
     */
    private val bankCards = mutableListOf<BankCard>()
    /**
     * Read whenever the SettingsStore is asked for getPaymentType.
     */
    private var savedPaymentMethod = PaymentMethod.CASH

    private val interactor by lazy {
        val settings = repository(SettingsStore::class.java) { if (it == "getPaymentType") savedPaymentMethod else null }
        CreateOrderInteractor(
            repository(SettingsProvider::class.java) { if (it == "getSettings") settings else null },
            repository(PlaylistRepository::class.java) { if (it == "getPlaylists") corpCards.toList() else null },
            repository(SessionRepository::class.java),
            repository(MapController::class.java) { if (it == "getCurrentOrder") CityConfig.getDefault() else null },
            repository(RecordRepository::class.java) { if (it == "getCachedRecords") bankCards.toList() else null },
            repository(TrackRepository::class.java) { if (it == "getCachedTracks") emptyList<Any>() else null },
            repository(ImageCacheRepository::class.java)
        )
    }

    /**
     * Only animal, luggage and corp card availability vary between the tariffs built here.
     * Pre-ordering is always off, and the remaining payment and money-change flags are always on.
     */
    private fun tariff(animal: Boolean, luggage: Boolean, corpCard: Boolean) = testTariff(1).copy(
        name = "Эконом", preOrderAvailable = false, maxTimeForPreorder = null, maxTimeForBankCardPreorder = null,
        animalAvailable = animal, luggageAvailable = luggage, moneyChangeAvailable = true,
        sberbankPaymentAvailable = true, corpCardPaymentAvailable = corpCard
    )

    private val options = OrderCreationOptions(
        orderComment = "", additionalPhone = null, childSeat = true, childSeatComment = null,
        luggage = LuggageType.TRUNK, animal = true, useTable = true, yellowNumbers = false,
        foreigner = false, noSmoke = false, receipt = false, needMoneyChange = true,
        needMoneyChangeAmount = 500, preOrderDate = null
    )

    @Test
    fun optionsAreKeptOnlyWhereTheTariffOffersThem() {
        interactor.setTariff(tariff(animal = true, luggage = true, corpCard = true))
        assertTrue(interactor.applyOptions(options))
        with(interactor.state) {
            // useTable is true in the options, yet isWithTable is expected false even under the
            // most permissive tariff here.
            assertTrue(isChildSeat && isWithAnimal && !isWithTable)
            assertEquals(LuggageType.TRUNK, luggage)
            // The empty orderComment string is expected to come back as null.
            assertNull(orderComment)
            assertEquals(500, needMoneyChangeAmount)
        }

        // Switching to a tariff without animals or luggage changes the existing state. The animal
        // is dropped and luggage falls back to NO_LUGGAGE, while the child seat and the 500 change
        // amount stay.
        interactor.setTariff(tariff(animal = false, luggage = false, corpCard = false))
        with(interactor.state) {
            assertTrue(isChildSeat && !isWithAnimal)
            assertEquals(LuggageType.NO_LUGGAGE, luggage)
            assertEquals(500, needMoneyChangeAmount)
        }
    }

    @Test
    fun paymentTypeFollowsTheTariffAndDropsMoneyChangeOffCash() {
        interactor.setTariff(tariff(animal = false, luggage = false, corpCard = false))
        interactor.applyOptions(options)

        // This tariff has corp card payment off, so the request is ignored and cash stays,
        // together with its money change.
        interactor.setPaymentType(PaymentMethod.CORP_CARD)
        assertEquals(PaymentMethod.CASH, interactor.state.paymentType)
        assertTrue(interactor.state.isNeedMoneyChange)

        // The helper's tariffs always allow this payment, so it is taken. Leaving cash clears both
        // money change fields.
        interactor.setPaymentType(PaymentMethod.SBERBANK)
        assertEquals(PaymentMethod.SBERBANK, interactor.state.paymentType)
        assertFalse(interactor.state.isNeedMoneyChange)
        assertNull(interactor.state.needMoneyChangeAmount)
    }

    @Test
    fun savedCorpCardPaymentReturnsOnceACardAndATariffAllowIt() {
        savedPaymentMethod = PaymentMethod.CORP_CARD
        // This first use builds the interactor. CORP_CARD is saved but no card is listed, so the
        // state starts on cash.
        assertEquals(PaymentMethod.CASH, interactor.state.paymentType)

        val card = CorpCard("4276000011112222", "1234", null)
        corpCards += card
        interactor.setTariff(tariff(animal = false, luggage = false, corpCard = false))
        // A card exists now, but this tariff forbids corp cards, so cash stays.
        assertEquals(PaymentMethod.CASH, interactor.state.paymentType)

        interactor.setTariff(tariff(animal = false, luggage = false, corpCard = true))
        // Both conditions now hold, so the saved method returns with the listed card picked.
        assertEquals(PaymentMethod.CORP_CARD, interactor.state.paymentType)
        assertEquals(card, interactor.state.corpCard)
    }

    @Test
    fun aPreOrderTimeIsCheckedAgainstThePaymentTheNewTariffTakes() {
        savedPaymentMethod = PaymentMethod.BANK_CARD
        val cardTariff = testTariff(2, bankCard = true)
        interactor.setTariff(cardTariff)
        // within the 72 hours of a cash pre-order
        interactor.setTime(DateTime.now().plusHours(48))
        // No bank card is listed yet, so the saved BANK_CARD cannot apply and the pre-order stays
        // on cash.
        assertEquals(PaymentMethod.CASH, interactor.state.paymentType)

        // the saved card payment returns, whose window is 24 hours
        bankCards += BankCard("**** 1111", CardType.VISA)
        interactor.setTariff(cardTariff)
        assertEquals(PaymentMethod.BANK_CARD, interactor.state.paymentType)
        // 48 hours lies inside the 72 hours allowed for cash but past the card's 24. Once this
        // tariff moves the payment to the card, the time set earlier is expected to be cleared.
        assertNull(interactor.state.preOrderTime)
    }

    @Test
    fun theDeliveryTariffChosenAgainKeepsTheRoute() {
        // mapIndexed gives the three stops ids 0, 1 and 2. The first stop is expected to become
        // the pickup and the other two the destinations.
        val stops = listOf("Arbat", "Tverskaya", "Kremlin").mapIndexed { i, street ->
            FullInfoPoint(null, NavPoint(i, street, "1", subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false)
        }
        interactor.setAddresses(stops)
        val delivery = testTariff(3).copy(name = "Доставка")
        interactor.setTariff(delivery)
        interactor.setTariff(delivery)
        // After the delivery tariff is set a second time, addressTo must still be the last two
        // stops, which is the list without its first entry.
        assertEquals(stops.drop(1), interactor.state.addressTo)
    }
}
