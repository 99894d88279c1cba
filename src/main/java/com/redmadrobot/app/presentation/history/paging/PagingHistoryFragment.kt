/*
 * Drives a paged order-history screen: a StateMachine switches between list, shimmer, stub and
 * error views, while extra loading and error rows are kept at either end of the paged list. Each
 * updateLoadingState call runs renderState, which picks the screen state from the network state
 * and direction, and then updateAdapterState, which adjusts those extra rows. Subclasses supply
 * the item factory, the emptiness test and an extra view shown during initial loading.
 * historyRepository must be assigned before createPagedListFactory, which hands it and
 * createOrderItem to HistoryPager.
 */
package com.redmadrobot.app.presentation.history.paging

import android.view.View
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.presentation.history.HistoryErrorItem
import com.redmadrobot.app.presentation.history.HistoryItemDiffCallback
import com.redmadrobot.app.presentation.history.LoadingHistoryItem
import com.redmadrobot.app.presentation.paging.view.LoadingState
import com.redmadrobot.app.presentation.paging.view.PagedListView
import com.redmadrobot.app.presentation.history3.HistoryPager
import com.redmadrobot.app.widgets.ZeroStubView
import com.redmadrobot.app.widgets.four_state.ShimmerView
import com.redmadrobot.ui.widget.statemachine.StateMachine
import com.redmadrobot.ui.widget.statemachine.ViewState
import com.redmadrobot.ui.widget.statemachine.VisibilityStateStrategy
import com.redmadrobot.domain.loading.Direction
import com.redmadrobot.domain.loading.NetworkState
import com.redmadrobot.domain.loading.LoadingState as PagingLoadState
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.resources.ResourceIds.ViewIds

abstract class PagingHistoryFragment<VIEW : PagedListView> : BaseFragment(), PagedListView {

    /**
     * Passed to the adapter at construction; updatePagedList forwards each new PagedList to it.
     */
    private val items = HistoryItemDiffCallback()
    protected val adapter = b_2<i>().apply { b(items) }
    /**
     * Each end of the list has its own loading and error instances, so hideLoading and
     * removeBeforeItems only touch their own pair.
     */
    private val loadingAfterItem = LoadingHistoryItem()
    private val loadingBeforeItem = LoadingHistoryItem()
    private val errorAfterItem = HistoryErrorItem()
    private val errorBeforeItem = HistoryErrorItem()

    /**
     * Assigned only in setupRecyclerView.
     */
    private lateinit var stateDelegator: StateMachine<LoadingState>

    lateinit var historyRepository: CatalogRepository

    abstract fun createOrderItem(order: HistoryOrder): d_2<i>
    abstract fun hasItems(orders: List<HistoryOrder>): Boolean
    abstract fun onConfirmGeoposition(): View

    override fun updatePagedList(list: PagedList<d_2<i>>) {
        items.update(list)
    }

    /**
     * The screen state is chosen before the rows are adjusted.
     */
    override fun updateLoadingState(loadingState: PagingLoadState, isInitial: Boolean, orders: List<HistoryOrder>) {
        renderState(loadingState, isInitial, orders)
        updateAdapterState(loadingState, orders)
    }

