// The views of layout item_create_order_history_favourite_loading by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_create_order_history_favourite_loading.view

import android.view.View
import com.redmadrobot.app.widgets.four_state.ShimmerView
import ru.rutaxi.vezet.R

val View.item_create_order_history_favourite_loading: ShimmerView
    get() = findViewById<ShimmerView>(R.id.item_create_order_history_favourite_loading)!!
