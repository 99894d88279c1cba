/*
 * Binds pre-order time items in a RecyclerView that has really been laid out, then checks the
 * description text, the checkbox state and that a tap on a row reports that row's item. The second
 * test binds two items in turn to one inflated row holder and checks that the first item keeps its
 * checked flag.
 */
package com.redmadrobot.app.presentation.create_order.preorder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.f_2
import com.f.a.i
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreOrderTimeItemTest {

    @Test
    fun timeRowsAreBoundInTheListAndATapReportsItsRow() {
        // A real activity supplies the resources and the inflation context that the rows need.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = b_2<i>()
        val tapped = mutableListOf<d_2<*>>()
        // The listener records every item it is given, so the check below can compare against the
        // exact instance.
        adapter.a(object : f_2 {
            override fun a(item: d_2<*>, view: View) {
                tapped += item
            }
        })
        list.adapter = adapter
        val later = ThirtyMinItem(false)
        // Rows follow list order: child 0 is the current-time item, created checked, and child 1
        // is the thirty-minute item.
        adapter.a(listOf(CurrentTimeItem(true), later))
        // Without a fixed measure and layout the RecyclerView creates no child views, and
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val laterRow = list.getChildAt(1)
        assertEquals(activity.getString(R.string.pre_order_dialog_thirty_min),
            laterRow.findViewById<TextView>(R.id.pre_oder_item_description).text.toString())
        assertTrue(list.getChildAt(0).findViewById<CheckBox>(R.id.pre_order_item_checkbox).isChecked)
        // A tap on the whole row must report the thirty-minute item only once.
        laterRow.performClick()
        assertEquals(listOf(later), tapped)
        // A click on the checkbox itself must set the item's checked flag from false to true.
        laterRow.findViewById<CheckBox>(R.id.pre_order_item_checkbox).performClick()
        assertTrue(later.checked)
    }

    @Test
    fun aRowBoundToAnotherTimeKeepsTheEarlierTimesChoice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The row is inflated without a parent and wrapped directly in a holder, without any
        // adapter.
        val row = i(LayoutInflater.from(activity).inflate(R.layout.item_pre_order_time_selection, null))
        val now = CurrentTimeItem(true)
        now.a(row, 0)

        // Binding another item to the same holder must leave now.checked true.
        ThirtyMinItem(false).a(row, 0)

        assertTrue(now.checked)
    }
}
