// The views of layout fragment_support_list by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_support_list

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import ru.rutaxi.vezet.R

/**
 * Views whose ids begin with layout_help_history_content_ are found from the fragment root, so
 * they must be in this fragment's current view tree.
 */
val Fragment.layout_help_history_content_button: TextView
    get() = requireView().findViewById<TextView>(R.id.layout_help_history_content_button)!!

val Fragment.layout_help_history_content_current: View
    get() = requireView().findViewById<View>(R.id.layout_help_history_content_current)!!

/**
 * The cast is to a project view class. Another class under this id throws ClassCastException on
 * read.
 */
val Fragment.layout_help_history_content_route: OrderRouteView
    get() = requireView().findViewById<OrderRouteView>(R.id.layout_help_history_content_route)!!

val Fragment.layout_help_history_content_time: TextView
    get() = requireView().findViewById<TextView>(R.id.layout_help_history_content_time)!!

/**
 * Each access searches the tree again. A reference kept in a local must be dropped when the view
 * is destroyed.
 */
val Fragment.contentRecycler: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.contentRecycler)!!

/**
 * back and title duplicate the names and ids in the fragment_add_favorite_from_list package. Using
 * both in one file requires an import alias.
 */
val Fragment.back: View
    get() = requireView().findViewById<View>(R.id.back)!!

val Fragment.title: TextView
    get() = requireView().findViewById<TextView>(R.id.title)!!

/**
 * Throws NullPointerException if the current view lacks this id, even when the container is hidden
 * by other means.
 */
val Fragment.orderDetailsContainer: View
    get() = requireView().findViewById<View>(R.id.orderDetailsContainer)!!
