/*
 * Builds a sentence listing the options a TariffOption has set, using the
 * confirm_tariff_change_dialog string resources. Each predicate that is true adds its localised
 * label, in a fixed order from preorder to bank card payment. The labels are joined with the comma
 * separator and closed with a period.
 */
package com.redmadrobot.app.extensions

import android.content.Context
import com.redmadrobot.domain.order.model.TariffOption
import ru.rutaxi.vezet.R

fun TariffOption.changesString(context: Context): String {
    val separator = context.resources.getString(R.string.comma_separator)
    // Labels are gathered in check order, so the order of the if blocks below is the order the
    // user sees.
    val separatedChanges = mutableListOf<String>()

    if (isPreorder()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_preorder))
    }

    if (isByHour()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_by_hour))
    }

    if (isChildSeat()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_child_seat))
    }

    if (isAnimal()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_animal))
    }

    if (isTable()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_table))
    }

    if (isNoSmoke()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_no_smoke))
    }

    if (isReceipt()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_receipt))
    }

    if (isMoneyChange()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_money_change))
    }

    if (isYellowNumbers()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_yellow_numbers))
    }

    if (isForeigner()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_foreigner))
    }

    if (isLuggage()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_luggage))
    }

    if (isSberbankPayment()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_sberbank_payment))
    }

    if (isCorpCardPayment()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_corp_card_payment))
    }

    if (isBankCardPayment()) {
        separatedChanges.add(context.resources.getString(R.string.confirm_tariff_change_dialog_bank_card_payment))
    }

    // With no option set, the list is empty and the result is just the period. A single option,
    // such as child seat alone, gives its label followed by a period, with no separator.
    return separatedChanges.joinToString(separator) + "."
}
