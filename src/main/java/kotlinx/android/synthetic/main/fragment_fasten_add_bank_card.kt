// The views of layout fragment_fasten_add_bank_card by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.fragment_fasten_add_bank_card

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.rutaxi.vezet.R

/**
 * Found from requireView() on each access, with no cache. Reading it after the view is destroyed
 * throws instead of returning null.
 */
val Fragment.close: View
    get() = requireView().findViewById<View>(R.id.close)!!

/**
 * TextInputEditText is the editable child. Text is read and written here, while hint and error
 * display APIs belong to the matching TextInputLayout below.
 */
val Fragment.cardNumberEditText: TextInputEditText
    get() = requireView().findViewById<TextInputEditText>(R.id.cardNumberEditText)!!

val Fragment.cardDateEditText: TextInputEditText
    get() = requireView().findViewById<TextInputEditText>(R.id.cardDateEditText)!!

/**
 * Only card number and date have TextInputLayout properties in this file. Nothing here exposes a
 * layout around the CVV field.
 */
val Fragment.cardCvvEditText: TextInputEditText
    get() = requireView().findViewById<TextInputEditText>(R.id.cardCvvEditText)!!

/**
 * Typed as Button, so enabling or disabling it needs no cast.
 */
val Fragment.bindCard: Button
    get() = requireView().findViewById<Button>(R.id.bindCard)!!

val Fragment.paymentSystemIcon: ImageView
    get() = requireView().findViewById<ImageView>(R.id.paymentSystemIcon)!!

val Fragment.checkCardDescription: View
    get() = requireView().findViewById<View>(R.id.checkCardDescription)!!

val Fragment.cvvDescription: View
    get() = requireView().findViewById<View>(R.id.cvvDescription)!!

/**
 * cardDateLayout and cardNumberLayout are separate lookups from their edit texts. Setting an error
 * on one layout leaves the other field unchanged.
 */
val Fragment.cardDateLayout: TextInputLayout
    get() = requireView().findViewById<TextInputLayout>(R.id.cardDateLayout)!!

/**
 * Like the rest, this throws NullPointerException if the id is not in the current view.
 */
val Fragment.cardNumberLayout: TextInputLayout
    get() = requireView().findViewById<TextInputLayout>(R.id.cardNumberLayout)!!
