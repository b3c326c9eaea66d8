package com.cydania.souvenirhouse.ui.fragment.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.ui.fragment.model.CouponData;

import java.util.List;

/**
 * 我的优惠券
 */
public interface UnusedContract {
    interface View extends BaseView {
        void GetMyCouponsData(List<CouponData> data);
    }

    abstract interface Presenter extends BasePresenter<View> {
        /**
         * The first argument is the page and the second the coupon state, sent as itype.
         */
        void GetMyCoupons(int page, int state);
    }
}
