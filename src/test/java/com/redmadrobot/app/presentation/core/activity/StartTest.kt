/*
 * Robolectric tests start SingleActivity against a local back end and check which fragment the
 * start puts in the main container. Each test starts a BackendServer and puts its URL in the
 * ApiEndpoints.SETTING system property before the activity is built. It then runs setup() and
 * pumps the paused main looper with settle so the start's asynchronous work can finish. The server
 * is stopped in a finally block. firstScreen wraps that sequence and takes a hook that sets up the
 * server's api before the start.
 */
package com.redmadrobot.app.presentation.core.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.redmadrobot.app.presentation.auth.screen.PhoneFragment
import androidx.fragment.app.Fragment
import com.redmadrobot.app.presentation.presenter2.UpdateAppFragment
import com.redmadrobot.app.presentation.web_page.WebPageFragment
import com.redmadrobot.backend.BackendApi
import com.redmadrobot.backend.BackendServer
import com.redmadrobot.data.api.ApiEndpoints
import com.redmadrobot.domain.deeplink.DeepLinkParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// The blocked-service case runs first: it ends before the version check, whose 3 s timeout the
// first, cold start of the HTTP stack in a JVM can outlast.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartTest {

    @Test
    fun firstStartOpensPhoneSignInAndADeepLinkReachesTheStartWithTheOrderItNames() {
        val server = BackendServer.start()
        // Set before buildActivity, so the start runs against this server and not against a real
        // endpoint.
        System.setProperty(ApiEndpoints.SETTING, server.url)
        try {
            val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
            settle(5000)
            val shown = controller.get().supportFragmentManager.findFragmentById(R.id.activity_single_container)
            assertTrue("shown: $shown", shown is PhoneFragment)

            // newIntent hands the link to the live activity, and the assertions read it back from
            // controller.get().intent. Tracing LINK: city=1 gives cityId "1", title1=Airport gives
            // the from point's name, and ob2=22 gives the to point's id of 22.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(LINK)))
            settle(1000)
            val order = DeepLinkParser.parse(controller.get().intent.dataString!!)!!
            assertEquals("1", order.cityId)
            assertEquals("Airport", order.fromPoint.point.name)
            assertEquals(22, order.toPoint.point.id)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAppOlderThanTheServedMinimumOpensTheUpdateScreen() {
        // A minimum version of "99.0.0" is set before the start, and the start should answer it
        // with the update screen.
        val update = firstScreen { it.minimumVersion = "99.0.0" }
        assertTrue("shown: $update", update is UpdateAppFragment)
        // Its button opens the store page, with a browser on the device to take it.
        val browser = android.content.ComponentName("browser", "browser.Browser")
        shadowOf(update!!.requireContext().packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        update.requireView().findViewById<android.view.View>(R.id.fragment_update_button).performClick()
        assertEquals("play.google.com", shadowOf(update.requireActivity()).nextStartedActivity.data?.host)
    }

    @Test
    fun aBlockedServiceOpensItsPageInsteadOfSignIn() {
        firstScreen { it.fullBlockUrl = "http://127.0.0.1/blocked" }.let { assertTrue("shown: $it", it is WebPageFragment) }
    }

    /** The fragment the start puts in the main container, with the back end set up by [configure]. */
    private fun firstScreen(configure: (BackendApi) -> Unit): Fragment? {
        // The hook runs before the activity is built, so the start sees the configured values from
        // its first request.
        val server = BackendServer.start()
        System.setProperty(ApiEndpoints.SETTING, server.url)
        configure(server.api)
        try {
            val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
            settle(5000)
            // The fragment is looked up before the finally block stops the server, so the result
            // comes from a fully settled start.
            return controller.get().supportFragmentManager.findFragmentById(R.id.activity_single_container)
        } finally {
            server.stop()
        }
    }

    /**
     * Runs until ms of wall-clock time have passed. Each round moves the paused looper's clock 50
     * ms ahead and runs what is due, then sleeps 25 ms of real time so background threads can post
     * their results. For 5000 ms that is at most 200 rounds, which moves the looper clock at most
     * 10 s.
     */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(25)
        }
    }

    private companion object {
        /**
         * The query carries the city, and a title and object id for each of the two points, which
         * the first test reads back.
         */
        const val LINK = "taxi://order?source=link&city=1&title1=Airport&ob1=11&title2=Station&ob2=22"
    }
}
