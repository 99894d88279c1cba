/*
 * Declares member injection for the bank-card screens, with one inject overload per fragment
 * class, so the overload is chosen by the argument's static type.
 */
package com.redmadrobot.app.internal.app.city.user.createorder

import com.redmadrobot.app.presentation.bankcard.BankCardFragment2
import com.redmadrobot.app.presentation.bankcard.BankCardFragment
import com.redmadrobot.app.presentation.bankcard.BindCardFragment
import com.redmadrobot.app.presentation.bankcard.BindCardFragment2
import com.redmadrobot.app.presentation.bankcard.ErrorAddBankCardFragment

interface CreateOrderInjector {

    fun inject(fragment: ErrorAddBankCardFragment)

    fun inject(fragment: BankCardFragment)

    fun inject(fragment: BankCardFragment2)

    fun inject(fragment: BindCardFragment)

    fun inject(fragment: BindCardFragment2)

    /**
     * CreateOrderComponentProvider reaches this through the city component's
     * createOrderInjectorFactory() and calls create() with no arguments.
     */
    interface Factory {
        fun create(): CreateOrderInjector
    }
}
