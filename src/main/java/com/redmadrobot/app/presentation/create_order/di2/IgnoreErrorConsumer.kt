/*
 * Discards Rx errors: each value is cast to Throwable, then dropped without logging.
 */
package com.redmadrobot.app.presentation.create_order.di2

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Any> {

    override fun accept(t: Any) = ignoreError(t as Throwable)

    private fun ignoreError(t: Throwable) {
        // errors are ignored
    }
}
