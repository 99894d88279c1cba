/*
 * Maps each FlowScreen constant, by ordinal, to a branch number from 1 to 10, filled once when the
 * class initialises, so a switch can run on a plain int.
 */
package com.redmadrobot.app.navigation.editor;

import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen;

public final class JourneyStepMappings {
  // Branch index of each step for a switch over FlowScreen.
  public static final int[] $EnumSwitchMapping$0 = new int[FlowScreen.values().length];

  static {
    // The array is sized from values(), so every ordinal has a slot; any constant not listed here
    // keeps Java's default 0, outside the 1 to 10 range; for example CONFIRM's slot holds 1.
    $EnumSwitchMapping$0[FlowScreen.CONFIRM.ordinal()] = 1;
    $EnumSwitchMapping$0[FlowScreen.ADD_CORP_CARD.ordinal()] = 2;
    $EnumSwitchMapping$0[FlowScreen.ADD_BANK_CARD.ordinal()] = 3;
    $EnumSwitchMapping$0[FlowScreen.EDIT_FROM_LIST.ordinal()] = 4;
    $EnumSwitchMapping$0[FlowScreen.EDIT_FROM_MAP.ordinal()] = 5;
    $EnumSwitchMapping$0[FlowScreen.EDIT_TO_LIST.ordinal()] = 6;
    $EnumSwitchMapping$0[FlowScreen.EDIT_TO_MAP.ordinal()] = 7;
    $EnumSwitchMapping$0[FlowScreen.ADD_TO_LIST.ordinal()] = 8;
    $EnumSwitchMapping$0[FlowScreen.ADD_TO_MAP.ordinal()] = 9;
    $EnumSwitchMapping$0[FlowScreen.FINISHED.ordinal()] = 10;
  }
}
