// The views of layout item_favorite by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.item_favorite.view

import android.view.View
import android.widget.TextView
import ru.rutaxi.vezet.R

val View.item_favorite_delete: View
    get() = findViewById<View>(R.id.item_favorite_delete)!!

val View.item_favorite_desc: TextView
    get() = findViewById<TextView>(R.id.item_favorite_desc)!!

val View.item_favorite_name: TextView
    get() = findViewById<TextView>(R.id.item_favorite_name)!!

val View.item_favorite_root: View
    get() = findViewById<View>(R.id.item_favorite_root)!!
