// The views of layout fragment_add_to_list by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_add_to_list

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

val Fragment.fragment_add_to_list_fab_map: View
    get() = requireView().findViewById<View>(R.id.fragment_add_to_list_fab_map)!!

val Fragment.fragment_add_to_list_toolbar: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.fragment_add_to_list_toolbar)!!
