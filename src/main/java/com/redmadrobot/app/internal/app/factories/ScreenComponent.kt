/*
 * Injection surface for the phone, auth code and terms-of-use fragments; its Builder is obtained
 * from AppComponent.getScreenComponent and built by ScreenComponentHolder.
 */
package com.redmadrobot.app.internal.app.factories

import com.redmadrobot.app.presentation.auth.screen.AuthCodeFragment
import com.redmadrobot.app.presentation.auth.screen.PhoneFragment
import com.redmadrobot.app.presentation.injectors.TermsOfUseFragment

interface ScreenComponent {

    interface Builder {
        fun build(): ScreenComponent
    }

    fun inject(phoneFragment: PhoneFragment)

    fun inject(authCodeFragment: AuthCodeFragment)

    fun inject(termsOfUseFragment: TermsOfUseFragment)
}
