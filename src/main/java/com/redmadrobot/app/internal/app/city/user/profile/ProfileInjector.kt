/*
 * Declares injection for the two external-promo fragments. It has no nested Factory, which matches
 * how its provider obtains it.
 */
package com.redmadrobot.app.internal.app.city.user.profile

import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoDetailsFragment
import com.redmadrobot.app.presentation.externalpromo.view.ExternalPromoFragment

interface ProfileInjector {

    fun inject(fragment: ExternalPromoDetailsFragment)

    fun inject(fragment: ExternalPromoFragment)
}
