/*
 * Turns an error into a log entry tagged with the city and the calling code location, then sends
 * it to analytics and Crashlytics. logError builds the message, appends the current call stack and
 * fills a LogEntry. logToAnalytics sends all five fields lower-cased under the Amplitude tag,
 * while reportToCrashlytics attaches four of them as custom keys and records the original error.
 */
package com.redmadrobot.domain.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.redmadrobot.analytics.Analytics
import com.redmadrobot.domain.filter.LogEntry
import com.redmadrobot.domain.exception.BaseServerException
import timber.log.Timber
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

class ErrorReporter(private val tags: AnalyticsTags) {

    fun logError(error: Throwable, cityId: String) {
        // Index 0 of this trace is logError itself, so index 2 names the caller of whichever
        // method called logError.
        val stack = Throwable().fillInStackTrace()
        // frame two levels above this method
        val stackTrace = stack.stackTrace[2]
        var message = if (error is BaseServerException) {
            "message: ${error.message}\ncode:${error.code} "
        } else {
            "message: ${error.message} "
        }

        try {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            // This prints the trace of the locally created Throwable, which is the path into
            // logError, not the reported error's own trace.
            stack.printStackTrace(pw)
            message += sw.toString()
        } catch (e: IOException) {
            Timber.e(e)
        }

        val logEntry = LogEntry(
            cityId,
            stackTrace.className,
            stackTrace.methodName,
            stackTrace.lineNumber.toString(),
            message
        )

        logToAnalytics(logEntry)
        // Crashlytics gets the throwable itself, while the assembled message text only reaches
        // analytics.
        reportToCrashlytics(logEntry, error)
    }

    private fun reportToCrashlytics(logEntry: LogEntry, error: Throwable) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("city", logEntry.cityId)
            setCustomKey("source", logEntry.source)
            setCustomKey("method", logEntry.method)
            setCustomKey("line", logEntry.line)
            recordException(error)
        }
    }

    private fun logToAnalytics(logEntry: LogEntry) {
        val eventParams =
            EventParams().apply {
                putLowerCaseString("city", logEntry.cityId)
                putLowerCaseString("source", logEntry.source)
                putLowerCaseString("method", logEntry.method)
                putLowerCaseString("line", logEntry.line)
                putLowerCaseString("log", logEntry.log)
            }

        Analytics.trackEventIncludingTags(
            EVENT_LOG,
            eventParams.getParams(),
            tags[AnalyticsService.AMPLITUDE]
        )
    }

    companion object {

        private const val EVENT_LOG = "backend_error"
    }
}
