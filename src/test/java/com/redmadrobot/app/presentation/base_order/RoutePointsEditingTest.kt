/*
 * Sends order states to EditToPointsPresenter through a PublishSubject and drives dragging through
 * DragEvents. Results are read from a recordingView of ErrorPanelView, where lists appear as their
 * sizes. The PlacesView fake keeps each list passed to showPlaces in saved and each setProgress
 * value in removed. One test covers the state stream, then dragging, then the delete request.
 */
package com.redmadrobot.app.presentation.base_order

import android.os.Looper
import com.redmadrobot.app.presentation.base_order.view.drag.DragEvents
import com.redmadrobot.app.presentation.di2.EditToPointsPresenter
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.app.presentation.search2.ErrorPanelView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.createorder.addresssearch.PlacesView
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Route stops sheet: the order's stops are shown, dragged rows swap, a drop saves the new order, delete asks first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoutePointsEditingTest {

    /**
     * Every stop has the same house and address type, so the stops differ only by name.
     */
    private fun stop(name: String) =
        FullInfoPoint(null, NavPoint(0, name, "1", subType = PlaceKind.OBJECT, addressType = AddressType.values().first()), false)

    @Test
    fun stopsAreShownSwappedWhileDraggedSavedOnDropAndDeletedAfterConfirmation() {
        val calls = mutableListOf<String>()
        val saved = mutableListOf<List<FullInfoPoint>>()
        val removed = mutableListOf<Int>()
        // A PublishSubject gives values only to subscribers already present, so states are sent
        // only after the presenter is built and its view attached.
        val states = PublishSubject.create<CreateOrderState>()
        val presenter = EditToPointsPresenter(
            object : EventSource { override fun observeEvents() = states },
            object : PlacesView {
                override fun showPlaces(points: List<FullInfoPoint>) { saved += points }
                override fun setProgress(progress: Int) { removed += progress }
            }
        )
        presenter.attachView(recordingView(ErrorPanelView::class.java, calls) { (it as? List<*>)?.size ?: it })
        val (a, b, c) = listOf(stop("A"), stop("B"), stop("C"))

        states.onNext(CreateOrderState.empty().copy(addressTo = listOf(a, b, c)))
        // The same number of stops again is not redrawn.
        states.onNext(CreateOrderState.empty().copy(addressTo = listOf(c, b, a)))
        shadowOf(Looper.getMainLooper()).idle()
        // Only one showToPoints is recorded, for a list of 3 stops.
        assertEquals(listOf("showToPoints[3, false]"), calls)

        // Dragging the third row over the first swaps them, smaller index first; the same row again does nothing.
        DragEvents.selectIndex(2)
        DragEvents.emitIndex(0)
        // The repeated index 0 adds no calls.
        DragEvents.emitIndex(0)
        DragEvents.emitPair(Pair(listOf(c, b, a), 0))
        // drop(1) skips the first showToPoints call.
        assertEquals(listOf("setToPointInvisible[2]", "swapToPoints[0, 2]", "setToPointVisible[0]"), calls.drop(1))
        // The list given in emitPair is saved as the new order of the stops.
        assertEquals(listOf(listOf(c, b, a)), saved)

        presenter.updatePointView(b, 1)
        // Removing index 1 shows the confirmation with the stop given to updatePointView, and
        // setProgress receives 1.
        presenter.onPointRemoved(1)
        assertEquals("showConfirmDeleteDialog[${b}, 1]", calls.last())
        assertEquals(listOf(1), removed)
    }
}
