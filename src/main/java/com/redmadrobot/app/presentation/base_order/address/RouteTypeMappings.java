/*
 * Arrays sized to each enum's constant count are filled once, in the static block, when the class
 * first loads; a caller indexes them with ordinal() and switches on the result. Two hold the same
 * PaymentMethod numbering, one the SelectionType numbering, and any constant left unlisted reads
 * as 0, the int default.
 */
package com.redmadrobot.app.presentation.base_order.address;

import com.redmadrobot.app.presentation.base_order.selection.OrderSelection;
import com.redmadrobot.b.e.order.PaymentMethod;

/**
 * Таблицы соответствия значений перечислений номерам веток для switch.
 */
public final class RouteTypeMappings {
    /**
     * Example: indexing with CORP_CARD.ordinal() yields 3 and BANK_CARD.ordinal() yields 4,
     * whatever the enum's declaration order.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PaymentMethod.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[PaymentMethod.CASH.ordinal()] = 1;
        $EnumSwitchMapping$0[PaymentMethod.SBERBANK.ordinal()] = 2;
        $EnumSwitchMapping$0[PaymentMethod.CORP_CARD.ordinal()] = 3;
        $EnumSwitchMapping$0[PaymentMethod.BANK_CARD.ordinal()] = 4;
        // Same numbering as the first table, built as a separate array.
        $EnumSwitchMapping$1 = new int[PaymentMethod.values().length];
        $EnumSwitchMapping$1[PaymentMethod.CASH.ordinal()] = 1;
        $EnumSwitchMapping$1[PaymentMethod.SBERBANK.ordinal()] = 2;
        $EnumSwitchMapping$1[PaymentMethod.CORP_CARD.ordinal()] = 3;
        $EnumSwitchMapping$1[PaymentMethod.BANK_CARD.ordinal()] = 4;
        // Sized from SelectionType, not PaymentMethod; its six listed constants map to 1 through 6.
        $EnumSwitchMapping$2 = new int[OrderSelection.SelectionType.values().length];
        $EnumSwitchMapping$2[OrderSelection.SelectionType.ROUTE.ordinal()] = 1;
        $EnumSwitchMapping$2[OrderSelection.SelectionType.FROM_POINT.ordinal()] = 2;
        $EnumSwitchMapping$2[OrderSelection.SelectionType.TO_POINT.ordinal()] = 3;
        $EnumSwitchMapping$2[OrderSelection.SelectionType.CITY_CENTER.ordinal()] = 4;
        $EnumSwitchMapping$2[OrderSelection.SelectionType.MARKERS.ordinal()] = 5;
        $EnumSwitchMapping$2[OrderSelection.SelectionType.DEFAULT.ordinal()] = 6;
    }
}
