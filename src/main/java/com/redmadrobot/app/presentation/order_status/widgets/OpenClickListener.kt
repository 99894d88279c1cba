/*
 * Adapts a view click to the poll listener's open callback, ignoring the clicked view.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.view.View

internal class OpenClickListener(
    private val listener: OrderStatusPollView.PollActionListener
) : View.OnClickListener {
    override fun onClick(view: View) = listener.onOpen()
}
