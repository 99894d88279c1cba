package com.redmadrobot.data.di.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CreateStateStorageImpl. It takes a Context and a Gson instance. Every get()
 * builds a new storage object.
 */
public final class StorageRepositoryFactory implements Factory<CreateStateStorageImpl> {
  private final Provider<Context> context;

  private final Provider<Gson> gson;

  @Override
  public CreateStateStorageImpl get() {
    return provideInstance();
  }

  public StorageRepositoryFactory(Provider<Context> context, Provider<Gson> gson) {
    this.context = context;
    this.gson = gson;
  }

  public CreateStateStorageImpl provideInstance() {
    // Both values are fetched from their providers on each call.
    return new CreateStateStorageImpl(context.get(), gson.get());
  }

  public static StorageRepositoryFactory create(Provider<Context> context, Provider<Gson> gson) {
    return new StorageRepositoryFactory(context, gson);
  }
}
