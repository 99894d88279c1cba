/*
 * Dagger module binding Action to a fresh ActionImpl on every injection.
 */
package com.redmadrobot.app.internal.app.factories

import com.redmadrobot.domain.presentation.callback.Action
import dagger.Module
import dagger.Provides

@Module
class ServiceModule {
    @Provides
    fun provideAction(): Action {
        return ActionImpl()
    }
}
