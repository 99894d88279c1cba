// The views of layout fragment_red_start by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_red_start

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import ru.rutaxi.vezet.R

/**
 * Throws when the fragment has no view. The two nullable getters below are the only ones in this
 * file that do not.
 */
val Fragment.content_container: View
    get() = requireView().findViewById<View>(R.id.content_container)!!

/**
 * Uses view?. with no !!, so it returns null both when there is no view and when the id is absent.
 * Callers need safe calls.
 */
val Fragment.fragment_red_start_logo: View?
    get() = view?.findViewById<View>(R.id.fragment_red_start_logo)

val Fragment.fragment_red_start_sale: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_red_start_sale)!!

/**
 * Non-null and throwing, although the container below is nullable. Reading this after the view is
 * destroyed fails even where the container read would give null.
 */
val Fragment.fragment_splash_error: ErrorCallToActionView
    get() = requireView().findViewById<ErrorCallToActionView>(R.id.fragment_splash_error)!!

/**
 * Same null behaviour as fragment_red_start_logo: no view or no matching id yields null rather
 * than an exception.
 */
val Fragment.fragment_splash_error_container: FrameLayout?
    get() = view?.findViewById<FrameLayout>(R.id.fragment_splash_error_container)

/**
 * The Lottie view is found only, and starting or stopping playback is left to callers.
 */
val Fragment.redStartLottie: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.redStartLottie)!!
