// Stand-in for Moxy's MvpDelegate: binds a view's presenters through the binders the tree's
// reflector lists for its class (com.a.a.a_2.b, through MoxyReflector), keeps them across re-creation under a tag saved in
// the state bundle, and attaches, detaches and destroys the view on them. Root of com.app.registry.e_2.
package com.arellomobile.mvp;

import android.os.Bundle;
import com.arellomobile.mvp.presenter.PresenterField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MvpDelegate<Delegated> {
    private static final String KEY_TAG = "com.arellomobile.mvp.MvpDelegate.KEY_TAG";
    // presenters that outlive a re-created view, by delegate tag and field tag
    private static final Map<String, MvpPresenter<?>> presenters = new HashMap<>();

    private final Delegated delegated;
    private final Map<String, MvpPresenter> bound = new HashMap<>();
    private MvpDelegate<?> parentDelegate;
    private String childId;
    private String tag;
    private boolean attached;

    public MvpDelegate(Delegated delegated) {
        this.delegated = delegated;
    }

    /**
     * Only keeps the parent for building this delegate's tag; unlike Moxy, which also registers
     * the child with its parent so the parent's lifecycle calls reach it, this stub never
     * registers it, so each child delegate needs its own calls.
     */
    public void setParentDelegate(MvpDelegate<?> delegate, String childId) {
        this.parentDelegate = delegate;
        this.childId = childId;
    }

    public void onCreate() {
        onCreate(null);
    }

    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        if (tag == null) {
            tag = bundle != null ? bundle.getString(KEY_TAG) : null;
        }
        if (tag == null) {
            String parent = parentDelegate != null && parentDelegate.tag != null ? parentDelegate.tag + "/" + childId + "/" : "";
            tag = parent + delegated.getClass().getName() + "$" + UUID.randomUUID();
        }
        for (Class<?> type = delegated.getClass(); type != null; type = type.getSuperclass()) {
            List<Object> binders = MoxyReflector.getPresenterBinders(type);
            if (binders == null) {
                continue;
            }
            for (Object binder : binders) {
                for (PresenterField<Delegated> field : ((PresenterBinder<Delegated>) binder).getPresenterFields()) {
                    String key = tag + "$" + field.getTag();
                    MvpPresenter<?> presenter;
                    synchronized (presenters) {
                        presenter = presenters.get(key);
                        if (presenter == null) {
                            presenter = field.providePresenter(delegated);
                            presenters.put(key, presenter);
                        }
                    }
                    field.bind(delegated, presenter);
                    bound.put(key, presenter);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void onAttach() {
        if (attached) {
            return;
        }
        attached = true;
        for (MvpPresenter presenter : new ArrayList<>(bound.values())) {
            presenter.attachView((MvpView) delegated);
        }
    }

    @SuppressWarnings("unchecked")
    public void onDetach() {
        if (!attached) {
            return;
        }
        attached = false;
        for (MvpPresenter presenter : new ArrayList<>(bound.values())) {
            presenter.detachView((MvpView) delegated);
        }
    }

    @SuppressWarnings("unchecked")
    public void onDestroyView() {
        for (MvpPresenter presenter : new ArrayList<>(bound.values())) {
            presenter.destroyView((MvpView) delegated);
        }
    }

    public void onDestroy() {
        onDetach();
        onDestroyView();
        for (Map.Entry<String, MvpPresenter> entry : bound.entrySet()) {
            synchronized (presenters) {
                presenters.remove(entry.getKey());
            }
            entry.getValue().onDestroy();
        }
        bound.clear();
        tag = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_TAG, tag);
    }
}
