package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если при удалении объекта произошла ошибка
 */
class ErrorDeleteServerException(message: String?, code: Int) : BaseServerException(message, code)
