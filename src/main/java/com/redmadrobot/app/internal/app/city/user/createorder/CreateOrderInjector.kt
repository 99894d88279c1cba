package com.redmadrobot.app.internal.app.city.user.createorder

import com.redmadrobot.app.presentation.bankcard.view.BankCardDetailsFragment
import com.redmadrobot.app.presentation.bankcard.BankCardFragment
import com.redmadrobot.app.presentation.bankcard.view.BindCardFragment
import com.redmadrobot.app.presentation.bankcard.view.BindCardResultFragment
import com.redmadrobot.app.presentation.bankcard.ErrorAddBankCardFragment

/**
 * Injection entry points for the bank card screens. Overloads resolve by the argument's static
 * type, so each fragment needs its own entry.
 */
interface CreateOrderInjector {

    fun inject(fragment: ErrorAddBankCardFragment)

    fun inject(fragment: BankCardFragment)

    fun inject(fragment: BankCardDetailsFragment)

    fun inject(fragment: BindCardFragment)

    fun inject(fragment: BindCardResultFragment)

    /**
     * Factory through which CityComponent builds this injector.
     */
    interface Factory {
        fun create(): CreateOrderInjector
    }
}
