package com.redmadrobot.app.presentation.help.adapter

import com.redmadrobot.app.support.SupportItem

/**
 * Takes a tap on a support issue row.
 */
interface SupportOrdersItemListener {
    fun openTicketItem(item: SupportItem.SupportIssue)
}
