package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если оплата заказа кардом на несколько часов не может быть совершена
 * @param message сообщение
 */
class BankCardPaymentHourlyException(message: String?,
                                     code: Int) : BaseServerException(message, code)
