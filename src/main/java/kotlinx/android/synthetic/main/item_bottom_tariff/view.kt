// The views of layout item_bottom_tariff by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_bottom_tariff.view

import android.view.View
import android.widget.TextView
import ru.rutaxi.vezet.R

val View.item_bottom_tariff_is_selected: View
    get() = findViewById<View>(R.id.item_bottom_tariff_is_selected)!!

val View.item_bottom_tariff_payment: TextView
    get() = findViewById<TextView>(R.id.item_bottom_tariff_payment)!!

val View.item_bottom_tariff_title: TextView
    get() = findViewById<TextView>(R.id.item_bottom_tariff_title)!!
