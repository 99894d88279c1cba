/*
 * Plain holder: option items reach their views through holder.itemView directly.
 */
package com.redmadrobot.app.presentation.create_order.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OptionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
