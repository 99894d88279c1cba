/*
 * A full-screen dialog fragment that lists order options, lets the user choose a pre-order time in
 * a child SelectOrderTimeDialog, and hands the options built by the injected presenter to its
 * parent fragment. Fields are injected in onAttach, so they can be used from onCreate onward. The
 * view callbacks look up views with requireView, so they need the view to exist. A chosen time is
 * written to the switch view, the CreateOrderInteractor, an optional parent listener and the
 * presenter, in that order. A sliding panel drives the title margins and the back button
 * visibility.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.registry.AppDialogFragment
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.create_order.adapter2.OrderOptionsAdapter
import com.redmadrobot.app.presentation.create_order.adapter.item.OptionItem
import com.redmadrobot.app.presentation.create_order.factory.OrderOptionsPresenter
import com.redmadrobot.app.presentation.create_order.view2.PointSelectionView
import com.redmadrobot.app.util.lerpDimenPixelSize
import com.redmadrobot.app.util.dpToPx
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.create_order.PreOrderOptionSwitchView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.model.PickupTime
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

class ConfirmOrderOptionsDialog2 :
    AppDialogFragment(),
    SelectOrderTimeListener,
    PointSelectionView {

    /**
     * Holds the pre-order time: onPreOrderTimeSelected sets it and cleanPreOrder resets it to
     * null.
     */
    @Inject lateinit var stateStore: CreateOrderInteractor
    /**
     * Used only by createPresenter. The confirm button and the time callback use the separately
     * injected presenter field below.
     */
    @Inject lateinit var presenterProvider: Provider<OrderOptionsPresenter>
    @Inject lateinit var presenter: OrderOptionsPresenter

    /**
     * Assigned only in showOptionsList, so reading it earlier throws; each call replaces it with a
     * new adapter.
     */
    private lateinit var adapter: OrderOptionsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val component = AppDependencies.getComponent().appComponent.userComponent.cityComponent
            .historyComponentProvider.get()

        // Injection runs on every attach, before onCreate, so the lateinit fields are set before
        // any later lifecycle callback.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it builds its dialog, so it has to be set here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists once the dialog is started; the safe calls skip this when no
        // dialog is shown.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The two-argument inflate attaches to container when it is not null. In dialog mode
        // container is null, so the inflated layout is returned.
        return LayoutInflater.from(context).inflate(
            R.layout.dialog_select_options_dynamic,
            container
        )
    }

    override fun showOptionsList(options: List<OptionItem>) {
        // Every call builds a new adapter and layout manager rather than updating the existing
        // items.
        adapter = OrderOptionsAdapter(items = options)
        val viewId: Int = R.id.confirm_order_options_list
        val orderOptionsList: RecyclerView = requireView().findViewById(viewId)
        orderOptionsList.adapter = adapter
        orderOptionsList.layoutManager = LinearLayoutManager(context)
    }

    override fun showPreOrderTimeSelection(preOrderTimeToggleButtonIndex: Int) {
        showPreOrderTimeDialog(preOrderTimeToggleButtonIndex)
    }

    override fun cleanPreOrder() {
        val preOrderSwitchView: PreOrderOptionSwitchView =
            requireView().findViewById(R.id.confirm_order_options_pre_order_switch)
        preOrderSwitchView.preOrderDate = null
        // Clears the time in both the switch view and the store so the two stay in agreement.
        stateStore.setTime(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSlidingPanel()
        val ivBack = requireView().findViewById<ImageView>(R.id.confirm_order_options_back_button)
        ivBack.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.confirm_options_dialog_button).setOnClickListener {
            // The result reaches the parent only if it implements ConfirmOptionsListener. Under
            // any other parent it is dropped, and the dialog closes either way.
            val options = presenter.createOrder()
            (parentFragment as? ConfirmOrderOptionsDialog.ConfirmOptionsListener)?.onOrderOptionsSelected(options)
            dismiss()
        }
    }

    /**
     * Steps run in order: the UI first, then the store, then the parent listener (if implemented),
     * then the presenter.
     */
    override fun onPreOrderTimeSelected(time: DateTime) {
        val preOrderSwitchView: PreOrderOptionSwitchView =
            requireView().findViewById(R.id.confirm_order_options_pre_order_switch)
        preOrderSwitchView.preOrderDate = time
        stateStore.setTime(time)
        stateStore.setCreateOrderError(PickupTime.CUSTOM_TIME)
        (parentFragment as? OnPreOrderTimeListener)?.onPreOrderTimeConfirmed(time)
        presenter.setPreOrderDate(time)
    }

    override fun onPreOrderTimeDismissed() {
        // Uses view? rather than requireView, so a callback after the view is destroyed does
        // nothing instead of throwing.
        view?.findViewById<PreOrderOptionSwitchView>(R.id.confirm_order_options_pre_order_switch)
            ?.refreshChecked()
    }

    fun createPresenter(): OrderOptionsPresenter {
        return presenterProvider.get()
    }

    private fun showPreOrderTimeDialog(preOrderTimeToggleButtonIndex: Int) {
        val dialog = SelectOrderTimeDialog.create(preOrderTimeToggleButtonIndex)
        // Shown through childFragmentManager, so this dialog becomes the child dialog's
        // parentFragment.
        dialog.show(childFragmentManager, "SelectPreOrderTimeDialog")
    }

    private fun setupSlidingPanel() {
        requireView().findViewById<SlidingUpPanelLayout>(R.id.confirm_options_sliding_panel)
            .addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {

                override fun onPanelSlide(panel: View, slideOffset: Float) {
                    updateTitleMargins(slideOffset)
                }

                override fun onPanelStateChanged(
                    panel: View,
                    previousState: SlidingUpPanelLayout.PanelState,
                    newState: SlidingUpPanelLayout.PanelState
                ) {
                    updateBackButtonVisibility(newState)
                }
            })
    }

    /**
     * slideOffset runs from the collapsed to the expanded panel position, and each margin is
     * interpolated between its collapsed and expanded dimension. The result is truncated with
     * toInt before dpToPx.
     */
    private fun updateTitleMargins(slideOffset: Float) {
        val startMargin = dpToPx(
            lerpDimenPixelSize(
                from = R.dimen.confirm_options_title_start_margin_collapsed,
                to = R.dimen.confirm_options_title_start_margin_expanded,
                value = slideOffset
            ).toInt()
        )
        val verticalMargin = dpToPx(
            lerpDimenPixelSize(
                from = R.dimen.confirm_options_title_vertical_margin_collapsed,
                to = R.dimen.confirm_options_title_vertical_margin_expanded,
                value = slideOffset
            ).toInt()
        )
        val title: TextView =
            requireView().findViewById(R.id.confirm_order_options_dialog_title)
        // The same vertical value is used for the top and bottom margins, so the title stays
        // vertically centred within its margins.
        title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = startMargin
            topMargin = verticalMargin
            bottomMargin = verticalMargin
        }
    }

    private fun updateBackButtonVisibility(newState: SlidingUpPanelLayout.PanelState){
        val backButton = requireView().findViewById<ImageView>(R.id.confirm_order_options_back_button)
        // The button is visible only in the EXPANDED state; every other panel state hides it.
        backButton.setVisible(newState == SlidingUpPanelLayout.PanelState.EXPANDED)
    }

    /**
     * A parent fragment implements this to receive the confirmed time; it is called only when the
     * parent implements it.
     */
    interface OnPreOrderTimeListener {
        fun onPreOrderTimeConfirmed(time: DateTime)
    }

    companion object {
        /**
         * Takes no arguments; all data comes from injection and the presenter.
         */
        fun newInstance(): ConfirmOrderOptionsDialog2 {
            return ConfirmOrderOptionsDialog2()
        }
    }
}
