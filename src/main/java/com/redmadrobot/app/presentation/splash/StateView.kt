/*
 * Declares view callbacks for switching between content, error and empty states, hiding loading,
 * and registering an apply listener.
 */
package com.redmadrobot.app.presentation.splash

import com.redmadrobot.app.presentation.base.view.MessageView

interface StateView : MessageView {
    fun onConfirmGeoposition()

    fun setOnApplyListener(listener: () -> Unit)

    fun showContent()

    fun showError()

    fun showEmpty()

    fun hideLoading()
}
