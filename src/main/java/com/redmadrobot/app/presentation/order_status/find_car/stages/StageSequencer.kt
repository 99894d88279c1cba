/*
 * Turns a subclass's stage list into a timed Observable. It waits for the StartSignal or its
 * timeout, emits the first stage at once, and emits each later stage after the previous stage's
 * durationMs. After one full pass, it repeats the stages from loopStart onward forever.
 * Subscription and all timers run on this instance's own single daemon thread.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

abstract class StageSequencer<T : Stage>(
    private val starter: StartSignal
) {
    /**
     * A daemon thread, so a running sequence does not keep the JVM alive.
     */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable).apply { isDaemon = true }
    }

    protected abstract val stages: List<T>
    protected abstract val loopStart: Int

    /**
     * Stage i is zipped with the i-th timer tick, so it fires after the summed durations of stages
     * 0 to i-1. For example, durations 10000 and 55000 give emissions at 0, 10000 and 65000 ms.
     */
    fun observe(): Observable<T> {
        val durations = stages.repeatStages()
            .map { it.durationMs }
            .startWith(0L)
            .delaySubscription(starter.awaitStartOrTimeout().toFlowable())
            .concatMap { duration -> delay(duration) }

        return Flowable
            .zip(stages.repeatStages(), durations, FirstSelector<T, Long, T>())
            .doOnNext { }
            .subscribeOn(Schedulers.from(executor))
            .toObservable()
    }

    private fun List<T>.repeatStages(): Flowable<T> {
        // If loopStart is at or past the list end, the tail is never(), so emissions stop after
        // one pass without completing.
        val infiniteSequenceStages = drop(loopStart)
        val infiniteSequence = if (infiniteSequenceStages.isNotEmpty()) {
            Flowable.fromIterable(infiniteSequenceStages).repeat()
        } else {
            Flowable.never<T>()
        }

        return Flowable.concat(
            Flowable.fromIterable(this),
            infiniteSequence
        )
    }

    private fun delay(
        duration: Long
    ) = Flowable.timer(duration, TimeUnit.MILLISECONDS, Schedulers.from(executor))

    private companion object

    /**
     * Keeps the stage and drops the tick value.
     */
    private class FirstSelector<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t1: T1, t2: T2): R = t1 as R
    }
}
