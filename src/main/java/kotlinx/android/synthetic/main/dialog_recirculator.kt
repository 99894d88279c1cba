// The views of layout dialog_recirculator by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.dialog_recirculator

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

val Fragment.dialog_recirculator_button: View
    get() = requireView().findViewById<View>(R.id.dialog_recirculator_button)!!

val Fragment.dialog_recirculator_title: TextView
    get() = requireView().findViewById<TextView>(R.id.dialog_recirculator_title)!!
