/*
 * Broadcasts LoadingState values through a single PublishSubject. Callers post either a state with
 * optional items and scope, or a retry callback, and subscribers obtained from getSubject receive
 * them. A PublishSubject keeps no history, so a subscriber sees only the states posted after it
 * subscribed.
 */
package com.redmadrobot.domain.loading

import com.redmadrobot.model.history.HistoryOrder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Публикует состояния загрузки подписчикам
 */
class LoadingStatePublisher {
    private val subject = PublishSubject.create<LoadingState>()

    fun getSubject(): Observable<LoadingState> {
        return subject
    }

    /**
     * Publish subject позволяет передавать актуальные данные Observable подписчикам
     */
    fun postState(state: NetworkState, direction: Direction, list: List<HistoryOrder>? = null, scope: Anchor? = null) {
        subject.onNext(
            LoadingState(
                networkState = state,
                direction = direction,
                items = list,
                scope = scope)
        )
    }

    /**
     * Items and scope are left null here, so the retry callback is the only payload this state
     * carries.
     */
    fun postRetry(state: NetworkState, direction: Direction, retry: () -> Unit) {
        subject.onNext(
            LoadingState(
                networkState = state,
                direction = direction,
                retry = retry)
        )
    }
}
