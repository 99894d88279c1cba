// Obfuscated Moxy PresenterField, joined to com.arellomobile.mvp.presenter.PresenterField: the
// generated binders override a(target, presenter) (bind, typed with either presenter spelling) and
// b(target) (providePresenter).
package com.a.a.a;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;

public abstract class a_2<PresentersContainer> extends PresenterField<PresentersContainer> {
    protected a_2(String tag, String presenterId, Class<? extends MvpPresenter> presenterClass) {
        super(tag, presenterId, presenterClass);
    }

    public void a(PresentersContainer target, com.a.a.g_2 presenter) {
        a(target, (com.app.registry.g_2) presenter);
    }

    /**
     * Binders overriding neither a throw only when bound; Moxy's PresenterField declares bind
     * abstract, so compilation forces it.
     */
    public void a(PresentersContainer target, com.app.registry.g_2 presenter) {
        throw new AbstractMethodError(getClass().getName() + " binds no presenter");
    }

    public abstract com.a.a.g_2<?> b(PresentersContainer target);

    @Override
    public void bind(PresentersContainer container, MvpPresenter presenter) {
        a(container, (com.a.a.g_2) presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(PresentersContainer delegated) {
        return b(delegated);
    }
}
