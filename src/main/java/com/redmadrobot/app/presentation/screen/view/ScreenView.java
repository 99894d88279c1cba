/*
 * Declares a view type that adds no members to MessageView.
 */
package com.redmadrobot.app.presentation.screen.view;

import com.redmadrobot.app.presentation.base.view.MessageView;

public interface ScreenView extends MessageView {
}
