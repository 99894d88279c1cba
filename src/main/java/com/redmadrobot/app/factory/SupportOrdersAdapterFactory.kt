/*
 * Maps support items one for one, in order, to list rows: groups become SupportGroupItem rows with
 * the group listener, and issues become SupportEntryItem rows with the issue listener.
 */
package com.redmadrobot.app.factory

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.presentation.help.adapter.SupportEntryItem
import com.redmadrobot.app.presentation.help.adapter.SupportGroupItem
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersItemListener
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersPresenterImpl
import com.redmadrobot.app.support.SupportItem

/**
 * Builds one list row per support item: groups open their list, issues open the ticket form.
 */
object SupportOrdersAdapterFactory {

    /**
     * The when is a value with no else branch, so it compiles only while these two branches cover
     * every SupportItem subtype; an empty list gives an empty list.
     */
    fun createItems(
        items: List<SupportItem>,
        groupListener: SupportOrdersPresenterImpl,
        issueListener: SupportOrdersItemListener
    ): List<d_2<i>> = items.map { item ->
        when (item) {
            is SupportItem.SupportGroup -> SupportGroupItem(item, groupListener)
            is SupportItem.SupportIssue -> SupportEntryItem(item, issueListener)
        }
    }
}
