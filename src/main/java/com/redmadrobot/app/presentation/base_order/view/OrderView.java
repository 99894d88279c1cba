/*
 * Adds nothing to MessageView, so order views share exactly its methods.
 */
package com.redmadrobot.app.presentation.base_order.view;

import com.redmadrobot.app.presentation.base.view.MessageView;

public interface OrderView extends MessageView {
}
