/*
 * Reads the unread-message count and the cart item count for a MainContract.View. GetMsgCount
 * requests them through RetrofitHelper and RxUtil.compose(), and registers the subscription with
 * addSubscription. On a result code of 0 it parses the untyped data as JSON to extract the two
 * integers for getMsgCountData. Other codes and stream errors go to onError.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.MainContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @函数功能: 主页
 */

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    MainPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    @Override
    public void GetMsgCount() {
        // The response is a raw MainHttpResponse, so getData() has no declared type and is turned
        // back into JSON text with toString() before parsing.
        helper.GetMsgCount().compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse mainHttpResponse) {
                if (mView == null) return;
                if (mainHttpResponse.getResultCode() == 0) {//成功
                    int msgCount = 0;//msgCount 未读消息数
                    int cartCount = 0;//cartCount 购物车商品数
                    // Both counts start at 0 and keep whatever parsing reached. If msgCount is 3
                    // but cartCount is missing, getInt throws after msgCount is set, and the view
                    // receives 3 and 0.
                    try {
                        JSONObject jsonObject = new JSONObject(mainHttpResponse.getData().toString());
                        msgCount = jsonObject.getInt("msgCount");
                        cartCount = jsonObject.getInt("cartCount");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mView.getMsgCountData(msgCount, cartCount);
                } else {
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
