/*
 * Drives the cash withdrawal screen: it requests a withdrawal, loads the customer's bank data and
 * saves cash details, each through RetrofitHelper. All three calls follow the same path. The
 * request is passed through RxUtil.compose(), its Disposable is registered with the RxPresenter
 * base via addSubscription, and the response is routed to the ExtractCashContract view only while
 * mView is non-null. Every handler treats a resultCode of 0 as success; otherwise the server
 * message goes to onError.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.bank.CustomerBank;
import com.cydania.souvenirhouse.contact.ExtractCashContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ExtractCashPresenter extends RxPresenter<ExtractCashContract.View> implements ExtractCashContract.Presenter {
    private RetrofitHelper helper;
    @Inject
    ExtractCashPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * Passes money, bcn and pwd through to the helper as given, with no checks in this class.
     */
    @Override
    public void Withdrawal(String money, String bcn, String pwd) {
        helper.Withdrawal(money,bcn,pwd)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if (mView == null) {
                            return;
                        }
                        // Only a non-zero resultCode reaches the view from onNext; a success sends
                        // nothing here, so the view learns of it only through onComplete when the
                        // stream completes.
                        if (mainHttpResponse.getResultCode()!=0) {
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network or parsing failures arrive as the throwable's message, which may
                        // be null.
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void CustomerBank() {
        helper.CustomerBank()
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<CustomerBank>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);

                    }

                    @Override
                    public void onNext(MainHttpResponse<CustomerBank> customerBankMainHttpResponse) {
                        // Each handler returns early when no view is attached, so responses that
                        // arrive after the view is gone are dropped.
                        if (mView == null) {
                            return;
                        }
                        // On success, the payload from getData() is passed on without a null
                        // check.
                        if (customerBankMainHttpResponse.getResultCode()==0) {
                            mView.getCustomerBankData(customerBankMainHttpResponse.getData());
                        }else {
                            mView.onError(customerBankMainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                        // onComplete is forwarded whenever a view is attached, so after a non-zero
                        // resultCode the view gets onError and then onComplete.
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });

    }

    /**
     * Forwards the four strings to the helper as given; on resultCode 0 the view gets the server
     * message rather than any payload.
     */
    @Override
    public void SaveCash(String idToBankAccount, String name, String bankAccount, String borrowMoney) {
        helper.SaveCash(idToBankAccount,name,bankAccount,borrowMoney)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if (mView == null) {
                            return;
                        }
                        if (mainHttpResponse.getResultCode()==0) {
                            mView.getSaveCashData(mainHttpResponse.getMessage());
                        }else {
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }
}
