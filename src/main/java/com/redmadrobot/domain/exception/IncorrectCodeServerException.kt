package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если введен некорретный код
 */
class IncorrectCodeServerException(message: String?, code: Int) : BaseServerException(message, code)
