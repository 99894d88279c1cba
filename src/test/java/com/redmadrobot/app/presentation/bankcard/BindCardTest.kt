/*
 * Runs the card-binding presenter against real EditText fields under Robolectric, with
 * RxTrampoline making its Rx work run in place. The presenter watches the three fields, and the
 * test reads its reactions from calls, which a recordingView of BindCardView fills. The fake
 * AddCardInteractor keeps every CardInfo it is sent and answers with whatever Completable reply
 * holds at that moment, so changing reply makes the next bindCard succeed or fail. The f_2
 * subclass counts calls to c in exits and keeps the screens passed to e in opened.
 */
package com.redmadrobot.app.presentation.bankcard

import android.widget.EditText
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.bankcard.dialog.BindCardView
import com.redmadrobot.app.presentation.bankcard.presenter.BindCardPresenter
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.domain.cards.contract.AddCardInteractor
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import com.redmadrobot.domain.exception.qiwi.InvalidCardTypeException
import com.redmadrobot.model.order.card.CardInfo
import f.a.a.f_2
import f.a.a.g_2
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

/** Binding a card: the form checks number, date and CVV, sends the card, and a refused card opens its error page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindCardTest {

    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun aValidCardEnablesBindingIsSentWithoutTheDateSlashAndARefusedCardOpensItsErrorPage() {
        val calls = mutableListOf<String>()
        val opened = mutableListOf<g_2>()
        val added = mutableListOf<CardInfo>()
        // addCard reads this var on each call, so a later assignment changes only the answers to
        // later binds.
        var reply = Completable.complete()
        // It stays null until setProgress is called, which lets the check tell "never called"
        // apart from false.
        var progressed: Boolean? = null
        var exits = 0
        val router = object : f_2() {
            override fun e(screen: g_2) { opened += screen }
            override fun c() { exits++ }
        }
        val presenter = BindCardPresenter(object : AddCardInteractor {
            override fun addCard(addCardData: CardInfo): Completable { added += addCardData; return reply }
            override fun trackCancel() {}
        }, object : ProgressStateStore {
            override fun observeProgress(): Observable<Boolean> = Observable.never()
            override fun setProgress(progress: Boolean) { progressed = progress }
        }, router)
        presenter.attachView(recordingView(BindCardView::class.java, calls))
        // EditText needs a Context, and Robolectric supplies the application for it.
        val context = RuntimeEnvironment.getApplication()
        val number = EditText(context)
        val date = EditText(context)
        val cvv = EditText(context)
        // The watchers are attached before any setText, so every text change reaches the
        // presenter.
        presenter.watchCardNumber(number)
        presenter.watchCardDate(date)
        presenter.watchCardCvv(cvv)

        number.setText("4111111111111111")
        // The watcher writes back into the field, grouping the sixteen digits in fours.
        assertEquals("4111 1111 1111 1111", number.text.toString())
        assertTrue(calls.contains("setPaymentSystemIcon[${R.drawable.ic_visa}]"))
        // Sixteen valid Visa digits move on to the date.
        assertTrue(calls.contains("requestCardDateFocus[]"))
        // Binding stays disabled while the date and CVV are still empty.
        assertTrue(calls.contains("setBindCardEnable[false]"))

        date.setText("1299")
        cvv.setText("123")
        // Only the last three calls are checked, in order. They are made once the CVV is typed.
        assertEquals(listOf("setCvvDescriptionVisible[false]", "setBindCardEnable[true]", "setCheckCardDescriptionVisible[true]"), calls.takeLast(3))

        presenter.bindCard()
        val card = added.single()
        // The number is sent with its spaces, and the date is sent exactly as typed, 1299, with no
        // slash.
        assertEquals(listOf("4111 1111 1111 1111", "1299", "123"), listOf(card.number, card.endDate, card.securityCode))
        assertEquals(true, progressed)
        // The last progress value set is true, and the successful bind called c exactly once.
        assertEquals(1, exits)

        // Only the next bind sees the error, because addCard returns the current reply.
        reply = Completable.error(InvalidCardTypeException())
        presenter.bindCard()
        // The first bind opened nothing, so single() holds only if the refused card opened exactly
        // one screen.
        assertEquals("CatalogIndexScreen", opened.single().javaClass.simpleName)
        assertTrue(calls.contains("cleanEditTexts[]"))
    }
}
