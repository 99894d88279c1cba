/*
 * Wraps a possibly null value in a non-null object, which RxJava 2 streams require; equality and
 * hashing follow the wrapped value.
 */
package com.redmadrobot.domain.rx

class NullableWrapper<out T>(val value: T? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NullableWrapper<*>

        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NullableWrapper(value=$value)"
    }
}
