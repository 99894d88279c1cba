package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если указан некорректный номер телефона для оформление заказа
 */
class AdditionalPhoneServerException(message: String?, code: Int) : BaseServerException(message, code)
