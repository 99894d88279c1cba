/*
 * Each createPresenter() call reads a PublicPlaceItemFactory from tabProvider and wraps it in a
 * new PublicPlacePageFactory. The static create() only calls the constructor, and d() returns
 * createPresenter() as an Object.
 */
package com.redmadrobot.app.presentation.create_order.public_place.tabs;

import a.a.d_2;
import com.redmadrobot.app.presentation.create_order.public_place.item.PublicPlaceItemFactory;
import javax.a.a_2;

public final class TabPresenterFactory implements d_2 {
    private final a_2<PublicPlaceItemFactory> tabProvider;

    public TabPresenterFactory(a_2<PublicPlaceItemFactory> tabProvider) {
        this.tabProvider = tabProvider;
    }

    public PublicPlacePageFactory createPresenter() {
        return new PublicPlacePageFactory(tabProvider.d());
    }

    public static TabPresenterFactory create(a_2<PublicPlaceItemFactory> tabProvider) {
        return new TabPresenterFactory(tabProvider);
    }

    @Override
    public Object d() {
        return createPresenter();
    }
}
