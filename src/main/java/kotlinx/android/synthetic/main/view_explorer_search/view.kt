// The views of layout view_explorer_search by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.view_explorer_search.view

import android.view.View
import android.widget.EditText
import ru.rutaxi.vezet.R

val View.view_explorer_search_close_button: View
    get() = findViewById<View>(R.id.view_explorer_search_close_button)!!

val View.view_explorer_search_edit_text: EditText
    get() = findViewById<EditText>(R.id.view_explorer_search_edit_text)!!
