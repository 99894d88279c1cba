/*
 * Shows each order error sheet in a Robolectric FragmentActivity and reads its title, message and
 * button texts from the inflated view. The show helper sets the theme before setup, shows the
 * sheet and idles the main looper, so the sheet's view exists before requireView is called.
 * buttons reads the TextView children of the bottom container in order.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

/** Order error sheets: each shows the title for its request, the server's message and its buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderErrorDialogsTest {

    private fun show(sheet: ActionBottomSheet): View {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, because setup runs onCreate, where the views are
        // inflated.
        controller.get().setTheme(R.style.AppTheme)
        sheet.showIn(controller.setup().get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the sheet has no view yet, which is why the looper is idled first.
        return sheet.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.buttons() = findViewById<LinearLayout>(R.id.bottom_dialog_container)
        .let { box -> (0 until box.childCount).map { box.getChildAt(it) as TextView } }

    @Test
    fun eachOrderErrorSheetShowsItsTitleMessageAndButtons() {
        // Of the three arguments, only the message appears in the texts checked below.
        val blackList = PhoneInBlackListErrorDialogFragment.newInstance("Phone is blocked", "+79990000000", true)
        val view = show(blackList)
        assertEquals(view.context.getString(R.string.confirm_order_cost_error), view.text(R.id.bottom_dialog_title))
        assertEquals("Phone is blocked", view.text(R.id.bottom_dialog_message))
        assertEquals(listOf(view.context.getString(R.string.phone_in_black_list_error_dialog_button),
            view.context.getString(R.string.common_cancel)), view.buttons().map { it.text.toString() })
        // The second button is cancel. After a click and an idle, the sheet is no longer added.
        view.buttons()[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(blackList.isAdded)

        // The second sheet is shown in a new activity of its own.
        val general = show(ConfirmErrorDialogFragment.newInstance("No cars", false))
        assertEquals(general.context.getString(R.string.confirm_order_dialog_title), general.text(R.id.bottom_dialog_title))
        assertEquals("No cars", general.text(R.id.bottom_dialog_message))
    }
}
