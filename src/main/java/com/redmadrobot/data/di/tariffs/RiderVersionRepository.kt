/*
 * Implements NoteDeleter by sending the given version in a ClientInfoRequest to
 * RiderApi.checkVersion and returning the resulting Completable.
 */
package com.redmadrobot.data.di.tariffs

import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.request.ClientInfoRequest
import com.redmadrobot.domain.notes.NoteDeleter
import io.reactivex.Completable

internal class RiderVersionRepository(private val riderApi: TripApiProvider<RiderApi>) : NoteDeleter {
    override fun deleteNote(version: String): Completable {
        return riderApi.get().checkVersion(ClientInfoRequest(version))
    }
}
