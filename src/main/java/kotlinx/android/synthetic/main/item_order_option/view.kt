// The views of layout item_order_option by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_order_option.view

import android.view.View
import com.redmadrobot.app.widgets.create_order.OrderOptionSwitchView
import ru.rutaxi.vezet.R

val View.confirm_order_options_meet_switch: OrderOptionSwitchView
    get() = findViewById<OrderOptionSwitchView>(R.id.confirm_order_options_meet_switch)!!
