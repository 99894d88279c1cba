/*
 * Implements the domain StringResolver contract by looking up each resource id through the given
 * Context.
 */
package com.redmadrobot.app.internal

import android.content.Context
import androidx.annotation.StringRes

class StringResolver(private val context: Context) : com.redmadrobot.domain.contract.StringResolver {
    override fun getString(@StringRes resId: Int): String = context.getString(resId)
}
