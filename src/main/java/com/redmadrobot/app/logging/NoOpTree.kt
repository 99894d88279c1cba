package com.redmadrobot.app.logging

/**
 * Doesn't write anything.
 */
class NoOpTree : g.a.a_2.b_2() {

    /**
     * Discards every entry, including throwables, at any level.
     */
    override fun a(level: Int, tag: String?, message: String?, throwable: Throwable?) {
        // No-op
    }
}
