/*
 * Presenter for a store page. StoreDetails loads a StoreDetailData for one store id, and
 * StoreFollow makes a request for that id whose reply carries an itype value. Both go through
 * RetrofitHelper and RxUtil.compose(). On result code 0 the view gets the data. StoreFollow first
 * pulls an integer itype out of the untyped payload by writing it as JSON text with fastjson and
 * reading it back with org.json. Other codes and stream errors go to the view's onError, and each
 * callback returns early when mView is null.
 */
package com.cydania.souvenirhouse.presenter;

import com.alibaba.fastjson.JSON;
import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.store.StoreDetailData;
import com.cydania.souvenirhouse.contact.StoreDetailContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreDetailPresenter extends RxPresenter<StoreDetailContract.View> implements StoreDetailContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    StoreDetailPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void StoreDetails(String storeid) {
        // On code 0 the typed StoreDetailData is handed over as is, with no null check.
        helper.StoreDetails(storeid)
                .compose(RxUtil.compose())
                .subscribe(new io.reactivex.Observer<MainHttpResponse<StoreDetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is passed to the base class as soon as the request is
                        // subscribed.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<StoreDetailData> storeDetailDataMainHttpResponse) {
                        if (mView == null){
                            return;
                        }
                        // A non-zero code is reported through view.onError, and since the stream
                        // itself did not fail, onComplete still reaches the view afterwards.
                        if (storeDetailDataMainHttpResponse.getResultCode() == 0){
                            mView.getStoreDetailsData(storeDetailDataMainHttpResponse.getData());
                        }else{
                            mView.onError(storeDetailDataMainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView!=null){
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void StoreFollow(String storeid) {
        helper.StoreFollow(storeid)
                .compose(RxUtil.compose())
                .subscribe(new io.reactivex.Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if (mView==null){
                            return;
                        }
                        if (mainHttpResponse.getResultCode() == 0){
                            // The raw response's data has no declared type, so it is converted to
                            // JSON text and parsed back as a JSONObject to read a field by name.
                            // For data serialized as {"itype":1}, the view receives 1.
                            String json = JSON.toJSONString(mainHttpResponse.getData());
                            // Defaults to 0 so the view still gets a value when reading fails. A
                            // missing itype key, a non-numeric value, or data that does not
                            // serialize to a JSON object each throw JSONException and leave itype
                            // at 0.
                            int itype = 0;
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                itype = jsonObject.getInt("itype");
                            } catch (JSONException e) {
                                // The exception is only printed and the view is not told, so a 0
                                // here looks the same as a real itype of 0.
                                e.printStackTrace();
                            }
                            mView.getStoreFollowData(itype);
                        }else{
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            // Network and stream failures end here with just the exception's
                            // message.
                            mView.onError(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (mView!=null){
                            mView.onComplete();
                        }
                    }
                });
    }
}
