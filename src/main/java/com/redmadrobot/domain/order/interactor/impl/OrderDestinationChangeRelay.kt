/*
 * Passes destination changes from publishers to subscribers as a hot stream, so events published
 * while nobody subscribes are lost.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.domain.order.OrderDestinationChange
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class OrderDestinationChangeRelay {
    private val destinationChangeSubject = PublishSubject.create<OrderDestinationChange>()

    fun observeDestinationChanges(): Flowable<OrderDestinationChange> {
        // MISSING adds no buffering or dropping of its own, and observeOn moves delivery onto the
        // computation scheduler, so subscribers run off the publishing thread.
        return destinationChangeSubject
            .toFlowable(BackpressureStrategy.MISSING)
            .observeOn(Schedulers.computation())
    }

    fun publishDestinationChange(orderDestinationChange: OrderDestinationChange) {
        destinationChangeSubject.onNext(orderDestinationChange)
    }
}
