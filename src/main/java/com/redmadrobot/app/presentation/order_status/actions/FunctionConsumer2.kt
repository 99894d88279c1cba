/*
 * A file-private adapter that lets a Kotlin function act as an RxJava Consumer by calling it on
 * each accepted value.
 */
package com.redmadrobot.app.presentation.order_status.actions

import io.reactivex.functions.Consumer

private class FunctionConsumer<T>(
	private val function: (T) -> Unit
) : Consumer<T> {
	override fun accept(t: T) {
		function(t)
	}
}
