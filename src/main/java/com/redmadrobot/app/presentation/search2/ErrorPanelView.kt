/*
 * Marker view type extending RoutePointsView; it declares no members of its own.
 */
package com.redmadrobot.app.presentation.search2

import com.redmadrobot.app.presentation.base_order.view.RoutePointsView

interface ErrorPanelView : RoutePointsView
