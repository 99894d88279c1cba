/*
 * Keeps corporate cards in a local DAO, keyed by the city of the current order. That city is read
 * from cityHolder on every call, so reads and writes follow whichever city is current. Cards are
 * converted both ways with CorpCardMapper, which also gets the bytes of the settings file store.
 */
package com.redmadrobot.data.corpcard2

import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao
import com.redmadrobot.data.corpcard.CorpCardMapper
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.repository.playlists.PlaylistRepository
import com.redmadrobot.domain.settings.SettingsProvider

class CorpCardRepository(private val corpCardDao: CorpCardDao,
                         private val cityHolder: MapController,
                         private val persistentStorage: SettingsProvider
) : PlaylistRepository {

	override fun getPlaylists(): List<CorpCard> =
		corpCardDao
				.getCityCorpCards(cityHolder.currentOrder.cityId)
				.map { CorpCardMapper.toCorpCard(it, persistentStorage.getFileStore().readBytes()) }

	override fun addPlaylist(corpCard: CorpCard) = replaceCityCorpCards(corpCard)

	/**
	 * Deletes every card of the current city, whichever card is passed in.
	 */
	override fun removePlaylist(corpCard: CorpCard) { corpCardDao.deleteCityCorpCards(cityHolder.currentOrder.cityId) }

	// Drops every stored card of the current city and stores the given one instead.
	private fun replaceCityCorpCards(corpCard: CorpCard) {
		val cityId = cityHolder.currentOrder.cityId
		corpCardDao.deleteCityCorpCards(cityId)
		corpCardDao.addCorpCard(CorpCardMapper.toDbCorpCard(corpCard, cityId, persistentStorage.getFileStore().readBytes()))
	}
}
