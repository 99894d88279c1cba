// The views of layout item_create_order_favourite_show_all by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_create_order_favourite_show_all.view

import android.view.View
import ru.rutaxi.vezet.R

val View.item_create_order_favourite_show_all_button: View
    get() = findViewById<View>(R.id.item_create_order_favourite_show_all_button)!!
