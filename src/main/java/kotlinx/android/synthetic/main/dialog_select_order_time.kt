// The views of layout dialog_select_order_time by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.dialog_select_order_time

import android.view.View
import androidx.fragment.app.Fragment
import com.redmadrobot.app.widgets.datetime_picker.SingleDateAndTimePicker
import ru.rutaxi.vezet.R

/**
 * Each read calls requireView() and searches again, with no cache. Before the fragment's view
 * exists, or after it is destroyed, the read throws IllegalStateException instead of returning
 * null.
 */
val Fragment.select_order_time_back_button: View
    get() = requireView().findViewById<View>(R.id.select_order_time_back_button)!!

/**
 * If the current view has no child with this id, the !! turns the null from findViewById into a
 * NullPointerException.
 */
val Fragment.select_order_time_confirm_button: View
    get() = requireView().findViewById<View>(R.id.select_order_time_confirm_button)!!

/**
 * The type argument casts whatever view carries this id, so a view of another class under it fails
 * with ClassCastException when read.
 */
val Fragment.select_order_time_picker: SingleDateAndTimePicker
    get() = requireView().findViewById<SingleDateAndTimePicker>(R.id.select_order_time_picker)!!
