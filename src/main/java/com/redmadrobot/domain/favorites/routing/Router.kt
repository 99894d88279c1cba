/*
 * Single entry point that each presenter implementation sends its Route to.
 */
package com.redmadrobot.domain.favorites.routing

interface Router {

    fun navigate(route: Route)

}
