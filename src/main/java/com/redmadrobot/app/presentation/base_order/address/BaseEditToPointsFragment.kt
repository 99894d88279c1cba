/*
 * Hosts a bottom sheet that lists the route's destination points as draggable rows and reports
 * reordering back to the presenter. The presenter pushes a list through showToPoints, which
 * rebuilds one EditToPointView per point in the container, or closes the sheet when there is too
 * little to edit. The presenter then drives swaps and visibility by child index. initViews stores
 * a drag listener in the shared companion field and attaches it to the dialog's decor view. On a
 * drop, that listener reads the points back in on-screen order and emits them with
 * DragEvents.selectedIndex.
 */
package com.redmadrobot.app.presentation.base_order.address

import android.os.Build
import android.os.Parcel
import android.view.DragEvent
import android.view.DragEvent.ACTION_DRAG_ENDED
import android.view.DragEvent.ACTION_DROP
import android.view.View
import android.view.View.OnDragListener
import androidx.annotation.CallSuper
import com.redmadrobot.app.presentation.base.fragment.BaseBottomSheetDialogFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPointsPresenter
import com.redmadrobot.app.presentation.base_order.view.EditToPointView
import com.redmadrobot.app.presentation.base_order.view.RoutePointsView
import com.redmadrobot.app.presentation.base_order.view.drag.DragEvents
import com.redmadrobot.app.presentation.create_order.dialogs.DeleteOrderPointDialog
import com.redmadrobot.app.presentation.create_order.dialogs.DeleteOrderPointListener
import com.redmadrobot.model.point.FullInfoPoint
import kotlinx.android.synthetic.main.fragment_edit_to_points_bottom_dialog.*
import ru.rutaxi.vezet.R

/**
 * Base bottom sheet dialog for edit route points for ordering.
 */
abstract class BaseEditToPointsFragment<VIEW : RoutePointsView> : BaseBottomSheetDialogFragment(),
    RoutePointsView,
    DeleteOrderPointListener {

    override val layoutId: Int get() = R.layout.fragment_edit_to_points_bottom_dialog

    /**
     * Subclasses supply the presenter that receives point edits, removals and drag results from
     * this sheet.
     */
    abstract val presenter: BaseOrderPointsPresenter<VIEW>

    override fun initViews() {
        // The listener lives in the companion, so it is shared by every instance and replaced each
        // time a sheet initialises its views.
        dragListener = createDragListener()
        dialog?.window?.decorView?.setOnDragListener(dragListener)
    }

    @CallSuper
    override fun showToPoints(points: List<FullInfoPoint>, singleAllowed: Boolean) {
        // Worked cases: no points, or one point with singleAllowed false, dismiss the sheet; one
        // point with singleAllowed true, or two or more points, rebuild the list.
        if (canShowPoints(points, singleAllowed)) {
            // Old rows are cleared first so the container's child indices line up one-to-one with
            // the indices of the new list.
            fragment_edit_to_points_bottom_dialog_container.removeAllViews()
            val multiplePoints = hasMultiplePoints(points)
            points.forEach { point ->
                val view = EditToPointView(context,
                    point,
                    { point, index -> presenter.updatePointView(point, index) },
                    multiplePoints)
                fragment_edit_to_points_bottom_dialog_container.addView(view)
                // Drag setup runs only after addView, once the row is attached to the container.
                view.setupDragAndDrop()
            }
        } else {
            dismiss()
        }
    }

    override fun onOrderPointDeleted(index: Int) {
        presenter.onPointRemoved(index)
    }

    override fun showConfirmDeleteDialog(point: FullInfoPoint, index: Int) {
        DeleteOrderPointDialog.newInstance(point, index)
            .showIn(childFragmentManager)
    }

    override fun swapToPoints(fromIndex: Int, toIndex: Int) {

        // Both rows are captured before anything is removed, so the references stay valid while
        // later removals shift the remaining indices.
        val currentView = fragment_edit_to_points_bottom_dialog_container.getChildAt(fromIndex)
        val swappedView = fragment_edit_to_points_bottom_dialog_container.getChildAt(toIndex)

        fragment_edit_to_points_bottom_dialog_container.removeViewAt(toIndex)
        fragment_edit_to_points_bottom_dialog_container.removeViewAt(fromIndex)
        fragment_edit_to_points_bottom_dialog_container.addView(swappedView, fromIndex)
        fragment_edit_to_points_bottom_dialog_container.addView(currentView, toIndex)

        // Drag-and-drop is set up again on the rows now sitting at both positions.
        getPointView(fromIndex).setupDragAndDrop()
        getPointView(toIndex).setupDragAndDrop()
    }

    override fun setToPointVisible(index: Int) {
        // On API level N only, the row stays laid out and an overlay is toggled instead of
        // changing its visibility.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            getPointView(index).setInvisibleOverlay(true)
        } else {
            getPointView(index).visibility = View.VISIBLE
        }
    }

    override fun setToPointInvisible(index: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            getPointView(index).setInvisibleOverlay(false)
        } else {
            getPointView(index).visibility = View.INVISIBLE
        }
    }

    private fun getPointView(index: Int): EditToPointView {
        // Throws ClassCastException if the child at that index is not an EditToPointView.
        return fragment_edit_to_points_bottom_dialog_container.getChildAt(index) as EditToPointView
    }

    private fun collectPoints(): List<FullInfoPoint> {
        val points = ArrayList<FullInfoPoint>()
        // Points are read in current child order, so the list reflects any swaps already applied
        // to the views.
        for (i in 0..fragment_edit_to_points_bottom_dialog_container.childCount - 1) {
            val pointView = getPointView(i)
            points += pointView.point
        }

        return points
    }

    private fun createDragListener(): OnDragListener {

        return OnDragListener { _, event ->

            when (event?.action) {
                // On API level N, results are also published when the drag ends, not only on a
                // drop.
                ACTION_DROP -> publishPoints()

                ACTION_DRAG_ENDED -> {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                        publishPoints()
                    }
                }
            }
            // Returning true for every event, including drag start, keeps the decor view receiving
            // the rest of the drag's events.
            true
        }
    }

    private fun publishPoints() {
        // Nothing is emitted unless a row is marked as selected in DragEvents.
        DragEvents.selectedIndex?.let {
            val points = collectPoints()
            DragEvents.emitPair(Pair(points, it))
        }
    }

    private fun hasMultiplePoints(points: List<FullInfoPoint>): Boolean = points.size > 1

    private fun canShowPoints(points: List<FullInfoPoint>, singleAllowed: Boolean): Boolean
            = points.size > 1 || (points.size == 1 && singleAllowed)

    companion object {

        // Reading this before any instance has run initViews throws
        // UninitializedPropertyAccessException.
        lateinit var dragListener: OnDragListener

        // Builds a DragEvent by writing fields into a Parcel and reading them back through the
        // platform CREATOR.
        fun createDragEvent(index: Int): DragEvent {
            val parcel = Parcel.obtain()

            parcel.writeInt(index)
            parcel.writeFloat(android.R.attr.x.toFloat())
            parcel.writeFloat(android.R.attr.y.toFloat())
            parcel.writeInt(0)
            parcel.writeInt(0)
            parcel.writeInt(0)

            // The parcel is rewound so createFromParcel reads from the first written value.
            parcel.setDataPosition(0)
            return DragEvent.CREATOR.createFromParcel(parcel)
        }
    }
}
