package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если нужно ввести код
 */
class NeedCodeServerException(message: String?, code: Int) : BaseServerException(message, code)
