/*
 * Turns order history into an RxJava stream of paged list items, mapping each HistoryOrder through
 * itemFactory. Each factory call builds a new HistoryPagingSource starting at the current page.
 * onPositionChanged moves that page and invalidates the live source, so the list reloads from
 * there. Loading states from every source reach observeChanges through one shared publisher.
 */
package com.redmadrobot.app.presentation.history3

import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.domain.loading.LoadingState
import com.redmadrobot.domain.loading.LoadingStatePublisher
import com.redmadrobot.domain.orders.impl.HistoryPagingSource
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.model.history.HistoryOrder
import io.reactivex.Observable
import java.util.concurrent.Executors

class HistoryPager(
    private val historyRepository: CatalogRepository,
		private val itemFactory: (HistoryOrder) -> d_2<i>
) {

    companion object

    /**
     * Shared by all sources, so observeChanges stays one stream across invalidations.
     */
    private val cache = LoadingStatePublisher()

    private var page: Int = 1

    private val retryExecutor = Executors.newSingleThreadExecutor()

    private var dataSource: HistoryPagingSource? = null

    private val pagedListConfig: PagedList.Config by lazy {
        PagedList.Config.Builder()
            .setPageSize(20)
            .setInitialLoadSizeHint(20)
            .setEnablePlaceholders(false)
            .build()
    }

    fun buildPagedList(): Observable<PagedList<d_2<i>>> =
        RxPagedListBuilder(
            object : DataSource.Factory<Int, d_2<i>>() {
                override fun create(): DataSource<Int, d_2<i>> {
	                // Stored so onPositionChanged can invalidate the newest source; page is read
	                // only at creation.
	                dataSource = HistoryPagingSource(
                        historyRepository,
                        cache,
                        retryExecutor,
                        page
                    )
	                return dataSource!!.map(itemFactory)
                }
            },
            pagedListConfig
        ).buildObservable()

    fun onPositionChanged(position: Int?) {
        // pages hold 20 items and are numbered from 1
        page = (position ?: 0) / 20 + 1
        dataSource?.invalidate()
    }

    fun observeChanges(): Observable<LoadingState> {
        return cache.getSubject()
    }
}
