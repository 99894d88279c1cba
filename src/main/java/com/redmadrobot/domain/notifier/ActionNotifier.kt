/*
 * Lets code signal a bare event that subscribers observe through a subject.
 */
package com.redmadrobot.domain.notifier

import io.reactivex.subjects.PublishSubject

interface ActionNotifier {
    val events: PublishSubject<Unit>

    fun emit()
}
