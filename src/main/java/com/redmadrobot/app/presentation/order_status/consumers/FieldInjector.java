/*
 * Sets two stage factories on a FindCarView by writing its fields directly, so those fields must
 * stay non-private and reachable from this package; each method overwrites any earlier value
 * without a null check.
 */
package com.redmadrobot.app.presentation.order_status.consumers;

import com.redmadrobot.app.presentation.order_status.find_car.stages.TextStageSequence;
import com.redmadrobot.app.presentation.order_status.find_car.stages2.DefaultFindCarProgressStages;

public final class FieldInjector {
  public static void injectStagesFactory(FindCarView instance,
      TextStageSequence stagesFactory) {
    instance.stagesFactory = stagesFactory;
  }

  public static void injectProgressStagesFactory(FindCarView instance,
      DefaultFindCarProgressStages progressStagesFactory) {
    instance.progressStagesFactory = progressStagesFactory;
  }
}
