/*
 * Full-screen dialog where the user edits a corporate-card comment and chooses route optimization
 * for a multi-stop order. newInstance stores the comment, the destination count and the current
 * RouteOptimization in the arguments. onViewCreated reads the count into addressCount, and then
 * setupViews fills the form from the rest. The count decides what is shown: the optimization block
 * needs two or more addresses, and the all/ignore-last choice needs three or more. The ready
 * button turns the controls back into a RouteOptimization and reports it with the comment to the
 * parent fragment.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.app.util.convertToEditable
import com.redmadrobot.app.util.moveCursorToEnd
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class CorpCardOptionsBottomDialogFragment : DialogFragment() {

    /**
     * Destination count from the arguments; both address-count helpers read it, so it must be set
     * before setupViews runs.
     */
    private var addressCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // Sizes the dialog window to fill the screen in both directions once the dialog has
        // started.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_corp_card_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressCount = arguments?.getInt(TO_ADDRESSES_COUNT_KEY) ?: 0
        setupViews()
    }

    private fun setupViews() {
        // A null comment leaves the field empty; the cursor is then moved to the end of any
        // prefilled text.
        val comment = arguments?.getString(CORP_CARD_COMMENT_KEY)?.convertToEditable()
        requireView().findViewById<TextInputEditText>(ViewIds.dialog_corp_card_options_corp_card_comment)
            .setText(comment)
        moveCursorToEnd(requireView().findViewById<TextInputEditText>(ViewIds.dialog_corp_card_options_corp_card_comment))

        requireView().findViewById<FrameLayout>(ViewIds.dialog_corp_card_options_layout)
            .setVisible(hasAtLeastTwoAddresses())
        // Registered before the initial isChecked assignment below so that, when that assignment
        // turns the switch on, the radio group visibility is updated too; the group appears only
        // with three or more addresses.
        requireView().findViewById<SwitchCompat>(ViewIds.dialog_corp_card_options_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<RadioGroup>(ViewIds.dialog_corp_card_options_options)
                    .setVisible(isChecked && hasAtLeastThreeAddresses())
            }

        // The cast needs the arguments to hold a RouteOptimization, which newInstance always
        // stores.
        val routeOptimizationType =
            arguments?.getSerializable(ROUTE_OPTIMIZATION_TYPE_KEY) as RouteOptimization
        requireView().findViewById<SwitchCompat>(ViewIds.dialog_corp_card_options_switch)
            .isChecked = routeOptimizationType != RouteOptimization.NO_OPTIMIZATION
        // Any type other than OPTIMIZE_WITHOUT_LAST, including NO_OPTIMIZATION, preselects the all
        // option.
        if (routeOptimizationType == RouteOptimization.OPTIMIZE_WITHOUT_LAST) {
            requireView().findViewById<RadioButton>(ViewIds.dialog_corp_card_options_ignore_last)
                .isChecked = true
        } else {
            requireView().findViewById<RadioButton>(ViewIds.dialog_corp_card_options_all)
                .isChecked = true
        }
        // Clicking the root container closes the dialog without reporting a selection.
        requireView().findViewById<FrameLayout>(ViewIds.dialog_corp_card_options_root)
            .setOnClickListener {
                dismiss()
            }
        requireView().findViewById<Button>(ViewIds.dialog_corp_card_options_ready)
            .setOnClickListener {
                (parentFragment as OptionsSelectedListener).onOptimizationSelected(
                    requireView().findViewById<TextInputEditText>(ViewIds.dialog_corp_card_options_corp_card_comment).text.toString(),
                    resolveRouteOptimization()
                )
                dismiss()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Maps the controls back to a RouteOptimization, ignoring choices that the address count
     * hides. Examples: a count of 1 with the switch on gives NO_OPTIMIZATION; a count of 2 with it
     * on gives OPTIMIZE_ALL whichever radio button is checked; a count of 3 with ignore-last
     * checked gives OPTIMIZE_WITHOUT_LAST.
     */
    private fun resolveRouteOptimization(): RouteOptimization {
        val isOptimizeEnabled =
            requireView().findViewById<SwitchCompat>(ViewIds.dialog_corp_card_options_switch).isChecked
        if (!isOptimizeEnabled || !hasAtLeastTwoAddresses()) return RouteOptimization.NO_OPTIMIZATION
        if (!hasAtLeastThreeAddresses()) return RouteOptimization.OPTIMIZE_ALL

        val optimization =
            requireView().findViewById<RadioGroup>(ViewIds.dialog_corp_card_options_options)
        return when (optimization.checkedRadioButtonId) {
            R.id.dialog_corp_card_options_ignore_last -> RouteOptimization.OPTIMIZE_WITHOUT_LAST
            else -> RouteOptimization.OPTIMIZE_ALL
        }

    }

    private fun hasAtLeastThreeAddresses() = addressCount > 2

    private fun hasAtLeastTwoAddresses() = addressCount > 1

    companion object {
        private const val CORP_CARD_COMMENT_KEY = "CORP_CARD_COMMENT"
        private const val TO_ADDRESSES_COUNT_KEY = "TO_ADDRESSES_COUNT"
        private const val ROUTE_OPTIMIZATION_TYPE_KEY = "ROUTE_OPTIMIZATION_TYPE"

        fun newInstance(
            comment: String?,
            addressCount: Int,
            routeOptimizationType: RouteOptimization
        ): CorpCardOptionsBottomDialogFragment {
            val fragment = CorpCardOptionsBottomDialogFragment()
            val args = Bundle()
            args.putString(CORP_CARD_COMMENT_KEY, comment)
            args.putInt(TO_ADDRESSES_COUNT_KEY, addressCount)
            args.putSerializable(ROUTE_OPTIMIZATION_TYPE_KEY, routeOptimizationType)
            fragment.arguments = args
            return fragment
        }
    }

    interface OptionsSelectedListener {
        fun onOptimizationSelected(comment: String, routeOptimization: RouteOptimization)
    }
}
