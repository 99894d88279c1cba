/*
 * Provides a base bottom sheet whose content comes from subclass-supplied title, optional message
 * and button configs. onCreateView reads these abstract properties once, then inflates one
 * text-view button per config into a vertical container, with margins that depend on the button's
 * position. onStart applies the draggable flag to the sheet behaviour after the dialog exists.
 * showIn swaps out any sheet already shown under dialogTag within a single back-stacked
 * transaction.
 */
package com.redmadrobot.app.widgets.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.redmadrobot.app.App
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

abstract class ActionBottomSheet : BottomSheetDialogFragment() {


    /**
     * Describes one button: its label, the colour resource for its text, and an optional click
     * action; a null action makes the click do nothing.
     */
    data class DialogButtonConfig(
        val label: String,
        @ColorRes val colorId: Int = R.color.C1,
        val action: (() -> Unit)?
    )

    /** Whether the sheet can be dragged down; applied to its behaviour when it starts. */
    var draggable = true

    /**
     * The cast and the null checks skip the setting when the dialog is not a BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
    }

    abstract val dialogTag: String

    abstract val title: String

    abstract val message: String?

    /**
     * List of buttons. One item in list will be rendered as single button,
     * more — as vertically stack of buttons.
     */
    abstract val buttons: List<DialogButtonConfig>

    /**
     * Falls back to the activity and then the application context, so the inflation and resource
     * lookups in onCreateView always get a context.
     */
    override fun getContext(): Context =
        super.getContext() ?: activity ?: App.appContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = LayoutInflater.from(context).inflate(R.layout.bottom_dialog, container)
        val titleView = root.findViewById<TextView>(ViewIds.bottom_dialog_title)
        val messageView = root.findViewById<TextView>(ViewIds.bottom_dialog_message)
        val buttonsContainer = root.findViewById<LinearLayout>(ViewIds.bottom_dialog_container)
        // Reads the abstract list once, so the loop and the size checks below all see the same
        // list.
        val buttons = buttons


        titleView.text = title
        message?.let {
            messageView.text = it
        } ?: messageView.makeGone()


        val res = context.resources
        // Example with three buttons: index 0 gets the top margin and vertical centring, index 2
        // gets the bottom margin, and index 1 gets neither; an empty list adds no buttons.
        buttons.forEachIndexed { index, b ->
            val button =
                LayoutInflater.from(context).inflate(R.layout.bottom_dialog_button, null) as TextView
            button.text = b.label
            button.setTextColor(ContextCompat.getColor(context, b.colorId))

            // The click only runs the action; the sheet stays open unless the action closes it.
            button.setOnClickListener {
                b.action?.invoke()
            }

            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                res.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_button_height)
            )

            if (index == 0) {
                lp.topMargin =
                    res.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_first_button_top_margin)
                lp.gravity = Gravity.CENTER_VERTICAL
            }

            // Either branch gives the last button the bottom margin: the single button when there
            // is one, otherwise the one at lastIndex.
            if (buttons.size == 1 && index == 0) {
                lp.bottomMargin =
                    res.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_last_button_bottom_margin)
            } else if (buttons.size > 1 && index == buttons.lastIndex) {
                lp.bottomMargin =
                    res.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_last_button_bottom_margin)
            }
            button.layoutParams = lp
            buttonsContainer.addView(button)

        }

        return root
    }

    /**
     * Removing the old fragment in the same transaction keeps at most one sheet under this tag;
     * show() commits the transaction, and the back-stack entry lets Back pop it.
     */
    fun showIn(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().also { fragmentTransaction ->
            fragmentManager.findFragmentByTag(dialogTag)?.let { fragmentTransaction.remove(it) }

            fragmentTransaction.addToBackStack(null)
            show(fragmentTransaction, dialogTag)
        }
    }

}
