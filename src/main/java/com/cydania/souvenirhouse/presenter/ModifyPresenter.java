/*
 * Sends a phone verification code, checks a code, saves a new phone number and changes the login
 * password over the network through the injected RetrofitHelper. Each method builds one request
 * observable, passes it through RxUtil.compose and subscribes an anonymous Observer. That Observer
 * hands its disposable to addSubscription from RxPresenter. Results go to the view held in the
 * inherited mView field, and every callback first checks that field for null, so a reply that
 * arrives while no view is set is dropped.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.ModifyContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ModifyPresenter extends RxPresenter<ModifyContract.View> implements ModifyContract.Presenter {
    /**
     * Set once by the constructor and shared by all four requests; every network call in this
     * presenter goes through it.
     */
    private RetrofitHelper helper;

    /**
     * Dagger injects through this constructor. It is package-private, so code outside this package
     * reaches it through ModifyPresenter_Factory.
     */
    @Inject
    ModifyPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    /**
     * Unlike the other three methods, this one does not test the result code. Any response,
     * success or failure, goes to getSendMobileCode with its code and message, and the view must
     * decide. isModify is passed into the request unchanged.
     */
    @Override
    public void SendMobileCode(String phone, int isModify) {
        helper.SendMobileCode(phone, isModify)
                .compose(RxUtil.<MainHttpResponse>compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the disposable to the base presenter is the only place this
                        // request's subscription is kept.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null)return;
                        mView.getSendMobileCode(response.getResultCode(),response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here rather than in onNext.
                        // Throwable.getMessage() can return null, so the view may receive a null
                        // message.
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    // If the stream completes after a response, onComplete still runs when onNext
                    // has already reported a failure. The view can therefore see onError followed
                    // by onComplete.
                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }

    /**
     * A result code of 0 counts as success and delivers only the server message. Any other code
     * takes the same onError path as a network failure, so the view cannot tell the two apart.
     */
    @Override
    public void VerifyCode(String phone, String code) {
        helper.VerifyCode(phone, code)
                .compose(RxUtil.<MainHttpResponse>compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null)return;
                        if (response.getResultCode()==0){
                            mView.getVerifyCode(response.getMessage());
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }

    @Override
    public void SavePhone(String oldMobile,String mobile,String code) {
        helper.SavePhone(oldMobile,mobile,code)
                .compose(RxUtil.<MainHttpResponse>compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null)return;
                        if (response.getResultCode()==0){
                            // The saved number comes from the arguments, not from the response.
                            mView.getSavePhone(response.getMessage(),mobile);
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }

    /**
     * token and loginPwd are sent as given; on code 0 the view receives only the server message.
     */
    @Override
    public void EditPwd(String token, String loginPwd) {
        helper.EditPwd(token, loginPwd)
                .compose(RxUtil.<MainHttpResponse>compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null)return;
                        if (response.getResultCode()==0){
                            mView.getEditPwd(response.getMessage());
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onComplete();
                    }
                });
    }
}
