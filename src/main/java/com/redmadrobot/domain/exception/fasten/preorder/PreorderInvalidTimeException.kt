/*
 * Unchecked FastenException subtype that carries only an optional message.
 */
package com.redmadrobot.domain.exception.fasten.preorder

import com.redmadrobot.domain.exception.fasten.FastenException

class PreorderInvalidTimeException(message: String? = null) : FastenException(message)
