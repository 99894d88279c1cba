/*
 * Shows an order route as a list of rows: an optional start point, the destination points with the
 * middle ones possibly collapsed into an expander, and an hourly footer, built in that order by
 * rebuild. setRoute, setIsExpandable and setIsHourly rebuild at once. showLines, isEditable and
 * the edit listener are read only during a rebuild, so they must be set before one of those calls.
 */
package com.redmadrobot.app.widgets.order_route

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.f.a.b_2
import com.f.a.i
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.model.point.FullInfoPoint
import kotlinx.android.synthetic.main.view_order_route.view.*
import ru.rutaxi.vezet.R

class OrderRouteView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ADDRESS_COUNT_THRESHOLD = 3
    }

    private var point: FullInfoPoint? = null
    private var points: List<FullInfoPoint>? = null
    private var isHighlighted = false
    private var isExpandable = false
    private var isHourly = false
    private var isEditable = false

    // Every connector flag passed to the rows is combined with this value, so setting it to false
    // removes all lines at the next rebuild.
    var showLines = true
    var expandableTextPattern = R.string.order_status_more_addresses
    private var onFavoriteButtonClick: ((FullInfoPoint) -> Unit)? = null
    private var onExpanderClick: (() -> Unit)? = null
    private var onEditClick: ((FullInfoPoint) -> Unit)? = null

    private val adapter = b_2<i>()

    init {
        FrameLayout.inflate(context, R.layout.view_order_route, this)

        view_order_route_container.layoutManager = LinearLayoutManager(context)
        view_order_route_container.adapter = adapter
    }

    fun setRoute(point: FullInfoPoint?, points: List<FullInfoPoint>?, isHighlighted: Boolean) {
        this.point = point
        this.points = points
        this.isHighlighted = isHighlighted
        rebuild()
    }

    fun setIsExpandable(isExpandable: Boolean) {
        this.isExpandable = isExpandable
        rebuild()
    }

    fun setIsHourly(isHourly: Boolean) {
        this.isHourly = isHourly
        rebuild()
    }

    fun setIsEditable(isEditable: Boolean) {
        this.isEditable = isEditable
    }

    fun setOnFavoriteButtonClick(onFavoriteButtonClick: ((FullInfoPoint) -> Unit)?) {
        this.onFavoriteButtonClick = onFavoriteButtonClick
    }

    fun setOnExpanderClick(onExpanderClick: (() -> Unit)?) {
        this.onExpanderClick = onExpanderClick
    }

    fun setOnEditClick(onEditClick: ((FullInfoPoint) -> Unit)?) {
        this.onEditClick = onEditClick
    }

    // Each step derives hasPrevious from adapter.itemCount, so the start point, the points and the
    // footer must be handed to the adapter in this order. The list is unfrozen while its rows
    // change and frozen again afterwards.
    private fun rebuild() {
        view_order_route_container.setLayoutFrozen(false)
        adapter.a()

        addStartPoint()
        addPoints()
        addFooter()

        view_order_route_container.setLayoutFrozen(true)
    }

    private fun addFooter() {
        if (!isHourly) return
        // The footer's upper line depends only on whether a start point exists. As the last row,
        // it never has a line below.
        adapter.b(HourlyOrderViewHolder(hasPrevious = point != null && showLines, hasNext = false))
    }

    private fun addExpanderItem(count: Int) {
        val hasPreviousItem = adapter.itemCount > 0 && showLines
        // Passes a lambda rather than the listener itself, so the row reads onExpanderClick when
        // it is bound and picks up later setOnExpanderClick calls. A point always follows the
        // expander, so its lower line depends only on showLines.
        adapter.b(OrderPointCountItem(count, expandableTextPattern, { onExpanderClick }, hasPreviousItem, showLines))
    }

    private fun addPoints() {
        val points = points ?: return
        val startPointOffset = if (point != null) 1 else 0
        val destinationCount = points.size + startPointOffset
        val needsExpanding = destinationCount > ADDRESS_COUNT_THRESHOLD

        if (isExpandable && needsExpanding) {
            // Only the first and the last destinations stay visible, the rest collapse into the expander
            val betweenItemsCount = destinationCount - 2
            val firstHiddenIndex = 1 - startPointOffset
            // For example, a start point plus 5 points gives offset 1, count 6, 4 hidden and
            // hidden indices 0..3: no leading points, an expander for 4, then points[4]. With no
            // start point and 4 points, the hidden indices are 1..2, giving points[0], an expander
            // for 2, then points[3]. The second loop always covers only the last index.
            val betweenDestinations = firstHiddenIndex..firstHiddenIndex + betweenItemsCount - 1
            (0 until betweenDestinations.first).forEach { index -> addPoint(points, index) }
            addExpanderItem(betweenItemsCount)
            (betweenDestinations.last + 1..points.lastIndex).forEach { index -> addPoint(points, index) }
        } else {
            points.indices.forEach { index -> addPoint(points, index) }
        }
    }

    private fun addPoint(
        points: List<FullInfoPoint>,
        index: Int,
    ) {
        val hasPrevious = adapter.itemCount > 0
        val hasNext = index < points.lastIndex
        // Letters start at 1 because the start point takes letter 0. Collapsed points keep their
        // indices, so the last point keeps its own letter.
        val letterIndex = index + 1
        addPointItem(points[index], letterIndex, hasPrevious, hasNext)
    }

    private fun addStartPoint() {
        val point = point ?: return
        adapter.b(
            OrderPointAddressItem(
                context = getContext(),
                fullInfoPoint = point,
                isFavoriteVisible = isHighlighted,
                onFavoriteClickListener = { onFavoriteButtonClick?.invoke(it) },
                hasPrevious = false,
                hasNext = if (isHourly || !points.isNullOrEmpty()) showLines else false
            )
        )
    }

    private fun addPointItem(point: FullInfoPoint, index: Int, hasPrevious: Boolean, hasNext: Boolean) {
        adapter.b(
            OrderPointViewHolder(
                letter = getCyrillicLetter(index),
                fullInfoPoint = point,
                isFavoriteVisible = isHighlighted,
                onFavoriteClickListener = { onFavoriteButtonClick?.invoke(point) },
                hasPrevious = hasPrevious && showLines,
                hasNext = hasNext && showLines,
                editable = isEditable,
                onEditClickListener = onEditClick
            )
        )
    }
}
