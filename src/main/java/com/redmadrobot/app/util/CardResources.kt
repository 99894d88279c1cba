/*
 * Extension helpers that turn a card's CardType or stored digits into UI values: drawable ids, the
 * last four visible digits and a localized type name. They cover both the BankCard class and the
 * model class imported as PaymentCard.
 */
package com.redmadrobot.app.util

import android.content.Context
import androidx.annotation.DrawableRes
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.payment.CardType
import com.redmadrobot.model.order.card.BankCard as PaymentCard
import ru.rutaxi.vezet.R

/**
 * Возвращает ресурс изображения типа карты
 */
@DrawableRes
fun BankCard.getCardTypeImageResource(): Int {
    // Used as an expression without else, so it must cover every CardType; a new type will not
    // compile until each mapping here gets a branch.
    return when (cardType) {
        CardType.MASTERCARD -> R.drawable.ico_bank_card_mc
        CardType.VISA -> R.drawable.ico_bank_card_visa
        CardType.MIR -> R.drawable.ico_bank_card_mir
        CardType.MAESTRO -> R.drawable.ic_maestro
    }
}

/**
 * Возвращает ресурс изображения типа карты
 */
@DrawableRes
fun BankCard.getAbCardTypeImageResource(): Int {
    // Same mapping as getCardTypeImageResource but returns a different set of drawables.
    return when (cardType) {
        CardType.MASTERCARD -> R.drawable.ic_card_mastercard
        CardType.VISA -> R.drawable.ic_card_visa
        CardType.MIR -> R.drawable.ic_card_mir
        CardType.MAESTRO -> R.drawable.ic_card_maestro
    }
}

@DrawableRes
fun PaymentCard.getCardTypeImageInFillFrameResource(): Int {
    return when (cardType) {
        CardType.MASTERCARD -> R.drawable.ic_card_mastercard
        CardType.VISA -> R.drawable.ic_card_visa
        CardType.MIR -> R.drawable.ic_card_mir
        CardType.MAESTRO -> R.drawable.ic_card_maestro
    }
}

/**
 * Возвращает видимые символы номера карты в виде строки
 */
fun BankCard.getCardVisibleNumber(): String {
    // Takes the last four characters of cardMask, so "****1234" gives "1234"; a mask shorter than
    // four characters makes substring throw.
    return cardMask.substring(cardMask.length - 4, cardMask.length)
}

/**
 * Возвращает видимые символы номера карты в виде строки
 */
fun PaymentCard.getCardVisibleNumber(): String {
    return lastFourDigits
}

/**
 * Возвращает название типа карты
 */
fun PaymentCard.getCardTypeName(context: Context): String {
    val typeRes = when (cardType) {
        CardType.MASTERCARD -> R.string.mastercard
        CardType.VISA -> R.string.visa
        CardType.MIR -> R.string.mir
        CardType.MAESTRO -> R.string.maestro
    }
    return context.getString(typeRes)
}
