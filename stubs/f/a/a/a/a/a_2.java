// Stand-in for Cicerone 5's SupportAppNavigator (obfuscated name) on the served androidx
// FragmentManager: keeps the chain of screen keys as the fragment back stack and swaps the fragment
// in the container for Forward, Replace, Back and BackTo. Subclasses hook in through navigate
// (Replace), createFragment, applyTransitions and a(screen) (back to a screen not in the chain).
package f.a.a.a.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import f.a.a.b.c_2;
import f.a.a.b.d_2;
import f.a.a.b.e_2;
import java.util.LinkedList;

public class a_2 implements f.a.a.d_2 {
    protected final FragmentActivity activity;
    protected final FragmentManager fragmentManager;
    protected final int containerId;
    protected LinkedList<String> localStackCopy = new LinkedList<>();

    public a_2(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    @Override
    public void a(c_2[] commands) {
        fragmentManager.executePendingTransactions();
        localStackCopy = new LinkedList<>();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (c_2 command : commands) {
            a(command);
        }
    }

    public void a(c_2 command) {
        if (command instanceof d_2) {
            forward((d_2) command);
        } else if (command instanceof e_2) {
            navigate((e_2) command);
        } else if (command instanceof f.a.a.b.b_2) {
            backTo((f.a.a.b.b_2) command);
        } else if (command instanceof f.a.a.b.a_2) {
            back();
        }
    }

    /**
     * Every screen is shown as a fragment, while Cicerone's SupportAppNavigator first asks the
     * screen for an activity intent and, if it gets one, starts that activity instead of changing
     * fragments; no path here opens an activity.
     */
    private void forward(d_2 command) {
        b_2 screen = (b_2) command.a();
        show(command, screen, true);
    }

    public void navigate(e_2 command) {
        b_2 screen = (b_2) command.a();
        boolean inChain = !localStackCopy.isEmpty();
        if (inChain) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        }
        show(command, screen, inChain);
    }

    private void show(c_2 command, b_2 screen, boolean addToBackStack) {
        Fragment fragment = createFragment(screen);
        if (fragment == null) {
            throw new IllegalStateException("Screen " + screen.c() + " makes no fragment");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        applyTransitions(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(screen.c());
            localStackCopy.add(screen.c());
        }
        transaction.commit();
    }

    private void back() {
        if (localStackCopy.isEmpty()) {
            activity.finish();
        } else {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        }
    }

    private void backTo(f.a.a.b.b_2 command) {
        if (command.a() == null) {
            backToRoot();
            return;
        }
        String key = command.a().c();
        int index = localStackCopy.indexOf(key);
        if (index == -1) {
            a((b_2) command.a());
            return;
        }
        fragmentManager.popBackStack(key, 0);
        while (localStackCopy.size() > index + 1) {
            localStackCopy.removeLast();
        }
    }

    private void backToRoot() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        localStackCopy.clear();
    }

    public void a(b_2 screen) {
        backToRoot();
    }

    public Fragment createFragment(b_2 screen) {
        return screen.b();
    }

    public void applyTransitions(c_2 command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction transaction) {
    }
}
