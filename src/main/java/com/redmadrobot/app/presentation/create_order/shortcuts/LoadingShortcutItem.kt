/*
 * Placeholder shortcut row that inflates the loading layout and binds no data.
 */
package com.redmadrobot.app.presentation.create_order.shortcuts

import com.f.a.d_2
import com.f.a.i
import ru.rutaxi.vezet.R

class LoadingShortcutItem : d_2<i>() {

    override fun M_(): Int {
        return R.layout.item_loading_shortcut
    }

    override fun a(viewHolder: i, position: Int) {
    }
}
