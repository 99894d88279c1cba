// The views of layout fragment_confirm by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_confirm

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.redmadrobot.app.presentation.base_order.view.OvershootTextView
import com.redmadrobot.app.presentation.base.view.OnBoardingBankCoachView
import com.redmadrobot.app.presentation.base.view.OnBoardingCircleView
import com.redmadrobot.core_ui.views.TouchSniffingFrameLayout
import ru.rutaxi.vezet.R

/**
 * Unlike fragment_confirm_button_confirm above, this and every other getter here throws when the
 * view or the id is missing. Code that can run after the view is destroyed should use that one's
 * pattern, not these.
 */
val Fragment.ab_fragment_confirm_container_hold_hint: View
    get() = requireView().findViewById<View>(R.id.ab_fragment_confirm_container_hold_hint)!!

/**
 * Cast to a project view class, with the usual ClassCastException if the layout puts another class
 * under this id.
 */
val Fragment.fragment_confirm_bank_card_coach: OnBoardingBankCoachView
    get() = requireView().findViewById<OnBoardingBankCoachView>(R.id.fragment_confirm_bank_card_coach)!!

// As the plugin's, null once the view is gone (the list's posted rebuild reads it with a safe call).
val Fragment.fragment_confirm_button_confirm
    get() = java.util.Optional.ofNullable(view).map { it.findViewById<TextView>(R.id.fragment_confirm_button_confirm) }.orElse(null)

val Fragment.fragment_confirm_content_layout: View
    get() = requireView().findViewById<View>(R.id.fragment_confirm_content_layout)!!

val Fragment.fragment_confirm_corp_card_optimal_route_indicator: View
    get() = requireView().findViewById<View>(R.id.fragment_confirm_corp_card_optimal_route_indicator)!!

val Fragment.fragment_confirm_corp_card_options: View
    get() = requireView().findViewById<View>(R.id.fragment_confirm_corp_card_options)!!

/**
 * fragment_confirm_cost and fragment_confirm_cost_raw are separate ids with separate views.
 * Writing one does not update the other.
 */
val Fragment.fragment_confirm_cost: OvershootTextView
    get() = requireView().findViewById<OvershootTextView>(R.id.fragment_confirm_cost)!!

val Fragment.fragment_confirm_cost_raw: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_confirm_cost_raw)!!

/**
 * info_layout and shadow_layout are both typed FrameLayout, so callers can add or remove children
 * without casting.
 */
val Fragment.fragment_confirm_info_layout: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.fragment_confirm_info_layout)!!

val Fragment.fragment_confirm_payment_container: View
    get() = requireView().findViewById<View>(R.id.fragment_confirm_payment_container)!!

val Fragment.fragment_confirm_payment_description: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_confirm_payment_description)!!

val Fragment.fragment_confirm_payment_divider: View
    get() = requireView().findViewById<View>(R.id.fragment_confirm_payment_divider)!!

val Fragment.fragment_confirm_payment_icon: ImageView
    get() = requireView().findViewById<ImageView>(R.id.fragment_confirm_payment_icon)!!

/**
 * Each access repeats the tree walk. In a scroll or layout callback that runs often, reading this
 * once into a local saves work, but the local must not be kept past the view's destruction.
 */
val Fragment.fragment_confirm_recycler_view: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.fragment_confirm_recycler_view)!!

/**
 * The root is found by id, starting from requireView(). If the id sits on the root view itself,
 * findViewById returns that view.
 */
val Fragment.fragment_confirm_root: TouchSniffingFrameLayout
    get() = requireView().findViewById<TouchSniffingFrameLayout>(R.id.fragment_confirm_root)!!

val Fragment.fragment_confirm_shadow_layout: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.fragment_confirm_shadow_layout)!!

val Fragment.layout_confirm_order_options_circle_coach: OnBoardingCircleView
    get() = requireView().findViewById<OnBoardingCircleView>(R.id.layout_confirm_order_options_circle_coach)!!

/**
 * This is Google Maps' MapView. Its host must forward lifecycle calls to it, and this getter only
 * finds the view without doing any of that.
 */
val Fragment.layout_map_map_view: MapView
    get() = requireView().findViewById<MapView>(R.id.layout_map_map_view)!!

/**
 * The fragment_map package declares the same name and id. Only one may be imported unaliased into
 * a file.
 */
val Fragment.layout_map_zero_screen: View
    get() = requireView().findViewById<View>(R.id.layout_map_zero_screen)!!

/**
 * Same name and id as the toolbar in the fragment_auth_code package, so the two clash if both are
 * imported.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.toolbar)!!
