// The views of layout dialog_select_payment by id, as the kotlin-android-extensions plugin gives them.
package kotlinx.android.synthetic.main.dialog_select_payment

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.rutaxi.vezet.R

/**
 * The lookup starts at the fragment's root view, so it reaches nested and included views as long
 * as they are in the current hierarchy. A reference kept from an earlier view becomes stale once
 * the view is recreated, so read the property again afterwards.
 */
val Fragment.dialog_select_payment_container_add_more: View
    get() = requireView().findViewById<View>(R.id.dialog_select_payment_container_add_more)!!

/**
 * Nothing in these getters links the four RadioButton properties. Any rule that only one may be
 * checked at a time is kept outside this code.
 */
val Fragment.select_payment_bank_card_button: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.select_payment_bank_card_button)!!

val Fragment.select_payment_bank_card_icon: ImageView
    get() = requireView().findViewById<ImageView>(R.id.select_payment_bank_card_icon)!!

val Fragment.select_payment_bank_card_layout: View
    get() = requireView().findViewById<View>(R.id.select_payment_bank_card_layout)!!

val Fragment.select_payment_bank_card_text: TextView
    get() = requireView().findViewById<TextView>(R.id.select_payment_bank_card_text)!!

val Fragment.select_payment_cash_button: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.select_payment_cash_button)!!

val Fragment.select_payment_corp_card_button: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.select_payment_corp_card_button)!!

/**
 * Typed as plain View, so callers that need ViewGroup methods on it must cast the result
 * themselves.
 */
val Fragment.select_payment_dialog_container: View
    get() = requireView().findViewById<View>(R.id.select_payment_dialog_container)!!

/**
 * Like the other getters, this throws rather than returning null when the view or the id is
 * absent.
 */
val Fragment.select_payment_sberbank_button: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.select_payment_sberbank_button)!!
