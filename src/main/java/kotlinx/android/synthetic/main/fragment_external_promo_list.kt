// The views of layout fragment_external_promo_list by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_external_promo_list

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import ru.rutaxi.vezet.R

/**
 * Like every getter here, this throws IllegalStateException when the fragment has no view and
 * NullPointerException when the id is absent.
 */
val Fragment.fragment_error: ErrorCallToActionView
    get() = requireView().findViewById<ErrorCallToActionView>(R.id.fragment_error)!!

val Fragment.fragment_external_promo_list_toolbar: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.fragment_external_promo_list_toolbar)!!

/**
 * orderTaxi is typed as plain View, so click listeners attach without a cast, but Button or
 * TextView members would need one.
 */
val Fragment.orderTaxi: View
    get() = requireView().findViewById<View>(R.id.orderTaxi)!!

/**
 * The generic name recyclerView becomes an extension on every Fragment in files that import this
 * package. It still resolves only where the current view has this id.
 */
val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.promoCopyContainer: View
    get() = requireView().findViewById<View>(R.id.promoCopyContainer)!!

/**
 * Typed FrameLayout, so it is returned as that class. A fragment transaction needs only its id,
 * not this reference.
 */
val Fragment.nav_fragment: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.nav_fragment)!!

/**
 * The cast is to a project view class. Another class under this id throws ClassCastException on
 * read.
 */
val Fragment.fragmentExternalPromoFourState: FourStateLoadingViewGroup
    get() = requireView().findViewById<FourStateLoadingViewGroup>(R.id.fragmentExternalPromoFourState)!!
