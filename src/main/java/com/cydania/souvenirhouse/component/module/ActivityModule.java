/*
 * Dagger module that hands the Activity given at construction to activity-scoped bindings;
 * provideActivity returns that same stored object each call.
 */
package com.cydania.souvenirhouse.component.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * 提供Activity的Module
 */
@Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
