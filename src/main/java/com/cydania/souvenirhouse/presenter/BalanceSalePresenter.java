/*
 * Fetches the balance figures and a paged customer list through the injected RetrofitHelper. Both
 * requests pass through RxUtil.compose() and register their Disposable with addSubscription. Each
 * observer checks mView before touching it and treats result code 0 as success, sending the data
 * payload to the view. Other codes and stream errors go to mView.onError, and completion goes to
 * mView.onComplete.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.balance.BalanceData;
import com.cydania.souvenirhouse.bean.customer.MyCustomer;
import com.cydania.souvenirhouse.contact.BalanceSaleContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BalanceSalePresenter extends RxPresenter<BalanceSaleContract.View> implements BalanceSaleContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    BalanceSalePresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void Balance() {
        // Balance takes no arguments, so each call repeats the same request and the latest reply
        // reaches getBalanceData.
        helper.Balance().compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<BalanceData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<BalanceData> balance) {
                if(mView == null){
                    return;
                }
                // A non-zero code shows the server message through onError. The stream then still
                // completes, so onComplete follows.
                if(balance.getResultCode() == 0){
                    mView.getBalanceData(balance.getData());
                }else {
                    mView.onError(balance.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    mView.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if(mView!=null){
                    mView.onComplete();
                }
            }
        });
    }

    @Override
    public void MyCustomer(int pageNum) {
        helper.MyCustomer(pageNum)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<MyCustomer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<MyCustomer> balance) {
                        if(mView == null){
                            return;
                        }
                        if(balance.getResultCode() == 0){
                            // Each page's MyCustomer payload is passed on as it arrives and is not
                            // merged with earlier pages here.
                            mView.getMyCustomerData(balance.getData());
                        }else {
                            mView.onError(balance.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page request reports only the exception message, which may be
                        // null.
                        if(mView != null){
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(mView!=null){
                            mView.onComplete();
                        }
                    }
                });
    }

}
