/*
 * Declares a view contract for an auth-required dialog and error or success messages; errors come
 * as text or a string resource, and each call optionally takes a View.
 */
package com.redmadrobot.app.presentation.base.view

import android.view.View
import androidx.annotation.StringRes
import com.app.registry.i

interface MessageView : i {

    fun showNeedAuthDialog()

    fun showError(message: String, view: View? = null)
    fun showError(@StringRes message: Int, view: View? = null)
    fun showSuccess(@StringRes message: Int, view: View? = null)
}
