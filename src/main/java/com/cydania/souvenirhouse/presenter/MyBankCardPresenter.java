/*
 * Fetches pages of the user's bank cards and deletes a card, reporting each outcome to the
 * bank-card view. Both requests go through the injected RetrofitHelper and RxUtil.compose,
 * register their subscription with the base presenter, and check the inherited mView for null
 * before any callback. Result code 0 means success. Other codes send the server message to the
 * view's onError, the same path used for thrown errors.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.bank.BankListBean;
import com.cydania.souvenirhouse.contact.MyBankCardContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class MyBankCardPresenter extends RxPresenter<MyBankCardContract.View> implements MyBankCardContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    MyBankCardPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    /**
     * page is forwarded as is and no paging state is stored here, so the caller must track which
     * page comes next. On success, the view gets the list from getData() unchecked.
     */
    @Override
    public void GetBankCardList(int page) {
        helper.GetBankCardList(page)
                .compose(RxUtil.<MainHttpResponse<List<BankListBean>>>compose())
                .subscribe(new Observer<MainHttpResponse<List<BankListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The only handle on this request is the one given to the base presenter
                        // here.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<BankListBean>> response) {
                        if (mView == null)return;
                        if (response.getResultCode()==0){
                            mView.getBankCardListData(response.getData());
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
     * The card id goes to the server, while position is only echoed back to getDelBankCardData on
     * success, so the view can match the reply to the entry it came from.
     */
    @Override
    public void DelBankCard(String bankCardId,int position) {
        helper.DelBankCard(bankCardId)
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
                            mView.getDelBankCardData(response.getMessage(),position);
                        }else {
                            mView.onError(response.getMessage());
                        }
                    }

                    // e.getMessage() may be null for exceptions created without a message, and
                    // that null is passed to the view.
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
