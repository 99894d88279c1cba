/*
 * Signals order-status refreshes. requestRefresh clears the route repository's order cache and
 * only then emits on a non-replaying subject. As a result, only current subscribers of
 * observeChanges are told, and they reload without the old cache.
 */
package com.redmadrobot.domain.favorites.impl2

import com.redmadrobot.domain.favorites2.OrderStatusObserver
import com.redmadrobot.domain.route.RouteRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OrderStatusObserverImpl(
    private val orderStatusRepository: RouteRepository
) : OrderStatusObserver {

    private val subject = PublishSubject.create<Unit>()

    override fun observeChanges(): Observable<Unit> {
        return subject
    }

    override fun requestRefresh() {
        orderStatusRepository.clearOrderCache()
        subject.onNext(Unit)
    }
}
