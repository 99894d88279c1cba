// The views of layout fragment_update_app by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_update_app

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

/**
 * Each getter runs findViewById again on every read and keeps nothing; requireView() throws
 * IllegalStateException when the fragment has no view, before onCreateView or after onDestroyView.
 */
val Fragment.fragment_update_button: View
    get() = requireView().findViewById<View>(R.id.fragment_update_button)!!

/**
 * If the view holds no such id, the !! throws NullPointerException instead of giving null.
 */
val Fragment.fragment_update_icon: ImageView
    get() = requireView().findViewById<ImageView>(R.id.fragment_update_icon)!!

val Fragment.fragment_update_subtitle: View
    get() = requireView().findViewById<View>(R.id.fragment_update_subtitle)!!

val Fragment.fragment_update_title: View
    get() = requireView().findViewById<View>(R.id.fragment_update_title)!!
