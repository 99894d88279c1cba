/*
 * Shows a full-screen bottom-sheet time picker for a pre-order and reports the result to a parent
 * fragment that implements SelectOrderTimeListener. The allowed window comes from a single
 * DateTime.now() snapshot taken in onViewCreated and from the hour limit that create stores in the
 * arguments. Confirm reports the clamped pick and then dismisses. Back only dismisses.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.dialog_select_order_time.*
import org.joda.time.DateTime
import ru.rutaxi.vezet.R
import java.util.Locale

class SelectOrderTimeDialog : DialogFragment() {
    /**
     * Runs on every dismissal, including after confirm. The parent then gets onPreOrderTimeSelected
     * first and onPreOrderTimeDismissed second.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (parentFragment as? SelectOrderTimeListener)?.onPreOrderTimeDismissed()
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext())
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_order_time, container)
    }

    @Suppress("MagicNumber", "ClassicNamingConvention")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key yields 0, which selects the seven-day window below.
        val maxHoursForPreorder = arguments?.getInt("max_hours_for_pre_order") ?: 0
        val now = DateTime.now()

        val minDate = now.plusMinutes(40).toDate()
        // A positive limit replaces the seven-day default: a limit of 3 at 12:00 gives 12:40 to
        // 15:00. Because the limit is in whole hours, the upper bound is always later than the
        // 40-minute lower bound.
        val maxDate = if (maxHoursForPreorder > 0) {
            now.plusHours(maxHoursForPreorder).toDate()
        } else {
            now.plusDays(7).toDate()
        }

        val selectOrderTimePicker = select_order_time_picker

        selectOrderTimePicker.setDateRange(minDate, maxDate)
        selectOrderTimePicker.setDefaultDate(minDate)
        selectOrderTimePicker.selectDate(DateTime(minDate.time).toCalendar(Locale.getDefault()))

        this.select_order_time_confirm_button.setOnClickListener {
            // The pick is clamped to bounds fixed when the view was created, so a slow confirm
            // still reports a time inside that window.
            val pickedDate = select_order_time_picker.date

            (parentFragment as? SelectOrderTimeListener)?.onPreOrderTimeSelected(
                clamp(
                    date = DateTime(pickedDate),
                    min = DateTime(minDate.time),
                    max = DateTime(maxDate.time)
                )
            )

            dismiss()
        }

        this.select_order_time_back_button.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the nearer bound when date is outside [min, max] and date otherwise; for example,
     * 12:30 with bounds 12:40–15:00 gives 12:40.
     */
    private fun clamp(date: DateTime, min: DateTime, max: DateTime): DateTime {
        if (date < min) {
            return min
        }

        if (date > max) {
            return max
        }

        return date
    }

    companion object {
        /**
         * Stores the limit under the key that onViewCreated reads; 0 or less falls back to seven
         * days.
         */
        fun create(maxHoursForPreorder: Int): SelectOrderTimeDialog {
            val dialog = SelectOrderTimeDialog()
            val args = Bundle()

            args.putInt("max_hours_for_pre_order", maxHoursForPreorder)

            dialog.arguments = args

            return dialog
        }
    }
}
