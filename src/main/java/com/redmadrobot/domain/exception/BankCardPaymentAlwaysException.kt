package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если оплата заказа кардом не может быть совершена
 * @param message сообщение
 */
class BankCardPaymentAlwaysException(message: String?,
                                     code: Int) : BaseServerException(message, code)
