package com.redmadrobot.app.internal.di.holder

// Intentionally does nothing.
fun <T> ComponentHolder<T>.logComponentAction(actionName: String, component: T) {
}
