package com.redmadrobot.domain.filter

/**
 * Запись в логе.
 */
class LogEntry
(
        /**
         * Идентификатор города.
         */
        val cityId: String,
        /**
         * Источник сообщения.
         */
        val source: String,
        /**
         * Метод.
         */
        val method: String,
        /**
         * Номер строчки.
         */
        val line: String,
        /**
         * Сообщение в логе.
         */
        val log: String
)
