/*
 * Shows one saved address as a row in the shared shortcut layout. The icon and the fallback label
 * are both chosen by address type. The row's text is the address's apartment field unless that is
 * null or blank.
 */
package com.redmadrobot.app.presentation.create_order.shortcuts

import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.setLeftDrawable
import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.model.Address2.AddressType
import ru.rutaxi.vezet.R

class AddressShortcutItem(val address: Address2): d_2<i>() {

    /**
     * Home and work get filled type icons, and every other type shares the recent-address icon.
     */
    @DrawableRes
    private fun getIconRes(): Int {
        return when(address.addressType) {
            AddressType.HOME -> R.drawable.ic_shortcut_address_home_fill
            AddressType.WORK -> R.drawable.ic_shortcut_address_work_fill
            else -> R.drawable.ic_recent_address
        }
    }

    /**
     * The string is resolved through the row's context and is shown only when the apartment text
     * is blank.
     */
    private fun getLabel(context: Context): String {
        return when(address.addressType) {
            AddressType.HOME -> context.getString(R.string.to_home)
            AddressType.WORK -> context.getString(R.string.to_work)
            else -> context.getString(R.string.to_work)
        }
    }

    override fun M_(): Int {
        return R.layout.item_shortcut_address
    }

    override fun a(viewHolder: i, position: Int) {
        val itemView = viewHolder.itemView
        // Falls back to the type label when the address has no text of its own
        itemView.findViewById<TextView>(R.id.item_shortcut_address)
            .text = address.apartment.takeIf { it.isNullOrBlank().not() }
            ?: getLabel(itemView.context)
        // The icon is set on every bind, so a reused row takes this address's icon.
        itemView.findViewById<TextView>(R.id.item_shortcut_address).setLeftDrawable(getIconRes())
    }
}
