/*
 * Exposes AppModule.provideRetrofitHelper through Dagger's Factory interface so a component can
 * obtain a RetrofitHelper via get(), while the static proxy runs the same null-checked call on any
 * module instance.
 */
package com.cydania.souvenirhouse.component.module;

import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final AppModule module;

  public AppModule_ProvideRetrofitHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RetrofitHelper get() {
    // Calls the module on every get(), so reuse comes only from a scoped wrapper; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofitHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRetrofitHelperFactory create(AppModule module) {
    return new AppModule_ProvideRetrofitHelperFactory(module);
  }

  public static RetrofitHelper proxyProvideRetrofitHelper(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
