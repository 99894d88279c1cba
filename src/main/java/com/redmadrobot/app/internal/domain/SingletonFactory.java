/*
 * Hands out one shared factory object through getInstance(), yet every get() or d() call
 * constructs a new DomainBridge instead of reusing one.
 */
package com.redmadrobot.app.internal.domain;

import a.a.d_2;

public final class SingletonFactory implements d_2 {
  
  private static final SingletonFactory INSTANCE = new SingletonFactory();
  
  // Untyped entry point of the factory contract.
  @Override
  public Object d() {
    return get();
  }
  
  public DomainBridge get() {
    return new DomainBridge();
  }
  
  public static SingletonFactory getInstance() {
    return INSTANCE;
  }
}
