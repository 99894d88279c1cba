/*
 * Holds two lookup tables, filled once in the static initializer, that map an enum constant's
 * ordinal to a fixed case number starting at 1: $EnumSwitchMapping$0 for PaymentMethod and
 * $EnumSwitchMapping$1 for RouteOptimization.
 */
package com.redmadrobot.app.presentation.base_order.presenter;

import com.redmadrobot.b.e.order.PaymentMethod;
import com.redmadrobot.b.e.order.RouteOptimization;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class OrderEnumMappings {
  public static final int[] $EnumSwitchMapping$0 = new int[PaymentMethod.values().length];

  public static final int[] $EnumSwitchMapping$1;

  static {
    // For example, PaymentMethod.CASH always yields 4, whatever its ordinal, while any constant
    // not listed here keeps 0.
    $EnumSwitchMapping$0[PaymentMethod.BANK_CARD.ordinal()] = 1;
    $EnumSwitchMapping$0[PaymentMethod.CORP_CARD.ordinal()] = 2;
    $EnumSwitchMapping$0[PaymentMethod.SBERBANK.ordinal()] = 3;
    $EnumSwitchMapping$0[PaymentMethod.CASH.ordinal()] = 4;
    $EnumSwitchMapping$1 = new int[RouteOptimization.values().length];
    $EnumSwitchMapping$1[RouteOptimization.OPTIMIZE_ALL.ordinal()] = 1;
    $EnumSwitchMapping$1[RouteOptimization.OPTIMIZE_WITHOUT_LAST.ordinal()] = 2;
    $EnumSwitchMapping$1[RouteOptimization.NO_OPTIMIZATION.ordinal()] = 3;
  }
}
