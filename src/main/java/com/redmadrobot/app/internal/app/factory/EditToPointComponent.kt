/*
 * Defines the inject methods that the order status and history components both provide, so
 * CityComponentHolder can hand out either one to fill the three list fragments without the caller
 * knowing which it got.
 */
package com.redmadrobot.app.internal.app.factory

import com.redmadrobot.app.presentation.create_order.bind_card.EditToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.RouteToListFragment
import com.redmadrobot.app.presentation.create_order.explorer.ToListFragment as ExplorerFragment

interface EditToPointComponent {
fun injectExplorer(explorerFragment: ExplorerFragment)
fun injectEditToList(editToListFragment: EditToListFragment)
fun injectRouteToList(routeToListFragment: RouteToListFragment)
}
