/*
 * Extends d_2 over i, returns R.layout.item_news_delete from the M_ override and does nothing in
 * the a override.
 */
package com.redmadrobot.app.presentation.news

import com.f.a.d_2
import com.f.a.i
import ru.rutaxi.vezet.R

class NewsDeleteItem : d_2<i>() {

    override fun M_(): Int = R.layout.item_news_delete

    override fun a(viewHolder: i, position: Int) {
    }

}
