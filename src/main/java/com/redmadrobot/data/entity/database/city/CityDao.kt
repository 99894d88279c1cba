/*
 * Room DAO that reads and writes the cities table, where single lookups return null when the id is
 * absent.
 */
package com.redmadrobot.data.entity.database.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CityDao {

    @Query("SELECT * FROM cities")
    fun getCities(): List<DBCity>

    @Query("SELECT * FROM cities WHERE id = :id")
    fun getCity(id: String): DBCity?

    @Query("SELECT `selected_tariff_id` FROM cities WHERE id = :id")
    fun getSelectedTariffId(id: String): Int?

    @Query("UPDATE cities SET `selected_tariff_id` = :tariffId WHERE id = :id")
    fun setSelectedTariffId(id: String, tariffId: Int?)

    /**
     * Turns every stored CORP_CARD payment type (2) into CASH (0).
     */
    @Query("UPDATE cities SET `payment_type` = 0 WHERE `payment_type` = 2")
    fun resetPaymentTypes()

    /**
     * REPLACE means a city with an existing id overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCity(city: DBCity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCities(city: List<DBCity>)

    @Query("DELETE FROM cities")
    fun deleteAllCities()
}
