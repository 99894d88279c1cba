/*
 * Holds a status code and an optional error, but only code can be read from outside.
 */
package com.redmadrobot.data.response.route

import com.google.gson.annotations.SerializedName

/**
 * Error and its fields are private, yet the generated toString and equals still include them.
 */
data class Meta(
	@SerializedName("code")
	val code: Int? = null,
	@SerializedName("error")
	private val error: Error? = null
) {
	
	data class Error(
		@SerializedName("type")
		private val type: String? = null,
		@SerializedName("message")
		private val message: String? = null
	)
}
