package com.redmadrobot.domain.exception

/**
 * Выбрасывает исключение, если ошибка с корпоративной картой
 */
class CorpCardServerException(message: String?, code: Int) : BaseServerException(message, code)
