/*
 * Stateless factory whose get() returns a new TracksCache on each call; getInstance() hands out
 * one shared factory because it holds no dependencies.
 */
package com.redmadrobot.data.di.orders;

import dagger.internal.Factory;

public final class OrdersModuleFactory implements Factory<TracksCache> {
  private static final OrdersModuleFactory INSTANCE = new OrdersModuleFactory();

  @Override
  public TracksCache get() {
    return create();
  }

  public TracksCache create() {
    return new TracksCache();
  }

  public static OrdersModuleFactory getInstance() {
    return INSTANCE;
  }
}
