/*
 * Pairs a disabled flag with a URL in one immutable value type.
 */
package com.redmadrobot.model.block

data class FullBlock(
    val disabled: Boolean,
    val url: String,
)
