// Stand-in for Moxy's PresenterBinder: the presenter fields of one view class, as listed by the
// tree's reflector (com.a.a.a_2.b). Root of com.app.registry.j.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;
import java.util.List;

public abstract class PresenterBinder<PresentersContainer> {
    public abstract List<PresenterField<PresentersContainer>> getPresenterFields();
}
