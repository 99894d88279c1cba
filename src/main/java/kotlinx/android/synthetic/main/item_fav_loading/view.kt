// The views of layout item_fav_loading by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_fav_loading.view

import android.view.View
import ru.rutaxi.vezet.R

val View.item_favourite_loading: View
    get() = findViewById<View>(R.id.item_favourite_loading)!!
