package com.redmadrobot.app.logging

import android.util.Log
import com.orhanobut.logger.LogAdapter

/**
 * Writes to [Log] via default Android logger.
 */
class LogcatTree : LogAdapter {

    /**
     * Each override forwards unchanged to the Log level of its name.
     */
    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    override fun wtf(tag: String, message: String) {
        Log.wtf(tag, message)
    }
}
