// The views of layout item_order_point by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_order_point.view

import android.view.View
import android.widget.TextView
import ru.rutaxi.vezet.R

/**
 * The receiver is the row's own View, so the search covers only that row and its children. Each
 * access repeats the search.
 */
val View.item_order_point_after_line: View
    get() = findViewById<View>(R.id.item_order_point_after_line)!!

val View.item_order_point_before_line: View
    get() = findViewById<View>(R.id.item_order_point_before_line)!!

val View.item_order_point_container: View
    get() = findViewById<View>(R.id.item_order_point_container)!!

/**
 * The found view is cast to TextView on return, so an id that names a view of another type throws
 * ClassCastException on read.
 */
val View.item_order_point_count: TextView
    get() = findViewById<TextView>(R.id.item_order_point_count)!!

val View.item_order_point_favorite: View
    get() = findViewById<View>(R.id.item_order_point_favorite)!!

val View.item_order_point_hourly: View
    get() = findViewById<View>(R.id.item_order_point_hourly)!!

val View.item_order_point_label_container: View
    get() = findViewById<View>(R.id.item_order_point_label_container)!!

val View.item_order_point_letter: TextView
    get() = findViewById<TextView>(R.id.item_order_point_letter)!!

/**
 * An id missing from this row ends in NullPointerException at the !!, not in a null.
 */
val View.item_order_point_text_address: TextView
    get() = findViewById<TextView>(R.id.item_order_point_text_address)!!

val View.item_order_point_text_enter: TextView
    get() = findViewById<TextView>(R.id.item_order_point_text_enter)!!
