/*
 * Builds custom widgets from attribute sets or layouts under the app theme. It checks that each
 * widget fills its child views from the attributes and hides the ones it got nothing for.
 */
package com.redmadrobot.app.widgets

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.redmadrobot.app.widgets.create_order.OrderOptionSwitchView
import com.redmadrobot.app.widgets.four_state.ShimmerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetAttributesTest {

    /**
     * Wrapping the application in AppTheme lets the widgets' layouts inflate under the app's
     * theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun optionSwitchShowsNameAndHidesABlankHint() {
        // Robolectric builds the attribute set as a layout would pass it; only optionName is set,
        // so the hint is expected to be GONE.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.optionName, "Child seat").build()
        val view = OrderOptionSwitchView(context, attrs)
        assertEquals("Child seat", view.findViewById<TextView>(R.id.view_order_option_name).text.toString())
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.view_order_option_hint).visibility)
    }

    @Test
    fun zeroStubTakesItsTextsAndHidesWhatIsMissing() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.zeroTitle, "No trips")
            .addAttribute(R.attr.zeroSubtitle, "Order a car")
            .build()
        // No action or image attribute is given, so those two views are expected to be GONE while
        // both texts show.
        val view = ZeroStubView(context, attrs)
        assertEquals("No trips", view.findViewById<TextView>(R.id.view_zero_title).text.toString())
        assertEquals("Order a car", view.findViewById<TextView>(R.id.view_zero_subtitle).text.toString())
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.view_zero_action).visibility)
        assertEquals(View.GONE, view.findViewById<ImageView>(R.id.view_zero_image).visibility)
    }

    @Test
    fun shimmerInflatesTheLayoutItsAttributeNames() {
        // Inflated with no parent; the ShimmerView declared in this layout is expected to hold
        // exactly one child afterwards.
        val row = LayoutInflater.from(context).inflate(R.layout.item_bank_card_loading, null)
        val shimmer = row.findViewById<ShimmerView>(R.id.item_bank_card_loading)
        assertEquals(1, shimmer.childCount)
    }
}
