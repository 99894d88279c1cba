// The views of layout fragment_auth_code by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_auth_code

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.redmadrobot.app.presentation.auth.view.ConfirmationCodeView
import ru.rutaxi.vezet.R

/**
 * The cast is to a project view class. The id must be attached to that class or a subclass of it,
 * or the read throws ClassCastException.
 */
val Fragment.fragment_auth_code_confirmation_view: ConfirmationCodeView
    get() = requireView().findViewById<ConfirmationCodeView>(R.id.fragment_auth_code_confirmation_view)!!

val Fragment.fragment_auth_code_edit_text: EditText
    get() = requireView().findViewById<EditText>(R.id.fragment_auth_code_edit_text)!!

val Fragment.fragment_auth_code_repeat_button: View
    get() = requireView().findViewById<View>(R.id.fragment_auth_code_repeat_button)!!

/**
 * Lookup ignores visibility: a view set to GONE is still in the hierarchy and is returned. Hiding
 * it does not make this read fail.
 */
val Fragment.fragment_auth_code_repeat_time_container: View
    get() = requireView().findViewById<View>(R.id.fragment_auth_code_repeat_time_container)!!

val Fragment.fragment_auth_code_status_text: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_auth_code_status_text)!!

val Fragment.fragment_auth_code_time_till_repeat: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_auth_code_time_till_repeat)!!

/**
 * The fragment_confirm package declares an extension with the same name and id. Importing both
 * into one file gives an ambiguity error unless one is aliased.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.toolbar)!!
