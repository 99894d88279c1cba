// The views of layout dialog_select_order by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.dialog_select_order

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.rutaxi.vezet.R

val Fragment.dialog_select_order_close: View
    get() = requireView().findViewById<View>(R.id.dialog_select_order_close)!!

val Fragment.dialog_select_order_list: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.dialog_select_order_list)!!
