/*
 * A process-wide singleton that relays drag-and-drop events for destination points between views
 * through Rx subjects.
 */
package com.redmadrobot.app.presentation.base_order.view.drag

import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.subjects.PublishSubject

object DragEvents {
    val indexSubject: PublishSubject<Int> = PublishSubject.create()
    val selectedIndexSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Holds the last selected index because the publish subjects replay nothing to late
     * subscribers; it is null until the first selectIndex call.
     */
    var selectedIndex: Int? = null
    val pairSubject: PublishSubject<Pair<List<FullInfoPoint>, Int>> = PublishSubject.create()

    fun emitIndex(index: Int) {
        indexSubject.onNext(index)
    }

    fun selectIndex(index: Int) {
        selectedIndex = index
        selectedIndexSubject.onNext(index)
    }

    fun emitPair(pair: Pair<List<FullInfoPoint>, Int>) {
        pairSubject.onNext(pair)
    }
}
