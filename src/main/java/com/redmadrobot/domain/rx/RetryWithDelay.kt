package com.redmadrobot.domain.rx

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * Creates the retry function for RxJava2 retryWhen.
 * Errors accepted by [predicate] are passed on. With [maxRetries] == -1 it retries
 * endlessly after the initial delay, otherwise it retries while the retry count is
 * below [maxRetries], growing the delay by 500 ms per attempt up to 20 seconds.
 */
class RetryWithDelay private constructor(private val maxRetries: Int,
                                         private var retryDelay: Int,
                                         private val predicate: ErrorPredicate) : Function<Flowable<Throwable>, Publisher<*>> {

    companion object {
        /**
         * The default predicate never passes errors on, so every error goes to the retry logic.
         */
        fun create(maxRetries: Int, retryDelay: Int): RetryWithDelay = RetryWithDelay(maxRetries, retryDelay, object : ErrorPredicate {
            override fun shouldRetry(error: Throwable) = false
        })
    }

    private var retryCount = 0

    override fun apply(throwableFlowable: Flowable<Throwable>): Publisher<*> {
        return throwableFlowable.flatMap { throwable ->
            if (predicate.shouldRetry(throwable)) {
                Flowable.error<Long>(throwable)
            } else if (maxRetries == -1) {
                Flowable.timer(retryDelay.toLong(), TimeUnit.MILLISECONDS)
            } else {
                // Counted before the check: with maxRetries 3 the first two errors retry and the
                // third is passed on.
                retryCount++
                if (retryCount < maxRetries) {
                    Flowable.timer(computeNextDelay().toLong(), TimeUnit.MILLISECONDS)
                } else {
                    Flowable.error<Long>(throwable)
                }
            }
        }
    }

    /**
     * Grows by 500 ms until it reaches 20000 or more: 1000 gives 1500, 2000, and so on; 19800
     * gives 20300 and stays there.
     */
    private fun computeNextDelay(): Int {
        if (retryDelay >= 20000) {
            return retryDelay
        }
        retryDelay += 500
        return retryDelay
    }

    interface ErrorPredicate {
        fun shouldRetry(throwable: Throwable): Boolean
    }
}
