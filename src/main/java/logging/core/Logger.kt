package logging.core

import timber.log.Timber

/**
 * The app's logging facade over Timber: Logger.log / Logger.logError, or Logger.tag(tag) for a
 * tagged logger. logging.log.Logger and util.log.Logger name this same class.
 */
class Logger private constructor(private val tag: String) {

    fun d(message: String) = Timber.tag(tag).d(message)

    fun log(message: String) = d(message)

    companion object {
        fun tag(tag: String) = Logger(tag)

        fun log(message: String) = Timber.d(message)

        fun logError(error: Throwable) = Timber.e(error)
    }
}
