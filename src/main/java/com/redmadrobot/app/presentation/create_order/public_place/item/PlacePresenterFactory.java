/*
 * Creates a new ExplorerItemFactory on every call and passes it the value returned by the
 * PublicPlaceIconFactory provider, so that dependency is resolved when each item factory is
 * created, not when this factory is built. d() only forwards to createPresenter().
 */
package com.redmadrobot.app.presentation.create_order.public_place.item;

import a.a.d_2;
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory;
import javax.a.a_2;

public final class PlacePresenterFactory implements d_2 {
    private final a_2<PublicPlaceIconFactory> presenterProvider;

    public PlacePresenterFactory(a_2<PublicPlaceIconFactory> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public ExplorerItemFactory createPresenter() {
        return new ExplorerItemFactory(presenterProvider.d());
    }

    public static PlacePresenterFactory create(a_2<PublicPlaceIconFactory> presenterProvider) {
        return new PlacePresenterFactory(presenterProvider);
    }

    @Override
    public Object d() {
        return createPresenter();
    }
}
