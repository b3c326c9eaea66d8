/*
 * Loads the chat list for a MessageContract.View. ChatList sends the request through
 * RetrofitHelper and RxUtil.compose(), and registers the subscription with addSubscription. On a
 * result code of 0 it passes the list of MessageRoot, plus the response's count, to
 * getChatListData. Other codes and stream errors go to onError, and every callback skips a null
 * mView.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.message.MessageRoot;
import com.cydania.souvenirhouse.contact.MessageContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * @函数功能:消息中间页presenter
 */

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    MessagePresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    @Override
    public void ChatList() {
        helper.ChatList().compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<List<MessageRoot>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<List<MessageRoot>> listMainHttpResponse) {
                if (mView == null) return;
                if (listMainHttpResponse.getResultCode() == 0) {//成功
                    // The count is read from the response itself rather than computed from the
                    // list. The view therefore receives both values as the server sent them, and
                    // they need not agree.
                    mView.getChatListData(listMainHttpResponse.getData(), listMainHttpResponse.getCount());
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

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onComplete();
                }
            }
        });
    }
}
