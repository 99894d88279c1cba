/*
 * Drives NavigationRouter under Robolectric against a real FragmentActivity. A router from
 * NavigationHolder, with a BaseFragmentNavigator bound to one FrameLayout, must swap the fragment
 * in that container on navigateTo, bring back the previous one on exit and return to an earlier
 * screen on backTo. Each screen class builds a new fragment on every b() call, so an identity
 * check can tell a restored fragment from a recreated one.
 */
package com.redmadrobot.domain.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.redmadrobot.app.internal.app.NavigationHolder;
import com.redmadrobot.app.presentation.base.navigation.BaseFragmentNavigator;
import f.a.a.a.a.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationRouterTest {

    public static class FirstFragment extends Fragment {
    }

    public static class SecondFragment extends Fragment {
    }

    static class FirstScreen extends b_2 {
        @Override
        public Fragment b() {
            return new FirstFragment();
        }
    }

    static class SecondScreen extends b_2 {
        @Override
        public Fragment b() {
            return new SecondFragment();
        }
    }

    private FragmentActivity activity;
    private FrameLayout container;

    /**
     * Fragment work may be posted to the main looper, so the looper is idled before pending
     * transactions are run. Only after both does findFragmentById see what the router last did.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(container.getId());
    }

    @Test
    public void navigateToExitAndBackToChangeTheFragmentInTheContainer() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        // The container needs an id because fragments are placed in it and looked up by that id.
        container.setId(0x7f0a0001);
        activity.setContentView(container);
        NavigationHolder holder = new NavigationHolder();
        holder.getNavigatorHolder().a(new BaseFragmentNavigator(activity, container.getId()) {
        });
        NavigationRouter router = holder.getCustomRouter();

        router.navigateTo(new FirstScreen());
        Fragment first = shown();
        assertEquals(FirstFragment.class, first.getClass());

        router.navigateTo(new SecondScreen());
        assertEquals(SecondFragment.class, shown().getClass());

        router.exit();
        // assertSame, not a class check: exit must bring back the very fragment shown before, not
        // a new FirstFragment.
        assertSame(first, shown());

        router.navigateTo(new SecondScreen());
        // backTo gets a fresh FirstScreen object, not the one navigated to earlier, yet the first
        // screen's fragment is expected in the container.
        router.backTo(new FirstScreen());
        assertEquals(FirstFragment.class, shown().getClass());
        // After navigateTo, navigateTo, exit, navigateTo and backTo, the test expects exactly two
        // back stack entries to remain.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
