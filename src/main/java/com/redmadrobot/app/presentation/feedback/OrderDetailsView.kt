/*
 * Paged list screen that can also open a detail dialog for one order in a given currency.
 */
package com.redmadrobot.app.presentation.feedback

import com.redmadrobot.app.presentation.paging.view.PagedListView
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order

interface OrderDetailsView : PagedListView {

    fun showOrderDetailDialog(order: Order, currency: Currency)

}
