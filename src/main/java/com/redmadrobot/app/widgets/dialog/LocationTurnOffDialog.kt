/*
 * Shows a card-styled confirmation dialog with OK and cancel buttons. The buttons are wired once
 * the view is created. OK notifies the parent fragment when it implements LocationTurnOffCallback
 * and then dismisses the dialog, while cancel only dismisses it. showIn replaces any instance
 * already under the fixed tag, using one back-stacked transaction.
 */
package com.redmadrobot.app.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

/**
 * Класс окна подтверждения отключения отслеживания локации.
 */
class LocationTurnOffDialog : DialogFragment() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CardDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.location_turn_off_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindButtons()
    }

    private fun bindButtons() {
        requireView().findViewById<TextView>(ViewIds.location_turn_off_dialog_ok).setOnClickListener {
            // The callback comes only from the parent fragment. When the dialog is shown through
            // an activity's fragment manager, there is no parent fragment, so OK just dismisses.
            val callback = if (parentFragment is LocationTurnOffCallback) {
                parentFragment as LocationTurnOffCallback
            } else {
                null
            }
            // The parent is notified before the dismiss call, while the dialog is still attached.
            callback?.onConfirm()
            dismiss()
        }

        requireView().findViewById<TextView>(ViewIds.location_turn_off_dialog_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * A fragment already shown under the same tag is removed in the same transaction, so repeated
     * calls leave a single dialog; show() commits the transaction.
     */
    fun showIn(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().also { fragmentTransaction ->
            fragmentManager.findFragmentByTag(dialogTag)?.let { fragmentTransaction.remove(it) }

            fragmentTransaction.addToBackStack(null)
            show(fragmentTransaction, dialogTag)
        }
    }

    /**
     * A fixed tag, which showIn uses to find and replace an earlier instance.
     */
    private val dialogTag: String
        get() = "LocationTurnOffDialog"
}
