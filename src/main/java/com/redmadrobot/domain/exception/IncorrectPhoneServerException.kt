package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если неверный телефон
 */
class IncorrectPhoneServerException(message: String?, code: Int) : BaseServerException(message, code)
