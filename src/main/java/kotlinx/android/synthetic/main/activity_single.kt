// The views of layout activity_single by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.activity_single

import android.app.Activity
import android.widget.FrameLayout
import ru.rutaxi.vezet.R

val Activity.activity_single_container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.activity_single_container)!!

val Activity.splash_container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.splash_container)!!
