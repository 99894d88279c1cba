/*
 * Produces a new CreateOrderItemFactory on each call from the current PublicPlaceIconFactory
 * provider value. It has the same shape as PlacePresenterFactory but yields a different type, and
 * d() returns createView().
 */
package com.redmadrobot.app.presentation.create_order.public_place.item;

import a.a.d_2;
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory;
import javax.a.a_2;

public final class PlaceViewFactory implements d_2 {
    private final a_2<PublicPlaceIconFactory> presenterProvider;

    public PlaceViewFactory(a_2<PublicPlaceIconFactory> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public CreateOrderItemFactory createView() {
        return new CreateOrderItemFactory(presenterProvider.d());
    }

    public static PlaceViewFactory create(a_2<PublicPlaceIconFactory> presenterProvider) {
        return new PlaceViewFactory(presenterProvider);
    }

    @Override
    public Object d() {
        return createView();
    }
}
