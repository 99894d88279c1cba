package com.redmadrobot.app.presentation.order;

import com.redmadrobot.domain.createorder.addresssearch.step.CitySelectStage;

public final class OrderStepMapping {
    // Maps the step ordinals to the case indices of a switch
    public static final int[] $EnumSwitchMapping$0 = new int[CitySelectStage.values().length];

    static {
        $EnumSwitchMapping$0[CitySelectStage.SELECT_FROM.ordinal()] = 1;
        $EnumSwitchMapping$0[CitySelectStage.SELECT_TO.ordinal()] = 2;
        $EnumSwitchMapping$0[CitySelectStage.CONFIRM.ordinal()] = 3;
    }
}
