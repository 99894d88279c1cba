/*
 * Base presenter that links a HistoryPager to a PagedListView. setPagedListFactory has to be
 * called before refresh, because the pager is lateinit. It starts two subscriptions: one for
 * loading-state changes and one for built paged lists. Each state updates the empty hook, the
 * end-reached flags and the cached orders, then goes to the view.
 */
package com.redmadrobot.app.presentation.paging

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.paging.view.PagedListView
import com.redmadrobot.app.presentation.history3.HistoryPager
import com.redmadrobot.domain.loading.Anchor
import com.redmadrobot.domain.loading.Direction
import com.redmadrobot.domain.loading.LoadingState
import com.redmadrobot.model.history.HistoryOrder
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class PagedListPresenter<VIEW : PagedListView>(
        private val daggerConfiguration: ConfigurationType
) : BasePresenter<VIEW>() {

    /**
     * Called only for INITIAL states; null items count as empty.
     */
    protected open fun onEmptyStateChanged(isEmpty: Boolean) {}

    /**
     * Both flags must be true for updateLoadingState to report the list as fully loaded; only refresh
     * clears them.
     */
    private var beforeLoaded = false
    private var afterLoaded = false

    private lateinit var pagedListFactory: HistoryPager

    /**
     * Holds the last non-null item list, so states without items resend the previous orders.
     */
    private var orders: List<HistoryOrder> = ArrayList()

    fun setPagedListFactory(factory: HistoryPager) {
        pagedListFactory = factory

        observeChanges()
        observePagedList()
    }

    /**
     * The flags are cleared before repositioning, so isAllLoaded stays false until new states mark
     * both ends again.
     */
    fun refresh(position: Int?) {
        beforeLoaded = false
        afterLoaded = false
        pagedListFactory.onPositionChanged(position)
    }

    private fun observeChanges() {
        val disposable = pagedListFactory.observeChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    if (state.direction == Direction.INITIAL) {
                        onEmptyStateChanged(state.items?.isEmpty() ?: true)
                    }

                    // Runs before updateLoadingState so the scope of this state is already reflected in
                    // isAllLoaded.
                    updateLoadedFlags(state)
                    // A mutable copy is stored, so the view gets a separate list.
                    state.items?.let { orders = it.toMutableList() }
                    view.updateLoadingState(state, beforeLoaded && afterLoaded, orders)
                }
        addDisposable(disposable)
    }

    private fun observePagedList() {
        // Errors go to handleError. Unlike observeChanges, no main-thread switch is applied here.
        val disposable = pagedListFactory.buildPagedList()
                .subscribe(
                        { view.updatePagedList(it) },
                        { handleError(it) }
                )
        addDisposable(disposable)
    }

    // Remembers which ends of the list have been fully loaded.
    private fun updateLoadedFlags(state: LoadingState) {
        // For example, a BEFORE state followed by an AFTER state sets both flags, and isAllLoaded
        // turns true. Any other scope leaves the flags as they are.
        when (state.scope) {
            Anchor.ALL -> {
                beforeLoaded = true
                afterLoaded = true
            }
            Anchor.BEFORE -> beforeLoaded = true
            Anchor.AFTER -> afterLoaded = true
            else -> {
            }
        }
    }

}
