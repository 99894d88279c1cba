/*
 * Declares an interface that extends OrderView and adds no members of its own.
 */
package com.redmadrobot.app.presentation.search2;

import com.redmadrobot.app.presentation.base_order.view.OrderView;

public interface StateAwareView extends OrderView {}
