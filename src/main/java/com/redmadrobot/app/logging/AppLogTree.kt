package com.redmadrobot.app.logging

import android.content.Context
import android.util.Log
import com.orhanobut.logger.LogLevel
import com.orhanobut.logger.Logger
import ru.rutaxi.vezet.R

/**
 * Writes application log to console.
 */
class AppLogTree internal constructor(context: Context) : timber.log.Timber.DebugTree() {

    init {
        // The app name is passed to Logger.init when the tree is created.
        val tagName = context.getString(R.string.app_name)
        Logger.init(tagName)
            .methodCount(0)
            .hideThreadInfo()
            .logLevel(LogLevel.FULL)
            .methodOffset(2)
            .logAdapter(LogcatTree())
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Entries with a null tag are dropped, even errors that carry a throwable.
        if (tag != null) {
            when (priority) {
                Log.VERBOSE -> Logger.t(tag, 0).v(message)
                Log.DEBUG -> Logger.t(tag, 0).d(message)
                Log.INFO -> Logger.t(tag, 0).i(message)
                Log.WARN -> Logger.t(tag, 0).w(message)
                // With a throwable, 5 is passed instead of 0; without one, the plain e call is
                // used.
                Log.ERROR -> if (throwable == null) {
                    Logger.t(tag, 0).e(message)
                } else {
                    Logger.t(tag, 5).e(throwable, message)
                }
                // ASSERT is handled exactly like ERROR.
                Log.ASSERT -> if (throwable == null) {
                    Logger.t(tag, 0).e(message)
                } else {
                    Logger.t(tag, 5).e(throwable, message)
                }
                else -> Logger.t(tag, 0).d(message)
            }
        }
    }
}
