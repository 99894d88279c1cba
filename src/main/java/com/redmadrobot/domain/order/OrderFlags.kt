/*
 * Serializable pair of shared and scheduled flags; instances compare by identity only.
 */
package com.redmadrobot.domain.order

import java.io.Serializable

class OrderFlags(
        val isShared: Boolean,
        val isScheduled: Boolean
) : Serializable
