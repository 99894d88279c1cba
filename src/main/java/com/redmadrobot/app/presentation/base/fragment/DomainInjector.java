/*
 * Writes an AuthService straight into the userHolder field of a BaseDialogFragment, overwriting
 * any earlier value.
 */
package com.redmadrobot.app.presentation.base.fragment;

import com.redmadrobot.domain.contract.AuthService;

public final class DomainInjector {

    /**
     * Injects required dependencies
     */
    public static void setDomainField(BaseDialogFragment target, AuthService userHolder) {
        target.userHolder = userHolder;
    }
}
