// The views of layout dialog_custom_tips by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.dialog_custom_tips

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

/**
 * Each getter calls requireView(), so it throws IllegalStateException before the fragment's view
 * exists or after it is destroyed, and it repeats the lookup on every access.
 */
val Fragment.dialog_custom_tips_button: View
    get() = requireView().findViewById<View>(R.id.dialog_custom_tips_button)!!

val Fragment.dialog_custom_tips_container: View
    get() = requireView().findViewById<View>(R.id.dialog_custom_tips_container)!!

/**
 * Typed as EditText: a different view class at this id fails with ClassCastException when
 * accessed.
 */
val Fragment.dialog_custom_tips_edit_text: EditText
    get() = requireView().findViewById<EditText>(R.id.dialog_custom_tips_edit_text)!!

val Fragment.dialog_custom_tips_restriction: TextView
    get() = requireView().findViewById<TextView>(R.id.dialog_custom_tips_restriction)!!
