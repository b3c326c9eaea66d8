/*
 * Handles product collections and store follows for the CollectContract view. MyCollection and
 * StoreFollowList fetch pages of data and pass them to the view. SaveCollection and StoreFollow
 * send a single id, read an itype string from the reply and return it to the view together with
 * the caller's type. All four methods use RxUtil.compose(), register their Disposable with
 * RxPresenter, treat result code 0 as success, and drop results when mView is null.
 */
package com.cydania.souvenirhouse.presenter;

import com.alibaba.fastjson.JSON;
import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.CollectionRoot;
import com.cydania.souvenirhouse.bean.store.CollectionStoreBean;
import com.cydania.souvenirhouse.contact.CollectContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends RxPresenter<CollectContract.View> implements CollectContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    CollectPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void MyCollection(int page) {
        // Requests the given page of the user's product collection.
        helper.MyCollection(page).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<CollectionRoot>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<CollectionRoot> collectionRoot) {
                        if (mView == null) return;
                        if (collectionRoot.getResultCode() == 0) {
                            // Both the page data and getCount() from the response go to the view,
                            // so it receives the total count alongside the current page.
                            mView.GetMyCollectionData(collectionRoot.getData(), collectionRoot.getCount());
                        } else {
                            mView.onError(collectionRoot.getMessage());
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
    public void SaveCollection(String productId, final int type) {
        helper.SaveCollection(productId).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null) return;
                        if (response.getResultCode() == 0) {
                            // The raw response's getData() is written to a JSON string with
                            // fastjson and read back as an org.json JSONObject so the itype field
                            // can be read by name.
                            String responseStr = JSON.toJSONString(response.getData());
                            String itype = null;
                            try {
                                JSONObject object = new JSONObject(responseStr);
                                // getString throws JSONException when itype is absent; the catch
                                // below prints the trace, and itype stays null.
                                itype = object.getString("itype");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The view gets itype, which may be null after a parse failure,
                            // together with the caller's own type value.
                            mView.getSaveCollectionData(itype, type);
                        } else {
                            mView.onError(response.getMessage());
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
    public void StoreFollowList(int page) {
        // Unlike MyCollection, this result has no count; only the list of CollectionStoreBean goes
        // to the view.
        helper.StoreFollowList(page).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse<List<CollectionStoreBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse<List<CollectionStoreBean>> response) {
                        if (mView == null) return;
                        if (response.getResultCode() == 0) {
                            mView.GetStoreFollowListData(response.getData());
                        } else {
                            mView.onError(response.getMessage());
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
    public void StoreFollow(String store, final int type) {
        helper.StoreFollow(store).compose(RxUtil.compose())
                .subscribe(new Observer<MainHttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MainHttpResponse response) {
                        if (mView == null) return;
                        if (response.getResultCode() == 0) {
                            String responseStr = JSON.toJSONString(response.getData());
                            String itype = null;
                            try {
                                JSONObject object = new JSONObject(responseStr);
                                // A missing itype key, or data that is not a JSON object, ends in
                                // the catch, and itype stays null.
                                itype = object.getString("itype");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Delivered through getSaveCollectionStoreData rather than
                            // getSaveCollectionData, so store and product results reach separate
                            // view callbacks.
                            mView.getSaveCollectionStoreData(itype, type);
                        } else {
                            mView.onError(response.getMessage());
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
