package com.redmadrobot.domain.exception.fasten

/**
 * Базовое исключение с ошибками сервера Fasten
 */
open class FastenException(message: String? = null) : RuntimeException(message)
