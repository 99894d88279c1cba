/*
 * Shows a full-screen dialog where the user types a custom tip bounded by a minimum and a maximum.
 * newInstance stores the bounds and currency in arguments, and onCreate copies them into fields
 * before any view exists. setupViews then shows the limits, attaches listeners and calls
 * simulateTap on the input. Each text change reparses the input and enables the confirm button
 * only for a whole number inside the inclusive range. Confirming hides the keyboard, dismisses,
 * and hands the parsed amount to the parent fragment when it implements CustomTipsListener.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.redmadrobot.app.App
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.hideKeyboard
import com.redmadrobot.app.util.simulateTap
import com.redmadrobot.geo.Currency
import kotlinx.android.synthetic.main.dialog_custom_tips.*
import ru.rutaxi.vezet.R

class CustomTipsDialogFragment : DialogFragment() {

    companion object {

        fun newInstance(
            minSum: Int, maxSum: Int,
            currency: Currency
        ): CustomTipsDialogFragment {
            val fragment = CustomTipsDialogFragment()
            val bundle = Bundle()
            bundle.putInt("min_sum", minSum)
            bundle.putInt("max_sum", maxSum)
            bundle.putSerializable("currency", currency)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Receives the result of parseEnteredAmount, which is null whenever the text is not a valid
     * Int.
     */
    interface CustomTipsListener {

        fun onAmountSelected(amount: Int?)

    }

    /**
     * Filled by readArguments in onCreate; the zero defaults only hold before that call.
     */
    private var minSum = 0
    private var maxSum = 0
    private lateinit var currency: Currency

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(0, R.style.CardDialog)

        readArguments()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is resized here to fill the screen in both
        // directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_custom_tips, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * Never returns null: falls back to the activity, then to App.appContext, so calls like
     * currencySign(context, ...) need no null check.
     */
    override fun getContext(): Context {
        return super.getContext() ?: activity ?: App.appContext
    }

    private fun readArguments() {
        // The !! throws if the fragment was built without arguments, so instances should come from
        // newInstance.
        minSum = arguments!!.getInt("min_sum")
        maxSum = arguments!!.getInt("max_sum")
        // The cast throws if the currency entry is missing or of another type.
        currency = arguments?.getSerializable("currency") as Currency
    }

    private fun setupViews() {
        // The format arguments are, in order, the minimum, the currency sign and the maximum.
        dialog_custom_tips_restriction.text = resources.getString(R.string.custom_tips_restriction, minSum, currencySign(context, currency), maxSum)

        setupListeners()

        simulateTap(dialog_custom_tips_edit_text)
    }

    private fun setupListeners() {
        // Tapping the container closes the dialog without notifying the listener.
        dialog_custom_tips_container.setOnClickListener {
            hideKeyboard(dialog_custom_tips_edit_text)
            dismiss()
        }

        dialog_custom_tips_edit_text.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // With minSum 10 and maxSum 500, "50" enables the button, while "5", "abc" or
                // empty text disable it.
                dialog_custom_tips_button.isEnabled = parseEnteredAmount().isInRange()
            }
        })

        dialog_custom_tips_button.setOnClickListener {
            hideKeyboard(dialog_custom_tips_edit_text)
            // The dialog is dismissed before the listener is called, and the amount is parsed
            // again rather than cached.
            dismiss()
            (parentFragment as? CustomTipsListener)?.onAmountSelected(parseEnteredAmount())
        }
    }

    private fun parseEnteredAmount(): Int? {
        return try {
            // toInt throws for empty text, non-digits or values beyond Int range such as
            // "3000000000"; any such exception becomes null.
            dialog_custom_tips_edit_text.text.toString().toInt()
        } catch (exception: Exception) {
            null
        }
    }

    private fun Int?.isInRange(): Boolean {
        // Both ends are inclusive, and null is always out of range.
        return this != null && this in minSum..maxSum
    }
}
