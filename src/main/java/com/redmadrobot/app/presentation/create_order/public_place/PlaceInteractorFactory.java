/*
 * Builds a new PublicPlaceIconFactory on each request and hands it the value read from the
 * MapController provider at that moment. d() is the untyped entry point and only forwards to
 * createPresenter().
 */
package com.redmadrobot.app.presentation.create_order.public_place;

import a.a.d_2;
import com.redmadrobot.domain.contract.MapController;
import javax.a.a_2;

public final class PlaceInteractorFactory implements d_2 {
    private final a_2<MapController> interactorProvider;

    public PlaceInteractorFactory(a_2<MapController> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public PublicPlaceIconFactory createPresenter() {
        return new PublicPlaceIconFactory(interactorProvider.d());
    }

    public static  PlaceInteractorFactory create(a_2<MapController> interactorProvider) {
        return new PlaceInteractorFactory(interactorProvider);
    }

    @Override
    public Object d() {
        return createPresenter();
    }
}
