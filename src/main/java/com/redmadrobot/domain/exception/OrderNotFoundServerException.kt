package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если не удалось получить заказ с сервера
 *
 * @param message сообщение
 * @param code код
 */
class OrderNotFoundServerException(message: String?, code: Int) : BaseServerException(message, code)
