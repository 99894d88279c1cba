/*
 * Holds four lookup tables that turn a CardType ordinal into a branch number, filled once during
 * class initialisation. All four give the same numbers: MASTERCARD 1, VISA 2, MIR 3, MAESTRO 4.
 */
package com.redmadrobot.app.util;

import com.redmadrobot.taxi.payment.CardType;

public final class CardBrandMappings {
  // Branch indices of each card brand for four separate switches over CardType.
  public static final int[] $EnumSwitchMapping$0 = new int[CardType.values().length];
  /**
   * These three arrays are assigned in the static block after $EnumSwitchMapping$0, and each is
   * sized from CardType.values().
   */
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;
  public static final int[] $EnumSwitchMapping$3;

  static {
    // Any CardType not listed, if the enum has more constants, keeps the default 0 in every table.
    // For example, VISA maps to 2 through VISA.ordinal(), whatever position VISA has in the enum.
    $EnumSwitchMapping$0[CardType.MASTERCARD.ordinal()] = 1;
    $EnumSwitchMapping$0[CardType.VISA.ordinal()] = 2;
    $EnumSwitchMapping$0[CardType.MIR.ordinal()] = 3;
    $EnumSwitchMapping$0[CardType.MAESTRO.ordinal()] = 4;
    // The tables are separate arrays, so changing one switch's numbering leaves the other three
    // unchanged.
    $EnumSwitchMapping$1 = new int[CardType.values().length];
    $EnumSwitchMapping$1[CardType.MASTERCARD.ordinal()] = 1;
    $EnumSwitchMapping$1[CardType.VISA.ordinal()] = 2;
    $EnumSwitchMapping$1[CardType.MIR.ordinal()] = 3;
    $EnumSwitchMapping$1[CardType.MAESTRO.ordinal()] = 4;
    $EnumSwitchMapping$2 = new int[CardType.values().length];
    $EnumSwitchMapping$2[CardType.MASTERCARD.ordinal()] = 1;
    $EnumSwitchMapping$2[CardType.VISA.ordinal()] = 2;
    $EnumSwitchMapping$2[CardType.MIR.ordinal()] = 3;
    $EnumSwitchMapping$2[CardType.MAESTRO.ordinal()] = 4;
    $EnumSwitchMapping$3 = new int[CardType.values().length];
    $EnumSwitchMapping$3[CardType.MASTERCARD.ordinal()] = 1;
    $EnumSwitchMapping$3[CardType.VISA.ordinal()] = 2;
    $EnumSwitchMapping$3[CardType.MIR.ordinal()] = 3;
    $EnumSwitchMapping$3[CardType.MAESTRO.ordinal()] = 4;
  }
}
