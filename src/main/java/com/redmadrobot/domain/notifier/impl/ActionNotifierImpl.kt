/*
 * Backs the notifier with one hot subject: each emit pushes Unit only to current subscribers, so
 * subscribers that join later miss earlier events.
 */
package com.redmadrobot.domain.notifier.impl

import com.redmadrobot.domain.notifier.ActionNotifier
import io.reactivex.subjects.PublishSubject

class ActionNotifierImpl : ActionNotifier {

    private val subject = PublishSubject.create<Unit>()

    override val events: PublishSubject<Unit>
        get() = subject

    override fun emit() {
        subject.onNext(Unit)
    }
}
