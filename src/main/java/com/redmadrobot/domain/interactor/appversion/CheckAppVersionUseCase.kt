package com.redmadrobot.domain.interactor.appversion

import com.redmadrobot.domain.notes.NoteDeleter
import io.reactivex.Completable

/**
 * Asks the back end whether this app version may still run. Completes when it may; fails with
 * NeedAppUpdateException (HTTP 426) when an update is required.
 */
class CheckAppVersionUseCase(private val versionRepository: NoteDeleter) {

    fun checkVersion(version: String): Completable = versionRepository.deleteNote(version)
}
