package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.domain.model.card.BankCard;

public final class CardBrandSwitchMap {

    // Maps each payment system ordinal to its switch case index
    public static final int[] $EnumSwitchMapping$0 = new int[BankCard.PaymentSystem.values().length];

    static {
        // Cases run 1 to 5; any PaymentSystem constant not listed keeps the default 0 and matches
        // no case.
        $EnumSwitchMapping$0[BankCard.PaymentSystem.VISA.ordinal()] = 1;
        $EnumSwitchMapping$0[BankCard.PaymentSystem.VISA_ELECTRON.ordinal()] = 2;
        $EnumSwitchMapping$0[BankCard.PaymentSystem.MASTERCARD.ordinal()] = 3;
        $EnumSwitchMapping$0[BankCard.PaymentSystem.MAESTRO.ordinal()] = 4;
        $EnumSwitchMapping$0[BankCard.PaymentSystem.MIR.ordinal()] = 5;
    }
}
