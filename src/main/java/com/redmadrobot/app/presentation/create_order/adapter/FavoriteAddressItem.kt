/*
 * Builds a search-list row for a saved Address2. The a override picks an icon by address type,
 * then computes a title and a description derived from that title, and hides the description when
 * it is blank. The title prefers the apartment field. For HOME and WORK without an apartment it
 * uses a from/to stub chosen by isFrom, and otherwise it falls back to addressText. The
 * description avoids repeating addressText when the title already is addressText.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import android.content.Context
import android.widget.ImageView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.model.Address2.AddressType
import com.redmadrobot.core_ui.views.AutoSizeTextView
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class FavoriteAddressItem(
    val favoriteAddress: Address2,
    private val isFrom: Boolean
) : d_2<i>() {

    override fun a(viewHolder: i, position: Int) {
        val iconViewId = ResourceIds.ViewIds.item_explorer_order_search_icon
        when (favoriteAddress.addressType) {
            AddressType.HOME -> viewHolder.itemView.findViewById<ImageView>(iconViewId)
                .setImageResource(R.drawable.ic_favorite_address_home_fill)
            AddressType.WORK -> viewHolder.itemView.findViewById<ImageView>(iconViewId)
                .setImageResource(R.drawable.ic_favorite_address_work_fill)
            AddressType.USUAL -> viewHolder.itemView.findViewById<ImageView>(iconViewId)
                .setImageResource(R.drawable.ic_favorite_address_usual)
        }

        // The title must be computed first, because getDescription compares it with addressText to
        // decide what to show.
        val title = getTitle(viewHolder.itemView.context)
        val description = getDescription(title, viewHolder.itemView.context)

        // The description is blank, for example "", when the title is addressText and there is no
        // entrance, and then the view is hidden.
        viewHolder.itemView.findViewById<AutoSizeTextView>(ResourceIds.ViewIds.item_explorer_order_search_description).setVisible(
            description.isBlank().not())
        viewHolder.itemView.findViewById<AutoSizeTextView>(ResourceIds.ViewIds.item_explorer_order_search_title).setText(title)
        viewHolder.itemView.findViewById<AutoSizeTextView>(ResourceIds.ViewIds.item_explorer_order_search_description).setText(description)
    }

    private fun getTitle(context: Context): String {
        val title = when (favoriteAddress.addressType) {
            AddressType.HOME -> getHomeStubTitle(context)
            AddressType.WORK -> getWorkStubTitle(context)
            AddressType.USUAL -> favoriteAddress.apartment
        }
        // The !! only follows a non-blank check, so title is non-null here. Example: USUAL with a
        // null apartment gives addressText.
        return if (title.isNullOrBlank()) favoriteAddress.addressText
        else title!!
    }

    private fun getHomeStubTitle(context: Context): String? {
        return when {
            // This never returns null: a non-blank apartment is returned as is, and otherwise a
            // string resource is.
            favoriteAddress.apartment.isNullOrBlank().not() -> favoriteAddress.apartment
            isFrom -> context.getString(R.string.favorite_address_stub_home_title_from)
            else -> context.getString(R.string.favorite_address_stub_home_title_to)
        }
    }

    private fun getWorkStubTitle(context: Context): String? {
        return when {
            favoriteAddress.apartment.isNullOrBlank().not() -> favoriteAddress.apartment
            isFrom -> context.getString(R.string.favorite_address_stub_job_title_from)
            else -> context.getString(R.string.favorite_address_stub_job_title_to)
        }
    }

    private fun getDescription(title: String, context: Context): String {
        // The comparison is by value, so an apartment text equal to addressText is treated like
        // the fallback. Example: HOME with no apartment, isFrom true and entrance "2" gives the
        // home-from stub as the title and the full format of addressText with "2" as the
        // description.
        return if (title == favoriteAddress.addressText) {
            if (favoriteAddress.entrance.isNullOrBlank().not())
                context.getString(R.string.favorite_address_short_format, favoriteAddress.entrance)
            else
                ""
        } else {
            if (favoriteAddress.entrance.isNullOrBlank().not())
                context.getString(R.string.favorite_address_full_format, favoriteAddress.addressText, favoriteAddress.entrance)
            else
                favoriteAddress.addressText
        }
    }

    override fun M_(): Int = R.layout.item_explorer_order_search
}
