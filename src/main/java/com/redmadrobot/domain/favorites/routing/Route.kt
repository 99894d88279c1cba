/*
 * Sealed base of all routes: subclasses must sit in this package and module, so a when over Route
 * can be exhaustive.
 */
package com.redmadrobot.domain.favorites.routing

sealed class Route
