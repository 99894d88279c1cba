package com.redmadrobot.app.util;

import com.redmadrobot.core.model.card.CardBrandType;

public final class CardBrandMappings {
  // Branch indices of each card brand for four separate switches over CardBrandType.
  public static final int[] $EnumSwitchMapping$0 = new int[CardBrandType.values().length];
  /**
   * These three arrays are assigned in the static block after $EnumSwitchMapping$0, and each is
   * sized from CardBrandType.values().
   */
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;
  public static final int[] $EnumSwitchMapping$3;

  static {
    // Values start at 1 because a new int array is zero-filled, so any brand not listed here maps
    // to 0. The four tables hold the same numbers but are separate arrays.
    $EnumSwitchMapping$0[CardBrandType.MASTERCARD.ordinal()] = 1;
    $EnumSwitchMapping$0[CardBrandType.VISA.ordinal()] = 2;
    $EnumSwitchMapping$0[CardBrandType.MIR.ordinal()] = 3;
    $EnumSwitchMapping$0[CardBrandType.MAESTRO.ordinal()] = 4;
    $EnumSwitchMapping$1 = new int[CardBrandType.values().length];
    $EnumSwitchMapping$1[CardBrandType.MASTERCARD.ordinal()] = 1;
    $EnumSwitchMapping$1[CardBrandType.VISA.ordinal()] = 2;
    $EnumSwitchMapping$1[CardBrandType.MIR.ordinal()] = 3;
    $EnumSwitchMapping$1[CardBrandType.MAESTRO.ordinal()] = 4;
    $EnumSwitchMapping$2 = new int[CardBrandType.values().length];
    $EnumSwitchMapping$2[CardBrandType.MASTERCARD.ordinal()] = 1;
    $EnumSwitchMapping$2[CardBrandType.VISA.ordinal()] = 2;
    $EnumSwitchMapping$2[CardBrandType.MIR.ordinal()] = 3;
    $EnumSwitchMapping$2[CardBrandType.MAESTRO.ordinal()] = 4;
    $EnumSwitchMapping$3 = new int[CardBrandType.values().length];
    $EnumSwitchMapping$3[CardBrandType.MASTERCARD.ordinal()] = 1;
    $EnumSwitchMapping$3[CardBrandType.VISA.ordinal()] = 2;
    $EnumSwitchMapping$3[CardBrandType.MIR.ordinal()] = 3;
    $EnumSwitchMapping$3[CardBrandType.MAESTRO.ordinal()] = 4;
  }
}
