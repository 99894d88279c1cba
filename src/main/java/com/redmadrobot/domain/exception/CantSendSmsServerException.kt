package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если ошибка при отправке SMS
 */
class CantSendSmsServerException(message: String?, code: Int) : BaseServerException(message, code)
