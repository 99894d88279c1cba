package com.redmadrobot.domain.interactor.useranalytics

/**
 * Интерфейс отправщика событий
 *
 * @see UserAnalyticsReporter
 */
interface UserAnalyticsTracker {

    /**
     * Отправить пользовательское событие в аналитику.
     */
    fun trackUserEvent()
}
