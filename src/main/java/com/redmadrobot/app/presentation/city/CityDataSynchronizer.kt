package com.redmadrobot.app.presentation.city

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.geo.AccountData
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.createorder.city.CityDataSaver
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Writes bank cards, orders and fastened bank cards from the account data into three repositories.
 */
class CityDataSynchronizer constructor(private val cityData: AccountData)
    : CityDataSaver {

    //region Dependencies
    @Inject
    lateinit var bankCardRepository: RecordRepository
    @Inject
    lateinit var fastenBankCardRepository: TrackRepository
    @Inject
    lateinit var orderStatusRepository: RouteRepository
    //endregion

    //region CityDataSaver overrides
    override fun save() {
        // Injection happens here, not in the constructor, so the lateinit repositories throw if
        // touched before save runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get().injectCityDataSynchronizer(this)

        bankCardRepository.saveRecords(cityData.bankCards)
        // Orders are cached with the current time as their timestamp.
        orderStatusRepository.cacheOrders(cityData.orders, DateTime.now())
        fastenBankCardRepository.storeTracks(cityData.fastenBankCard)
    }
    //endregion
}
