package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если не удалось сохранить объект
 */
class ErrorInSaveServerException(message: String?, code: Int) : BaseServerException(message, code)
