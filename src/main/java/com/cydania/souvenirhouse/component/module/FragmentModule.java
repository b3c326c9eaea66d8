/*
 * Dagger module that gives fragment-scoped bindings the Activity of the held Fragment, read from
 * the fragment each time provideActivity runs.
 */
package com.cydania.souvenirhouse.component.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * 提供Fragment所在Activity的Module
 */
@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Null while the fragment is not attached to an activity.
        return fragment.getActivity();
    }
}
