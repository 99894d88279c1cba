/*
 * Opens the Room database through DatabaseModule on the Robolectric application and runs the city
 * DAO against it. The test stores a city, sets its selected tariff and resets payment types.
 * Reading the city back shows the corporate card turned into CASH, while currency, tariff id and
 * the centre survive, and an unknown id gives null.
 */
package com.redmadrobot.app.internal.app

import com.redmadrobot.data.entity.database.city.DBCity
import com.redmadrobot.data.entity.database.city.DBCityCenter
import com.redmadrobot.data.entity.database.city.DBCurrency
import com.redmadrobot.data.entity.database.city.DBMapType
import com.redmadrobot.data.entity.database.city.DBPaymentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseModuleTest {

    @Test
    fun citiesAreKeptInTheRoomDatabaseTheModuleOpens() {
        val module = DatabaseModule(RuntimeEnvironment.getApplication())
        val database = module.provideDatabase()
        val cities = module.provideCityDao(database)

        cities.addCity(DBCity("msk", "Moscow", DBMapType.OSM, DBCityCenter(55.75, 37.62),
            DBPaymentType.CORP_CARD, null, DBCurrency.KZT, null, true))
        cities.setSelectedTariffId("msk", 7)
        // The reset runs after the insert, so it acts on the stored row.
        cities.resetPaymentTypes()

        val city = cities.getCity("msk")!!
        assertEquals(DBPaymentType.CASH, city.paymentType)
        assertEquals(DBCurrency.KZT, city.currency)
        assertEquals(7, city.selectedTariffId)
        // A delta of 0.0 demands the exact longitude back.
        assertEquals(37.62, city.center.longitude, 0.0)
        assertNull(cities.getCity("spb"))
        // Closes the database this test opened.
        database.close()
    }
}
