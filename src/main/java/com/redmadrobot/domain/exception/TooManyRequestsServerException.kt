package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если слишком много запросов
 */
class TooManyRequestsServerException(message: String?, code: Int) : BaseServerException(message, code)
