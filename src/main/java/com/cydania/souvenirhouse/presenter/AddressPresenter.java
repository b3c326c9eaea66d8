/*
 * Loads and saves a delivery address through the injected RetrofitHelper. EditAddres fetches the
 * address stored for an id, and SaveAddres sends the full set of address fields. Both follow the
 * same flow: compose with RxUtil.compose(), subscribe an anonymous Observer, and register its
 * Disposable through addSubscription. Each reply is then checked against mView before use. Result
 * code 0 reaches a success callback, other codes and stream errors reach mView.onError, and
 * completion reaches mView.onComplete.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.AddressContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.mine.EditAddressBean;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddressPresenter extends RxPresenter<AddressContract.View> implements AddressContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    AddressPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void EditAddres(String addressId) {
        // The whole chain sits on one line, but it behaves the same as the multi-line chains in
        // this file.
        helper.EditAddres(addressId).compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<EditAddressBean>>() {
           @Override
           public void onSubscribe(Disposable d) {
               addSubscription(d);
           }

           @Override
           public void onNext(MainHttpResponse<EditAddressBean> editAddressBean) {
               // The reply is skipped when no view is attached, so a late response cannot
               // dereference a null mView.
               if (mView == null) {
                   return;
               }
               // On code 0 the EditAddressBean payload goes to getEditAddres. Any other code
               // routes the server message to onError, after which onComplete still follows.
               if (editAddressBean.getResultCode() == 0) {
                   mView.getEditAddres(editAddressBean.getData());
               } else {
                   mView.onError(editAddressBean.getMessage());
               }
           }

           @Override
           public void onError(Throwable e) {
               // A network or conversion failure delivers the exception message, possibly null,
               // and onComplete is not called for this request.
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
    public void SaveAddres(String addressId, String userName, String userMobile, String province, String provinceCode, String city, String cityCode, int isDefault, String addressDetail) {
        // All nine arguments pass through in declaration order. isDefault stays an int exactly as
        // the caller gave it.
        helper.SaveAddres(addressId,userName,userMobile,province,provinceCode,city,cityCode,isDefault,addressDetail)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if(mView == null) {
                            return;
                        }
                        // A successful save carries no payload here, so getSaveAddres receives the
                        // server message text.
                        if(mainHttpResponse.getResultCode() == 0) {
                            mView.getSaveAddres(mainHttpResponse.getMessage());
                        } else {
                            mView.onError(mainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }
}
