// The views of layout item_preorder by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_preorder.view

import android.view.View
import ru.rutaxi.vezet.R

val View.confirm_order_options_pre_order_switch: View
    get() = findViewById<View>(R.id.confirm_order_options_pre_order_switch)!!
