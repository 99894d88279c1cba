/*
 * Sets the interactor field of a BaseOrderPresenter to the given CardSelector. The method's VIEW
 * type parameter only lets it accept a presenter bound to any OrderView subtype.
 */
package com.redmadrobot.app.presentation.base_order.presenter;

import com.redmadrobot.app.presentation.base_order.view.OrderView;
import com.redmadrobot.domain.createorder.addresssearch.CardSelector;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class OrderMembersInjector<VIEW extends com.redmadrobot.app.presentation.base_order.view.OrderView> {
  public static <VIEW extends OrderView> void setModel(BaseOrderPresenter<VIEW> instance, CardSelector model) {
    instance.interactor = model;
  }
}
