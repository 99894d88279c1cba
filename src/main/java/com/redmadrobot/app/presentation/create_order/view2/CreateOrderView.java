/*
 * Adds no methods of its own; implementers fulfil the OrderView contract.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import com.redmadrobot.app.presentation.base_order.view.OrderView;

public interface CreateOrderView extends OrderView {

}
