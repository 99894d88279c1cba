/*
 * A read-only snapshot that pairs a network state and a direction with optional items, an anchor
 * scope and a retry callback.
 */
package com.redmadrobot.domain.loading

import com.redmadrobot.model.history.HistoryOrder

class LoadingState(
    val networkState: NetworkState,
    val direction: Direction,
    val items: List<HistoryOrder>? = null,
    val scope: Anchor? = null,
    val retry: (() -> Unit)? = null
)
