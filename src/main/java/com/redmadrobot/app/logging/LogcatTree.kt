package com.redmadrobot.app.logging

import android.util.Log
import com.e.a.c_2

/**
 * Writes to [Log] via default Android logger.
 */
class LogcatTree : c_2 {

    /**
     * Each override forwards unchanged to one Log level: a debug, b error, c warn, d info, e
     * verbose, f wtf.
     */
    override fun a(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun b(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun c(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun d(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.v(tag, message)
    }

    override fun f(tag: String, message: String) {
        Log.wtf(tag, message)
    }
}
