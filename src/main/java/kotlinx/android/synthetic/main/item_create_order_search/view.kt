// The views of layout item_create_order_search by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_create_order_search.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.rutaxi.vezet.R

val View.item_explorer_order_search_description: TextView
    get() = findViewById<TextView>(R.id.item_explorer_order_search_description)!!

val View.item_explorer_order_search_icon: ImageView
    get() = findViewById<ImageView>(R.id.item_explorer_order_search_icon)!!

val View.item_explorer_order_search_title: TextView
    get() = findViewById<TextView>(R.id.item_explorer_order_search_title)!!
