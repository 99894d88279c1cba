package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если оплата заказов кардом на продолжительный период не может быть совершена
 * @param message сообщение
 */
class BankCardPaymentLongException(message: String?,
                                   code: Int) : BaseServerException(message, code)
