/*
 * Shows one past order next to a problem form and passes the typed text to the presenter. After
 * injection in onCreate, showContent takes a HistoryOrder and binds its route, creation time and
 * buttons, wiring the send button to sendOrderProblem. Tapping the order calls
 * presenter.showOrderInfo, and showOrderDetailDialog opens a child dialog; onActionSelected, the
 * HelpHistoryDetailsDialog callback method, stops presenter work with disposeAll. Every handler
 * reads the presenter field.
 */
package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.help2.HelpOrderProblemPresenter
import com.redmadrobot.app.presentation.feedback.HelpHistoryDetailsDialog
import com.redmadrobot.app.presentation.feedback.OrderPaymentView
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.geo.Currency
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.Order
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class HelpOrderProblemFragment : BaseHelpFragment<OrderPaymentView>(),
        HelpHistoryDetailsDialog.HelpDetailsCallback,
        OrderPaymentView {

    @Inject
    lateinit var presenterProvider: Provider<HelpOrderProblemPresenter>
    /**
     * Lateinit: reading it before it is assigned throws, and every click handler and callback
     * below reads it.
     */
    lateinit var presenter: HelpOrderProblemPresenter

    fun getPresenterFromProvider(): HelpOrderProblemPresenter = this.presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider is already set while the base
        // class's onCreate executes.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showContent(order: HistoryOrder) {
        this.bindOrder(order)
        // Each showContent call replaces this listener, so a tap opens info for the order bound
        // last.
        this.requireView().findViewById<LinearLayout>(R.id.layout_help_history_content_layout)
                .setOnClickListener(View.OnClickListener { this.presenter.showOrderInfo(order) })
    }

    override fun requirePresenter(): HelpOrderProblemPresenter = this.presenter

    override fun getLayoutId(): Int = R.layout.fragment_help_order_problem

    override fun initTexts() {
        val titleView = this.requireView().findViewById<TextView>(R.id.layout_help_problem_title)
        titleView.text = this.getString(R.string.help_order_problem_title)
        val descriptionView = this.requireView().findViewById<TextView>(R.id.layout_help_problem_description)
        descriptionView.text = this.getString(R.string.help_order_problem_message_long)
    }

    /**
     * Shown in the child fragment manager under a fixed tag, with the help_order_change string
     * resource handed to the dialog.
     */
    override fun showOrderDetailDialog(order: Order, currency: Currency) =
            HelpHistoryDetailsDialog.newInstance(order, currency, R.string.help_order_change)
                    .show(this.childFragmentManager, "HelpOrderDetailDialog")

    /**
     * The selected action id is ignored; any selection only calls disposeAll on the presenter.
     */
    override fun onActionSelected(id: String) {
        this.presenter.disposeAll()
    }

    private fun bindOrder(order: HistoryOrder) {
        val points = order.points
        // An empty list gives a null start point, as null points do.
        val firstPoint = points?.firstOrNull()
        // Everything after the first point: points [A, B, C] give start A and rest [B, C], one
        // point gives an empty rest, and null points give null for both.
        val descriptionTitle = points?.drop(1)

        this.requireView().findViewById<OrderRouteView>(R.id.layout_help_history_content_route)
                .setRoute(firstPoint, descriptionTitle, false)
        val timeView = this.requireView().findViewById<TextView>(R.id.layout_help_history_content_time)
        // The time row is shown only when createdDate is present; otherwise it is hidden with
        // makeGone.
        val createdAtString = order.createdDate?.let { zone -> zone.toReadableFormat() }
        if (createdAtString != null) {
            timeView.setText(createdAtString)
            timeView.makeVisible()
        } else {
            timeView.makeGone()
        }
        val currentView = this.requireView().findViewById<TextView>(R.id.layout_help_history_content_current)
        currentView.makeGone()
        val buttonView = this.requireView().findViewById<TextView>(R.id.layout_help_history_content_button)
        buttonView.text = this.getString(R.string.help_order_change)
        // This button does the same as onActionSelected: it only calls disposeAll.
        buttonView.setOnClickListener { this.presenter.disposeAll() }
        this.requireView().findViewById<android.widget.Button>(R.id.fragment_help_problem_button)
                .setOnClickListener {

                    // Both fields are looked up and read when the button is tapped, so the text
                    // sent is what is typed at that moment.
                    val nameEdit = this.requireView()
                            .findViewById<TextInputEditText>(R.id.layout_help_problem_name_edit_text)
                    val descrEdit = this.requireView()
                            .findViewById<TextInputEditText>(R.id.layout_help_problem_description_edit_text)

                    presenter.sendOrderProblem(order, nameEdit.text.toString(), descrEdit.text.toString())
                }
    }

    override fun onDestroyView() = super.onDestroyView()

    companion object Factory {

        // The arguments bundle is empty; the order reaches the fragment later through showContent.
        fun newInstance() =
                HelpOrderProblemFragment().apply {
                    arguments = Bundle()
                }
    }
}
