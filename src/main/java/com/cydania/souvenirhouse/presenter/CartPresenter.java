/*
 * Handles the shopping cart's server calls through the injected RetrofitHelper. It loads the cart,
 * deletes entries, changes an entry's quantity and fetches the order confirmation for selected
 * entries. Each call composes with RxUtil.compose(), registers its Disposable with addSubscription
 * and checks mView before using it. Three calls read a MainHttpResponse, but the cart list arrives
 * as a ShoppingCarDataBean with its own code and message fields. In every case code 0 is success,
 * other codes and stream errors go to onError, and completion goes to onComplete.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.ShoppingCarDataBean;
import com.cydania.souvenirhouse.bean.order.OrderBean;
import com.cydania.souvenirhouse.contact.CartContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CartPresenter extends RxPresenter<CartContract.View> implements CartContract.Presenter{

    private RetrofitHelper helper;

    @Inject
    CartPresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }

    @Override
    public void GetCartList() {
        // This reply is not wrapped in MainHttpResponse, so the status comes from getCode() and
        // the text from getMsg().
        helper.GetCartList().compose(RxUtil.compose()).subscribe(new Observer<ShoppingCarDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ShoppingCarDataBean shoppingCarDataBean) {
                if (mView == null) {
                    return;
                }
                // On code 0 the list from getDatas() goes to getCartListData. Any other code sends
                // getMsg() to onError, and onComplete still follows.
                if (shoppingCarDataBean.getCode() == 0) {
                    mView.getCartListData(shoppingCarDataBean.getDatas());
                } else {
                    mView.onError(shoppingCarDataBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures before a parsed body arrives report the Throwable message, possibly
                // null, rather than a server message.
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
    public void DelCart(String cartIds) {
        // cartIds is one string passed through unchanged. Any joining of several ids into it
        // happens in the caller.
        helper.DelCart(cartIds).compose(RxUtil.compose())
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
                            // A successful delete returns only the server message, which is handed
                            // to getDelCartData.
                            mView.getDelCartData(mainHttpResponse.getMessage());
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
    public void SaveNumber(int actionId, String cartId, int type,final int groupPosition,final int childPosition, final int saleNumber, final String storeId) {
        // Only actionId, cartId and type are sent. groupPosition, childPosition, saleNumber and
        // storeId never go to the server; the observer captures them and hands them back to the
        // view.
        helper.SaveNumber(actionId,cartId,type)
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
                            // Echoing the captured positions, quantity, type and storeId lets the
                            // view tell which cart row the reply belongs to, even when several
                            // quantity changes are in flight.
                            mView.getSaveNumberData(mainHttpResponse.getMessage(),groupPosition,childPosition,saleNumber,type,storeId);
                        } else {
                            // A rejected change reports only the server message. The captured row
                            // details are not passed, so the view is not told which row failed.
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
    public void CartConfirmList(String cartIds) {
        // cartIds is forwarded as a single string, and the reply carries an OrderBean for the
        // confirmation step.
        helper.CartConfirmList(cartIds).compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<OrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<OrderBean> orderBean) {
                if (mView == null) {
                    return;
                }
                if (orderBean.getResultCode() == 0) {
                    // Code 0 passes the OrderBean to getCartConfirmList. Other codes show the
                    // server message through onError, and onComplete is still delivered.
                    mView.getCartConfirmList(orderBean.getData());
                } else {
                    mView.onError(orderBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A transport or parsing failure ends the request here with the exception
                    // message and skips onComplete.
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
