package com.redmadrobot.domain.exception

/**
 * Базовое исключение с ошибками сервера
 *
 * @param message сообщение
 * @param code    код
 */
abstract class BaseServerException(message: String? = null,
                                   val code: Int) : RuntimeException(message)
