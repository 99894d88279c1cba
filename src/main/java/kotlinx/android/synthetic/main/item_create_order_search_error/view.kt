// The views of layout item_create_order_search_error by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_create_order_search_error.view

import android.view.View
import com.redmadrobot.app.presentation.base.view.ThinErrorCallToActionView
import ru.rutaxi.vezet.R

val View.item_explorer_order_search_error_view: ThinErrorCallToActionView
    get() = findViewById<ThinErrorCallToActionView>(R.id.item_explorer_order_search_error_view)!!
