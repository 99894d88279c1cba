// The views of layout view_order_route by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.view_order_route.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.rutaxi.vezet.R

val View.view_order_route_container: RecyclerView
    get() = findViewById<RecyclerView>(R.id.view_order_route_container)!!
