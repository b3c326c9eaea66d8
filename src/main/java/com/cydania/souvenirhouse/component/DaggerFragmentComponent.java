/*
 * Builds the fragment-level dependency graph declared by FragmentComponent. The Builder collects a
 * FragmentModule and an AppComponent, build() checks both, and the constructor wires them in
 * through initialize. Each inject call creates a new presenter around the RetrofitHelper obtained
 * from AppComponent and sets it on the fragment through BaseFragment_MembersInjector, so
 * presenters are never shared between fragments or between repeated inject calls. The Activity
 * from FragmentModule is the only memoized value; it is resolved on the first getActivity call and
 * reused afterwards.
 */
package com.cydania.souvenirhouse.component;

import android.app.Activity;

import com.cydania.souvenirhouse.base.BaseFragment_MembersInjector;
import com.cydania.souvenirhouse.component.module.FragmentModule;
import com.cydania.souvenirhouse.component.module.FragmentModule_ProvideActivityFactory;
import com.cydania.souvenirhouse.presenter.CartPresenter;
import com.cydania.souvenirhouse.presenter.CartPresenter_Factory;
import com.cydania.souvenirhouse.presenter.IndexPresenter;
import com.cydania.souvenirhouse.presenter.IndexPresenter_Factory;
import com.cydania.souvenirhouse.presenter.MessagePresenter;
import com.cydania.souvenirhouse.presenter.MessagePresenter_Factory;
import com.cydania.souvenirhouse.presenter.MinePresenter;
import com.cydania.souvenirhouse.presenter.MinePresenter_Factory;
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
import com.cydania.souvenirhouse.ui.fragment.presenter.EvaluationFrgPresenter;
import com.cydania.souvenirhouse.ui.fragment.presenter.EvaluationFrgPresenter_Factory;
import com.cydania.souvenirhouse.ui.fragment.presenter.IndexOnePresenter;
import com.cydania.souvenirhouse.ui.fragment.presenter.IndexOnePresenter_Factory;
import com.cydania.souvenirhouse.ui.fragment.presenter.UnusedPresenter;
import com.cydania.souvenirhouse.ui.fragment.presenter.UnusedPresenter_Factory;
import com.cydania.souvenirhouse.ui.fragment.presenter.WebPresenter;
import com.cydania.souvenirhouse.ui.fragment.presenter.WebPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Kept only to fetch retrofitHelper() again for every presenter built; it is assigned once in
   * initialize and never replaced.
   */
  private AppComponent appComponent;

  /**
   * Wrapped by DoubleCheck, so FragmentModule's Activity provider runs at most once per component,
   * and every later get() returns that same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or
   * AppComponent, so initialize never copies a null into the fields.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new IndexPresenter on every call. If AppComponent.retrofitHelper() returns null,
   * checkNotNull throws NullPointerException with the quoted message before any presenter exists.
   * The other get...Presenter methods below follow this same pattern with their own presenter
   * type.
   */
  private IndexPresenter getIndexPresenter() {
    return IndexPresenter_Factory.newIndexPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private MessagePresenter getMessagePresenter() {
    return MessagePresenter_Factory.newMessagePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private CartPresenter getCartPresenter() {
    return CartPresenter_Factory.newCartPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private MinePresenter getMinePresenter() {
    return MinePresenter_Factory.newMinePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private IndexOnePresenter getIndexOnePresenter() {
    return IndexOnePresenter_Factory.newIndexOnePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by UnusedFragment, UsedFragment and OverTimeFragment. Each inject calls it afresh, so the
   * three fragments get three separate UnusedPresenter instances.
   */
  private UnusedPresenter getUnusedPresenter() {
    return UnusedPresenter_Factory.newUnusedPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private WebPresenter getWebPresenter() {
    return WebPresenter_Factory.newWebPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private EvaluationFrgPresenter getEvaluationFrgPresenter() {
    return EvaluationFrgPresenter_Factory.newEvaluationFrgPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only stores the wiring: the DoubleCheck wrapper is created here, but FragmentModule's Activity
   * method does not run until the first getActivity() call.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each public inject overload forwards to a private helper that sets the presenter; the helper
   * returns the same instance, and that return value is dropped here.
   */
  @Override
  public void inject(IndexFragment indexFragment) {
    injectIndexFragment(indexFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(UnusedFragment unusedFragment) {
    injectUnusedFragment(unusedFragment);
  }

  @Override
  public void inject(UsedFragment usedFragment) {
    injectUsedFragment(usedFragment);
  }

  @Override
  public void inject(OverTimeFragment overTimeFragment) {
    injectOverTimeFragment(overTimeFragment);
  }

  @Override
  public void inject(WebFragment webFragment) {
    injectWebFragment(webFragment);
  }

  @Override
  public void inject(EvaluationFragment evaluationFragment) {
    injectEvaluationFragment(evaluationFragment);
  }

  /**
   * Only the mPresenter field is filled through BaseFragment_MembersInjector; this component sets
   * no other member of the fragment.
   */
  private IndexFragment injectIndexFragment(IndexFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getIndexPresenter());
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMessagePresenter());
    return instance;
  }

  private CartFragment injectCartFragment(CartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCartPresenter());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    return instance;
  }

  /**
   * HomeFragment is paired with IndexOnePresenter, not with the IndexPresenter used by
   * IndexFragment.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getIndexOnePresenter());
    return instance;
  }

  private UnusedFragment injectUnusedFragment(UnusedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUnusedPresenter());
    return instance;
  }

  /**
   * UsedFragment, like OverTimeFragment below, receives an UnusedPresenter rather than a presenter
   * named after its own type.
   */
  private UsedFragment injectUsedFragment(UsedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUnusedPresenter());
    return instance;
  }

  private OverTimeFragment injectOverTimeFragment(OverTimeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUnusedPresenter());
    return instance;
  }

  private WebFragment injectWebFragment(WebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWebPresenter());
    return instance;
  }

  private EvaluationFragment injectEvaluationFragment(EvaluationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getEvaluationFrgPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter returns the builder for chaining and may be
   * called again to replace an earlier value before build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one throws IllegalStateException whose message
     * names the type, e.g. "com.cydania.souvenirhouse.component.module.FragmentModule must be
     * set".
     */
    public FragmentComponent build() {
      // FragmentModule is checked first, so when neither input was set, the exception names
      // FragmentModule.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() yields a separate component with its own memoized Activity.
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null with NullPointerException, so a null argument fails at the setter instead of
     * reaching build()'s IllegalStateException check.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
