// The views of layout view_pickup_coach_mark by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.view_pickup_coach_mark.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.rutaxi.vezet.R

val View.pickup_coach_close: View
    get() = findViewById<View>(R.id.pickup_coach_close)!!

val View.pickup_coach_description: TextView
    get() = findViewById<TextView>(R.id.pickup_coach_description)!!

val View.pickup_coach_image: ImageView
    get() = findViewById<ImageView>(R.id.pickup_coach_image)!!

val View.pickup_coach_title: TextView
    get() = findViewById<TextView>(R.id.pickup_coach_title)!!
