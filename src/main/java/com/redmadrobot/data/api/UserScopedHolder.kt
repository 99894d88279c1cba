package com.redmadrobot.data.api

import com.redmadrobot.domain.contract.AuthService

/**
 * Gives the socket the rider's short-lived token, read anew at each connection.
 */
class UserScopedHolder(private val authService: AuthService) : UserScoped {
    override fun headers(): Map<String, String> =
        authService.phone?.takeIf { it.isNotEmpty() }?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap()
}
