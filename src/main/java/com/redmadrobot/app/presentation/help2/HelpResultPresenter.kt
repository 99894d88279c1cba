/*
 * Passes a city name from a CityNameProvider to a MessageView and passes ProfileEditScreen
 * instances to the router. Nothing is cached, so each showCityName call asks the provider again.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.feedback.MessageView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.help.CityNameProvider
import f.a.a.Router

class HelpResultPresenter(
    private val helpResultInteractor: CityNameProvider,
    private val router: Router
) : BasePresenter<MessageView>() {

    fun openProfileEdit() = router.g(Screens.InfoScreens.ProfileEditScreen())

    /**
     * Shows the city name when one is available.
     */
    fun showCityName() {
        val message = helpResultInteractor.getCityName()
        // When the provider returns null, the view gets no call at all.
        if (message != null) view.showMessage(message)
    }

    fun close() = router.g(Screens.InfoScreens.ProfileEditScreen())
}
