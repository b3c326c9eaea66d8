/*
 * Declares the fragment-level Dagger graph for ten fragment types. It is @FragmentScope-scoped and
 * built from FragmentModule plus AppComponent's exposed bindings. It hands out the Activity bound
 * by FragmentModule and injects each listed fragment. DaggerFragmentComponent implements it by
 * giving each inject call a freshly built presenter.
 */
package com.cydania.souvenirhouse.component;

import android.app.Activity;

import com.cydania.souvenirhouse.component.module.FragmentModule;
import com.cydania.souvenirhouse.component.module.FragmentScope;
import com.cydania.souvenirhouse.ui.fragment.CartFragment;
import com.cydania.souvenirhouse.ui.fragment.EvaluationFragment;
import com.cydania.souvenirhouse.ui.fragment.IndexFragment;
import com.cydania.souvenirhouse.ui.fragment.MessageFragment;
import com.cydania.souvenirhouse.ui.fragment.MineFragment;
import com.cydania.souvenirhouse.ui.fragment.OverTimeFragment;
import com.cydania.souvenirhouse.ui.fragment.UnusedFragment;
import com.cydania.souvenirhouse.ui.fragment.UsedFragment;
import com.cydania.souvenirhouse.ui.fragment.WebFragment;
import com.cydania.souvenirhouse.ui.fragment.index.HomeFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    Activity getActivity();

    /**
     * Overloads resolve by static type, so the caller must pass the concrete fragment; no overload
     * accepts a base fragment type.
     */
    void inject(IndexFragment indexFragment);

    void inject(MessageFragment messageFragment);

    void inject(CartFragment cartFragment);

    void inject(MineFragment mineFragment);

    void inject(HomeFragment homeFragment);

    /**
     * In the implementation, UnusedFragment, UsedFragment and OverTimeFragment all receive an
     * UnusedPresenter.
     */
    void inject(UnusedFragment unusedFragment);

    void inject(UsedFragment usedFragment);

    void inject(OverTimeFragment overTimeFragment);

    void inject(WebFragment webFragment);

    void inject(EvaluationFragment evaluationFragment);
}
