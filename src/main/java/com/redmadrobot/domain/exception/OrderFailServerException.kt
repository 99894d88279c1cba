package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если при создании заказа произошла ошибка
 */
class OrderFailServerException(message: String?, code: Int) : BaseServerException(message, code)
