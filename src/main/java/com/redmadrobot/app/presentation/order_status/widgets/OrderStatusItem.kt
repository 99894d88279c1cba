/*
 * Holds one card row view plus a flag that buildCard reads to put a divider above that row.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.view.View

class OrderStatusItem(val view: View, val visible: Boolean = true)
