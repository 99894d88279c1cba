package com.redmadrobot.app.presentation.base_order.presenter

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.base_order.view.RoutePointsView
import com.redmadrobot.app.presentation.base_order.view.drag.DragAndDropObservable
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

        // The view is redrawn only when the number of addresses changes. Replacing an address with
        // the count unchanged is not shown. After an error the stream terminates and no later
        // events arrive.
        orderStateChangeNotifier
            .observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { points.size != it.getAddressTo().size }
            .subscribe({ cost ->
                points = cost.getAddressTo()

                // When the tariff is null, the taximeter flag is false.
                view.showToPoints(points, cost.getTariff()?.getTaximeter() ?: false)
            }, { /* errors are ignored */ })
            .addDisposable()

    }

    private fun observeDragAndDrop() {
        DragAndDropObservable.indexSubject
            .subscribe({ newIndex ->
                val oldIndex = DragAndDropObservable.getSelectedIndex()
                // swapToPoints always receives the smaller index first; for example, dragging from 3
                // to 1 calls swapToPoints(1, 3). The selected index is then updated so the next event
                // compares against the new position.
                if (oldIndex != null && DragAndDropObservable.getSelectedIndex() != newIndex) {
                    if (oldIndex < newIndex) {
                        view.swapToPoints(oldIndex, newIndex)
                    } else {
                        view.swapToPoints(newIndex, oldIndex)
                    }
                    DragAndDropObservable.setSelectedIndex(newIndex)
                }
            })
            .addDisposable()

        DragAndDropObservable.pairSubject
            .subscribe({ (fullInfoPoints, indx) ->

                view.setToPointVisible(indx)
                // The point is removed from the view before the new list is passed to the
                // interactor.
                applyPointsEdit(fullInfoPoints)

            })
            .addDisposable()

        DragAndDropObservable.selectedIndexSubject
            .subscribe({
                view.setToPointInvisible(it)
            })
            .addDisposable()
    }
}
