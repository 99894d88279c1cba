/*
 * Shows the order history as a paged list inside a drawer layout and passes the user's taps to
 * HistoryPresenter. It also carries out the view callbacks that the presenter calls back into.
 * Dependencies are injected in onCreate, before the base class runs. Once the view exists, the
 * navigation drawer fragment is attached, then the toolbar and then the recycler view, in that
 * order. Only finished orders become real rows, and the same test decides whether the list counts
 * as having items. Dialogs are shown through childFragmentManager, so they belong to this
 * fragment.
 */
package com.redmadrobot.app.presentation.history2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.order.dialog.OrderActionsView
import com.redmadrobot.app.presentation.order.dialog.OrderDetailsDialogFragment
import com.redmadrobot.app.presentation.order.dialog.RepeatOrderDialogFragment
import com.redmadrobot.app.presentation.history.EmptyHistoryItem
import com.redmadrobot.app.presentation.history.HistoryPageItem
import com.redmadrobot.app.presentation.history.paging.PagingHistoryFragment
import com.redmadrobot.app.presentation.history.presenter.HistoryPresenter
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.app.widgets.ZeroStubView
import com.redmadrobot.domain.review.impl.OrderReviewPresenter
import com.redmadrobot.geo.Currency
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.resources.ResourceIds
import javax.a.a_2
import ru.rutaxi.vezet.R

class HistoryFragment : PagingHistoryFragment<OrderActionsView>(),
        HistoryPageItem.HistoryPageListener,
        OrderActionsView,
        RepeatOrderDialogFragment.OnRepeatOrderListener {

    /**
     * Filled by the inject call in onCreate, so providePresenter works only after onCreate has
     * run.
     */
    lateinit var presenterProvider: a_2<HistoryPresenter>

    lateinit var presenter: HistoryPresenter

    /**
     * Each call takes a presenter from the provider and gives it the pager made by
     * createPagedListFactory before returning it.
     */
    fun providePresenter(): HistoryPresenter {
        val providedPresenter = presenterProvider.d()

        providedPresenter.setPagedListFactory(createPagedListFactory())
        return providedPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields already exist when the base
        // class's onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.profileSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_history)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navFragment = NavigationDrawerFragment.create()
        // replace swaps out whatever sits in nav_fragment, so a recreated view does not stack a
        // second drawer fragment.
        childFragmentManager.beginTransaction()
                .replace(R.id.nav_fragment, navFragment)
                .commit()
        // Runs the commit at once, so navFragment is attached before setupNavDrawerToolbar uses
        // it.
        childFragmentManager.executePendingTransactions()

        val toolbarLayoutView: Toolbar = requireView().findViewById(ResourceIds.ViewIds.toolbar)
        setupNavDrawerToolbar(navFragment, toolbarLayoutView, R.string.history_title)

        setupRecyclerView()
    }

    /**
     * An order that is not finished still takes up a slot, but it shows as an EmptyHistoryItem
     * instead of a history row.
     */
    override fun createOrderItem(order: HistoryOrder): d_2<i> {
        return if (presenter.isOrderFinished(order)) {
            HistoryPageItem(order, this)
        } else {
            EmptyHistoryItem()
        }
    }

    /**
     * A list holding only unfinished orders gives false even though it is not empty, so the stubs
     * can show over placeholder-only content.
     */
    override fun hasItems(orders: List<HistoryOrder>): Boolean {
        return orders.any { presenter.isOrderFinished(it) }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Both stub views, the normal one and the fasten one, send their action button to
        // openCityScreen.
        requireView().findViewById<ZeroStubView>(ResourceIds.ViewIds.layout_paging_history_stub).setAction { presenter.openCityScreen() }
        requireView().findViewById<ZeroStubView>(ResourceIds.ViewIds.layout_paging_history_fasten_stub).setAction { presenter.openCityScreen() }
    }

    override fun onConfirmGeoposition(): View = view!!.findViewById(ResourceIds.ViewIds.fragment_history_spinner)

    /**
     * Walks every adapter position and refreshes each HistoryPageItem whose order id matches
     * review.orderId. Other item types are skipped, and if several rows match, all of them are
     * refreshed.
     */
    override fun onReviewSuccess(review: OrderReviewPresenter.OrderReview) {
        val itemCount = adapter.itemCount

        for (i in 0 until itemCount) {
            val item = adapter.a(i)

            if (item is HistoryPageItem) {
                if (item.order.id == review.orderId) {
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Creating a review opens the order's details screen and starts no review flow here.
     */
    override fun onCreateReview(valueItem: HistoryPageItem) {
        presenter.openOrderDetails(valueItem.order.id)
    }

    override fun showMessageOnDeleteSuccess() {
        showSuccess(R.string.order_delete_fab_success_title)
    }

    override fun showMessageOnReviewSuccess() {
        showSuccess(R.string.order_review_success_message)
    }

    override fun showRepeatDialog(order: Order) {
        val dialog = RepeatOrderDialogFragment.create(order)
        dialog.showIn(childFragmentManager)
    }

    /**
     * The repeat dialog's forward choice counts as a like of the order.
     */
    override fun onRepeatForward(order: Order) {
        presenter.onLikeOrder(order)
    }

    /**
     * The backward choice counts as a dislike.
     */
    override fun onRepeatBackward(order: Order) {
        presenter.onDislikeOrder(order)
    }

    override fun onSelectOrder(order: HistoryOrder) {
        presenter.loadOrderDetails(order)
    }

    // Close the drawer first, otherwise let the presenter handle back.
    override fun onBackPressedInternal(): Boolean {
        if (view!!.findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            view!!.findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            presenter.onBackPressed()
        }
        // Returns true in both branches, so this fragment always claims the back press.
        return true
    }

    companion object {
        fun newInstance(): HistoryFragment {
            val fragment = HistoryFragment()
            // The arguments are an empty Bundle, so the fragment needs no input.
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onOrderClick(order: HistoryOrder, index: Int) {
        presenter.onOrderSelected(order, index)
    }

    override fun onPointClick(point: FullInfoPoint, index: Int) {
        presenter.onPointSelected(point, index)
    }

    override fun showOrderDetailDialog(order: Order, currency: Currency) {
        // The tag "HistoryDetailDialogFragment" names this dialog inside childFragmentManager.
        OrderDetailsDialogFragment.create(order, currency)
                .show(childFragmentManager, "HistoryDetailDialogFragment")
    }
}
