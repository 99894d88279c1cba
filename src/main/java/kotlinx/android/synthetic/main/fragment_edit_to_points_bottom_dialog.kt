// The views of layout fragment_edit_to_points_bottom_dialog by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_edit_to_points_bottom_dialog

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

val Fragment.fragment_edit_to_points_bottom_dialog_container: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.fragment_edit_to_points_bottom_dialog_container)!!
