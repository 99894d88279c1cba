/*
 * Shows one content card as a list row. The bind step picks the title and description text from
 * the card's concrete subtype, fills the row's views, wires the delete view to the supplied
 * callback and sets the indicator's visibility from k(). The bound view is kept so that
 * hideIndicator can later hide the dot without rebinding the row.
 */
package com.redmadrobot.app.presentation.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class NewsCardItem(
    val card: com.appboy.e.a.c_2,
    private val action: (id: String) -> Unit,
) : com.f.a.d_2<com.f.a.i>() {
    /**
     * This is the last view bound by a. It stays null until the first bind, so hideIndicator does
     * nothing before then.
     */
    private var itemView: View? = null

    override fun M_(): Int {
        return R.layout.item_news_card
    }

    override fun a(holder: com.f.a.i, position: Int) {
        // Any other subtype gets an empty string here, and the same rule applies to the
        // description below.
        val title = when (card) {
            is com.appboy.e.a.e_2 -> card.e()
            is com.appboy.e.a.b_2 -> card.c()
            is com.appboy.e.a.f_2 -> card.c()
            else -> ""
        }

        val description = when (card) {
            is com.appboy.e.a.e_2 -> card.a()
            is com.appboy.e.a.b_2 -> card.e()
            is com.appboy.e.a.f_2 -> card.a()
            else -> ""
        }
        this.itemView = holder.itemView
        holder.itemView.findViewById<TextView>(ResourceIds.ViewIds.news_card_title).text = title
        holder.itemView.findViewById<TextView>(ResourceIds.ViewIds.news_card_description).text = description
        holder.itemView.findViewById<TextView>(ResourceIds.ViewIds.news_card_delete).setOnClickListener {
            card.h()
        }
        holder.itemView.findViewById<ImageView>(ResourceIds.ViewIds.news_card_indicator).setVisible(!card.k())
        holder.itemView.findViewById<TextView>(ResourceIds.ViewIds.news_card_delete).setOnClickListener {
            action(card.l())
        }
    }

    fun hideIndicator() {
        itemView?.findViewById<ImageView>(ResourceIds.ViewIds.news_card_indicator)?.setVisible(false)
    }
}
