/*
 * Callbacks that SelectOrderTimeDialog uses to report a confirmed time or a dismissal.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import org.joda.time.DateTime

interface SelectOrderTimeListener {
    fun onPreOrderTimeDismissed()

    fun onPreOrderTimeSelected(date: DateTime)
}
