package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если карта уже удалялась
 */
class BankCardWasAlreadyDeletedException(message: String?,
                                         code: Int) : BaseServerException(message, code)
