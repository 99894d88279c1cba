/*
 * Keeps the route's destination points in step with order-state events and turns drag-and-drop
 * events from `DragAndDropObservable` into view swaps, visibility changes and updates to
 * `editToPointsInteractor`. Nothing is observed until `getCompositeDisposable` is called, which
 * starts both subscriptions. `points` caches the last list shown, so events whose destination
 * count is unchanged are dropped.
 */
package com.redmadrobot.app.presentation.base_order.presenter

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.base_order.view.RoutePointsView
import com.redmadrobot.app.presentation.base_order.view.drag.DragEvents as DragAndDropObservable
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.createorder.addresssearch.PlacesView
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Логика работы с адресами в виджете точек
 */
abstract class BaseOrderPointsPresenter<VIEW : RoutePointsView>(
    private val orderStateChangeNotifier: EventSource,
    private val editToPointsInteractor: PlacesView

) : BasePresenter<VIEW>() {

    private var points: List<FullInfoPoint> = emptyList()

    fun getCompositeDisposable() {
        observeOrderState()
        observeDragAndDrop()
    }

    fun updatePointView(point: FullInfoPoint, index: Int) {
        view.showConfirmDeleteDialog(point, index)
    }

    fun onPointRemoved(index: Int) {
        editToPointsInteractor.setProgress(index)
    }

    private fun applyPointsEdit(newPoints: List<FullInfoPoint>) {
        editToPointsInteractor.showPlaces(newPoints)
    }


    private fun observeOrderState() {

        // The filter only passes events whose destination count differs from the cached list, so a
        // reorder with the same count does not redraw. A null tariff shows the points without the
        // taximeter.
        orderStateChangeNotifier
            .observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { points.size != it.addressTo.size }
            .subscribe({ cost ->
                points = cost.addressTo

                view.showToPoints(points, cost.tariff?.taximeter ?: false)
            }, { /* errors are ignored */ })
            .addTo()

    }

    private fun observeDragAndDrop() {
        DragAndDropObservable.indexSubject
            .subscribe({ newIndex ->
                val oldIndex = DragAndDropObservable.selectedIndex
                // The smaller index always goes first. For example, selected 3 with new 1 gives
                // `swapToPoints(1, 3)` and then selected becomes 1.
                if (oldIndex != null && DragAndDropObservable.selectedIndex != newIndex) {
                    if (oldIndex < newIndex) {
                        view.swapToPoints(oldIndex, newIndex)
                    } else {
                        view.swapToPoints(newIndex, oldIndex)
                    }
                    DragAndDropObservable.selectedIndex = newIndex
                }
            })
            .addTo()

        DragAndDropObservable.pairSubject
            .subscribe({ (fullInfoPoints, indx) ->

                view.setToPointVisible(indx)
                // After a drop, the dragged point is shown again and the reordered list is pushed
                // to `editToPointsInteractor.showPlaces`.
                applyPointsEdit(fullInfoPoints)

            })
            .addTo()

        DragAndDropObservable.selectedIndexSubject
            .subscribe({
                // The point being dragged is hidden. These drag subscriptions pass no error
                // handler.
                view.setToPointInvisible(it)
            })
            .addTo()
    }
}
