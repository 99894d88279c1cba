/*
 * Serializable value holding a phone, a new-user flag and the communication type, compared by
 * value.
 */
package com.redmadrobot.domain.order

import com.redmadrobot.taxi.contact.CommunicationType
import java.io.Serializable

data class AuthCodeData(
		val phone: String,
		val isNewUser: Boolean,
		val authType: CommunicationType
) : Serializable
