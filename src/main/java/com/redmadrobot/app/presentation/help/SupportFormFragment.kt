/*
 * Renders the support form for one issue passed in the fragment arguments and hands every user
 * action to a TicketPresenter. The issue travels as a Serializable under the "ITEM" key set by
 * newInstance. It is read back in onViewCreated, after initViews has bound the text inputs and
 * click listeners, and only then given to presenter.selectItem. The presenter calls back through
 * the LoadingView methods to set the title, show or hide the order details, fill in the route and
 * time, and enable or disable the send button. Each callback looks its view up through
 * requireView(), so they hold only while the view exists.
 */
package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.help2.TicketPresenter
import com.redmadrobot.app.presentation.feedback.LoadingView
import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.domain.extensions.getFromAddress
import com.redmadrobot.domain.extensions.getToAddresses
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.resources.ResourceIds.ViewIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

/**
 * Screen for one support item: shows the chosen order, the name and message inputs, and the send
 * button, all driven by the presenter through LoadingView.
 */
class SupportFormFragment : BaseFragment(), LoadingView {

    @Inject lateinit var presenterProvider: Provider<TicketPresenter>
    lateinit var presenter: TicketPresenter

    /**
     * Reads the injected presenterProvider, so it only works after the injection in onCreate;
     * before that, the lateinit read throws.
     */
    fun createPresenter(): TicketPresenter {
        return presenterProvider.get()
    }

    companion object Factory {
        /**
         * The "ITEM" key must match the one read in onViewCreated. A fragment built any other way
         * has no arguments, and that later cast then fails.
         */
        fun newInstance(item: SupportItem.SupportIssue): SupportFormFragment {
            return SupportFormFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ITEM", item)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenterProvider is already set while
        // base-class creation runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_support_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first, so the inputs and click handlers are already bound when the
        // presenter receives the item.
        initViews()
        // A missing argument, or one of another type, makes this cast throw instead of yielding
        // null.
        val item = arguments
                ?.getSerializable("ITEM") as SupportItem.SupportIssue
        presenter.selectItem(item)
    }

    private fun initViews() {
        // The name field is bound to orderMessageWatcher. Only edits in the message field go on to
        // updateSendEnabled.
        presenter.orderMessageWatcher.bind(requireView().findViewById<AppCompatEditText>(ViewIds.nameEditText))
        presenter.messageWatcher
                .bind(requireView().findViewById<AppCompatEditText>(ViewIds.messageEditText))

                .subscribe {
                    presenter.updateSendEnabled()
                }

        requireView().findViewById<AppCompatImageView>(ViewIds.back)
                .setOnClickListener {
                    presenter.onClose()
                }

        // On this screen the shared history button offers to choose another order, and its click
        // reopens help.
        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_button)
                .text = resources.getString(R.string.support_select_another_order)

        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_button)
                .setOnClickListener {
                    presenter.openHelp()
                }

        requireView().findViewById<AppCompatButton>(ViewIds.send)
                .setOnClickListener {presenter.sendTicket()}
    }

    /**
     * Sets the screen title from the string resource id the presenter passes.
     */
    override fun setCount(@StringRes title: Int) {
        requireView().findViewById<AppCompatTextView>(ViewIds.title).setText(title)
    }

    /**
     * Shows or hides the whole order-details container as one block.
     */
    override fun setVisible(needVisible: Boolean) {
        requireView().findViewById<FrameLayout>(ViewIds.orderDetailsContainer)
                .run {
                    this.setVisible(needVisible)
                }
    }

    /**
     * The route comes from the order's from address and destination list. If there is no created
     * date, or toReadableFormat gives null, the time view is removed with makeGone so it does not
     * keep earlier text. The current label shows only when order.isPlaceholder is true.
     */
    override fun showState(order: HistoryOrder) {
        val fromAddress = order.getFromAddress()
        val toAddresses = order.getToAddresses()

        val orderInfoRoute = requireView().findViewById<OrderRouteView>(ViewIds.layout_help_history_content_route)
        orderInfoRoute.setRoute(fromAddress, toAddresses, false)

        order.createdDate?.toReadableFormat()?.let {
            val orderInfoTime = requireView().findViewById<TextView>(ViewIds.layout_help_history_content_time)
            orderInfoTime.text = it
            orderInfoTime.setVisible(true)
        } ?: run {
            val orderInfoTime = requireView().findViewById<TextView>(ViewIds.layout_help_history_content_time)
            orderInfoTime.makeGone()
        }
        requireView().findViewById<TextView>(ViewIds.layout_help_history_content_current)
                .run {
                    this.setVisible(order.isPlaceholder)
                }
    }

    /**
     * true enables the send button and false disables it.
     */
    override fun setRefreshing(needEnabled: Boolean) {
        requireView().findViewById<AppCompatButton>(ViewIds.send)
                .run { isEnabled = needEnabled }
    }

    /**
     * onConfirmGeoposition opens the base loading dialog and showLoading closes it.
     */
    override fun onConfirmGeoposition() {
        showLoadingDialog()
    }

    override fun showLoading() {
        hideLoadingDialog()
    }

    /**
     * Back presses go to presenter.onClose, and the method always reports true.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.onClose()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
