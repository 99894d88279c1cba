package com.redmadrobot.domain.navigation

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.redmadrobot.app.internal.app.NavigationHolder
import com.redmadrobot.app.presentation.base.navigation.BaseFragmentNavigator
import f.a.a.a.a.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationRouterTest {

    class FirstFragment : Fragment()
    class SecondFragment : Fragment()

    class FirstScreen : b_2() {
        override fun b(): Fragment = FirstFragment()
    }

    class SecondScreen : b_2() {
        override fun b(): Fragment = SecondFragment()
    }

    @Test
    fun navigateToBackToAndExitChangeTheFragmentInTheContainer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = 0x7f0a0001 }
        activity.setContentView(container)
        val holder = NavigationHolder()
        holder.navigatorHolder.a(object : BaseFragmentNavigator(activity, container.id) {})
        val router = holder.customRouter
        fun shown(): Fragment? {
            shadowOf(Looper.getMainLooper()).idle()
            activity.supportFragmentManager.executePendingTransactions()
            return activity.supportFragmentManager.findFragmentById(container.id)
        }

        router.navigateTo(FirstScreen())
        val first = shown()
        assertEquals(FirstFragment::class.java, first?.javaClass)

        router.navigateTo(SecondScreen())
        assertEquals(SecondFragment::class.java, shown()?.javaClass)

        router.exit()
        assertSame(first, shown())

        router.navigateTo(SecondScreen())
        router.backTo(FirstScreen())
        assertEquals(FirstFragment::class.java, shown()?.javaClass)
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
    }
}
