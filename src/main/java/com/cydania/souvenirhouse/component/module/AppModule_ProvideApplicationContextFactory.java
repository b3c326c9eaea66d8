/*
 * Factory through which DaggerAppComponent reads the MyApplication from an AppModule; the
 * component wraps it in DoubleCheck, so get runs at most once per component.
 */
package com.cydania.souvenirhouse.component.module;

import com.cydania.souvenirhouse.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    // A null from provideApplicationContext is not passed on; it throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Static form for a caller that holds the module itself, with the same null check as get.
   */
  public static MyApplication proxyProvideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
