/*
 * Inflates the city-change screen and walks its FourStateLoadingViewGroup from loading to content
 * to error. After each switch it checks that only the view for that state is visible.
 */
package com.redmadrobot.app.widgets.four_state

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.rutaxi.vezet.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FourStateLoadingViewGroupTest {

    @Test
    fun fadesToTheViewOfEachStateFromItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The loading, content and error views are looked up in this same inflated tree, so they
        // are the children the group switches.
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_city_change, null)
        val group = root.findViewById<FourStateLoadingViewGroup>(R.id.fragment_city_change_container)
        val loading = root.findViewById<View>(R.id.fragment_city_change_container_loading)
        val content = root.findViewById<View>(R.id.fragment_city_change_container_content)
        val error = root.findViewById<View>(R.id.fragment_city_change_error)
        // Runs the main looper one second ahead before reading, so fade transitions have finished
        // and the visibilities are final rather than mid-animation.
        fun visibilities(): List<Int> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            return listOf(loading.visibility, content.visibility, error.visibility)
        }

        // Before any call, the group shows its loading view.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), visibilities())
        group.showContent()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), visibilities())
        group.showErrorState()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), visibilities())
    }
}
