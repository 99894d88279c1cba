// The views of layout item_create_order_favorite by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_create_order_favorite.view

import android.view.View
import android.widget.TextView
import ru.rutaxi.vezet.R

val View.item_create_order_favourite_description: TextView
    get() = findViewById<TextView>(R.id.item_create_order_favourite_description)!!

val View.item_create_order_favourite_title: TextView
    get() = findViewById<TextView>(R.id.item_create_order_favourite_title)!!
