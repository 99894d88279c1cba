/*
 * Parameterless route object, so every dismiss request shares one instance.
 */
package com.redmadrobot.domain.favorites.routing

object Dismiss : Route()
