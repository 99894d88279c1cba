/*
 * Row with layout item_explorer_favorite_more. Its a override binds nothing, so only the layout
 * shows.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import ru.rutaxi.vezet.R

class FavoriteMoreItem : d_2<i>() {

    override fun M_(): Int = R.layout.item_explorer_favorite_more

    override fun a(viewHolder: i, position: Int) {

    }
}
