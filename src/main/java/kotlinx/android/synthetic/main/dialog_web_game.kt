// The views of layout dialog_web_game by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.dialog_web_game

import android.view.View
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

val Fragment.web_game_button_close: View
    get() = requireView().findViewById<View>(R.id.web_game_button_close)!!

val Fragment.web_game_button_link: View
    get() = requireView().findViewById<View>(R.id.web_game_button_link)!!
