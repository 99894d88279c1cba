/*
 * Displays the orders of one support group as a passive OrderListView. The group comes in as a
 * serialized argument set by Factory.create. Once the view exists, the fragment wires the list and
 * buttons, then hands the group to presenter.selectOrderItem. The presenter answers through
 * setPage, showItems, setLoading and showState. Back presses and button clicks go back to the
 * presenter.
 */
package com.redmadrobot.app.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.f.a.b_2
import com.f.a.i
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.factory.SupportOrdersAdapterFactory
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersPresenterImpl
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersItemListener
import com.redmadrobot.app.presentation.help2.OrderListPresenter
import com.redmadrobot.app.presentation.feedback.OrderListView
import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.history.HistoryOrder
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_support_list.*
import ru.rutaxi.vezet.R

class SupportListFragment : BaseFragment(), OrderListView {

    companion object Factory {
        fun create(parentItem: SupportItem.SupportGroup): SupportListFragment =
                SupportListFragment().also {
                    // The key must match the one read in onViewCreated; a fragment built any other
                    // way has no argument and fails there.
                    it.arguments = Bundle().apply { putSerializable("PARENT_ITEM", parentItem) }
                }
    }

    @Inject
    lateinit var presenterProvider: Provider<OrderListPresenter>

    lateinit var presenter: OrderListPresenter

    private val adapter = b_2<i>()

    fun createPresenter(): OrderListPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is already set when the base
        // class's lifecycle code runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_support_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onConfirmGeoposition()

        // The cast to a non-null type throws if the argument is missing or of another type.
        val parentItem = arguments?.getSerializable("PARENT_ITEM") as SupportItem.SupportGroup
        presenter.selectOrderItem(parentItem)
    }

    private fun onConfirmGeoposition() {
        contentRecycler.adapter = adapter
        contentRecycler.isNestedScrollingEnabled = false

        back.setOnClickListener { presenter.onBack() }

        layout_help_history_content_button.text =
                resources.getString(R.string.support_select_another_order)

        layout_help_history_content_button.setOnClickListener {
            presenter.openHelp()
        }

    }

    override fun setPage(page: Int) {
        // page goes to the Int overload of setText, so it must be a string resource id.
        title.setText(page)
    }

    override fun showItems(list: List<SupportItem>) {
        adapter.a()
        // Both casts throw ClassCastException unless the injected presenter also implements
        // SupportOrdersPresenterImpl and SupportOrdersItemListener.
        adapter.b(
            SupportOrdersAdapterFactory.createItems(
                list,
                presenter as SupportOrdersPresenterImpl,
                presenter as SupportOrdersItemListener
            )
        )
    }

    override fun setLoading(loading: Boolean) {
        orderDetailsContainer.setVisible(loading)
    }

    override fun showState(order: HistoryOrder) {
        // With points [A, B, C] the route gets head A and tail [B, C]; one point gives an empty
        // tail, and null points give null for both.
        val head = order.points?.firstOrNull()
        val tail = order.points?.drop(1)
        layout_help_history_content_route
            .setRoute(head, tail, false)

        // A missing date, or one that formats to null, hides the time view.
        order.createdDate?.toReadableFormat()?.let {
            layout_help_history_content_time.text = it
            layout_help_history_content_time.setVisible(true)
        } ?: layout_help_history_content_time.makeGone()

        layout_help_history_content_current.setVisible(order.isPlaceholder)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.onBack()
        return true
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here to keep the destroyed
        // RecyclerView from staying reachable through it.
        contentRecycler.adapter = null
        super.onDestroyView()
    }

}
