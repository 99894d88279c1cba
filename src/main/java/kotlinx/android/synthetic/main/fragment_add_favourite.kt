// The views of layout fragment_add_favourite by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_add_favourite

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

/**
 * Every getter walks the view tree from requireView() on each access. Code that touches several of
 * these in a row can keep the results in locals, provided those locals do not outlive the view.
 */
val Fragment.fragment_add_favourite_additional_info: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_add_favourite_additional_info)!!

val Fragment.fragment_add_favourite_address: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_add_favourite_address)!!

val Fragment.fragment_add_favourite_button: View
    get() = requireView().findViewById<View>(R.id.fragment_add_favourite_button)!!

val Fragment.fragment_add_favourite_enter_edit_text: EditText
    get() = requireView().findViewById<EditText>(R.id.fragment_add_favourite_enter_edit_text)!!

/**
 * Returns the EditText itself, so callers read or set its text directly. No text is cached here.
 */
val Fragment.fragment_add_favourite_name_edit_text: EditText
    get() = requireView().findViewById<EditText>(R.id.fragment_add_favourite_name_edit_text)!!

/**
 * This is the androidx.appcompat Toolbar type. A framework android.widget.Toolbar under this id
 * would fail with ClassCastException.
 */
val Fragment.fragment_add_favourite_toolbar: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.fragment_add_favourite_toolbar)!!
