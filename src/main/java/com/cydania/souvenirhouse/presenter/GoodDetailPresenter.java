/*
 * Backs the product detail screen: it loads a product's details, saves the product to the
 * collection and adds it to the cart, each through RetrofitHelper, and reports to the
 * GoodDetailContact view. Every request passes through RxUtil.compose() and registers its
 * Disposable with the RxPresenter base. Responses are ignored once no view is attached. For the
 * collection and cart calls, the untyped response data is turned back into JSON text with fastjson
 * and re-read with org.json, so that a single field can be pulled out by name.
 */
package com.cydania.souvenirhouse.presenter;

import com.alibaba.fastjson.JSON;
import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.contact.GoodDetailContact;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.main.GoodDetailData;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodDetailPresenter extends RxPresenter<GoodDetailContact.View> implements GoodDetailContact.Presenter {
    private RetrofitHelper helper;

    @Inject
    GoodDetailPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void GetCommodityDetails(final String productId) {
        helper.GetCommodityDetails(productId)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<GoodDetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<GoodDetailData> goodDetailDataMainHttpResponse) {
                        if (mView == null) {
                            return;
                        }
                        if (goodDetailDataMainHttpResponse.getResultCode() == 0) {
                            // On resultCode 0, the GoodDetailData payload goes to the view as
                            // received.
                            mView.getCommodityDetailsData(goodDetailDataMainHttpResponse.getData());
                        } else {
                            mView.onError(goodDetailDataMainHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message may be null, and all three requests forward it
                        // unchanged.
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
    public void SaveCollection(String memberGoodsId) {
        helper.SaveCollection(memberGoodsId)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if (mView == null) {
                            return;
                        }
                        if (mainHttpResponse.getResultCode() == 0) {
                            // The raw data is serialized to a JSON string so that org.json can
                            // read it as an object; if the data is absent or is not a JSON object,
                            // the parse throws and itype stays null.
                            String s = JSON.toJSONString(mainHttpResponse.getData());
                            String itype = null;
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // getString throws JSONException when the key is missing; the
                                // catch then leaves itype null, and null is what the view
                                // receives.
                                itype = jsonObject.getString("itype");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The view is called whether or not the field was found, so it must
                            // cope with a null itype.
                            mView.getSaveCollectionData(itype);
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

    @Override
    public void SaveCart(String cartNumber, String cartSkuSn, String cartProductNum) {
        helper.SaveCart(cartNumber, cartSkuSn, cartProductNum)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse mainHttpResponse) {
                        if (mView == null) {
                            return;
                        }
                        if (mainHttpResponse.getResultCode() == 0) {
                            // This is the same round trip as in SaveCollection, here reading
                            // cartNumber; a numeric value comes back in its string form, so 3
                            // becomes "3".
                            String s = JSON.toJSONString(mainHttpResponse.getData());
                            String status = null;
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                status = jsonObject.getString("cartNumber");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Both the extracted cartNumber (held in a variable named status) and
                            // the server message go to getSaveCart; status is null when extraction
                            // failed.
                            mView.getSaveCart(status,mainHttpResponse.getMessage());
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
                        // This follows onNext even after a non-zero resultCode, so the view can
                        // see onError and then onComplete.
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });

    }
}
