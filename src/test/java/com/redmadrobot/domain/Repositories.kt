package com.redmadrobot.domain

import java.lang.reflect.Proxy

/** A repository that answers the named calls and gives nothing (false, 0, null) for the rest. */
fun <T> repository(type: Class<T>, answer: (String) -> Any? = { null }): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        answer(method.name) ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            else -> null
        }
    })
