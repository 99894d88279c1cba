// The views of layout layout_create_order_list by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.layout_create_order_list

import androidx.fragment.app.Fragment
import com.redmadrobot.app.widgets.SearchEditText
import ru.rutaxi.vezet.R

val Fragment.layout_create_order_list_edit_text_search: SearchEditText
    get() = requireView().findViewById<SearchEditText>(R.id.layout_create_order_list_edit_text_search)!!
