// Stand-in for Moxy's MvpPresenter: takes its view state from the tree's reflector (com.a.a.a_2.a, through MoxyReflector),
// sends commands through it and calls onFirstViewAttach on the first attach. Root of com.app.registry.g_2.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import java.util.Set;

public abstract class MvpPresenter<View extends MvpView> {
    private boolean firstLaunch = true;
    private final MvpViewState<View> mViewState;
    private final View viewState;

    @SuppressWarnings("unchecked")
    protected MvpPresenter() {
        Object state = null;
        for (Class<?> type = getClass(); state == null && type != MvpPresenter.class; type = type.getSuperclass()) {
            state = MoxyReflector.getViewState(type);
        }
        mViewState = (MvpViewState<View>) state;
        viewState = (View) state;
    }

    public void attachView(View view) {
        if (mViewState != null) {
            mViewState.attachView(view);
        }
        if (firstLaunch) {
            firstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        if (mViewState != null) {
            mViewState.detachView(view);
        }
    }

    public void destroyView(View view) {
        if (mViewState != null) {
            mViewState.destroyView(view);
        }
    }

    /**
     * With no view state this stub throws a NullPointerException, unlike Moxy, whose presenter
     * keeps its own set of attached views and returns that.
     */
    public Set<View> getAttachedViews() {
        return mViewState.getViews();
    }

    public boolean isInRestoreState(View view) {
        return mViewState != null && mViewState.isInRestoreState(view);
    }

    public View getViewState() {
        return viewState;
    }

    protected void onFirstViewAttach() {
    }

    public void onDestroy() {
    }
}
