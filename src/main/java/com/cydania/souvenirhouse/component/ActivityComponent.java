/*
 * Declares the activity-level Dagger graph for 40 activity classes. It is scoped by @ActivityScope
 * and built from ActivityModule together with whatever AppComponent exposes. It hands out an
 * Activity and fills the injectable members of each listed activity. An activity is injected by
 * calling the overload for its own type on a built component instance. From AppComponent this
 * graph can reach only what AppComponent declares as provision methods, namely its RetrofitHelper
 * and the qualified MyApplication; anything else bound inside AppModule stays invisible here.
 */
package com.cydania.souvenirhouse.component;

import android.app.Activity;

import com.cydania.souvenirhouse.component.module.ActivityModule;
import com.cydania.souvenirhouse.component.module.ActivityScope;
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

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Exposes ActivityModule's Activity binding as the plain framework type, so a caller that
     * needs a specific activity subclass must cast the result.
     */
    Activity getActivity();

    /**
     * Java picks the overload by static type, and no overload takes Activity or a shared base
     * class. Each activity must therefore pass a reference of its own concrete type, such as this
     * inside its own class.
     */
    void inject(WelcomeGuideActivity welcomeGuideActivity);

    void inject(MainActivity mainActivity);

    void inject(AuthenticationActivity authenticationActivity);

    void inject(SystemMsgActivity systemMsgActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(MyOrderActivity myOrderActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(RefundActivity refundActivity);

    void inject(RefundDetailActivity refundDetailActivity);

    void inject(MyBankCardActivity myBankCardActivity);

    void inject(AddBankActivity addBankActivity);

    void inject(BalanceSaleActivity balanceSaleActivity);

    void inject(ExtractCashActivity extractCashActivity);

    void inject(AddressActivity addressActivity);

    void inject(MyAddressActivity myAddressActivity);

    void inject(LoginActivity loginActivity);

    void inject(GoodListActivity goodListActivity);

    void inject(GoodDetailActivity goodDetailActivity);

    void inject(CouponActivity couponActivity);

    void inject(ChatActivity chatActivity);

    void inject(CategoriesActivity categoriesActivity);

    void inject(SearchActivity searchActivity);

    void inject(BaseInfoActivity baseInfoActivity);

    void inject(RegistrationModificationActivity registrationModificationActivity);

    void inject(OrderActivity orderActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(PayResultActivity payResultActivity);

    void inject(SettingActivity settingActivity);

    void inject(ModifyPhoneActivity modifyPhoneActivity);

    void inject(StoreActivity storeActivity);

    void inject(StoreDetailActivity storeDetailActivity);

    void inject(ModifyPwdActivity modifyPwdActivity);

    void inject(ModifyActivity modifyActivity);

    void inject(EvaluationActivity evaluationActivity);

    void inject(CollectActivity collectActivity);

    void inject(FootprintActivity footprintActivity);

    void inject(LogisticsActivity logisticsActivity);

    void inject(InviteCodeActivity inviteCodeActivity);

    void inject(CheckInActivity checkInActivity);

    /**
     * An activity missing from this list cannot be injected by this component. To inject it, add
     * an overload taking its concrete type, plus the matching import, before calling inject from
     * it.
     */
    void inject(DistributionActivity distributionActivity);
}
