// Stand-in for Moxy's MvpViewState: records the commands a presenter sends, forwards them to the
// attached views and replays the kept ones to a view that attaches later. Root of
// com.app.registry.state.StateHolder and com.a.a.b.a_2 (which name the same fields a and b).
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class MvpViewState<View extends MvpView> {
    protected ViewCommands<View> mViewCommands = new ViewCommands<>();
    protected Set<View> mViews = Collections.newSetFromMap(new IdentityHashMap<>());
    protected Set<View> mInRestoreState = Collections.newSetFromMap(new IdentityHashMap<>());
    // commands a detached (not destroyed) view already received, so they are not replayed to it
    protected Map<View, Set<ViewCommand<View>>> mViewStates = new IdentityHashMap<>();

    protected boolean hasNotView() {
        return mViews.isEmpty();
    }

    public void attachView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("Mvp view must be not null");
        }
        if (!mViews.add(view)) {
            return;
        }
        mInRestoreState.add(view);
        restoreState(view, mViewStates.remove(view));
        mInRestoreState.remove(view);
    }

    public void detachView(View view) {
        mViews.remove(view);
        mInRestoreState.remove(view);
        Set<ViewCommand<View>> received = Collections.newSetFromMap(new IdentityHashMap<>());
        received.addAll(mViewCommands.getCurrentState());
        mViewStates.put(view, received);
    }

    public void destroyView(View view) {
        mViewStates.remove(view);
    }

    public Set<View> getViews() {
        return new LinkedHashSet<>(mViews);
    }

    public boolean isInRestoreState(View view) {
        return mInRestoreState.contains(view);
    }

    protected void restoreState(View view, Set<ViewCommand<View>> alreadyReceived) {
        for (ViewCommand<View> command : mViewCommands.getCurrentState()) {
            if (alreadyReceived != null && alreadyReceived.contains(command)) {
                continue;
            }
            command.apply(view);
            mViewCommands.afterApply(command);
        }
    }
}
