package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.domain.textinput.validation.CardValidator;

public final class CardBrandSwitchMap {

    // Maps each card type ordinal to its switch case index
    public static final int[] $EnumSwitchMapping$0 = new int[CardValidator.CardType.values().length];

    static {
        // Cases run 1 to 5; any CardType constant not listed keeps the default 0 and matches
        // no case.
        $EnumSwitchMapping$0[CardValidator.CardType.VISA.ordinal()] = 1;
        $EnumSwitchMapping$0[CardValidator.CardType.VISA_ELECTRON.ordinal()] = 2;
        $EnumSwitchMapping$0[CardValidator.CardType.MASTERCARD.ordinal()] = 3;
        $EnumSwitchMapping$0[CardValidator.CardType.MAESTRO.ordinal()] = 4;
        $EnumSwitchMapping$0[CardValidator.CardType.MIR.ordinal()] = 5;
    }
}
