package com.redmadrobot.domain.exception

/**
 * Исключение фейла при конверсии данных
 *
 * @param reason описание причины фейла конверсии
 */
class ConvertException(reason: String) : RuntimeException(reason)
