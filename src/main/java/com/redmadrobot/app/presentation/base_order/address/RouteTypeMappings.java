package com.redmadrobot.app.presentation.base_order.address;

import com.redmadrobot.app.presentation.base_order.map.focus.MapFocus;
import com.redmadrobot.model.entity.payment.PaymentType;

/**
 * Таблицы соответствия значений перечислений номерам веток для switch.
 */
public final class RouteTypeMappings {
    /**
     * Arrays are indexed by ordinal and sized from values(), so every constant has a slot; listed
     * constants map to 1 upward and any unlisted constant reads 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PaymentType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[PaymentType.CASH.ordinal()] = 1;
        $EnumSwitchMapping$0[PaymentType.SBERBANK.ordinal()] = 2;
        $EnumSwitchMapping$0[PaymentType.CORP_CARD.ordinal()] = 3;
        $EnumSwitchMapping$0[PaymentType.BANK_CARD.ordinal()] = 4;
        // Same content as $EnumSwitchMapping$0, but kept as a separate array.
        $EnumSwitchMapping$1 = new int[PaymentType.values().length];
        $EnumSwitchMapping$1[PaymentType.CASH.ordinal()] = 1;
        $EnumSwitchMapping$1[PaymentType.SBERBANK.ordinal()] = 2;
        $EnumSwitchMapping$1[PaymentType.CORP_CARD.ordinal()] = 3;
        $EnumSwitchMapping$1[PaymentType.BANK_CARD.ordinal()] = 4;
        // Sized from FocusType, not PaymentType; its six listed constants map to 1 through 6.
        $EnumSwitchMapping$2 = new int[MapFocus.FocusType.values().length];
        $EnumSwitchMapping$2[MapFocus.FocusType.ROUTE.ordinal()] = 1;
        $EnumSwitchMapping$2[MapFocus.FocusType.FROM_POINT.ordinal()] = 2;
        $EnumSwitchMapping$2[MapFocus.FocusType.TO_POINT.ordinal()] = 3;
        $EnumSwitchMapping$2[MapFocus.FocusType.CITY_CENTER.ordinal()] = 4;
        $EnumSwitchMapping$2[MapFocus.FocusType.MARKERS.ordinal()] = 5;
        $EnumSwitchMapping$2[MapFocus.FocusType.DEFAULT.ordinal()] = 6;
    }
}
