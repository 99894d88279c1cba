/*
 * Track storage built on the model.order.card BankCard, which is a different class from the one
 * RecordRepository imports. Tracks are saved from CardInfo, removed or renamed by id, loaded
 * asynchronously, and also read synchronously from cache.
 */
package com.redmadrobot.domain.repository.records

import com.redmadrobot.model.order.card.BankCard
import com.redmadrobot.model.order.card.CardInfo
import com.redmadrobot.model.entity.payment.CardSummary
import io.reactivex.Completable
import io.reactivex.Single

interface TrackRepository {

    fun saveTrack(originalCard: CardInfo): Completable

    fun removeTrack(id: String): Completable

    fun renameTrack(id: String, newName: String): Completable

    fun loadTracks(): Single<List<BankCard>>

    fun storeTracks(tracks: List<BankCard>)

    /**
     * Returns card summaries, a different type from the wallet BankCard used by tracks.
     */
    fun loadTrackRecords(): Single<List<CardSummary>>

    fun getCachedTracks(): List<BankCard>

    fun getTrackRecords(): List<CardSummary>

    /**
     * Unlike getCachedTracks, this may return null.
     */
    fun getPendingTracks(): List<BankCard>?

}
