/*
 * Keeps no stored value: a PublishSubject relays each setProgress call only to current
 * subscribers, so a subscriber that joins later misses earlier flags.
 */
package com.redmadrobot.domain.cards.impl

import com.redmadrobot.domain.cards.contract.ProgressStateStore
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProgressStateStoreImpl : ProgressStateStore {
    val subject: PublishSubject<Boolean> = PublishSubject.create()
    override fun observeProgress(): Observable<Boolean> {
        return subject
    }

    override fun setProgress(progress: Boolean) {
        subject.onNext(progress)
    }
}
