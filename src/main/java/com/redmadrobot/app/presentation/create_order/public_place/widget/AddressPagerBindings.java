/*
 * Static setters that write dependencies straight into AddressPager's fields, one for the tab icon
 * factory and one for the presenter provider. They keep no state and do no checks, so a null
 * argument is stored as is.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget;

import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceTabIconFactory;
import javax.a.a_2;

public final class AddressPagerBindings {

    public static void setPlaceView(
            AddressPager addressPager,
            PublicPlaceTabIconFactory pageView
    ) {
        addressPager.publicPlaceTabsFactory = pageView;
    }

    public static void setPresenterProvider(
            AddressPager addressPager,
            a_2<AddressPagerPresenter> presenterProvider
    ) {
        addressPager.presenterProvider = presenterProvider;
    }
}
