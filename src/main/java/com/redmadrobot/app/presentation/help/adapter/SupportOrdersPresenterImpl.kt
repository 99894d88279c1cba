package com.redmadrobot.app.presentation.help.adapter

import com.redmadrobot.app.support.SupportItem

/**
 * Takes a tap on a support group row, which opens the group's own list.
 */
interface SupportOrdersPresenterImpl {
    fun openOrderItem(item: SupportItem.SupportGroup)
}
