/*
 * Shows a full-screen dialog that offers to add a corporate card or a bank card. Each option row
 * is shown only if its method is among those passed to newInstance. The methods travel through the
 * fragment arguments as enum ordinals, and onViewCreated decodes them to set both rows' visibility
 * and click handlers. Choosing a row notifies the parent fragment through AddPaymentListener and
 * then dismisses. The back button and the outer container only dismiss.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.redmadrobot.app.util.getIntArray
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.b.e.order.PaymentMethod
import ru.rutaxi.vezet.R

class AddPaymentDialog : DialogFragment() {

    companion object {
        /** Создание диалога для добавления платежного метода. */
        fun newInstance(availablePaymentTypes: List<PaymentMethod>): AddPaymentDialog {
            val dialog = AddPaymentDialog()
            val arguments = Bundle()
            val size = availablePaymentTypes.size
            val array = IntArray(size)

            for (i in 0 until size) {
                array[i] = availablePaymentTypes[i].ordinal
            }

            arguments.putIntArray("available_payment_types", array)
            dialog.arguments = arguments
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before DialogFragment builds its dialog.
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // Растягиваем диалог на весь экран
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        LayoutInflater.from(context).inflate(R.layout.dialog_add_payment, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps each stored ordinal back through PaymentMethod.values(), the inverse of
        // newInstance.
        val array = arguments.getIntArray("available_payment_types")
            .map {
                PaymentMethod.values()[it]
            }
        // Only CORP_CARD and BANK_CARD change anything here. Other methods are ignored, duplicates
        // change nothing, and an empty list passes false to both rows.
        setCorpCardVisible(array.contains(PaymentMethod.CORP_CARD))
        setBankCardVisible(array.contains(PaymentMethod.BANK_CARD))

        requireView().findViewById<ImageView>(R.id.dialog_add_payment_back_button)
            .setOnClickListener {
                dismiss()
            }
        requireView().findViewById<FrameLayout>(R.id.dialog_add_payment_container)
            .setOnClickListener {
                dismiss()
            }
    }

    private fun setCorpCardVisible(visible: Boolean) {
        val corpCardContainer = requireView().findViewById<LinearLayout>(
            R.id.dialog_add_payment_container_corp_card
        )
        corpCardContainer.setVisible(visible)
        // The listener runs before dismiss. If the parent does not implement AddPaymentListener,
        // the tap only closes the dialog.
        corpCardContainer.setOnClickListener {
            (parentFragment as? AddPaymentListener)?.onAddCorpCardClicked()
            dismiss()
        }
    }

    private fun setBankCardVisible(visible: Boolean) {
        val corpCardContainer = requireView().findViewById<LinearLayout>(
            R.id.dialog_add_payment_container_bank_card
        )
        corpCardContainer.setVisible(visible)
        corpCardContainer.setOnClickListener {
            (parentFragment as? AddPaymentListener)?.onAddBankCardClicked()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
