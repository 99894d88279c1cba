// The views of layout fragment_city_setup by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_city_setup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import ru.rutaxi.vezet.R

/**
 * All thirteen getters search from the same root returned by requireView(). Views whose ids begin
 * with layout_content_ or layout_error_ are found here as long as they are part of this fragment's
 * view tree.
 */
val Fragment.fragment_city_setup_background: View
    get() = requireView().findViewById<View>(R.id.fragment_city_setup_background)!!

/**
 * The container is cast to FourStateLoadingViewGroup. Its children are reached through their own
 * properties, not through this one.
 */
val Fragment.fragment_city_setup_container: FourStateLoadingViewGroup
    get() = requireView().findViewById<FourStateLoadingViewGroup>(R.id.fragment_city_setup_container)!!

val Fragment.fragment_city_setup_gradient: View
    get() = requireView().findViewById<View>(R.id.fragment_city_setup_gradient)!!

/**
 * SlidingUpPanelLayout comes from an external library class. The getter only finds it and does not
 * configure the panel.
 */
val Fragment.fragment_city_setup_sliding_panel: SlidingUpPanelLayout
    get() = requireView().findViewById<SlidingUpPanelLayout>(R.id.fragment_city_setup_sliding_panel)!!

val Fragment.fragment_city_setup_title: View
    get() = requireView().findViewById<View>(R.id.fragment_city_setup_title)!!

val Fragment.fragment_city_setup_title_container: View
    get() = requireView().findViewById<View>(R.id.fragment_city_setup_title_container)!!

/**
 * Each read searches again. Setting an adapter once and then reading this property later still
 * reaches the same RecyclerView, as long as the view has not been recreated.
 */
val Fragment.layout_content_city_setup_list: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.layout_content_city_setup_list)!!

val Fragment.layout_content_city_setup_search: EditText
    get() = requireView().findViewById<EditText>(R.id.layout_content_city_setup_search)!!

/**
 * Typed as plain View. It is found by id like the others, whatever class the layout gives it.
 */
val Fragment.layout_content_city_setup_search_stub: View
    get() = requireView().findViewById<View>(R.id.layout_content_city_setup_search_stub)!!

val Fragment.layout_error_city_setup_call: View
    get() = requireView().findViewById<View>(R.id.layout_error_city_setup_call)!!

val Fragment.layout_error_city_setup_change_city: View
    get() = requireView().findViewById<View>(R.id.layout_error_city_setup_change_city)!!

/**
 * The error texts are found whether or not the error views are visible, so callers can fill them
 * in before showing them.
 */
val Fragment.layout_error_city_setup_city: TextView
    get() = requireView().findViewById<TextView>(R.id.layout_error_city_setup_city)!!

/**
 * This cast is to a project view class, and a view of another class under this id throws
 * ClassCastException on read.
 */
val Fragment.layout_error_city_setup_view: ErrorCallToActionView
    get() = requireView().findViewById<ErrorCallToActionView>(R.id.layout_error_city_setup_view)!!
