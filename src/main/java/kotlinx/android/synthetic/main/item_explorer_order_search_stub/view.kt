// The views of layout item_explorer_order_search_stub by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_explorer_order_search_stub.view

import android.view.View
import android.widget.TextView
import ru.rutaxi.vezet.R

val View.item_explorer_order_search_stub_description: TextView
    get() = findViewById<TextView>(R.id.item_explorer_order_search_stub_description)!!
