// The views of layout view_gradient_shimmer by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.view_gradient_shimmer.view

import android.view.View
import ru.rutaxi.vezet.R

val View.view_gradient_shimmer_left: View
    get() = findViewById<View>(R.id.view_gradient_shimmer_left)!!

val View.view_gradient_shimmer_right: View
    get() = findViewById<View>(R.id.view_gradient_shimmer_right)!!
