package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если телефон находится в черном списке сервера
 */
class PhoneInBlackListException(message: String?, code: Int) : BaseServerException(message, code)
