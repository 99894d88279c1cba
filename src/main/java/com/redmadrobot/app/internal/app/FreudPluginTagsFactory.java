/*
 * Provides AnalyticsTags by resolving an AnalyticsInitializer and passing it to
 * AnalyticsModule.provideFreudPluginTags. Because the initializer arrives as a Provider, it is
 * obtained only when tags are requested, not when this factory is built.
 */
package com.redmadrobot.app.internal.app;

import com.redmadrobot.app.AnalyticsInitializer;
import com.redmadrobot.domain.di.AnalyticsTags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FreudPluginTagsFactory implements Factory {
  private final AnalyticsModule module;

  /**
   * Source of the AnalyticsInitializer that the module receives as its tag source; it is resolved
   * once per get() call.
   */
  private final Provider<AnalyticsInitializer> freudTagSourceProvider;

  public FreudPluginTagsFactory(AnalyticsModule module,
      Provider<AnalyticsInitializer> freudTagSourceProvider) {
    this.module = module;
    this.freudTagSourceProvider = freudTagSourceProvider;
  }

  @Override
  public Object get() {
    return createFreudPluginTags();
  }

  public AnalyticsTags createFreudPluginTags() {
    return provideFreudPluginTags(module, freudTagSourceProvider.get());
  }

  public static FreudPluginTagsFactory create(AnalyticsModule module,
      Provider<AnalyticsInitializer> freudTagSourceProvider) {
    return new FreudPluginTagsFactory(module, freudTagSourceProvider);
  }

  public static AnalyticsTags provideFreudPluginTags(AnalyticsModule module,
      AnalyticsInitializer freudTagSource) {
    // A null AnalyticsTags from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(module.provideFreudPluginTags(freudTagSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
