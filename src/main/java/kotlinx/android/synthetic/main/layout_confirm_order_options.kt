// The views of layout layout_confirm_order_options by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.layout_confirm_order_options

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

/**
 * Each getter reads through requireView(), so it works only while the fragment has a view; outside
 * that span it throws IllegalStateException.
 */
val Fragment.layout_confirm_order_options_options: View
    get() = requireView().findViewById<View>(R.id.layout_confirm_order_options_options)!!

val Fragment.layout_confirm_order_options_options_indicator: View
    get() = requireView().findViewById<View>(R.id.layout_confirm_order_options_options_indicator)!!

val Fragment.layout_confirm_order_options_tariff: View
    get() = requireView().findViewById<View>(R.id.layout_confirm_order_options_tariff)!!

/**
 * Only this getter is typed TextView; a view of another type under this id fails the cast.
 */
val Fragment.layout_confirm_order_options_tariff_text: TextView
    get() = requireView().findViewById<TextView>(R.id.layout_confirm_order_options_tariff_text)!!
