/*
 * Wires each listed screen Activity to its presenter. A Builder collects an ActivityModule and an
 * AppComponent, build() checks that both are present and constructs the component, and each inject
 * overload hands the Activity to a private helper. That helper builds a presenter and stores it
 * through BaseActivity_MembersInjector. Every presenter is built from the AppComponent's
 * retrofitHelper(), which is fetched and null-checked on each injection, and nothing in this class
 * caches presenters. The only cached object is the module-provided Activity, held in a
 * double-checked provider and returned by getActivity(). Calls must go builder(), both setters,
 * build(), then inject for each Activity.
 */
package com.cydania.souvenirhouse.component;

import android.app.Activity;

import com.cydania.souvenirhouse.base.BaseActivity_MembersInjector;
import com.cydania.souvenirhouse.component.module.ActivityModule;
import com.cydania.souvenirhouse.component.module.ActivityModule_ProvideActivityFactory;
import com.cydania.souvenirhouse.presenter.AddBankPresenter;
import com.cydania.souvenirhouse.presenter.AddBankPresenter_Factory;
import com.cydania.souvenirhouse.presenter.AddressPresenter;
import com.cydania.souvenirhouse.presenter.AddressPresenter_Factory;
import com.cydania.souvenirhouse.presenter.AuthenticationPresenter;
import com.cydania.souvenirhouse.presenter.AuthenticationPresenter_Factory;
import com.cydania.souvenirhouse.presenter.BalanceSalePresenter;
import com.cydania.souvenirhouse.presenter.BalanceSalePresenter_Factory;
import com.cydania.souvenirhouse.presenter.BaseInfoPresenter;
import com.cydania.souvenirhouse.presenter.BaseInfoPresenter_Factory;
import com.cydania.souvenirhouse.presenter.CategoriesPresenter;
import com.cydania.souvenirhouse.presenter.CategoriesPresenter_Factory;
import com.cydania.souvenirhouse.presenter.ChatPresenter;
import com.cydania.souvenirhouse.presenter.ChatPresenter_Factory;
import com.cydania.souvenirhouse.presenter.CheckInPresenter;
import com.cydania.souvenirhouse.presenter.CheckInPresenter_Factory;
import com.cydania.souvenirhouse.presenter.CollectPresenter;
import com.cydania.souvenirhouse.presenter.CollectPresenter_Factory;
import com.cydania.souvenirhouse.presenter.CouponPresenter;
import com.cydania.souvenirhouse.presenter.CouponPresenter_Factory;
import com.cydania.souvenirhouse.presenter.DistributionPresenter;
import com.cydania.souvenirhouse.presenter.DistributionPresenter_Factory;
import com.cydania.souvenirhouse.presenter.EvaluationPresenter;
import com.cydania.souvenirhouse.presenter.EvaluationPresenter_Factory;
import com.cydania.souvenirhouse.presenter.ExtractCashPresenter;
import com.cydania.souvenirhouse.presenter.ExtractCashPresenter_Factory;
import com.cydania.souvenirhouse.presenter.FeedBackPresenter;
import com.cydania.souvenirhouse.presenter.FeedBackPresenter_Factory;
import com.cydania.souvenirhouse.presenter.FootprintPresenter;
import com.cydania.souvenirhouse.presenter.FootprintPresenter_Factory;
import com.cydania.souvenirhouse.presenter.GoodDetailPresenter;
import com.cydania.souvenirhouse.presenter.GoodDetailPresenter_Factory;
import com.cydania.souvenirhouse.presenter.GoodListPresenter;
import com.cydania.souvenirhouse.presenter.GoodListPresenter_Factory;
import com.cydania.souvenirhouse.presenter.InviteCodePresenter;
import com.cydania.souvenirhouse.presenter.InviteCodePresenter_Factory;
import com.cydania.souvenirhouse.presenter.LoginPresenter;
import com.cydania.souvenirhouse.presenter.LoginPresenter_Factory;
import com.cydania.souvenirhouse.presenter.LogisticsPresenter;
import com.cydania.souvenirhouse.presenter.LogisticsPresenter_Factory;
import com.cydania.souvenirhouse.presenter.MainPresenter;
import com.cydania.souvenirhouse.presenter.MainPresenter_Factory;
import com.cydania.souvenirhouse.presenter.ModifyPresenter;
import com.cydania.souvenirhouse.presenter.ModifyPresenter_Factory;
import com.cydania.souvenirhouse.presenter.MyAddressPresenter;
import com.cydania.souvenirhouse.presenter.MyAddressPresenter_Factory;
import com.cydania.souvenirhouse.presenter.MyBankCardPresenter;
import com.cydania.souvenirhouse.presenter.MyBankCardPresenter_Factory;
import com.cydania.souvenirhouse.presenter.MyOrderPresenter;
import com.cydania.souvenirhouse.presenter.MyOrderPresenter_Factory;
import com.cydania.souvenirhouse.presenter.OrderDetailPresenter;
import com.cydania.souvenirhouse.presenter.OrderDetailPresenter_Factory;
import com.cydania.souvenirhouse.presenter.OrderPresenter;
import com.cydania.souvenirhouse.presenter.OrderPresenter_Factory;
import com.cydania.souvenirhouse.presenter.PayResultPresenter;
import com.cydania.souvenirhouse.presenter.PayResultPresenter_Factory;
import com.cydania.souvenirhouse.presenter.RMPresenter;
import com.cydania.souvenirhouse.presenter.RMPresenter_Factory;
import com.cydania.souvenirhouse.presenter.RefundDetailPresenter;
import com.cydania.souvenirhouse.presenter.RefundDetailPresenter_Factory;
import com.cydania.souvenirhouse.presenter.RefundPresenter;
import com.cydania.souvenirhouse.presenter.RefundPresenter_Factory;
import com.cydania.souvenirhouse.presenter.SearchPresenter;
import com.cydania.souvenirhouse.presenter.SearchPresenter_Factory;
import com.cydania.souvenirhouse.presenter.SettingPresenter;
import com.cydania.souvenirhouse.presenter.SettingPresenter_Factory;
import com.cydania.souvenirhouse.presenter.StoreDetailPresenter;
import com.cydania.souvenirhouse.presenter.StoreDetailPresenter_Factory;
import com.cydania.souvenirhouse.presenter.StorePresenter;
import com.cydania.souvenirhouse.presenter.StorePresenter_Factory;
import com.cydania.souvenirhouse.presenter.SystemMsgPresenter;
import com.cydania.souvenirhouse.presenter.SystemMsgPresenter_Factory;
import com.cydania.souvenirhouse.presenter.WebViewPresenter;
import com.cydania.souvenirhouse.presenter.WebViewPresenter_Factory;
import com.cydania.souvenirhouse.presenter.WelcomeGuidePresenter;
import com.cydania.souvenirhouse.presenter.WelcomeGuidePresenter_Factory;
import com.cydania.souvenirhouse.ui.activity.AddBankActivity;
import com.cydania.souvenirhouse.ui.activity.AddressActivity;
import com.cydania.souvenirhouse.ui.activity.AuthenticationActivity;
import com.cydania.souvenirhouse.ui.activity.BalanceSaleActivity;
import com.cydania.souvenirhouse.ui.activity.BaseInfoActivity;
import com.cydania.souvenirhouse.ui.activity.CategoriesActivity;
import com.cydania.souvenirhouse.ui.activity.ChatActivity;
import com.cydania.souvenirhouse.ui.activity.CheckInActivity;
import com.cydania.souvenirhouse.ui.activity.CollectActivity;
import com.cydania.souvenirhouse.ui.activity.CouponActivity;
import com.cydania.souvenirhouse.ui.activity.DistributionActivity;
import com.cydania.souvenirhouse.ui.activity.EvaluationActivity;
import com.cydania.souvenirhouse.ui.activity.ExtractCashActivity;
import com.cydania.souvenirhouse.ui.activity.FeedBackActivity;
import com.cydania.souvenirhouse.ui.activity.FootprintActivity;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.GoodListActivity;
import com.cydania.souvenirhouse.ui.activity.InviteCodeActivity;
import com.cydania.souvenirhouse.ui.activity.LoginActivity;
import com.cydania.souvenirhouse.ui.activity.LogisticsActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.ModifyActivity;
import com.cydania.souvenirhouse.ui.activity.ModifyPhoneActivity;
import com.cydania.souvenirhouse.ui.activity.ModifyPwdActivity;
import com.cydania.souvenirhouse.ui.activity.MyAddressActivity;
import com.cydania.souvenirhouse.ui.activity.MyBankCardActivity;
import com.cydania.souvenirhouse.ui.activity.MyOrderActivity;
import com.cydania.souvenirhouse.ui.activity.OrderActivity;
import com.cydania.souvenirhouse.ui.activity.OrderDetailActivity;
import com.cydania.souvenirhouse.ui.activity.PayResultActivity;
import com.cydania.souvenirhouse.ui.activity.RefundActivity;
import com.cydania.souvenirhouse.ui.activity.RefundDetailActivity;
import com.cydania.souvenirhouse.ui.activity.RegistrationModificationActivity;
import com.cydania.souvenirhouse.ui.activity.SearchActivity;
import com.cydania.souvenirhouse.ui.activity.SettingActivity;
import com.cydania.souvenirhouse.ui.activity.StoreActivity;
import com.cydania.souvenirhouse.ui.activity.StoreDetailActivity;
import com.cydania.souvenirhouse.ui.activity.SystemMsgActivity;
import com.cydania.souvenirhouse.ui.activity.WebViewActivity;
import com.cydania.souvenirhouse.ui.activity.WelcomeGuideActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the ActivityComponent interface with one inject overload per screen plus
 * getActivity(). Instances can only be created through Builder.build(), because the constructor is
 * private.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoizing provider for the Activity supplied by the ActivityModule. It is set once in
   * initialize and never reassigned, so every getActivity() call on one component shares the same
   * wrapped provider.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Parent component that every presenter getter asks for retrofitHelper(). It is copied from the
   * Builder and kept for the component's whole life, so later injections still reach it.
   */
  private AppComponent appComponent;

  /**
   * Only reached from Builder.build(), after both required Builder fields have been checked for
   * null. Setup is delegated to initialize, which only reads the Builder and never keeps a
   * reference to it.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. Each call returns a fresh, empty Builder, so two components never
   * share Builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a presenter on every call rather than reusing one. It asks appComponent for
   * retrofitHelper() each time and passes the result to the presenter factory. If retrofitHelper()
   * returns null, Preconditions.checkNotNull throws a NullPointerException with the quoted
   * message, so the injection helper never reaches the field assignment. Every getter below
   * follows this same pattern with its own presenter factory.
   */
  private MainPresenter getMainPresenter() {
    return MainPresenter_Factory.newMainPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginPresenter getLoginPresenter() {
    return LoginPresenter_Factory.newLoginPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies the presenter for RegistrationModificationActivity. The presenter's type name differs
   * from the activity's, so search for RMPresenter, not the activity name, when tracing this
   * pairing.
   */
  private RMPresenter getRMPresenter() {
    return RMPresenter_Factory.newRMPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private SettingPresenter getSettingPresenter() {
    return SettingPresenter_Factory.newSettingPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private AuthenticationPresenter getAuthenticationPresenter() {
    return AuthenticationPresenter_Factory.newAuthenticationPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private SystemMsgPresenter getSystemMsgPresenter() {
    return SystemMsgPresenter_Factory.newSystemMsgPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchPresenter getSearchPresenter() {
    return SearchPresenter_Factory.newSearchPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyBankCardPresenter getMyBankCardPresenter() {
    return MyBankCardPresenter_Factory.newMyBankCardPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddBankPresenter getAddBankPresenter() {
    return AddBankPresenter_Factory.newAddBankPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private BalanceSalePresenter getBalanceSalePresenter() {
    return BalanceSalePresenter_Factory.newBalanceSalePresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExtractCashPresenter getExtractCashPresenter() {
    return ExtractCashPresenter_Factory.newExtractCashPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private InviteCodePresenter getInviteCodePresenter() {
    return InviteCodePresenter_Factory.newInviteCodePresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyAddressPresenter getMyAddressPresenter() {
    return MyAddressPresenter_Factory.newMyAddressPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddressPresenter getAddressPresenter() {
    return AddressPresenter_Factory.newAddressPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private CollectPresenter getCollectPresenter() {
    return CollectPresenter_Factory.newCollectPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private FootprintPresenter getFootprintPresenter() {
    return FootprintPresenter_Factory.newFootprintPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private CouponPresenter getCouponPresenter() {
    return CouponPresenter_Factory.newCouponPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private BaseInfoPresenter getBaseInfoPresenter() {
    return BaseInfoPresenter_Factory.newBaseInfoPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only getter used by more than one activity: ModifyActivity, ModifyPhoneActivity and
   * ModifyPwdActivity all call it. Each call makes its own instance, so those three screens never
   * hold the same presenter object. A change to ModifyPresenter's dependencies affects all three.
   */
  private ModifyPresenter getModifyPresenter() {
    return ModifyPresenter_Factory.newModifyPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private CategoriesPresenter getCategoriesPresenter() {
    return CategoriesPresenter_Factory.newCategoriesPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private GoodDetailPresenter getGoodDetailPresenter() {
    return GoodDetailPresenter_Factory.newGoodDetailPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private GoodListPresenter getGoodListPresenter() {
    return GoodListPresenter_Factory.newGoodListPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private WelcomeGuidePresenter getWelcomeGuidePresenter() {
    return WelcomeGuidePresenter_Factory.newWelcomeGuidePresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyOrderPresenter getMyOrderPresenter() {
    return MyOrderPresenter_Factory.newMyOrderPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderPresenter getOrderPresenter() {
    return OrderPresenter_Factory.newOrderPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private WebViewPresenter getWebViewPresenter() {
    return WebViewPresenter_Factory.newWebViewPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderDetailPresenter getOrderDetailPresenter() {
    return OrderDetailPresenter_Factory.newOrderDetailPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private StorePresenter getStorePresenter() {
    return StorePresenter_Factory.newStorePresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private FeedBackPresenter getFeedBackPresenter() {
    return FeedBackPresenter_Factory.newFeedBackPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private StoreDetailPresenter getStoreDetailPresenter() {
    return StoreDetailPresenter_Factory.newStoreDetailPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private LogisticsPresenter getLogisticsPresenter() {
    return LogisticsPresenter_Factory.newLogisticsPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private RefundPresenter getRefundPresenter() {
    return RefundPresenter_Factory.newRefundPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private EvaluationPresenter getEvaluationPresenter() {
    return EvaluationPresenter_Factory.newEvaluationPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private RefundDetailPresenter getRefundDetailPresenter() {
    return RefundDetailPresenter_Factory.newRefundDetailPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChatPresenter getChatPresenter() {
    return ChatPresenter_Factory.newChatPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private CheckInPresenter getCheckInPresenter() {
    return CheckInPresenter_Factory.newCheckInPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private PayResultPresenter getPayResultPresenter() {
    return PayResultPresenter_Factory.newPayResultPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last presenter getter. Each getter here takes the single retrofitHelper() dependency. A
   * presenter needing another dependency would need its factory call changed here and in the
   * matching inject helper's source.
   */
  private DistributionPresenter getDistributionPresenter() {
    return DistributionPresenter_Factory.newDistributionPresenter(Preconditions.checkNotNull(
        appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once, from the constructor. Nothing here calls into the module or the AppComponent, so
   * building the component performs no Activity lookup and no retrofitHelper() call.
   */
  private void initialize(final Builder builder) {

    // Wraps the module's factory in DoubleCheck, which calls it at most once, on the first get(),
    // and returns that same Activity afterwards. Without the wrapper, each getActivity() call
    // would ask the module again.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Only the reference is stored. Because nothing in initialize reads appComponent, the order of
    // these two assignments does not matter.
    this.appComponent = builder.appComponent;
  }

  /**
   * The first call triggers the module's Activity provider; later calls on the same component
   * return the cached result.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Every inject overload follows this shape, forwarding to a private helper named after the
   * activity. Overload resolution picks the helper from the static type of the argument, so a
   * subclass passed as its parent type gets the parent's presenter.
   */
  @Override
  public void inject(MainActivity activity) {
    // The helper's return value is discarded; injection works only through the side effect on the
    // passed instance.
    injectMainActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Pairs RegistrationModificationActivity with getRMPresenter.
   */
  @Override
  public void inject(RegistrationModificationActivity activity) {
    injectRegistrationModificationActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    injectAuthenticationActivity(activity);
  }

  @Override
  public void inject(SystemMsgActivity activity) {
    injectSystemMsgActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(MyBankCardActivity activity) {
    injectMyBankCardActivity(activity);
  }

  @Override
  public void inject(AddBankActivity activity) {
    injectAddBankActivity(activity);
  }

  @Override
  public void inject(BalanceSaleActivity activity) {
    injectBalanceSaleActivity(activity);
  }

  @Override
  public void inject(ExtractCashActivity activity) {
    injectExtractCashActivity(activity);
  }

  @Override
  public void inject(InviteCodeActivity activity) {
    injectInviteCodeActivity(activity);
  }

  @Override
  public void inject(MyAddressActivity activity) {
    injectMyAddressActivity(activity);
  }

  @Override
  public void inject(AddressActivity activity) {
    injectAddressActivity(activity);
  }

  @Override
  public void inject(CollectActivity activity) {
    injectCollectActivity(activity);
  }

  @Override
  public void inject(FootprintActivity activity) {
    injectFootprintActivity(activity);
  }

  @Override
  public void inject(CouponActivity activity) {
    injectCouponActivity(activity);
  }

  @Override
  public void inject(BaseInfoActivity activity) {
    injectBaseInfoActivity(activity);
  }

  /**
   * ModifyActivity, ModifyPhoneActivity and ModifyPwdActivity each have their own overload even
   * though they end up with the same presenter type. The activity classes stay distinct in the
   * interface.
   */
  @Override
  public void inject(ModifyActivity activity) {
    injectModifyActivity(activity);
  }

  @Override
  public void inject(ModifyPhoneActivity activity) {
    injectModifyPhoneActivity(activity);
  }

  @Override
  public void inject(ModifyPwdActivity activity) {
    injectModifyPwdActivity(activity);
  }

  @Override
  public void inject(CategoriesActivity activity) {
    injectCategoriesActivity(activity);
  }

  @Override
  public void inject(GoodDetailActivity activity) {
    injectGoodDetailActivity(activity);
  }

  @Override
  public void inject(GoodListActivity activity) {
    injectGoodListActivity(activity);
  }

  @Override
  public void inject(WelcomeGuideActivity activity) {
    injectWelcomeGuideActivity(activity);
  }

  @Override
  public void inject(MyOrderActivity activity) {
    injectMyOrderActivity(activity);
  }

  @Override
  public void inject(OrderActivity activity) {
    injectOrderActivity(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(StoreActivity activity) {
    injectStoreActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  @Override
  public void inject(StoreDetailActivity activity) {
    injectStoreDetailActivity(activity);
  }

  @Override
  public void inject(LogisticsActivity activity) {
    injectLogisticsActivity(activity);
  }

  @Override
  public void inject(RefundActivity activity) {
    injectRefundActivity(activity);
  }

  @Override
  public void inject(EvaluationActivity activity) {
    injectEvaluationActivity(activity);
  }

  @Override
  public void inject(RefundDetailActivity activity) {
    injectRefundDetailActivity(activity);
  }

  @Override
  public void inject(ChatActivity activity) {
    injectChatActivity(activity);
  }

  @Override
  public void inject(CheckInActivity activity) {
    injectCheckInActivity(activity);
  }

  @Override
  public void inject(PayResultActivity activity) {
    injectPayResultActivity(activity);
  }

  /**
   * Last inject overload. Adding a screen needs a matching overload, a private helper and a
   * presenter getter, because this class has no fallback for activities it does not list.
   */
  @Override
  public void inject(DistributionActivity activity) {
    injectDistributionActivity(activity);
  }

  /**
   * Each private helper sets the activity's presenter field and returns the same instance. If the
   * activity already held a presenter, calling inject again replaces it with a new one built from
   * a fresh getter call.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The presenter is built first, so a null retrofitHelper() aborts here before the field is
    // touched, leaving any earlier presenter in place. BaseActivity_MembersInjector performs the
    // actual assignment of the field the activities share.
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    // Returning the instance lets the helper be used as an expression, though every inject
    // overload ignores the result.
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * The helper name matches the activity, but the presenter comes from getRMPresenter.
   */
  private RegistrationModificationActivity injectRegistrationModificationActivity(
      RegistrationModificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRMPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAuthenticationPresenter());
    return instance;
  }

  private SystemMsgActivity injectSystemMsgActivity(SystemMsgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSystemMsgPresenter());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  private MyBankCardActivity injectMyBankCardActivity(MyBankCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyBankCardPresenter());
    return instance;
  }

  private AddBankActivity injectAddBankActivity(AddBankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddBankPresenter());
    return instance;
  }

  private BalanceSaleActivity injectBalanceSaleActivity(BalanceSaleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBalanceSalePresenter());
    return instance;
  }

  private ExtractCashActivity injectExtractCashActivity(ExtractCashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExtractCashPresenter());
    return instance;
  }

  private InviteCodeActivity injectInviteCodeActivity(InviteCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getInviteCodePresenter());
    return instance;
  }

  private MyAddressActivity injectMyAddressActivity(MyAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyAddressPresenter());
    return instance;
  }

  private AddressActivity injectAddressActivity(AddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddressPresenter());
    return instance;
  }

  private CollectActivity injectCollectActivity(CollectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCollectPresenter());
    return instance;
  }

  private FootprintActivity injectFootprintActivity(FootprintActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFootprintPresenter());
    return instance;
  }

  private CouponActivity injectCouponActivity(CouponActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCouponPresenter());
    return instance;
  }

  private BaseInfoActivity injectBaseInfoActivity(BaseInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBaseInfoPresenter());
    return instance;
  }

  private ModifyActivity injectModifyActivity(ModifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getModifyPresenter());
    return instance;
  }

  /**
   * Reuses getModifyPresenter, so this screen receives a ModifyPresenter rather than a presenter
   * of its own type.
   */
  private ModifyPhoneActivity injectModifyPhoneActivity(ModifyPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getModifyPresenter());
    return instance;
  }

  /**
   * Also uses getModifyPresenter; this is the third activity sharing that presenter type, each
   * with a separate instance.
   */
  private ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getModifyPresenter());
    return instance;
  }

  private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCategoriesPresenter());
    return instance;
  }

  private GoodDetailActivity injectGoodDetailActivity(GoodDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGoodDetailPresenter());
    return instance;
  }

  private GoodListActivity injectGoodListActivity(GoodListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGoodListPresenter());
    return instance;
  }

  private WelcomeGuideActivity injectWelcomeGuideActivity(WelcomeGuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getWelcomeGuidePresenter());
    return instance;
  }

  private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyOrderPresenter());
    return instance;
  }

  private OrderActivity injectOrderActivity(OrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    return instance;
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getWebViewPresenter());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  private StoreActivity injectStoreActivity(StoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStorePresenter());
    return instance;
  }

  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFeedBackPresenter());
    return instance;
  }

  private StoreDetailActivity injectStoreDetailActivity(StoreDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStoreDetailPresenter());
    return instance;
  }

  private LogisticsActivity injectLogisticsActivity(LogisticsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLogisticsPresenter());
    return instance;
  }

  private RefundActivity injectRefundActivity(RefundActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRefundPresenter());
    return instance;
  }

  private EvaluationActivity injectEvaluationActivity(EvaluationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEvaluationPresenter());
    return instance;
  }

  private RefundDetailActivity injectRefundDetailActivity(RefundDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRefundDetailPresenter());
    return instance;
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChatPresenter());
    return instance;
  }

  private CheckInActivity injectCheckInActivity(CheckInActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCheckInPresenter());
    return instance;
  }

  private PayResultActivity injectPayResultActivity(PayResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPayResultPresenter());
    return instance;
  }

  /**
   * Last helper. Like the others, it touches only the presenter field and leaves any other fields
   * of the activity to be set elsewhere.
   */
  private DistributionActivity injectDistributionActivity(DistributionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDistributionPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs before a component can exist. Both setters must be called, in
   * any order, before build(), and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Holds the module until build(). initialize passes it to the Activity provider's factory, and
     * the component does not keep it as a field of its own.
     */
    private ActivityModule activityModule;

    /**
     * Holds the parent component until build(), which copies it into the new component's
     * appComponent field.
     */
    private AppComponent appComponent;

    /**
     * Private so that builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Validates before constructing, so a component without either input can never exist. Each
     * build() call returns a new component, so one Builder can produce several components that
     * share the same module and parent.
     */
    public ActivityComponent build() {
      // A missing module fails here with IllegalStateException naming ActivityModule, rather than
      // later inside the Activity provider.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked after the module, so when both are missing the error names ActivityModule first. A
      // missing parent would otherwise surface only at the first inject, as a NullPointerException
      // in a presenter getter.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the Builder itself. The constructor reads both fields through initialize and keeps
      // no reference to the Builder.
      return new DaggerActivityComponent(this);
    }

    /**
     * Required input. It returns the same Builder so calls can be chained before build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException at once, so the null check in build() only
      // catches a setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required input that supplies retrofitHelper() to every presenter. It returns the same
     * Builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException, so the stored value is non-null
      // whenever this setter has run.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
