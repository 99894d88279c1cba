// The views of layout fragment_create_favorite by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_create_favorite

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

val Fragment.fragment_create_favourite_list_fab_map: View
    get() = requireView().findViewById<View>(R.id.fragment_create_favourite_list_fab_map)!!

val Fragment.fragment_create_favourite_list_toolbar: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.fragment_create_favourite_list_toolbar)!!
