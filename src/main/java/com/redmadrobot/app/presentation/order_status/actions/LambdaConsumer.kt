/*
 * Adapts a lambda to an RxJava Consumer and discards whatever value the lambda returns.
 */
package com.redmadrobot.app.presentation.order_status.actions

import io.reactivex.functions.Consumer

class LambdaConsumer<T>(
	private val consumer: (T) -> Any?
) : Consumer<T> {
	override fun accept(t: T) {
		consumer(t)
	}

}
