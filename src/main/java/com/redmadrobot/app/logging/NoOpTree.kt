/*
 * Timber tree whose log override discards every message and throwable.
 */
package com.redmadrobot.app.logging

/**
 * Doesn't write anything.
 */
class NoOpTree : timber.log.Timber.Tree() {

    override fun log(level: Int, tag: String?, message: String, throwable: Throwable?) {
        // No-op
    }
}
