/*
 * Declares the user-level subcomponent built from UserModule; builder() exposes
 * CityComponent.Builder, which makes CityComponent its child and lets CityComponentHolder create
 * it.
 */
package com.redmadrobot.app.internal.app.providers

import com.redmadrobot.app.internal.app.factory.CityComponent
import dagger.Subcomponent

@Subcomponent(modules = [UserModule::class])
interface UserComponent {

    @Subcomponent.Builder
    interface Builder {
        fun create(): UserComponent
    }

    fun builder(): CityComponent.Builder
}
