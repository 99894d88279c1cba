/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding its return value.
 */
package com.redmadrobot.app.presentation.create_order.di2

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
