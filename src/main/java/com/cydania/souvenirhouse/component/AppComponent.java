/*
 * Root Dagger graph, @Singleton-scoped and built from AppModule; its two provision methods are all
 * that ActivityComponent and FragmentComponent can draw from it.
 */
package com.cydania.souvenirhouse.component;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.component.module.AppModule;
import com.cydania.souvenirhouse.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    RetrofitHelper retrofitHelper();

    @ContextLife("Application")
    MyApplication getContext();
}