    /**
     * Must run before the first updateLoadingState, because stateDelegator is lateinit and renderState
     * would throw without it.
     */
    protected open fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.layout_paging_history_content)
            .also { view ->

                view.layoutManager = LinearLayoutManager(view.context)
                view.adapter = adapter
            }
        // CONTENT_LOADING shows the list together with the view from onConfirmGeoposition, which
        // is created once, here.
        stateDelegator = StateMachine(
            arrayOf(
                ViewState(
                    LoadingState.CONTENT,
                    listOf(requireView().findViewById<RecyclerView>(ViewIds.layout_paging_history_content))
                ),
                ViewState(
                    LoadingState.SHIMMER_LOADING,
                    listOf(requireView().findViewById<ShimmerView>(ViewIds.layout_paging_history_loading)),
                    ShimmerStateListener()
                ),
                ViewState(
                    LoadingState.CONTENT_LOADING,
                    listOf(
                        requireView().findViewById<RecyclerView>(ViewIds.layout_paging_history_content),
                        onConfirmGeoposition()
                    )
                ),
                ViewState(
                    LoadingState.STUB,
                    listOf(requireView().findViewById<ZeroStubView>(ViewIds.layout_paging_history_stub))
                ),
                ViewState(
                    LoadingState.ERROR,
                    listOf(requireView().findViewById<ErrorCallToActionView>(ViewIds.fragment_error))
                ),
                ViewState(
                    LoadingState.FASTEN_STUB,
                    listOf(requireView().findViewById<ZeroStubView>(ViewIds.layout_paging_history_fasten_stub))
                )
            )
        )
    }

    protected fun createPagedListFactory(): HistoryPager =
        HistoryPager(historyRepository, this::createOrderItem)

    /**
     * An initial failure replaces the screen with the error view and its retry action. A failure
     * while paging keeps the list visible, and the error row from updateAdapterState carries the
     * retry instead.
     */
    private fun showError(isInitial: Boolean, action: () -> Unit) {
        if (isInitial) {
            stateDelegator.currentState = LoadingState.ERROR
            requireView().findViewById<ErrorCallToActionView>(ViewIds.fragment_error).setAction(action)
        } else {
            stateDelegator.currentState = LoadingState.CONTENT
        }
    }

    private fun updateStubState(
        isInitial: Boolean,
        orders: List<HistoryOrder>
    ) {
        // Unlike the other branches of renderState, LOADED uses the caller's isInitial flag rather
        // than the direction.
        if (isInitial && !hasItems(orders)) {
            stateDelegator.currentState = LoadingState.STUB
        } else {
            stateDelegator.currentState = LoadingState.CONTENT
        }
    }

    /**
     * Private overload with a different signature from the public override. With no items, shimmer
     * shows whatever the direction. For example, an AFTER load with 20 orders gives isInitial
     * false, so the state becomes CONTENT.
     */
    private fun updateLoadingState(
        isInitial: Boolean,
        orders: List<HistoryOrder>
    ) {
        when {
            !hasItems(orders) ->
                stateDelegator.currentState = LoadingState.SHIMMER_LOADING
            isInitial && hasItems(orders) ->
                stateDelegator.currentState = LoadingState.CONTENT_LOADING
            !isInitial && hasItems(orders) ->
                stateDelegator.currentState = LoadingState.CONTENT
        }
    }

    private fun renderState(loadingState: PagingLoadState, isInitial: Boolean, orders: List<HistoryOrder>) {
        when (loadingState.networkState) {
            NetworkState.LOADED -> {
                updateStubState(isInitial, orders)
            }
            NetworkState.LOADING -> {
                updateLoadingState(loadingState.direction == Direction.INITIAL, orders)
            }
            NetworkState.ERROR -> {
                showError(loadingState.direction == Direction.INITIAL) {
                    // retry is read when the action runs and may be null, in which case nothing
                    // happens.
                    loadingState.retry?.invoke()
                }
            }
        }
    }

    private fun updateAdapterState(loadingState: PagingLoadState, orders: List<HistoryOrder>) {
        // With an empty list, all four extra rows are removed and nothing is added, since the
        // shimmer, stub or error view covers the screen.
        if (!hasItems(orders)) {
            showLoading()
            return
        }

        // Stale rows at the end being loaded are cleared before new ones may be added. For
        // example, an ERROR after a LOADING on AFTER removes loadingAfterItem here, then adds
        // errorAfterItem below.
        when (loadingState.direction) {
            Direction.INITIAL -> showLoading()
            Direction.AFTER -> hideLoading()
            Direction.BEFORE -> removeBeforeItems()
            else -> {
            }
        }
        // Adds a loading or error item at the end of the list that is being paged
        when (loadingState.networkState to loadingState.direction) {
            NetworkState.LOADING to Direction.AFTER -> showLoadingAfter()
            NetworkState.LOADING to Direction.BEFORE -> showLoadingBefore()
            NetworkState.ERROR to Direction.AFTER -> showErrorAfter { loadingState.retry?.invoke() }
            NetworkState.ERROR to Direction.BEFORE -> showErrorBefore { loadingState.retry?.invoke() }
        }
    }

    private fun showLoadingAfter() {
        adapter.b(loadingAfterItem)
    }

    private fun showLoadingBefore() {
        adapter.a(0, loadingBeforeItem)
    }

    private fun showErrorAfter(action: () -> Unit) {
        // The retry action is stored before the row reaches the adapter, so the row is shown with
        // the current retry.
        errorAfterItem.retryListener = action
        adapter.b(errorAfterItem)
    }

    private fun showErrorBefore(action: () -> Unit) {
        errorBeforeItem.retryListener = action
        adapter.a(0, errorBeforeItem)
    }

    /**
     * Despite its name, this removes every extra row at both ends.
     */
    private fun showLoading() {
        hideLoading()
        removeBeforeItems()
    }

    private fun hideLoading() {
        removeItem(loadingAfterItem)
        removeItem(errorAfterItem)
    }

    private fun removeBeforeItems() {
        removeItem(loadingBeforeItem)
        removeItem(errorBeforeItem)
    }

    private fun <T : d_2<i>> removeItem(item: T) {
        // The helpers call this for rows that may be absent, so c is reached only when a returns a
        // non-negative value for the item.
        if (adapter.a(item) >= 0) {
            adapter.c(item)
        }
    }

    /**
     * Attached only to SHIMMER_LOADING. It is inner so it can reach requireView, and it calls
     * super before starting or stopping the shimmer.
     */
    inner class ShimmerStateListener : VisibilityStateStrategy<LoadingState>() {
        override fun onEnter(
            state: ViewState<LoadingState>,
            previous: ViewState<LoadingState>?
        ) {
            super.onEnter(state, previous)
            requireView().findViewById<ShimmerView>(ViewIds.layout_paging_history_loading).startShimmer()
        }

        override fun onExit(
            state: ViewState<LoadingState>,
            next: ViewState<LoadingState>?
        ) {
            super.onExit(state, next)
            requireView().findViewById<ShimmerView>(ViewIds.layout_paging_history_loading).stopShimmer()
        }
    }
}
