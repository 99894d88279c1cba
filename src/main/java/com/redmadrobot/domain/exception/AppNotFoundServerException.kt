package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если не найдено приложение
 */
class AppNotFoundServerException(message: String?, code: Int) : BaseServerException(message, code)
