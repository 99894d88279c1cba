// The views of layout item_order_option_text by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_order_option_text.view

import android.view.View
import android.widget.EditText
import ru.rutaxi.vezet.R

val View.description_text_view: View
    get() = findViewById<View>(R.id.description_text_view)!!

val View.option_edit_text: EditText
    get() = findViewById<EditText>(R.id.option_edit_text)!!

val View.option_name_edit_text: EditText
    get() = findViewById<EditText>(R.id.option_name_edit_text)!!
