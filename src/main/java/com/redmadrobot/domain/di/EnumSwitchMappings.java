/*
 * Sixteen int arrays are built, each indexed by the ordinal of an enum constant and holding small
 * case numbers starting at 1 for the constants that are listed. Constants that are not listed keep
 * the array default 0, which no table assigns. Every array is sized from values().length when the
 * class is initialized, so every ordinal of its enum is a valid index. Each table is filled once
 * in the static block.
 */
package com.redmadrobot.domain.di;

import com.redmadrobot.taxi.contact.CommunicationType;
import com.redmadrobot.geo.MapProvider;
import com.redmadrobot.b.e.order.AddressType;
import com.redmadrobot.b.e.order.OrderStatus;
import com.redmadrobot.b.e.order.PaymentMethod;
import com.redmadrobot.domain.di.AnalyticsTracker.EventSources.BankCardErrorSource;
import com.redmadrobot.domain.di.AnalyticsTracker.EventSources.BankCardInputSource;
import com.redmadrobot.domain.di.AnalyticsTracker.EventSources.PromoSource;
import com.redmadrobot.domain.di.AnalyticsTracker.EventSources.ScreenOrigin;

/* Ordinal lookup tables used by switches over enums. */
public final class EnumSwitchMappings {
    /**
     * Only this table is created at its declaration. The others are blank finals, each assigned
     * exactly once in the static block.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[CommunicationType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;
    public static final int[] $EnumSwitchMapping$8;
    public static final int[] $EnumSwitchMapping$9;
    public static final int[] $EnumSwitchMapping$10;
    public static final int[] $EnumSwitchMapping$11;
    public static final int[] $EnumSwitchMapping$12;
    public static final int[] $EnumSwitchMapping$13;
    public static final int[] $EnumSwitchMapping$14;
    public static final int[] $EnumSwitchMapping$15;

    static {
        // SMS reads 1 and PHONE_CALL reads 2. Any other CommunicationType reads 0.
        $EnumSwitchMapping$0[CommunicationType.SMS.ordinal()] = 1;
        $EnumSwitchMapping$0[CommunicationType.PHONE_CALL.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[MapProvider.values().length];
        $EnumSwitchMapping$1[MapProvider.GOOGLE.ordinal()] = 1;
        $EnumSwitchMapping$1[MapProvider.TWO_GIS.ordinal()] = 2;
        $EnumSwitchMapping$1[MapProvider.OSM.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[BankCardErrorSource.values().length];
        $EnumSwitchMapping$2[BankCardErrorSource.PAY.ordinal()] = 1;
        $EnumSwitchMapping$2[BankCardErrorSource.HOLD.ordinal()] = 2;
        // OrderStatus has six tables (3 to 7 and 12), each with its own subset and numbering. For
        // example, STATUS_CAR_RIDE is 1 here, 2 in tables 4 to 7, and 3 in table 12.
        $EnumSwitchMapping$3 = new int[OrderStatus.values().length];
        $EnumSwitchMapping$3[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 1;
        $EnumSwitchMapping$3[OrderStatus.STATUS_CAR_WAIT.ordinal()] = 2;
        $EnumSwitchMapping$3[OrderStatus.STATUS_CLIENT_IN_CAR.ordinal()] = 3;
        // Tables 4 to 7 hold the same three entries but are separate public mutable arrays, so
        // writing into one leaves the others unchanged.
        $EnumSwitchMapping$4 = new int[OrderStatus.values().length];
        $EnumSwitchMapping$4[OrderStatus.STATUS_FIND_CAR.ordinal()] = 1;
        $EnumSwitchMapping$4[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 2;
        $EnumSwitchMapping$4[OrderStatus.STATUS_CLIENT_IN_CAR.ordinal()] = 3;
        $EnumSwitchMapping$5 = new int[OrderStatus.values().length];
        $EnumSwitchMapping$5[OrderStatus.STATUS_FIND_CAR.ordinal()] = 1;
        $EnumSwitchMapping$5[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 2;
        $EnumSwitchMapping$5[OrderStatus.STATUS_CLIENT_IN_CAR.ordinal()] = 3;
        $EnumSwitchMapping$6 = new int[OrderStatus.values().length];
        $EnumSwitchMapping$6[OrderStatus.STATUS_FIND_CAR.ordinal()] = 1;
        $EnumSwitchMapping$6[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 2;
        $EnumSwitchMapping$6[OrderStatus.STATUS_CLIENT_IN_CAR.ordinal()] = 3;
        $EnumSwitchMapping$7 = new int[OrderStatus.values().length];
        $EnumSwitchMapping$7[OrderStatus.STATUS_FIND_CAR.ordinal()] = 1;
        $EnumSwitchMapping$7[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 2;
        $EnumSwitchMapping$7[OrderStatus.STATUS_CLIENT_IN_CAR.ordinal()] = 3;
        // This table numbers four constants from 1 to 4: MENU, CONFIRM_SCREEN, ANOTHER_CARD and
        // RETRY.
        $EnumSwitchMapping$8 = new int[BankCardInputSource.values().length];
        $EnumSwitchMapping$8[BankCardInputSource.MENU.ordinal()] = 1;
        $EnumSwitchMapping$8[BankCardInputSource.CONFIRM_SCREEN.ordinal()] = 2;
        $EnumSwitchMapping$8[BankCardInputSource.ANOTHER_CARD.ordinal()] = 3;
        $EnumSwitchMapping$8[BankCardInputSource.RETRY.ordinal()] = 4;
        $EnumSwitchMapping$9 = new int[ScreenOrigin.values().length];
        $EnumSwitchMapping$9[ScreenOrigin.CONFIRM_SCREEN.ordinal()] = 1;
        $EnumSwitchMapping$9[ScreenOrigin.BANK_CARD_SCREEN.ordinal()] = 2;
        $EnumSwitchMapping$9[ScreenOrigin.OTHER_SCREEN.ordinal()] = 3;
        // Only MENU and PROMOCODE_LIST are numbered. Any other PromoSource constant reads 0.
        $EnumSwitchMapping$10 = new int[PromoSource.values().length];
        $EnumSwitchMapping$10[PromoSource.MENU.ordinal()] = 1;
        $EnumSwitchMapping$10[PromoSource.PROMOCODE_LIST.ordinal()] = 2;
        // PaymentMethod is numbered differently here and in table 13: CORP_CARD is 2 here and 3
        // there. The two tables are not interchangeable.
        $EnumSwitchMapping$11 = new int[PaymentMethod.values().length];
        $EnumSwitchMapping$11[PaymentMethod.CASH.ordinal()] = 1;
        $EnumSwitchMapping$11[PaymentMethod.CORP_CARD.ordinal()] = 2;
        $EnumSwitchMapping$11[PaymentMethod.SBERBANK.ordinal()] = 3;
        $EnumSwitchMapping$11[PaymentMethod.BANK_CARD.ordinal()] = 4;
        // This is the widest OrderStatus table: six statuses numbered 1 to 6 in the order listed.
        // For example, the ordinal of STATUS_CAR_WAIT maps to 4, while STATUS_FIND_CAR maps to 2
        // here but to 1 in tables 4 to 7.
        $EnumSwitchMapping$12 = new int[OrderStatus.values().length];
        $EnumSwitchMapping$12[OrderStatus.STATUS_PRE_ORDER.ordinal()] = 1;
        $EnumSwitchMapping$12[OrderStatus.STATUS_FIND_CAR.ordinal()] = 2;
        $EnumSwitchMapping$12[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 3;
        $EnumSwitchMapping$12[OrderStatus.STATUS_CAR_WAIT.ordinal()] = 4;
        $EnumSwitchMapping$12[OrderStatus.STATUS_CLIENT_IN_CAR.ordinal()] = 5;
        $EnumSwitchMapping$12[OrderStatus.STATUS_ORDER_FINISHED.ordinal()] = 6;
        // SBERBANK also differs between the two tables (3 in table 11, 2 here). CASH is 1 and
        // BANK_CARD is 4 in both.
        $EnumSwitchMapping$13 = new int[PaymentMethod.values().length];
        $EnumSwitchMapping$13[PaymentMethod.CASH.ordinal()] = 1;
        $EnumSwitchMapping$13[PaymentMethod.SBERBANK.ordinal()] = 2;
        $EnumSwitchMapping$13[PaymentMethod.CORP_CARD.ordinal()] = 3;
        $EnumSwitchMapping$13[PaymentMethod.BANK_CARD.ordinal()] = 4;
        // PlaceType has no import, so it resolves to a type in this same package.
        $EnumSwitchMapping$14 = new int[PlaceType.values().length];
        $EnumSwitchMapping$14[PlaceType.AIRPORT.ordinal()] = 1;
        $EnumSwitchMapping$14[PlaceType.TRAIN_STATION.ordinal()] = 2;
        $EnumSwitchMapping$14[PlaceType.OBJECT.ordinal()] = 3;
        // Only STREET is numbered here, so every other AddressType constant reads 0.
        $EnumSwitchMapping$15 = new int[AddressType.values().length];
        $EnumSwitchMapping$15[AddressType.STREET.ordinal()] = 1;
    }
}
