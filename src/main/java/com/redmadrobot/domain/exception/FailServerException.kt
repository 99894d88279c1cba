package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если ошибка с ответом
 */
class FailServerException(message: String?, code: Int) : BaseServerException(message, code)
