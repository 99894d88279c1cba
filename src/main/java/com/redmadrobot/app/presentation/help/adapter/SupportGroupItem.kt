/*
 * Fills a row's item_support_title view with one SupportGroup's string resource and makes a tap
 * anywhere on the row call openOrderItem with that group.
 */
package com.redmadrobot.app.presentation.help.adapter

import android.widget.TextView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.support.SupportItem
import ru.rutaxi.vezet.R

/**
 * A support group row: its title, and a tap opens the group.
 */
class SupportGroupItem(
    private val group: SupportItem.SupportGroup,
    private val listener: SupportOrdersPresenterImpl
) : d_2<i>() {

    override fun M_() = R.layout.item_support

    override fun a(viewHolder: i, position: Int) {
        // SupportEntryItem uses the same title view id.
        viewHolder.itemView.findViewById<TextView>(R.id.item_support_title).setText(group.stringId)
        viewHolder.itemView.setOnClickListener { listener.openOrderItem(group) }
    }
}
