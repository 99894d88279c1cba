// Renamed Moxy PresenterBinder, joined to com.arellomobile.mvp.PresenterBinder: a() lists the fields.
package com.app.registry;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import java.util.List;

public abstract class j<PresentersContainer> extends PresenterBinder<PresentersContainer> {
    public abstract List<com.a.a.a.a_2<PresentersContainer>> a();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<PresenterField<PresentersContainer>> getPresenterFields() {
        return (List) a();
    }
}
