// The views of layout fragment_tariff_bottom_dialog by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_tariff_bottom_dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.rutaxi.vezet.R

val Fragment.fragment_tariff_bottom_dialog_recycler: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.fragment_tariff_bottom_dialog_recycler)!!

val Fragment.fragment_tariff_bottom_dialog_root: View
    get() = requireView().findViewById<View>(R.id.fragment_tariff_bottom_dialog_root)!!
