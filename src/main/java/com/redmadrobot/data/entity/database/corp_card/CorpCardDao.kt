/*
 * Room DAO for corporate cards keyed by cityId, which can be cleared per city or all at once.
 */
package com.redmadrobot.data.entity.database.corp_card

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CorpCardDao {

    @Query("SELECT * FROM corp_cards WHERE cityId = :cityId")
    fun getCityCorpCards(cityId: String): List<DBCorpCard>

    /**
     * With a null id Room generates a new key, so REPLACE only overwrites when the card carries an
     * existing id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCorpCard(card: DBCorpCard)

    @Query("DELETE FROM corp_cards WHERE cityId = :cityId")
    fun deleteCityCorpCards(cityId: String)

    @Query("DELETE FROM corp_cards")
    fun deleteAllCorpCards()
}
