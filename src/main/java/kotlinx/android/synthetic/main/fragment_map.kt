// The views of layout fragment_map by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_map

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import ru.rutaxi.vezet.R

/**
 * Each read calls requireView() and walks the tree again, so references should be read fresh after
 * the view is recreated.
 */
val Fragment.fragment_map_button_confirm: View
    get() = requireView().findViewById<View>(R.id.fragment_map_button_confirm)!!

val Fragment.fragment_map_icon_back: View
    get() = requireView().findViewById<View>(R.id.fragment_map_icon_back)!!

val Fragment.fragment_map_my_geo_position: View
    get() = requireView().findViewById<View>(R.id.fragment_map_my_geo_position)!!

/**
 * The pin is typed TextView. Its text and the address text below are independent views.
 */
val Fragment.fragment_map_pin: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_map_pin)!!

val Fragment.fragment_map_pin_layout: View
    get() = requireView().findViewById<View>(R.id.fragment_map_pin_layout)!!

val Fragment.fragment_map_pin_point: View
    get() = requireView().findViewById<View>(R.id.fragment_map_pin_point)!!

/**
 * LottieAnimationView comes from the Lottie library. The getter only finds it, and playing or
 * stopping the animation is up to callers.
 */
val Fragment.fragment_map_pin_search_animation: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.fragment_map_pin_search_animation)!!

/**
 * fragment_map_text_address and fragment_map_text_title are separate TextViews, and writing one
 * leaves the other as it was.
 */
val Fragment.fragment_map_text_address: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_map_text_address)!!

val Fragment.fragment_map_text_title: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_map_text_title)!!

/**
 * The same name and id appear in the fragment_confirm package. Importing both unaliased into one
 * file gives an ambiguity error.
 */
val Fragment.layout_map_zero_screen: View
    get() = requireView().findViewById<View>(R.id.layout_map_zero_screen)!!
