package com.redmadrobot.app.logging

import android.content.Context
import android.util.Log
import com.e.a.d_2
import com.e.a.e_2
import ru.rutaxi.vezet.R

/**
 * Writes application log to console.
 */
class AppLogTree internal constructor(context: Context) : g.a.a_2.a_3() {

    init {
        // The app name is passed to e_2.a when the tree is created.
        val tagName = context.getString(R.string.app_name)
        e_2.a(tagName)
            .a(0)
            .a()
            .a(d_2.FULL)
            .b(2)
            .a(LogcatTree())
    }

    override fun a(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
        // Entries with a null tag are dropped, even errors that carry a throwable.
        if (tag != null) {
            when (priority) {
                Log.VERBOSE -> e_2.a(tag, 0).e(message)
                Log.DEBUG -> e_2.a(tag, 0).a(message)
                Log.INFO -> e_2.a(tag, 0).d(message)
                Log.WARN -> e_2.a(tag, 0).c(message)
                // With a throwable, 5 is passed instead of 0; without one, the plain b call is
                // used.
                Log.ERROR -> if (throwable == null) {
                    e_2.a(tag, 0).b(message)
                } else {
                    e_2.a(tag, 5).a(throwable, message)
                }
                // ASSERT is handled exactly like ERROR.
                Log.ASSERT -> if (throwable == null) {
                    e_2.a(tag, 0).b(message)
                } else {
                    e_2.a(tag, 5).a(throwable, message)
                }
                else -> e_2.a(tag, 0).a(message)
            }
        }
    }
}
