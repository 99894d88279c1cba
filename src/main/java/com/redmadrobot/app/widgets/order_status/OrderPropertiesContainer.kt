/*
 * Builds a vertical list of labelled rows describing one taxi order inside the inflated
 * view_order_properties layout. A caller passes an order and a currency to bindOrder, which stores
 * both and then rebuilds everything through refreshViews. Rows are added in a fixed order: tariff,
 * pre-order date, payment type and then the cost block. After that, the options, comment and child
 * seat comment text views are filled and shown or hidden. Every view lookup goes through
 * findCachedView, which remembers each found view in viewCache so later refreshes skip
 * findViewById.
 */
package com.redmadrobot.app.widgets.order_status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.getStringName
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.extensions.capitalizeFirstLetter
import ru.rutaxi.vezet.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderPropertiesContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stored so the cost helpers, which receive only the currency sign, can read the order
     * themselves.
     */
    private var order: Order? = null
    private var currency: Currency? = null
    /**
     * Created lazily on the first findCachedView call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.view_order_properties, this)
    }

    /**
     * A second call replaces the earlier rows instead of appending to them, because refreshViews
     * clears the row container before adding rows.
     */
    fun bindOrder(order: Order, currency: Currency) {
        this.order = order
        this.currency = currency
        refreshViews()
    }

    private fun refreshViews() {
        order?.run {
            // Only the row container is cleared; the option and comment text views are reassigned
            // below instead.
            findCachedView<LinearLayout>(R.id.view_order_properties_container).removeAllViews()
            addTariffRow(this)
            addPreOrderDate(this)
            addPaymentTypeRow(this)
            addCostRows(this)
            bindOptionsAndComments(this)
        }
    }

    private fun addPreOrderDate(order: Order) {
        val date = order.preOrderDate
            ?.toString(context.getString(R.string.order_time_format_create_order_button))
        // No row is added when the formatted date is null or blank, or when the order is not in
        // the pre-order status.
        if (!date.isNullOrBlank() && order.status == OrderStatus.STATUS_PRE_ORDER) {
            findCachedView<LinearLayout>(R.id.view_order_properties_container).addView(
                OrderPropertyView(
                    context,
                    context.getString(R.string.pre_order_date_property_title),
                    date
                )
            )
        }
    }

    private fun addTariffRow(order: Order) {
        val tariffName = order.tariff?.name
        // A null or blank tariff name adds no row.
        if (!tariffName.isNullOrBlank()) {
            val view = OrderPropertyView(
                context,
                context.getString(R.string.confirm_order_tariff_button),
                tariffName
            )
            findCachedView<LinearLayout>(R.id.view_order_properties_container).addView(view)
        }
    }

    private fun addCostRows(order: Order) {
        // The whole cost block appears only when a promo price or paid waiting exists. A null
        // currency gives an empty sign, so amounts then end in a bare space.
        if (order.costWithPromo != null || order.paidWaiting != null) {
            val currencySign = currency?.let { currencySign(context, it) } ?: ""
            addCostRow(currencySign)
            addPaidWaitingRow(currencySign)
            addPromoRow(currencySign)
            addCostWithPromoRow(currencySign)
        }
    }

    // The shown cost excludes the paid waiting amount, which gets its own row
    private fun addCostRow(currencySign: String) {
        // For example, a cost of 350 with a paid waiting comment of "50" shows 300. A comment that
        // is not an integer counts as 0.
        val cost = order?.cost?.toInt() ?: 0
        val paidWaitingCost = order?.paidWaiting?.comment?.toIntOrNull() ?: 0
        val costDiff = cost - paidWaitingCost
        OrderPropertyView(
            context,
            context.getString(R.string.confirm_order_cost_button),
            String.format("%s %s", costDiff.toString(), currencySign)
        ).also { view ->
            findCachedView<LinearLayout>(R.id.view_order_properties_container).addView(view)
        }
    }

    private fun addPaidWaitingRow(currencySign: String) {
        order
            ?.paidWaiting
            ?.also { state ->
                val duration = TimeUnit.MILLISECONDS.toMinutes(state.duration)
                findCachedView<LinearLayout>(R.id.view_order_properties_container)
                    .addView(
                        OrderPropertyView(
                            context,
                            context.getString(R.string.order_details_paid_waiting_card, duration),
                            String.format("%s %s", state.comment, currencySign)
                        )
                    )
            }
    }

    private fun addPromoRow(currencySign: String) {
        order?.costWithPromo
            ?.also { cost ->
                val promoDiscount = order?.promoDiscount
                OrderPropertyView(
                    context,
                    context.getString(R.string.confirm_order_promo_button),
                    String.format("-%d %s", promoDiscount, currencySign)
                ).also { view ->
                    findCachedView<LinearLayout>(R.id.view_order_properties_container)
                        .addView(view)
                }
            }
    }

    private fun addCostWithPromoRow(currencySign: String) {
        // Falls back to the plain cost when there is no promo price, so an order with only paid
        // waiting shows its full cost as the total.
        val costWithPromo = order?.costWithPromo ?: order?.cost
        OrderPropertyView(
            context,
            context.getString(R.string.confirm_order_cost_with_promo_button),
            String.format("%s %s", costWithPromo.toString(), currencySign)
        ).also { view ->
            findCachedView<LinearLayout>(R.id.view_order_properties_container)
                .addView(view)
        }
    }

    private fun addPaymentTypeRow(order: Order) {
        // The first matching branch wins. A terminal takes precedence over a corporate card, which
        // takes precedence over card payment; cash is the default when nothing else matches.
        val paymentTypeName = when {
            order.options?.terminal == true -> R.string.payment_type_sberbank_by
            order.paymentByCorpCard -> R.string.payment_type_corp_card_by
            order.options?.hasCardPayment() == true -> R.string.payment_type_bank_card_by
            order.fastenOrderState.paymentType == PaymentMethod.BANK_CARD -> R.string.payment_type_bank_card_by
            else -> R.string.payment_type_cash_by
        }

        OrderPropertyView(
            context,
            context.getString(R.string.confirm_order_payment_button),
            context.getString(paymentTypeName)
        ).also { view ->
            findCachedView<LinearLayout>(R.id.view_order_properties_container).addView(view)
        }
    }

    private fun bindOptionsAndComments(order: Order) {
        val separator = context.getString(R.string.comma_separator)
        // Set flags are collected in a fixed order, and luggage is added only when it is not
        // NO_LUGGAGE. The parts are joined with the localized separator, lowercased and given a
        // capital first letter. With a ", " separator, "Child seat" and "Animal" become "Child
        // seat, animal". Null options give an empty string.
        var optionsText = order.options
            ?.let {
                val options = mutableListOf<String>()
                if (it.childSeat) options.add(context.getString(R.string.confirm_order_options_child_seat))
                if (it.luggage != LuggageType.NO_LUGGAGE) {
                    options.add(it.luggage.getStringName())
                }
                if (it.animal) options.add(context.getString(R.string.confirm_order_options_animal))
                if (it.useTable) options.add(context.getString(R.string.confirm_order_options_meet))
                if (it.yellowNumbers) options.add(context.getString(R.string.confirm_order_options_yellow_numbers_title))
                if (it.foreigner) options.add(context.getString(R.string.confirm_order_options_foreigner))
                if (it.noSmoke) options.add(context.getString(R.string.confirm_order_options_no_smoke))
                if (it.receipt) options.add(context.getString(R.string.confirm_order_options_receipt))
                if (it.needMoneyChange) options.add(context.getString(R.string.confirm_order_options_change))
                return@let options.joinToString(separator = separator) }
            ?.toLowerCase(Locale.ROOT)
            ?.capitalizeFirstLetter()
            .orEmpty()
        // Service names of a fastened order, when present, replace the options text
        order.fastenOptions
            ?.map { it.name }
            ?.joinToString(separator = separator)
            ?.toLowerCase(Locale.ROOT)
            ?.capitalizeFirstLetter()
            ?.let { optionsText = it }

        // A blank options text hides this view.
        findCachedView<TextView>(R.id.view_order_properties_text_options).run {
            text = optionsText
            setVisible(!optionsText.isBlank())
        }

        findCachedView<TextView>(R.id.view_order_properties_text_comment).run {
            text = order.comment
            setVisible(!order.comment.isNullOrBlank())
        }

        findCachedView<TextView>(R.id.view_order_properties_text_secondary_comment).run {
            text = order.options?.childSeatComment
            setVisible(!order.options?.childSeatComment.isNullOrBlank())
        }

        // The title shows when there are options or a comment; a child seat comment alone does not
        // show it.
        findCachedView<TextView>(R.id.view_order_properties_text_options_title).run {
            setVisible(optionsText.isNotBlank() || !order.comment.isNullOrBlank())
        }
    }

    // Looks a view up by id once and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    fun <V : View> findCachedView(viewId: Int): V {
        if (viewCache == null) viewCache = HashMap()

        var view = viewCache!![viewId]
        // A null result from findViewById is stored but treated as a miss, so it is looked up
        // again on the next call.
        if (view == null) {
            view = findViewById<V>(viewId)
            viewCache!![viewId] = view
        }

        // The caller's type argument must match the view in the layout; otherwise a
        // ClassCastException is raised where the result is used.
        return view as V
    }

}
