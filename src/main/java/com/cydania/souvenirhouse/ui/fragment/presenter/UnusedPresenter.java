/*
 * Requests a coupon list filtered by two integer arguments and passes the resulting CouponData
 * list to the attached view. The Observer registers its Disposable through addSubscription, drops
 * results when mView is null, and otherwise splits them by result code.
 */
package com.cydania.souvenirhouse.ui.fragment.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.ui.fragment.contact.UnusedContract;
import com.cydania.souvenirhouse.ui.fragment.model.CouponData;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class UnusedPresenter extends RxPresenter<UnusedContract.View>
        implements UnusedContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    UnusedPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void GetMyCoupons(int isExpired, int useScope) {
        // isExpired and useScope reach RetrofitHelper unchanged; this method checks neither value,
        // so any range rule for them lies outside this class.
        helper.GetMyCoupons(isExpired, useScope).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<CouponData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<CouponData>> listMainHttpResponse) {
                        if (mView == null) return;
                        // Result code 0 passes the list to GetMyCouponsData without checking it
                        // for null or empty; any other code shows the server message through
                        // onError.
                        if (listMainHttpResponse.getResultCode() == 0) {
                            mView.GetMyCouponsData(listMainHttpResponse.getData());
                        } else {
                            mView.onError(listMainHttpResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }

                    // Runs only after the stream ends normally, so a non-zero result code can be
                    // followed by this call.
                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }
}
