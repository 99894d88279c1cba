/*
 * Synchronous listing, adding and removing of CorpCard entries, with no Rx wrapping.
 */
package com.redmadrobot.domain.repository.playlists

import com.redmadrobot.model.corpcard.CorpCard

interface PlaylistRepository {

    fun getPlaylists(): List<CorpCard>

    fun addPlaylist(corpCard: CorpCard)

    fun removePlaylist(corpCard: CorpCard)
}
