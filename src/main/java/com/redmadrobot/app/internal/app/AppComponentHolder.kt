/*
 * Builds and holds the application-level component and the two child holders that hang off it.
 * createComponent feeds the constructor arguments into AppModule and passes the application to
 * DatabaseModule and AnalyticsModule. The session and screen holders are created on first access
 * and receive this holder as their parent, so their components are built from the AppComponent it
 * produces.
 */
package com.redmadrobot.app.internal.app

import android.app.Application
import com.redmadrobot.app.internal.app.session.SessionComponentHolder
import com.redmadrobot.app.internal.app.factories.ScreenComponentHolder
import com.redmadrobot.app.internal.di.holder.LazyComponentHolder
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.contract.Marker

class AppComponentHolder(
    private val application: Application,
    private val configProvider: ConfigProvider,
    private val providerImpl: Marker
) : LazyComponentHolder<AppComponent>() {
    /**
     * Kotlin lazy is synchronized by default, so one SessionComponentHolder exists per holder even
     * under concurrent first access.
     */
    private val componentLazy = lazy {
        SessionComponentHolder(this)
    }

    private val screenComponentLazy = lazy {
        ScreenComponentHolder(this)
    }

    val appComponent: SessionComponentHolder
        get() = componentLazy.value

    val screenComponentHolder: ScreenComponentHolder
        get() = screenComponentLazy.value

    override fun createComponent(): AppComponent {
        return DaggerAppComponent.builder()
            .appModule(
                AppModule(
                    application,
                    configProvider,
                    providerImpl
                )
            )
            .databaseModule(
                DatabaseModule(
                    application
                )
            )
            .analyticsModule(
                AnalyticsModule(
                    application
                )
            )
            .build()
    }
}
