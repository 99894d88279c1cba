/*
 * Two static setters for DeliveryDetailsFragment. injectModel puts the CreateOrderInteractor into
 * the persistDetails field, and injectPresenter puts the OrderConfirmationPresenter provider into
 * the isPhoneComplete field. Each one only assigns and calls nothing on its arguments.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.OrderConfirmationPresenter;
import com.redmadrobot.domain.order.model.CreateOrderInteractor;
import javax.inject.Provider;

public final class MapPresenterInjector {

    public static void injectModel(DeliveryDetailsFragment target, CreateOrderInteractor store) {
        target.persistDetails = store;
    }

    public static void injectPresenter(DeliveryDetailsFragment target, Provider<OrderConfirmationPresenter> presenter) {
        target.isPhoneComplete = presenter;
    }
}
