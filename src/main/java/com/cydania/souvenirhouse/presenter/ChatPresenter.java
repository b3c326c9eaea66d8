/*
 * Runs the chat requests and reports each returned list of ChatRoot to the view through the single
 * callback getMsgListData. Its three methods follow the same path: helper call, RxUtil.compose(),
 * then an Observer that registers its Disposable with RxPresenter and checks mView before
 * delivering anything. They differ only in the second and third arguments passed to
 * getMsgListData: GetMsgList passes 1 and null, GetOldMsgList passes 2 and null, and SendMsg
 * passes the caller's type and Message. The view can therefore tell which call produced a list.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.chat.ChatRoot;
import com.cydania.souvenirhouse.chats.bean.Message;
import com.cydania.souvenirhouse.contact.ChatContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ChatPresenter extends RxPresenter<ChatContract.View> implements ChatContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    ChatPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void GetMsgList(String touserId, int page) {
        helper.GetMsgList(touserId, page).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<ChatRoot>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<ChatRoot>> chatRootList) {
                        if (mView == null) return;
                        if (chatRootList.getResultCode() == 0) {
                            // The constant 1 and the null message mark this list as coming from
                            // GetMsgList when the view receives it.
                            mView.getMsgListData(chatRootList.getData(), 1, null);
                        } else {
                            mView.onError(chatRootList.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }

    /**
     * Only token, toUserId, touserDataId, iclient, content and imsg go to the server; type and
     * message are final so the anonymous Observer can capture them and hand them back to the view
     * with the reply.
     */
    @Override
    public void SendMsg(String token, String toUserId, String touserDataId, String iclient, String content, final int type, final Message message, int imsg) {
        helper.SendMsg(token, toUserId, touserDataId, iclient, content, imsg).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<ChatRoot>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<ChatRoot>> chatRootList) {
                        if (mView == null) return;
                        if (chatRootList.getResultCode() == 0) {
                            // The reply list is returned together with the caller's own type and
                            // Message object, so the view can match this result to the message it
                            // sent.
                            mView.getMsgListData(chatRootList.getData(), type, message);
                        } else {
                            mView.onError(chatRootList.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }

    @Override
    public void GetOldMsgList(String touserId, int page) {
        // Same request shape as GetMsgList but through the helper's GetOldMsgList call.
        helper.GetOldMsgList(touserId, page).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<ChatRoot>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<ChatRoot>> chatRootList) {
                        if (mView == null) return;
                        if (chatRootList.getResultCode() == 0) {
                            // The constant 2 separates these results from the GetMsgList results,
                            // which use 1, inside getMsgListData.
                            mView.getMsgListData(chatRootList.getData(), 2, null);
                        } else {
                            // A non-zero result code reports only the server message;
                            // getMsgListData is not called in that case.
                            mView.onError(chatRootList.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }
}
