// The views of layout item_select_order_dialog by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_select_order_dialog.view

import android.view.View
import android.widget.TextView
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import ru.rutaxi.vezet.R

val View.item_select_order_dialog_car_info: TextView
    get() = findViewById<TextView>(R.id.item_select_order_dialog_car_info)!!

val View.item_select_order_dialog_layout: View
    get() = findViewById<View>(R.id.item_select_order_dialog_layout)!!

val View.item_select_order_dialog_route: OrderRouteView
    get() = findViewById<OrderRouteView>(R.id.item_select_order_dialog_route)!!

val View.item_select_order_dialog_status: TextView
    get() = findViewById<TextView>(R.id.item_select_order_dialog_status)!!
