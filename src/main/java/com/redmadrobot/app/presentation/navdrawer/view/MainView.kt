/*
 * View contract for the navigation drawer presenter. It extends MessageView with calls for the
 * user name, phone, badge, message, progress, menu and content.
 */
package com.redmadrobot.app.presentation.navdrawer.view

import com.redmadrobot.app.presentation.base.view.MessageView

interface MainView : MessageView {

    fun showUserName(userName: String)

    fun setBadgeVisible(visible: Boolean)

    fun showPhone(userName: String)

    fun showMessage(message: String)

    fun onConfirmGeoposition()

    fun showMenu()

    fun showProgress()

    fun hideProgress()

    fun showContent()
}
