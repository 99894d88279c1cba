package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если оплата заказа кардом только разово
 */
class BankCardPaymentOneTimeException(code: Int) : BaseServerException(null, code)
