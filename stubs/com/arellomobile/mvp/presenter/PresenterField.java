// Stand-in for Moxy's PresenterField: one @InjectPresenter field, as the tree's generated binders
// describe it (tag, presenter id, class; bind and providePresenter). Root of com.a.a.a.a_2.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<PresentersContainer> {
    protected final String tag;
    protected final String presenterId;
    protected final Class<? extends MvpPresenter> presenterClass;

    protected PresenterField(String tag, String presenterId, Class<? extends MvpPresenter> presenterClass) {
        this.tag = tag;
        this.presenterId = presenterId;
        this.presenterClass = presenterClass;
    }

    public abstract void bind(PresentersContainer container, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);

    public String getTag() {
        return tag;
    }

    public String getPresenterId() {
        return presenterId;
    }

    public Class<? extends MvpPresenter> getPresenterClass() {
        return presenterClass;
    }
}
