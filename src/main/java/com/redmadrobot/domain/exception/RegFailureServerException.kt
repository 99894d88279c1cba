package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если ошибка регистрации
 */
class RegFailureServerException(message: String?, code: Int) : BaseServerException(message, code)
