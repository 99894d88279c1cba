/*
 * Sealed base for rows holding a `HistoryOrder`; `HistoryItemDiffCallback` compares rows by its
 * id.
 */
package com.redmadrobot.app.presentation.history

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.model.history.HistoryOrder

sealed class HistoryOrderItem(
        val order: HistoryOrder
) : d_2<i>()
