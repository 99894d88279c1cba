// The views of layout fragment_auth_phone by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_auth_phone

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

/**
 * Typed as View, so only View members are available without a cast.
 */
val Fragment.fragment_auth_phone_button: View
    get() = requireView().findViewById<View>(R.id.fragment_auth_phone_button)!!

/**
 * The result is the live ConstraintLayout. Changes callers make to its layout params or
 * constraints apply to the view on screen, not to a copy.
 */
val Fragment.fragment_auth_phone_constraint_layout: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.fragment_auth_phone_constraint_layout)!!

val Fragment.fragment_auth_phone_edit_text: EditText
    get() = requireView().findViewById<EditText>(R.id.fragment_auth_phone_edit_text)!!

val Fragment.fragment_auth_phone_title: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_auth_phone_title)!!

/**
 * The property name matches the id exactly. Renaming the id in the layout means renaming this
 * property too, or the reference to R.id.termsOfUse will not compile.
 */
val Fragment.termsOfUse: TextView
    get() = requireView().findViewById<TextView>(R.id.termsOfUse)!!

val Fragment.fragment_auth_phone_description: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_auth_phone_description)!!

/**
 * Throws when the fragment has no view, so it cannot be read from code that runs before the view
 * is created.
 */
val Fragment.fragment_auth_phone_logo: ImageView
    get() = requireView().findViewById<ImageView>(R.id.fragment_auth_phone_logo)!!
