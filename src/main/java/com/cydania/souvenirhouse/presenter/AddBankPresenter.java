/*
 * Runs the add-bank-card screen's two requests through the injected RetrofitHelper: BankCardDetail
 * sends a card number, and SaveBankCard submits the card together with the holder's details. Each
 * request is composed with RxUtil.compose(), subscribed with an anonymous Observer, and its
 * Disposable is registered through addSubscription from RxPresenter. Replies go to the attached
 * view mView. Result code 0 calls a success callback, any other code or a stream error calls
 * mView.onError, and completion calls mView.onComplete.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.bank.AddBankCardData;
import com.cydania.souvenirhouse.contact.AddBankContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddBankPresenter extends RxPresenter<AddBankContract.View> implements AddBankContract.Presenter{

    private RetrofitHelper helper;

    /**
     * AddBankPresenter_Factory, in the same package, calls this package-private constructor with a
     * helper taken from its Provider.
     */
    @Inject
    AddBankPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void BankCardDetail(String bankCardNo) {
        helper.BankCardDetail(bankCardNo)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<AddBankCardData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered before any result arrives, so the base
                        // presenter's subscription handling covers this request.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<AddBankCardData> addBankCardData) {
                        // mView may be null when the response arrives, so the reply is dropped
                        // rather than dereferenced.
                        if(mView == null){
                            return;
                        }
                        // Code 0 counts as success and the AddBankCardData payload goes to the
                        // view. Any other code sends the server message to onError. Because the
                        // stream still completes afterwards, the view then also receives
                        // onComplete.
                        if(addBankCardData.getResultCode() == 0){
                            mView.GetBankCardDetailData(addBankCardData.getData());
                        }else {
                            mView.onError(addBankCardData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures end the stream here instead of in
                        // onComplete. The view gets only the Throwable's message, which can be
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

    @Override
    public void SaveBankCard(String bankId, String bankCardNo, String userName, String idNumber) {
        // All four values are forwarded unchanged and in the same order. This presenter does no
        // validation.
        helper.SaveBankCard(bankId,bankCardNo,userName,idNumber)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse addBankCardData) {
                        if(mView == null){
                            return;
                        }
                        // This response is read without a data type, so on success the view
                        // receives the server's message text rather than a payload.
                        if(addBankCardData.getResultCode() == 0){
                            mView.GetSaveBankCardData(addBankCardData.getMessage());
                        }else {
                            mView.onError(addBankCardData.getMessage());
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
