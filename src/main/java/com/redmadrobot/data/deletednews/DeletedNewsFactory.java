/*
 * Wraps a DeletedNewsDao provider so that each get() call produces a new DeletedNewsRepository
 * built around whatever DAO the provider returns at that moment.
 */
package com.redmadrobot.data.deletednews;

import dagger.internal.Factory;

import com.redmadrobot.data.entity.database.news.DeletedNewsDao;

import javax.inject.Provider;

public final class DeletedNewsFactory implements Factory<DeletedNewsRepository> {
  private final Provider<DeletedNewsDao> deletedNewsDaoProvider;

  public DeletedNewsFactory(Provider<DeletedNewsDao> deletedNewsDaoProvider) {
    this.deletedNewsDaoProvider = deletedNewsDaoProvider;
  }

  @Override
  public DeletedNewsRepository get() {
    return new DeletedNewsRepository(deletedNewsDaoProvider.get());
  }

  /**
   * Works the same as the constructor. A null provider is not rejected here and only fails, with a
   * NullPointerException, when get() dereferences it.
   */
  public static DeletedNewsFactory create(
      Provider<DeletedNewsDao> deletedNewsDaoProvider) {
    return new DeletedNewsFactory(deletedNewsDaoProvider);
  }
}
