/*
 * Adapts a Kotlin function to an RxJava Consumer and ignores its return value.
 */
package com.redmadrobot.app.presentation.order_status.consumers

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Any?) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
