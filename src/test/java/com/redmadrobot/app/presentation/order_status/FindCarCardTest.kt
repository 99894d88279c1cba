/*
 * Inflates the search-card layout under the app theme and checks two behaviours. Each TextSwitcher
 * must keep the newest text among its children, and the progress view must invalidate only while
 * the card is in a window. The second test steps the main looper by hand in batches of five tasks.
 * It clears the invalidation flag between the batches, so only the later frames decide each
 * result.
 */
package com.redmadrobot.app.presentation.order_status

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

/** The search card of a followed order: its title and description switch to each stage's text; its progress glare stops while it is off the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FindCarCardTest {

    @Test
    fun eachSearchStageReplacesTheShownText() {
        // Inflation uses the app theme instead of the bare application context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val card = LayoutInflater.from(context).inflate(R.layout.state_new_find_car, null)

        for (id in listOf(R.id.tvSearchTitle, R.id.tvSearchDescription)) {
            val switcher = card.findViewById<TextSwitcher>(id)
            switcher.setText("Looking for a car")
            // setText writes into the switcher's next child and shows it. After two calls the
            // newest text must be in one of the children, and the older text may remain in
            // another.
            switcher.setText("Still looking")

            val texts = (0 until switcher.childCount).map { (switcher.getChildAt(it) as TextView).text.toString() }
            assertEquals(true, "Still looking" in texts)
        }
    }

    @Test
    fun theProgressGlareStopsWhileTheCardIsOffTheScreen() {
        // A real activity gives the card a window to be attached to and removed from.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)).inflate(R.layout.state_new_find_car, null)
        val progress = shadowOf(card.findViewById<View>(R.id.progressView))
        // Each task of the main looper is one frame (or the layout before them).
        fun sweeps(): Boolean {
            // The first five tasks let layout and earlier frames run. The flag is then cleared,
            // and only invalidations in the next five tasks count.
            repeat(5) { shadowOf(Looper.getMainLooper()).runOneTask() }
            progress.clearWasInvalidated()
            repeat(5) { shadowOf(Looper.getMainLooper()).runOneTask() }
            return progress.wasInvalidated()
        }

        activity.setContentView(card)
        assertTrue(sweeps())
        // Replacing the content takes the card off the screen, so the next sweeps() is expected to
        // see no invalidation.
        activity.setContentView(View(activity))
        assertFalse(sweeps())
        // Putting the same card back must restart the glare.
        activity.setContentView(card)
        assertTrue(sweeps())
    }
}
