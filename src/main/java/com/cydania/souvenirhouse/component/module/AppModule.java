/*
 * Supplies objects to a Dagger graph: the application passed to the constructor, tagged
 * @ContextLife("Application"), and a newly built RetrofitHelper; @Singleton lets a matching
 * component create each once and reuse it.
 */
package com.cydania.souvenirhouse.component.module;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.component.ContextLife;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 提供全局单例对象的Module
 */

@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @ContextLife("Application")
    @Provides
    @Singleton
    MyApplication provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper() {
        return new RetrofitHelper();
    }

}
