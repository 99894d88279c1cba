// The views of layout fragment_add_favorite_from_list by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_add_favorite_from_list

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

/**
 * The short names here (name, address, enter, back, title and the others) become extensions on
 * every Fragment wherever this package is imported. They still only resolve if the fragment's
 * current view contains these ids.
 */
val Fragment.name: EditText
    get() = requireView().findViewById<EditText>(R.id.name)!!

val Fragment.address: EditText
    get() = requireView().findViewById<EditText>(R.id.address)!!

val Fragment.enter: EditText
    get() = requireView().findViewById<EditText>(R.id.enter)!!

/**
 * Each clear view is looked up on its own. Nothing here ties it to the EditText it sits beside.
 */
val Fragment.clearName: View
    get() = requireView().findViewById<View>(R.id.clearName)!!

val Fragment.clearEnter: View
    get() = requireView().findViewById<View>(R.id.clearEnter)!!

/**
 * back and title are also declared in the fragment_support_list package, with the same ids.
 * Importing both into one file makes the calls ambiguous, and an import alias is needed.
 */
val Fragment.back: View
    get() = requireView().findViewById<View>(R.id.back)!!

val Fragment.delete: View
    get() = requireView().findViewById<View>(R.id.delete)!!

val Fragment.actionButton: Button
    get() = requireView().findViewById<Button>(R.id.actionButton)!!

val Fragment.title: TextView
    get() = requireView().findViewById<TextView>(R.id.title)!!
