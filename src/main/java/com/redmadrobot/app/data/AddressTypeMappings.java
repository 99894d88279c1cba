package com.redmadrobot.app.data;

public final class AddressTypeMappings {
    /**
     * Table indexed by ordinal; unlisted constants stay 0 and fall to the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AddressType.values().length];

    static {
        $EnumSwitchMapping$0[AddressType.HOME.ordinal()] = 1;
        $EnumSwitchMapping$0[AddressType.WORK.ordinal()] = 2;
        $EnumSwitchMapping$0[AddressType.USUAL.ordinal()] = 3;
    }
}
