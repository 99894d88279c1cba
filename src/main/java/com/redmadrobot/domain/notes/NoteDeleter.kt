/*
 * Deletes one note by its string id as a Completable.
 */
package com.redmadrobot.domain.notes

import io.reactivex.Completable

interface NoteDeleter {

    fun deleteNote(noteId: String): Completable
}
