package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если сервис не нашел город в своей базе
 */
class CityNotFoundServerException(message: String?, code: Int) : BaseServerException(message, code)
