/*
 * Page-keyed Paging source for history orders. Each load asks the catalog repository for one page
 * and appends the rows to a shared items list. It then publishes a loading state with that list
 * and an anchor, and passes the rows and the neighbouring page keys to the Paging callback. A
 * failure publishes an error together with a retry action, which reruns the same load on
 * retryExecutor. Every subscription is collected in one CompositeDisposable, and that container is
 * disposed when the source is invalidated.
 */
package com.redmadrobot.domain.orders.impl

import androidx.paging.PageKeyedDataSource
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.domain.loading.Anchor
import com.redmadrobot.domain.loading.Direction
import com.redmadrobot.domain.loading.LoadingStatePublisher
import com.redmadrobot.domain.loading.NetworkState
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

class HistoryPagingSource(
    private val historyRepository: CatalogRepository,
    private val loadingStateSubject: LoadingStatePublisher,
    private val retryExecutor: Executor,
    private val pageSize: Int
) : PageKeyedDataSource<Int, HistoryOrder>() {

    /**
     * Holds the subscription of every load, so invalidation can cancel all loads still in flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * Accumulates rows from all directions in arrival order and is posted whole with each LOADED
     * state. Rows from loadBefore are appended at the end, not the front.
     */
    private val items = mutableListOf<HistoryOrder>()

    init {
        // After dispose, the CompositeDisposable also disposes anything added later, so a retry
        // that runs after invalidation is cancelled at once.
        addInvalidatedCallback { disposables.dispose() }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, HistoryOrder>
    ) {
        loadingStateSubject.postState(NetworkState.LOADING, Direction.INITIAL)
        // pageSize is passed in the key position, where the other loads pass params.key.
        historyRepository.loadCatalogPage(pageSize, params.requestedLoadSize)
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ response ->
                val isNotListEnd = response.pagesNumber?.let { // beyond list end check
                    // More pages exist when pagesNumber exceeds pageSize, and a missing
                    // pagesNumber counts as more pages. For example, pageSize 1 with pagesNumber 3
                    // gives true.
                    pageSize < it
                } ?: true

                val list = response.orders
                items.addAll(list)
                loadingStateSubject.postState(
                    NetworkState.LOADED,
                    Direction.INITIAL,
                    items,
                    when {
                        // Anchor choice: pageSize 1 with a short page means both ends were reached
                        // (ALL). pageSize 1 alone means only the head (BEFORE), a short page
                        // otherwise means only the tail (AFTER), and anything else gives null. For
                        // example, pageSize 2 with 10 requested and 4 returned gives AFTER.
                        pageSize == 1 && (list.size < params.requestedLoadSize) -> {
                            Anchor.ALL
                        }
                        pageSize == 1 -> {
                            Anchor.BEFORE
                        }
                        (list.size < params.requestedLoadSize) -> {
                            Anchor.AFTER
                        }
                        else -> {
                            null
                        }
                    }
                )
                // The previous key is pageSize - 1 only when it is positive, so pageSize 1 offers
                // no previous page. The next key pageSize + 1 is offered only for a full page when
                // more pages exist. For example, pageSize 3 with a full page gives keys 2 and 4.
                callback.onResult(
                    list,
                    if (pageSize - 1 > 0) pageSize - 1 else null,
                    if (list.size == params.requestedLoadSize && isNotListEnd) {
                        pageSize + 1
                    } else {
                        null
                    }
                )
            }, {
                loadingStateSubject.postRetry(NetworkState.ERROR, Direction.INITIAL) {
                    // Retry reruns loadInitial with the same params and callback on retryExecutor,
                    // not on the thread that reported the error.
                    retryExecutor.execute { loadInitial(params, callback) }
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, HistoryOrder>
    ) {
        loadingStateSubject.postState(NetworkState.LOADING, Direction.AFTER)
        historyRepository.loadCatalogPage(params.key, params.requestedLoadSize)
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ response ->
                val list = response.orders

                val isListEnd = response.pagesNumber?.let { // beyond list end check
                    // This is the last page when key > pagesNumber - 1, that is key >=
                    // pagesNumber; a missing pagesNumber counts as last. For example, key 5 with
                    // pagesNumber 5 gives true.
                    params.key > (it - 1)
                } ?: true

                // The tail ends only when the page is short and it is also the last page, so a
                // full last page still offers key + 1.
                val isBoundEnd =
                    (list.size < params.requestedLoadSize) && isListEnd // short page on the last page
                items.addAll(list)
                loadingStateSubject.postState(
                    NetworkState.LOADED,
                    Direction.AFTER,
                    items,
                    if (isBoundEnd) {
                        Anchor.AFTER
                    } else {
                        null
                    }
                )
                // The next key advances by one until the tail end, where null stops further
                // loadAfter calls.
                callback.onResult(
                    list,
                    if (isBoundEnd) null else params.key + 1
                )
            }, {
                loadingStateSubject.postRetry(NetworkState.ERROR, Direction.AFTER) {
                    // Retries the same key and load size through retryExecutor.
                    retryExecutor.execute { loadAfter(params, callback) }
                }
            })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, HistoryOrder>
    ) {
        loadingStateSubject.postState(NetworkState.LOADING, Direction.BEFORE)
        historyRepository.loadCatalogPage(params.key, params.requestedLoadSize)
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ response ->
                val list = response.orders
                // Unlike loadAfter, only the key is checked here, not the page size or
                // pagesNumber.
                val isHeadEnd =
                    params.key == 1 // first page reached
                items.addAll(list)
                loadingStateSubject.postState(
                    NetworkState.LOADED,
                    Direction.BEFORE,
                    items,
                    if (isHeadEnd) {
                        Anchor.BEFORE
                    } else {
                        null
                    }
                )
                // Key 1 stops further loadBefore calls; otherwise the key steps down one at a
                // time, for example 3, then 2, then 1.
                callback.onResult(
                    list,
                    if (isHeadEnd) null else params.key - 1
                )
            }, {
                loadingStateSubject.postRetry(NetworkState.ERROR, Direction.BEFORE) {
                    retryExecutor.execute { loadBefore(params, callback) }
                }
            })
    }

}
