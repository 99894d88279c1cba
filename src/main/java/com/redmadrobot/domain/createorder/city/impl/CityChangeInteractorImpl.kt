/*
 * Adds close and destroy handling to the shared city interactor, and both handlers run the same
 * two steps in the same order: first the injected destroy action, then the caller's saver.
 * Loading, saving and analytics come unchanged from BaseCityInteractor.
 */
package com.redmadrobot.domain.createorder.city.impl

import com.redmadrobot.domain.contract.AuthService as UserHolder
import com.redmadrobot.domain.contract.MapController as CityHolder
import com.redmadrobot.domain.createorder.city.BaseCityInteractor
import com.redmadrobot.domain.di.AnalyticsTracker as AnalyticsEventSender
import com.redmadrobot.domain.repository.places.lookup.PlaceSaver as ConsentRepository
import com.redmadrobot.domain.repository.sessions.FeedLoader as CityDataRepository
import com.redmadrobot.domain.createorder.city.CityDataSaver
import com.redmadrobot.domain.createorder.city.CityDestroyView
import com.redmadrobot.domain.presentation.callback.Action2 as CityComponentDestroyManager

class CityChangeInteractorImpl(
    private val cityComponentDestroyManager: CityComponentDestroyManager,
    cityHolder: CityHolder,
    analyticsEventSender: AnalyticsEventSender,
    cityDataRepository: CityDataRepository,
    userHolder: UserHolder,
    consentRepository: ConsentRepository
) : BaseCityInteractor(cityHolder, analyticsEventSender, cityDataRepository, userHolder, consentRepository),
    CityDestroyView {

    /**
     * If execute() throws, save() is never reached, so the city data stays unsaved.
     */
    override fun onCloseWithSaver(cityDataSaver: CityDataSaver) {
        cityComponentDestroyManager.execute()
        cityDataSaver.save()
    }

    /**
     * Same body as onCloseWithSaver, so both exits behave alike; a change to one should be made to
     * the other as well.
     */
    override fun onDestroyWithSaver(cityDataSaver: CityDataSaver) {
        cityComponentDestroyManager.execute()
        cityDataSaver.save()
    }
}
