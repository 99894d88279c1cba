// The views of layout dialog_select_options by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.dialog_select_options

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.redmadrobot.app.widgets.create_order.CostOrderOptionSwitchView
import com.redmadrobot.app.widgets.create_order.OrderOptionSwitchView
import com.redmadrobot.app.widgets.create_order.PreOrderOptionSwitchView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import ru.rutaxi.vezet.R

/**
 * Every getter here calls requireView() and findViewById on each access with no caching. Each one
 * throws IllegalStateException outside the fragment's view lifetime and costs a fresh lookup every
 * time.
 */
val Fragment.confirm_options_dialog_button: View
    get() = requireView().findViewById<View>(R.id.confirm_options_dialog_button)!!

/**
 * Typed as the sliding-panel library class, so the layout must declare that class at this id or
 * the access fails with ClassCastException.
 */
val Fragment.confirm_options_sliding_panel: SlidingUpPanelLayout
    get() = requireView().findViewById<SlidingUpPanelLayout>(R.id.confirm_options_sliding_panel)!!

/**
 * The !! makes an id absent from the inflated layout throw NullPointerException here rather than
 * hand back null.
 */
val Fragment.confirm_order_options_additional_number_edit_text: EditText
    get() = requireView().findViewById<EditText>(R.id.confirm_order_options_additional_number_edit_text)!!

/**
 * Most option switches share the CostOrderOptionSwitchView type, so callers can handle them alike.
 */
val Fragment.confirm_order_options_animal_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_animal_switch)!!

val Fragment.confirm_order_options_back_button: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_back_button)!!

/**
 * A TextView, so callers can set its text directly; the layout around it is fetched separately
 * below.
 */
val Fragment.confirm_order_options_change_amount: TextView
    get() = requireView().findViewById<TextView>(R.id.confirm_order_options_change_amount)!!

val Fragment.confirm_order_options_change_amount_layout: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_change_amount_layout)!!

val Fragment.confirm_order_options_change_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_change_switch)!!

/**
 * Dividers are plain Views, so only View calls such as visibility apply to them.
 */
val Fragment.confirm_order_options_child_animal_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_child_animal_divider)!!

val Fragment.confirm_order_options_child_luggage_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_child_luggage_divider)!!

val Fragment.confirm_order_options_child_meet_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_child_meet_divider)!!

val Fragment.confirm_order_options_child_seat_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_child_seat_divider)!!

/**
 * The entered text lives in the view itself; these getters keep nothing, so each read comes from
 * the current view.
 */
val Fragment.confirm_order_options_child_seat_edit_text: EditText
    get() = requireView().findViewById<EditText>(R.id.confirm_order_options_child_seat_edit_text)!!

val Fragment.confirm_order_options_child_seat_layout: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_child_seat_layout)!!

val Fragment.confirm_order_options_child_seat_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_child_seat_switch)!!

/**
 * The commentary field and its layout are separate lookups, and hiding the layout does not clear
 * the field's text.
 */
val Fragment.confirm_order_options_commentary_edit_text: EditText
    get() = requireView().findViewById<EditText>(R.id.confirm_order_options_commentary_edit_text)!!

val Fragment.confirm_order_options_commentary_layout: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_commentary_layout)!!

val Fragment.confirm_order_options_dialog_title: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_dialog_title)!!

val Fragment.confirm_order_options_foreigner_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_foreigner_divider)!!

val Fragment.confirm_order_options_foreigner_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_foreigner_switch)!!

/**
 * The luggage choices come both as this RadioGroup and as four separate plain Views further down,
 * each found by its own id.
 */
val Fragment.confirm_order_options_luggage_options: RadioGroup
    get() = requireView().findViewById<RadioGroup>(R.id.confirm_order_options_luggage_options)!!

val Fragment.confirm_order_options_luggage_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_luggage_switch)!!

val Fragment.confirm_order_options_meet_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_meet_switch)!!

val Fragment.confirm_order_options_money_change_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_money_change_divider)!!

val Fragment.confirm_order_options_no_smoke_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_no_smoke_divider)!!

val Fragment.confirm_order_options_no_smoke_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_no_smoke_switch)!!

val Fragment.confirm_order_options_pre_order_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_pre_order_divider)!!

/**
 * The pre-order switch alone has its own type, PreOrderOptionSwitchView, and the layout must
 * declare that class at this id.
 */
val Fragment.confirm_order_options_pre_order_switch: PreOrderOptionSwitchView
    get() = requireView().findViewById<PreOrderOptionSwitchView>(R.id.confirm_order_options_pre_order_switch)!!

val Fragment.confirm_order_options_receipt_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_receipt_divider)!!

val Fragment.confirm_order_options_receipt_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_receipt_switch)!!

/**
 * Typed as ScrollView, so callers can scroll it from code, for example to bring a field into view.
 */
val Fragment.confirm_order_options_scroll_view: ScrollView
    get() = requireView().findViewById<ScrollView>(R.id.confirm_order_options_scroll_view)!!

val Fragment.confirm_order_options_yellow_numbers_divider: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_yellow_numbers_divider)!!

val Fragment.confirm_order_options_yellow_numbers_switch: CostOrderOptionSwitchView
    get() = requireView().findViewById<CostOrderOptionSwitchView>(R.id.confirm_order_options_yellow_numbers_switch)!!

val Fragment.select_options_dialog_container: View
    get() = requireView().findViewById<View>(R.id.select_options_dialog_container)!!

/**
 * Typed only as View, so a caller that needs the checked state goes through the RadioGroup above
 * or casts.
 */
val Fragment.confirm_order_options_luggage_option1: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_luggage_option1)!!

val Fragment.confirm_order_options_luggage_option2: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_luggage_option2)!!

val Fragment.confirm_order_options_luggage_option3: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_luggage_option3)!!

/**
 * Reading the same view several times in one method repeats the search each time, and holding it
 * in a local avoids that.
 */
val Fragment.confirm_order_options_luggage_option4: View
    get() = requireView().findViewById<View>(R.id.confirm_order_options_luggage_option4)!!
