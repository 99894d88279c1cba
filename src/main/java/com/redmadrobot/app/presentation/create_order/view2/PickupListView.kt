/*
 * Adds nothing to RoutePointsView; implementers follow that contract alone.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.RoutePointsView

interface PickupListView : RoutePointsView
