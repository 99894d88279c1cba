package com.redmadrobot.app.presentation.order_status

import android.view.LayoutInflater
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

/** The search card of a followed order: its title and description switch to each stage's text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FindCarCardTest {

    @Test
    fun eachSearchStageReplacesTheShownText() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val card = LayoutInflater.from(context).inflate(R.layout.state_new_find_car, null)

        for (id in listOf(R.id.tvSearchTitle, R.id.tvSearchDescription)) {
            val switcher = card.findViewById<TextSwitcher>(id)
            switcher.setText("Looking for a car")
            switcher.setText("Still looking")

            val texts = (0 until switcher.childCount).map { (switcher.getChildAt(it) as TextView).text.toString() }
            assertEquals(true, "Still looking" in texts)
        }
    }
}
