// The views of layout view_delivery_details by id, as the kotlin-android-extensions plugin gives them on a View.
package kotlinx.android.synthetic.main.view_delivery_details.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import ru.rutaxi.vezet.R

/**
 * Each property searches the receiver's tree anew on every read, so code that reads these often
 * repeats the search each time.
 */
val View.address_container: View
    get() = findViewById<View>(R.id.address_container)!!

val View.delivery_details_point_letter: TextView
    get() = findViewById<TextView>(R.id.delivery_details_point_letter)!!

val View.delivery_order_address: TextView
    get() = findViewById<TextView>(R.id.delivery_order_address)!!

/**
 * The inputs come back as EditText; a view lacking one of these ids throws NullPointerException at
 * the !! instead of returning null.
 */
val View.flour_input: EditText
    get() = findViewById<EditText>(R.id.flour_input)!!

val View.house_number_input: EditText
    get() = findViewById<EditText>(R.id.house_number_input)!!

val View.intercom_input: EditText
    get() = findViewById<EditText>(R.id.intercom_input)!!

val View.porch_input: EditText
    get() = findViewById<EditText>(R.id.porch_input)!!
