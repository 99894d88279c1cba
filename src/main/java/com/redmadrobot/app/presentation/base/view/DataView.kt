/*
 * Extends MessageView with progress and loading toggles, display of CameraPosition2 routes, and
 * clearing.
 */
package com.redmadrobot.app.presentation.base.view

import com.redmadrobot.taxi.location.CameraPosition2

interface DataView : MessageView {
    fun showProgress()
    fun hideProgress()
    fun showRoutes(routes: List<CameraPosition2>)
    fun setLoading(value: Boolean)
    fun clear()
}
