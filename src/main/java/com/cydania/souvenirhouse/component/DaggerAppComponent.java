package com.cydania.souvenirhouse.component;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.component.module.AppModule;
import com.cydania.souvenirhouse.component.module.AppModule_ProvideApplicationContextFactory;
import com.cydania.souvenirhouse.component.module.AppModule_ProvideRetrofitHelperFactory;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppComponent built through Builder. Both bindings are @Singleton, so each is wrapped in
 * DoubleCheck and created at most once per component instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<MyApplication> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideRetrofitHelperProvider =
        DoubleCheck.provider(AppModule_ProvideRetrofitHelperFactory.create(builder.appModule));
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public MyApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * AppModule has no no-argument constructor, so it must be given; a missing module throws
     * IllegalStateException naming its type.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
