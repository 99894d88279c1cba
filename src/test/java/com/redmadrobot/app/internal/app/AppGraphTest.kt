package com.redmadrobot.app.internal.app

import android.app.Application
import android.content.Context
import com.redmadrobot.app.App
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.auth.screen.PhoneFragment
import java.nio.file.Files
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * App boots the real graph: onCreate runs through DaggerAppComponent, and the screen component
 * fills a real screen's fields. Fresco's SoLoader reads nativeLibraryDir, which Robolectric leaves
 * unset, so the test sets it before App is attached and created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppGraphTest {

    @Test
    fun appStartsWithTheRealGraphAndInjectsAScreen() {
        val host = RuntimeEnvironment.getApplication()
        host.applicationInfo.nativeLibraryDir = Files.createTempDirectory("native").toString()
        val app = App()
        ReflectionHelpers.callInstanceMethod<Any>(app, "attach", ClassParameter.from(Context::class.java, host.baseContext))
        app.onCreate()

        val fragment = PhoneFragment()
        AppDependencies.getComponent().screenComponentHolder.get().inject(fragment)
        assertNotNull(fragment.presenterProvider.get())
        AppDependencies.getComponent().get().inject(fragment)
        assertNotNull(fragment.firebaseAnalytics)
    }
}
