/*
 * Builds the list of order options and turns the user's choices into OrderCreationOptions. On
 * first view attach it loads options from the HistoryView interactor and the order state store,
 * wraps each in an item type, stores the list and shows it. createOrder later reads every item's
 * createRequest and splits the results into the default comment text, the pre-order date and the
 * remaining options. Because options is lateinit, createOrder and setPreOrderDate need
 * onFirstViewAttach to have run first.
 */
package com.redmadrobot.app.presentation.create_order.factory

import android.text.TextUtils
import com.app.registry.g_2
import com.redmadrobot.app.options.OrderOptions
import com.redmadrobot.app.presentation.create_order.adapter.item.MeetOptionItem
import com.redmadrobot.app.presentation.create_order.adapter.item.OptionItem
import com.redmadrobot.app.presentation.create_order.adapter.item.PreOrderOptionItem as PreOrderItem
import com.redmadrobot.app.presentation.create_order.adapter.item.TextOptionItem
import com.redmadrobot.app.presentation.create_order.view2.PointSelectionView
import com.redmadrobot.geo.Currency
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.domain.trip.HistoryView
import com.redmadrobot.domain.order.model.CreateOrderInteractor as CreateOrderStateStore
import org.joda.time.DateTime

class OrderOptionsPresenter(
    private val interactor: HistoryView,
    private val stateStore: CreateOrderStateStore
) : g_2<PointSelectionView>() {

    /**
     * Assigned only in showOptions; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var options: MutableList<OptionItem>

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showOptions()
    }

    /**
     * Arguments are positional: the comment comes first, and the filtered options and pre-order
     * date come last. Every other argument is fixed: no luggage, all flags false and a 0 count.
     */
    fun createOrder(): OrderCreationOptions = OrderCreationOptions(
        getDefaultComment(),
        null,
        false,
        null,
        LuggageType.NO_LUGGAGE,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        getFilteredOptions(),
        0,
        getPreOrderDate()
    )

    fun setPreOrderDate(dateTime: DateTime) {
        // Needs an item whose request has the pre-order ID; if none exists, firstOrNull gives null
        // and the cast throws. The date is set on the item and also passed to the interactor.
        val item = options.firstOrNull { it.createRequest().optionId == PRE_ORDER_OPTION_ID } as PreOrderItem
        item.setDate(dateTime)
        interactor.setHistoryDate(dateTime)
    }

    /**
     * Example: two default-comment requests with texts "a" and "b" give "a"; none gives "".
     */
    private fun getDefaultComment(): String =
        options.map(OptionItem::createRequest)
            .filter { it.optionId == DEFAULT_ORDER_COMMENT_ID }
            .map(OrderComment::text)
            .let { if (it.isEmpty()) "" else it[0] }

    /**
     * Example: requests with IDs "", "pre_order", "default_order_comment" and "x" leave only "x".
     * TextUtils.isEmpty is also true for null.
     */
    private fun getFilteredOptions(): List<OrderComment> = options.map(OptionItem::createRequest)
        .filter { !TextUtils.isEmpty(it.optionId) }
        .filter { it.optionId != DEFAULT_ORDER_COMMENT_ID }
        .filter { it.optionId != PRE_ORDER_OPTION_ID }
        .toList()

    /**
     * Takes the date of the first pre-order request, or null when there is none.
     */
    private fun getPreOrderDate(): DateTime? =
        options.map(OptionItem::createRequest)
            .firstOrNull { it.optionId == PRE_ORDER_OPTION_ID }
            ?.date


    private fun showOptions() {
        options = loadOptions()
        viewState.showOptionsList(options)
    }

    private fun loadOptions(): MutableList<OptionItem> {
        val rates = interactor.getCurrentTrip()
        // Keys are option IDs, values are option texts.
        val details = HashMap<String, String>()
        // A later comment with the same option ID overwrites an earlier one.
        for (comment in interactor.filterHistory(stateStore.state)) {
            details[comment.optionId] = comment.text
        }

        return buildOptionItems(rates, details, stateStore.state.preOrderTime)
    }


    private fun buildOptionItems(rates: Currency, details: Map<String, String>, preOrderDate: DateTime?): MutableList<OptionItem> {
        // The when branches are checked in order, so an enabled option becomes a TextOptionItem
        // even if its ID is the pre-order ID.
        return interactor.getHistory().map { option ->
            when {
                option.enabled -> TextOptionItem(
                    option = option,
                    titleResId = OrderOptions.getResId(option.id),
                    comment = details[option.id].orEmpty()
                )

                // The date is read from the store while checked comes from the preOrderDate
                // argument; loadOptions passes the same store value for both.
                option.id == PRE_ORDER_OPTION_ID -> PreOrderItem(
                    option = option,
                    date = stateStore.state.preOrderTime,
                    checked = preOrderDate != null,
                    checkedChangeListener = { isChecked ->
                        if (isChecked) {
                            viewState.showPreOrderTimeSelection(168)
                        } else {
                            viewState.cleanPreOrder()
                        }
                    }
                )

                else -> MeetOptionItem(
                    option = option,
                    currency = rates,
                    checked = details.containsKey(option.id)
                )
            }
        }.toMutableList()

    }

    companion object {
        /**
         * Matched against each item's createRequest().optionId to split the pre-order and
         * default-comment entries from the rest.
         */
        private const val PRE_ORDER_OPTION_ID = "pre_order"
        private const val DEFAULT_ORDER_COMMENT_ID = "default_order_comment"
    }

}
