/*
 * Delays sequencer start until emit() is called or 5000 ms pass, whichever comes first. The
 * BehaviorSubject keeps a value emitted before anyone subscribes, so a later subscriber starts at
 * once.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class StartSignal {
    private companion object
    private val lock = Any()
    private val subject: BehaviorSubject<Any> = BehaviorSubject.create()

    fun emit() = subject.onNext(lock)

    // starts anyway once the 5 second timeout elapses
    fun awaitStartOrTimeout(): Single<Any> = subject
        .firstOrError()
        .ambWith(Single
            .timer(5000L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .doOnSuccess { }
        )
}
