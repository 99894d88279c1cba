/*
 * Shows the help screen inside a navigation drawer and lets a presenter switch it between a stub,
 * an error state and one bound order. onCreate injects the presenter provider. onViewCreated then
 * installs the drawer fragment and toolbar, wires the buttons and asks the presenter for the order
 * to show via onFastenOrder. The presenter answers through the OrderTrackingView methods, each of
 * which sets which state-group, title and history views are visible; showState also fills the
 * order card through bindOrder. Taps on the card, its button or the details dialog all go back to
 * the presenter, as do back presses when the drawer is closed.
 */
package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.help2.OrderHelpPresenter
import com.redmadrobot.app.presentation.feedback.HelpHistoryDetailsDialog
import com.redmadrobot.app.presentation.feedback.OrderTrackingView
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.callPhone
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.four_state.FourStateLoadingViewGroup
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.geo.Currency
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.resources.ResourceIds.ViewIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

/**
 * Implements both the dialog callback and the tracking view, so the presenter and
 * HelpHistoryDetailsDialog report to this same fragment.
 */
class HelpFragment : BaseFragment(),
    HelpHistoryDetailsDialog.HelpDetailsCallback,
        OrderTrackingView {

    @Inject
    lateinit var presenterProvider: Provider<OrderHelpPresenter>
    /**
     * Declared lateinit, so every click handler, onBack and onFastenOrder throw
     * UninitializedPropertyAccessException if it is read before it is assigned.
     */
    lateinit var presenter: OrderHelpPresenter

    //region BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenterProvider is filled before the base
        // class's onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The later lookups of drawer_layout and nav_fragment expect to find them in the view
        // returned here.
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_help)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val drawer = NavigationDrawerFragment.create()
        childFragmentManager.beginTransaction().replace(R.id.nav_fragment, drawer).commit()
        // Runs the commit at once, so the drawer fragment is attached before setupNavDrawerToolbar
        // uses it on the next lines.
        childFragmentManager.executePendingTransactions()

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setupNavDrawerToolbar(drawer, toolbar, R.string.help_title)

        // Uses requireView, so it must run after the view exists; it also makes the first
        // presenter call.
        setupClickListeners()
    }

    //endregion

    //region OrderTrackingView

    fun createPresenter(): OrderHelpPresenter {
        return presenterProvider.get()
    }

    override fun onConfirmGeoposition() {
        showLoadingDialog()
    }

    override fun showLoading() {
        hideLoadingDialog()
    }

    override fun hideLoading() {
        // Shows the stub and hides the titles block.
        requireView().findViewById<FourStateLoadingViewGroup>(ViewIds.fragment_help_state_group).showStub()
        requireView().findViewById<FrameLayout>(ViewIds.fragment_help_titles_layout).makeGone()
    }

    override fun showRetry() {
        // Shows the error state and the titles but hides the all-history link; this link's
        // visibility is the only difference from showState.
        requireView().findViewById<FourStateLoadingViewGroup>(ViewIds.fragment_help_state_group).showErrorState()
        requireView().findViewById<FrameLayout>(ViewIds.fragment_help_titles_layout).makeVisible()
        requireView().findViewById<TextView>(ViewIds.fragment_help_all_history).makeGone()
    }

    override fun showState(order: HistoryOrder) {
        // Shows the content, titles and all-history link before bindOrder fills in the card.
        requireView().findViewById<FourStateLoadingViewGroup>(ViewIds.fragment_help_state_group).showContent()
        requireView().findViewById<FrameLayout>(ViewIds.fragment_help_titles_layout).makeVisible()
        requireView().findViewById<TextView>(ViewIds.fragment_help_all_history).makeVisible()
        bindOrder(order)
    }

    override fun onBackPressedInternal(): Boolean {
        // An open drawer takes the back press and closes; only a closed drawer lets the presenter
        // handle it. True is returned on both branches.
        if (requireView().findViewById<DrawerLayout>(ViewIds.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            requireView().findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            presenter.onBack()
        }
        return true
    }

    //endregion

    //region HelpHistoryDetailsDialog

    override fun showOrder(order: Order, currency: Currency) {
        // The dialog's action button reads help_order_problem_button, and whatever the user picks
        // returns through onActionSelected.
        HelpHistoryDetailsDialog.newInstance(order, currency, R.string.help_order_problem_button)
            .show(childFragmentManager, "HelpOrderDetailDialog")
    }

    override fun onActionSelected(id: String) {
        // The id is ignored, so any action opens a ticket.
        presenter.openTicket()
    }

    //endregion

    //region Other methods

    override fun hideRetry() {
        // Hides the titles, last-order label and state group, then reuses the app-problem button.
        // setOnClickListener replaces the openBasicInfo listener set in setupClickListeners with
        // showHint, and the button is relabelled to common_call.
        requireView().findViewById<FrameLayout>(ViewIds.fragment_help_titles_layout).setVisible(false)
        requireView().findViewById<TextView>(ViewIds.fragment_help_last_order).setVisible(false)
        requireView().findViewById<FourStateLoadingViewGroup>(ViewIds.fragment_help_state_group).setVisible(false)
        requireView().findViewById<TextView>(ViewIds.fragment_help_app_problem_button).setOnClickListener { presenter.showHint() }
        requireView().findViewById<TextView>(ViewIds.fragment_help_app_problem_button).text = getString(R.string.common_call)
        requireView().findViewById<TextView>(ViewIds.fragment_help_description_subtitle).text = getString(R.string.help_fasten_subtitle)
        requireView().findViewById<TextView>(ViewIds.fragment_help_description_title).text = getString(R.string.help_fasten_title)
    }

    private fun setupClickListeners() {
        requireView().findViewById<TextView>(ViewIds.fragment_help_app_problem_button).setOnClickListener { presenter.openBasicInfo() }
        requireView().findViewById<TextView>(ViewIds.layout_help_history_error_button).setOnClickListener { presenter.retry() }
        requireView().findViewById<TextView>(ViewIds.fragment_help_all_history).setOnClickListener { presenter.finish() }
        // Runs after the listeners are set and needs presenter to be assigned already.
        presenter.onFastenOrder()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showTitle(phone: String) {
        // The trailing lambda passed to callPhone shows default_error_message.
        callPhone(requireContext(), phone) {
            showError(R.string.default_error_message)
        }
    }

    private fun bindOrder(order: HistoryOrder) {
        val addresses = order.points
        // A null points list gives null for both values. A non-null empty list gives a null start
        // and no other addresses.
        val firstAddress = addresses?.firstOrNull()
        val restAddresses = addresses?.drop(1)
        requireView().findViewById<OrderRouteView>(ViewIds.layout_help_history_content_route).setRoute(firstAddress, restAddresses, false)
        val timeView = requireView().findViewById<TextView>(ViewIds.layout_help_history_content_time)
        // toReadableFormat is called again on the next line. If createdDate is null or formats to
        // null, the time view is hidden instead.
        if(order.createdDate?.toReadableFormat() != null) {
            timeView.text = order.createdDate?.toReadableFormat()
            timeView.makeVisible()
        } else {
            timeView.makeGone()
        }
        // The current-order label is hidden whenever an order is bound here.
        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_current).makeGone()
        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_button).text = getString(R.string.help_order_problem_button)
        // The card's button opens a ticket, while a tap on the whole card (set below) asks the
        // presenter to load the order.
        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_button).setOnClickListener { presenter.openTicket() }
        // isPlaceholder picks help_current_order; a real past order gets help_last_order.
        requireView().findViewById<TextView>(ViewIds.fragment_help_last_order).text = if (order.isPlaceholder) resources.getString(R.string.help_current_order) else resources.getString(R.string.help_last_order)
        requireView().findViewById<LinearLayout>(ViewIds.layout_help_history_content_layout).setOnClickListener { presenter.loadOrder(order) }
    }

    //endregion

    companion object {
        /**
         * Builds the fragment with no arguments.
         */
        fun newInstance() = HelpFragment()
    }
}
