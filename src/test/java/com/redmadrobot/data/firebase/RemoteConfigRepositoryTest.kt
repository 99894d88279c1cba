/*
 * Checks that RemoteConfigRepository, with no fetch done, answers every setting from the defaults
 * file the app ships, loaded into FirebaseRemoteConfig the same way as at start.
 */
package com.redmadrobot.data.firebase

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redmadrobot.domain.contract.ConfigProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigRepositoryTest {

    private val configProvider = object : ConfigProvider {
        override fun isDebug() = false
        override fun isMockMode() = false
        override fun isAnalyticsEnabled() = false
        override fun isDebugMenuEnabled() = false
        override fun isCrashReportingEnabled() = false
        override fun getVersionName() = "1.42.0"
    }

    @Test
    fun `settings answer from the remote config defaults the app ships`() {
        // As App.initRemoteConfig does at start.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults)

        // Built only after setDefaults, so whatever it reads from FirebaseRemoteConfig, during
        // construction or later, already sees the shipped defaults.
        val settings = RemoteConfigRepository(configProvider)

        // Each expected value is what the defaults yield; retryLimit is expected to stay null
        // under them.
        assertTrue(settings.isLocked)
        assertFalse(settings.subscription.isVisible)
        assertFalse(settings.isMuted)
        assertFalse(settings.hasPendingChanges)
        assertNull(settings.retryLimit)
    }
}
