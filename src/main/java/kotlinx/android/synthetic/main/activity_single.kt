// The views of layout activity_single by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.activity_single

import android.app.Activity
import android.view.View
import ru.rutaxi.vezet.R

val Activity.activity_single_container: View
    get() = findViewById<View>(R.id.activity_single_container)!!

val Activity.splash_container: View
    get() = findViewById<View>(R.id.splash_container)!!
