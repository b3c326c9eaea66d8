/*
 * Drives a store screen through four requests, each of which asks the injected RetrofitHelper for
 * a stream, passes it through RxUtil.compose() and subscribes an anonymous Observer. Each Observer
 * hands its Disposable to the RxPresenter base through addSubscription. A reply with result code 0
 * sends its data to the matching View callback, and any other code sends the reply's message to
 * onError. Stream failures and completion are forwarded to the View as well. Every callback first
 * checks mView, so callbacks that arrive while it is null are dropped. The follow and count calls
 * read untyped data by parsing it as JSON text.
 */
package com.cydania.souvenirhouse.presenter;

import com.alibaba.fastjson.JSON;
import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.store.StoreData;
import com.cydania.souvenirhouse.contact.StoreContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class StorePresenter extends RxPresenter<StoreContract.View> implements StoreContract.Presenter {

    /**
     * The one source of request streams for all four calls, set once by the injected constructor.
     */
    private RetrofitHelper helper;

    /**
     * Package-private, so code outside this package gets instances from the injection graph or
     * from the factory in the same package.
     */
    @Inject
    StorePresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void GetStore(String storeId) {
        helper.GetStore(storeId)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<StoreData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to the base class's addSubscription; this Observer
                        // keeps no reference to it itself.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<StoreData> value) {
                        if (mView == null)
                            return;
                        // Only result code 0 counts as success. Any other code, for example 1,
                        // reaches the View as an error carrying the reply's message, and no data
                        // is passed.
                        if (value.getResultCode() == 0) {
                            mView.getStoreData(value.getData());
                        } else {
                            mView.onError(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Transport or conversion failures land here instead of in onNext.
                            // Under the Rx contract onComplete does not follow, so the View sees
                            // onError alone. getMessage() may be null.
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            // Follows onNext whatever the result code, so a nonzero code gives the
                            // View onError and then onComplete.
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void StoreFollow(String storeId) {
        helper.StoreFollow(storeId)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse value) {
                        if (mView == null)
                            return;
                        if (value.getResultCode() == 0) {
                            // The data is untyped, so fastjson writes it back to JSON text and
                            // org.json reads it again to reach its fields.
                            String str = JSON.toJSONString(value.getData());
                            // This default is what the View gets when parsing fails. Data
                            // {"itype":1} reports 1, but data with no itype key throws
                            // JSONException, and 0 is still passed on.
                            int itype = 0;
                            try {
                                JSONObject result = new JSONObject(str);
                                itype = result.getInt("itype");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mView.getStoreFollowData(itype);
                        } else {
                            mView.onError(value.getMessage());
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
    public void GetGoodsList(String storeId, String sort, int page, int pageSize, String keyword) {
        // The contract's arguments go to the helper in its order (keyword, storeNid, page, isScreen,
        // typeNid): sort goes as typeNid and pageSize as isScreen. Nothing is checked here.
        helper.GetStoreGoodsList(keyword, storeId, page, pageSize, sort)
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<GoodBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<GoodBean>> value) {
                        if (mView == null)
                            return;
                        if (value.getResultCode() == 0) {
                            // The list is handed over as received, and an empty page is delivered
                            // like any other.
                            mView.getGoodListData(value.getData());
                        } else {
                            mView.onError(value.getMessage());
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
    public void GetMsgCount() {
        helper.GetMsgCount()
                .compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse value) {
                        if (mView == null)
                            return;
                        if (value.getResultCode() == 0) {
                            int msgCount = 0;
                            int cartCount = 0;
                            try {
                                // Unlike StoreFollow, this path relies on the data object's
                                // toString() producing JSON text.
                                JSONObject jsonObject = new JSONObject(value.getData().toString());
                                // Keys are read in order, so a failure on cartCount keeps
                                // msgCount. Data {"msgCount":3} gives getMsgCountData(3, 0), while
                                // a missing msgCount leaves both at 0.
                                msgCount = jsonObject.getInt("msgCount");
                                cartCount = jsonObject.getInt("cartCount");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mView.getMsgCountData(msgCount, cartCount);
                        } else {
                            mView.onError(value.getMessage());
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
