package com.redmadrobot.domain.createorder.city.impl

import com.redmadrobot.domain.analytics.AnalyticsEventSender
import com.redmadrobot.domain.createorder.city.BaseCityInteractor
import com.redmadrobot.domain.createorder.city.CityChangeInteractor
import com.redmadrobot.domain.createorder.city.CityDataSaver
import com.redmadrobot.domain.di.city.CityComponentDestroyManager
import com.redmadrobot.domain.holder.CityHolder
import com.redmadrobot.domain.holder.UserHolder
import com.redmadrobot.domain.repository.city.CityDataRepository
import com.redmadrobot.domain.repository.legal.consent.ConsentRepository

/**
 * Both methods run the same two steps in the same order: destroy the component first, then save.
 */
class CityChangeInteractorImpl(
    private val cityComponentDestroyManager: CityComponentDestroyManager,
    cityHolder: CityHolder,
    analyticsEventSender: AnalyticsEventSender,
    cityDataRepository: CityDataRepository,
    userHolder: UserHolder,
    consentRepository: ConsentRepository
) : BaseCityInteractor(cityHolder, analyticsEventSender, cityDataRepository, userHolder, consentRepository),
    CityChangeInteractor {

    override fun changeCity(cityDataSaver: CityDataSaver) {
        // The component is destroyed before saving, so the saver must not rely on objects scoped
        // to it.
        cityComponentDestroyManager.destroy()
        cityDataSaver.save()
    }

    /**
     * Identical to changeCity; the two names differ only at the call site.
     */
    override fun confirmCity(cityDataSaver: CityDataSaver) {
        cityComponentDestroyManager.destroy()
        cityDataSaver.save()
    }
}
