package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если заблокирован доступ пользователю
 */
class ForbiddenAccessServerException(message: String?, code: Int) : BaseServerException(message, code)
