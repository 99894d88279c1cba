/*
 * Message view that can also show a list of d_2 items and a date picker.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.f.a.d_2
import com.redmadrobot.app.presentation.base.view.MessageView

interface OrderListView : MessageView {

    fun showItems(points: List<out d_2<*>>)

    fun showDatePicker()
}
