package com.redmadrobot.app.presentation

import java.lang.reflect.Proxy

/** A view of the given interface that writes each call, as "name[args]" (each arg through [shown]), into [calls]. */
@Suppress("UNCHECKED_CAST")
fun <T> recordingView(type: Class<T>, calls: MutableList<String>, shown: (Any?) -> Any? = { it }): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> type.simpleName
            else -> {
                calls += method.name + (args?.map(shown) ?: emptyList<Any?>())
                null
            }
        }
    } as T
