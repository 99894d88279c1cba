/*
 * Drives the two sign-in presenters against hand-written fakes and checks what they leave behind.
 * Both tests share calls, which the recordingView proxies fill with each view call as name[args],
 * and opened, which the f_2 subclass fills with every g_2 passed to e or a. Before each test, io
 * and main-thread work is set to run in place, while computation work goes to the TestScheduler
 * time, so timed work moves only when the test advances it. After each test every handler is
 * reset.
 */
package com.redmadrobot.app.presentation.auth

import com.redmadrobot.app.presentation.auth.presenter.AuthCodePresenter
import com.redmadrobot.app.presentation.auth.presenter.AuthPhonePresenter
import com.redmadrobot.app.presentation.auth.view.AuthCodeView
import com.redmadrobot.app.presentation.auth.view.AuthPhoneView
import com.redmadrobot.domain.detail.DetailPresenter
import com.redmadrobot.domain.detail.DetailView
import com.redmadrobot.domain.exception.IncorrectCodeServerException
import com.redmadrobot.model.fasten.FastenSession
import com.redmadrobot.taxi.contact.CommunicationType
import f.a.a.f_2
import f.a.a.g_2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import com.redmadrobot.app.presentation.recordingView
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rutaxi.vezet.R

/** Phone sign-in: the phone asks the server for a code, the code screen checks it and counts down the resend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Every view built by the view helper writes into this one list, so the assertions search the
     * whole call history, not the history of one view.
     */
    private val calls = mutableListOf<String>()
    private val opened = mutableListOf<g_2>()
    /**
     * A virtual clock: nothing scheduled on it runs until advanceTimeBy is called, so the
     * countdown can be checked at chosen moments.
     */
    private val time = TestScheduler()
    private val router = object : f_2() {
        override fun e(screen: g_2) { opened += screen }
        override fun a(screen: g_2) { opened += screen }
    }

    /**
     * Arguments are recorded unchanged, because no shown function is passed.
     */
    private fun <T> view(type: Class<T>): T = recordingView(type, calls)

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Computation work waits for advanceTimeBy, which lets the test look at the countdown both
        // before and after its 30 seconds.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // The handlers are global, so without the reset they would stay in place for any test that
        // runs later in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theEnteredPhoneIsSentForACodeAndTheCodeScreenOpens() {
        val sent = mutableListOf<String>()
        // The phone is recorded only when the returned Completable is subscribed, so sent shows
        // that the presenter really ran the request, not just that it built one.
        val presenter = AuthPhonePresenter(object : DetailPresenter {
            override fun setPhone(phone: String) = Completable.fromAction { sent += phone }
            override fun reset() {}
            override fun setAuthType(communicationType: CommunicationType) {}
            override fun setRequestState(isLoading: Boolean) {}
            override fun isNewUser() = true
            override fun isAuthTypeChoiceRequired() = false
        }, router)
        presenter.attachView(view(AuthPhoneView::class.java))

        // The request sends the last phone entered, as the check on sent confirms.
        presenter.onEnteredPhoneChanged("9991234567")
        presenter.onRequestCodeClicked()

        assertEquals(listOf("9991234567"), sent)
        assertEquals(1, opened.size)
        assertEquals("AuthDataScreen", opened[0].javaClass.simpleName)
    }

    @Test
    fun aWrongCodeShowsItsErrorTheRightOneSignsInAndTheResendTimerCountsDown() {
        val states = mutableListOf<Boolean>()
        val presenter = AuthCodePresenter(object : DetailView {
            override fun requestCode(phone: String) = Completable.complete()
            // Only 1234 succeeds. Any other code fails with IncorrectCodeServerException, which
            // drives the wrong-code branch below.
            override fun setCode(phone: String, pinCode: Int): Single<FastenSession> =
                if (pinCode == 1234) Single.just(FastenSession(phone, "token"))
                else Single.error(IncorrectCodeServerException("wrong", 666))
            override fun reset() {}
            override fun setRequestState(isLoading: Boolean) {}
            // Keeps only the hide flag of each call. The test expects false after the wrong code
            // and then true after the right one.
            override fun updateCodeState(hide: Boolean, message: String, isNetwork: Boolean) { states += hide }
            override fun release() {}
        }, router)
        presenter.attachView(view(AuthCodeView::class.java))
        presenter.onPhoneEntered("9991234567", false)

        // Advancing by zero runs only the work that is due now. The countdown shows 30, and the
        // geoposition prompt has not yet appeared.
        time.advanceTimeBy(0, TimeUnit.SECONDS)
        assertTrue(calls.contains("showCountdown[30]"))
        assertTrue(calls.none { it.startsWith("onConfirmGeoposition") })
        // After 30 more virtual seconds the countdown reaches 0, and onConfirmGeoposition is
        // called with no arguments.
        time.advanceTimeBy(30, TimeUnit.SECONDS)
        assertTrue(calls.contains("showCountdown[0]"))
        assertTrue(calls.contains("onConfirmGeoposition[]"))

        presenter.confirmCode("1111")
        assertTrue(calls.contains("showIncorrectCode[]"))
        // The error is recorded with the invalid-code string resource and null as its second
        // argument.
        assertTrue(calls.contains("showError[${R.string.auth_code_invalid_code_snack}, null]"))
        // A wrong code opens no screen.
        assertTrue(opened.isEmpty())

        presenter.confirmCode("1234")
        assertEquals(listOf(false, true), states)
        // single() also fails if the right code opened more than one screen.
        assertEquals("AuthCodeScreen", opened.single().javaClass.simpleName)
    }
}
