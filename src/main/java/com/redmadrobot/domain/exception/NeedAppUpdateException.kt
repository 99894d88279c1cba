/*
 * Server exception with a null message and its code always fixed at 426.
 */
package com.redmadrobot.domain.exception

class NeedAppUpdateException : BaseServerException(code = 426)
