/*
 * Reads and saves the customer's basic profile through the injected RetrofitHelper. CustomerInfo
 * fetches a BaseInfoBean, and SaveCustomer sends a name, a mobile number and an int sex value.
 * Each request is composed with RxUtil.compose(), and its Disposable is added through
 * addSubscription. Replies go to mView only when it is non-null: code 0 calls the matching success
 * callback, while other codes and errors call onError, with onComplete on completion.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.BaseInfoContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.BaseInfoBean;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BaseInfoPresenter extends RxPresenter<BaseInfoContract.View> implements BaseInfoContract.Presenter{

    private RetrofitHelper helper;

    @Inject
    BaseInfoPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void CustomerInfo() {
        // The request takes no parameters, so repeated calls fetch the same profile again.
        helper.CustomerInfo()
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<BaseInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<BaseInfoBean> baseInfoBean) {
                        // Returning early when mView is null drops the reply instead of throwing
                        // on a missing view.
                        if(mView == null){
                            return;
                        }
                        // Code 0 hands the BaseInfoBean to GetCustomerInfoData. Any other code
                        // shows the server message, and onComplete still arrives afterwards.
                        if(baseInfoBean.getResultCode() == 0){
                            mView.GetCustomerInfoData(baseInfoBean.getData());
                        }else {
                            mView.onError(baseInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures give the view just the Throwable message, which can be
                        // null, and no onComplete follows.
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
    public void SaveCustomer(String userName, String mobile, int sex) {
        // userName, mobile and sex go to the helper exactly as received. Nothing here checks their
        // format.
        helper.SaveCustomer(userName,mobile,sex)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse baseInfoBean) {
                        if(mView == null){
                            return;
                        }
                        if(baseInfoBean.getResultCode() == 0){
                            // The save reply is read without a data type, so success passes the
                            // server message to GetSaveCustomer.
                            mView.GetSaveCustomer(baseInfoBean.getMessage());
                        }else {
                            mView.onError(baseInfoBean.getMessage());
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
}
