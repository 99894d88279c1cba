/*
 * Supplies UserScopedHolder objects to Dagger, each built from the AuthService obtained from the
 * single stored provider at create time.
 */
package com.redmadrobot.data.api;

import com.redmadrobot.domain.contract.AuthService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserScopedHolder_Factory implements Factory {

  private final Provider<AuthService> domainProvider;

  @Override
  public Object get() {
    return create();
  }

  public UserScopedHolder_Factory(Provider<AuthService> domainProvider) {

    this.domainProvider = domainProvider;
  }

  /**
   * Returns a new holder on every call; any sharing comes from how the provider is scoped.
   */
  public UserScopedHolder create() {
    return new UserScopedHolder(domainProvider.get());
  }

  public static UserScopedHolder_Factory create(Provider<AuthService> domainProvider) {
    return new UserScopedHolder_Factory(domainProvider);
  }
}
