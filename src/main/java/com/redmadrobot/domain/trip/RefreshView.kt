/*
 * Single-method contract for views that can be asked to refresh.
 */
package com.redmadrobot.domain.trip

interface RefreshView {

    fun refresh()

}
