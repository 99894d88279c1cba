/*
 * Supplies a new DialogViewStateImpl from each call to a(), so no instance is shared between
 * calls.
 */
package com.redmadrobot.app.presentation.core.presenter;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.core.dialog.DialogViewStateImpl;

public class ActivityPresenterProvider extends m {
  @Override
  public a_2<? extends i> a() {
    return new DialogViewStateImpl();
  }
}
