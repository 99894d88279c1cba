/*
 * A list item that shows one tariff on the order confirmation screen, with an icon, a title and a
 * cost label. The title is either the tariff's own name or, when enabled, a per-city name looked
 * up by tariff id. The icon is chosen from that title. The bound view is kept after binding, so
 * cost updates and selection changes write straight into it. Calls made before the first bind only
 * change the stored cost fields, and binding picks those up.
 */
package com.redmadrobot.app.presentation.create_order.confirm.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.util.dpToPx
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

/**
 * cost, costNote and costDetail start null and are replaced together by updateOrderCost.
 */
class TariffItem(

    private val tariff: Tariff,
    private var cost: Int? = null,
    private var currency: Currency,
    private var cityName: String,
    private var useCityName: Boolean,
    private var costNote: String? = null,
    private var costDetail: String? = null

) : d_2<i>() {

    /**
     * Set on each bind and null until the first one; every method that touches the view does
     * nothing while it is null.
     */
    private var itemView: View? = null

    fun getTariff(): Tariff = tariff

    override fun a(viewHolder: i, position: Int) {
        // The city-specific name is used only when useCityName is true.
        val name = if (useCityName) getTariffName(cityName) else tariff.name
        // The icon follows the shown name, so a city rename also changes it: in Новосибирск, id 5
        // becomes "Приоритет" and gets the fast icon.
        val iconRes = getIconRes(name)

        val view = viewHolder.itemView
        itemView = view
        view.findViewById<ImageView>(ViewIds.tariff_icon).setImageDrawable(
            view.context.getDrawable(iconRes)
        )
        view.findViewById<TextView>(ViewIds.tariff_title).text = name
        view.findViewById<TextView>(ViewIds.tariff_cost).text = buildCostText()
    }

    /**
     * Overwrites all three cost fields, nulls included, then refreshes only the cost label, and
     * only if a view is bound.
     */
    fun updateOrderCost(tariffOrderCost: CostEstimate) {
        cost = tariffOrderCost.cost
        costNote = tariffOrderCost.costNote
        costDetail = tariffOrderCost.costDetail
        itemView?.findViewById<TextView>(ViewIds.tariff_cost)?.text = buildCostText()
    }

    /**
     * A selected card is fully opaque with 2 dp elevation, while deselect dims it to 40% opacity
     * and flattens it to zero elevation.
     */
    fun select() {
        itemView?.findViewById<CardView>(ViewIds.tariff_container)?.alpha = 1f
        itemView?.findViewById<CardView>(ViewIds.tariff_container)
                ?.setCardElevation(dpToPx(2).toFloat())
    }

    fun deselect() {
        itemView?.findViewById<CardView>(ViewIds.tariff_container)?.alpha = 0.4f
        itemView?.findViewById<CardView>(ViewIds.tariff_container)?.setCardElevation(0f)
    }

    override fun M_(): Int = R.layout.ab_item_tariff

    /**
     * Matching ignores case through toLowerCase. Unlisted names such as "Базовый" fall back to the
     * base icon.
     */
    private fun getIconRes(name: String) =
        when (name.toLowerCase()) {
            "доставка" -> R.drawable.ic_delivery_small
            "комфорт" -> R.drawable.ic_comfort_small
            "универсал" -> R.drawable.ic_universal_small
            "буксировка" -> R.drawable.ic_techhelp_small
            "срочный заказ", "срочный" -> R.drawable.ic_fast_small
            "экстренный вызов", "экстренный", "приоритет", "" -> R.drawable.ic_fast_small
            "минивэн" -> R.drawable.ic_miniven_small
            else -> R.drawable.ic_base_tariff
        }

    /**
     * Returns an empty string when no view is bound, because the context comes from that view. A
     * known cost wins: for example, 350 is formatted with the currency sign through
     * order_status_cost_sum. With no cost but a costDetail, the label is a dash, and otherwise it
     * is empty. costNote is never read here.
     */
    private fun buildCostText(): String = itemView?.run {
        when {
            cost != null -> context.getString(
                R.string.order_status_cost_sum,
                cost.toString(),
                currencySign(context, currency)
            )
            costDetail != null -> "—"
            else -> ""
        }
    } ?: ""

    /**
     * Matches the city name exactly, with case counting, and then the tariff id; any other city or
     * id keeps tariff.name. The same id means different tariffs per city: id 5 is "Комфорт" in
     * Екатеринбург but "Приоритет" in Самара.
     */
    private fun getTariffName(city: String) = when {
        city == "Екатеринбург" -> {
            when (tariff.id) {
                5 -> "Комфорт"
                29 -> "Срочный заказ"
                1 -> "Базовый"
                else -> tariff.name
            }
        }
        city == "Магнитогорск" -> {
            when (tariff.id) {
                5 -> "Комфорт"
                1 -> "Базовый"
                7 -> "Приоритет"
                else -> tariff.name
            }
        }
        city == "Калининград" -> {
            when (tariff.id) {
                3 -> "Комфорт"
                2 -> "Минивэн"
                1 -> "Базовый"
                6 -> "Приоритет"
                else -> tariff.name
            }
        }
        city == "Новокузнецк" -> {
            when (tariff.id) {
                2 -> "Комфорт"
                1 -> "Базовый"
                5 -> "Срочный заказ"
                else -> tariff.name
            }
        }
        city == "Новосибирск" -> {
            when (tariff.id) {
                2 -> "Комфорт"
                1 -> "Базовый"
                5 -> "Приоритет"
                else -> tariff.name
            }
        }
        city == "Пенза" -> {
            when (tariff.id) {
                2 -> "Комфорт"
                1 -> "Базовый"
                4 -> "Приоритет"
                else -> tariff.name
            }
        }
        city == "Псков" -> {
            when (tariff.id) {
                2 -> "Комфорт"
                1 -> "Базовый"
                3 -> "Минивэн"
                5 -> "Срочный"
                else -> tariff.name
            }
        }
        city == "Самара" -> {
            when (tariff.id) {
                2 -> "Комфорт"
                1 -> "Базовый"
                5 -> "Приоритет"
                else -> tariff.name
            }
        }
        else -> tariff.name
    }
    
}
