// The views of layout item_create_order_history_favourite_error by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_create_order_history_favourite_error.view

import android.view.View
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import ru.rutaxi.vezet.R

val View.item_create_order_history_favourite_error: ErrorCallToActionView
    get() = findViewById<ErrorCallToActionView>(R.id.item_create_order_history_favourite_error)!!
