/*
 * Reads a trip id from a SelectedTripIdProvider and shows it as the title of a TitleView.
 * openProfileEdit passes a ProfileEditScreen to the navigation router.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.feedback.TitleView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.help.SelectedTripIdProvider
import com.redmadrobot.domain.navigation.NavigationRouter

class HelpTextPresenter(
    private val interactor: SelectedTripIdProvider,
    private val router: NavigationRouter
) : BasePresenter<TitleView>() {

    fun openProfileEdit() = router.c(Screens.InfoScreens.ProfileEditScreen())

    /**
     * Shows the trip id as title when one is available.
     */
    fun showTripId() {
        val message = interactor.getTripId()
        // When getTripId returns null, the view gets no call.
        if (message != null) view.showTitle(message)
    }
}
