/*
 * List row that inflates item_empty; its override of a leaves the holder unchanged.
 */
package com.redmadrobot.app.presentation.history3

import com.f.a.d_2
import com.f.a.i
import ru.rutaxi.vezet.R

class EmptyItem : d_2<i>() {

    override fun M_() = R.layout.item_empty

    override fun a(viewHolder: i, position: Int) {
    }
}
