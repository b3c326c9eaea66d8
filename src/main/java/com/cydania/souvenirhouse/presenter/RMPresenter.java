/*
 * Handles the phone-based account actions: sending a verification code, registering and resetting
 * a password, each through one RetrofitHelper request run through RxUtil.compose(). As elsewhere,
 * the Disposable goes to addSubscription, failures reach onError and completion reaches
 * onComplete, with mView checked for null first. SendMobileCode and RegisterCustomer do not judge
 * the result code themselves and give the view both the code and the message. ForgetPwd treats
 * only code 0 as success and sends any other code to onError.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.RMContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class RMPresenter extends RxPresenter<RMContract.View> implements RMContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    RMPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    /**
     * Asks the server to send a code to the phone; type is forwarded unchanged and is not read in
     * this class.
     */
    @Override
    public void SendMobileCode(String phone, int type) {
        helper.SendMobileCode(phone,type).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse objectCommonResponse) {
                        if (mView == null) return;
                        // No success check here, so the view must read the code itself: a reply
                        // with code 0 and one with code 2 both reach getSendMobileCode, each with
                        // its message.
                        mView.getSendMobileCode(objectCommonResponse.getResultCode(),objectCommonResponse.getMessage());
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

    /**
     * Registers with phone, password and verification code, all passed unchanged to the helper.
     */
    @Override
    public void RegisterCustomer(String phone, String password,String code) {
        helper.RegisterCustomer(phone,password,code).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse objectCommonResponse) {
                        if (mView == null) return;
                        // As with SendMobileCode, any result code is forwarded with its message,
                        // so deciding whether registration succeeded is left to
                        // getRegisterCustomer.
                        mView.getRegisterCustomer(objectCommonResponse.getResultCode(),objectCommonResponse.getMessage());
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

    /**
     * Resets the password with phone, new password and code; only code 0 calls getForgetPwd with
     * the message, and any other code goes to onError.
     */
    @Override
    public void ForgetPwd(String phone, String password, String code) {
        helper.ForgetPwd(phone,password,code).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse objectCommonResponse) {
                        if (mView == null) return;
                        if (objectCommonResponse.getResultCode() == 0) {
                            mView.getForgetPwd(objectCommonResponse.getMessage());
                        }else {
                            mView.onError(objectCommonResponse.getMessage());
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
