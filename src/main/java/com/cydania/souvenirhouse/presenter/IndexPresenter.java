/*
 * Loads the home screen's data for an IndexContract.View through three separate requests on the
 * injected RetrofitHelper: the index payload, a goods list for one category, and the location
 * data. Each request passes through RxUtil.compose(), and its Disposable goes to the base class's
 * addSubscription. A result code of 0 sends the payload to a view method specific to that request.
 * Any other code sends the server message to onError. Every callback checks mView for null first,
 * so a reply that arrives with no view attached does nothing.
 */
package com.cydania.souvenirhouse.presenter;

import com.cydania.souvenirhouse.base.RxPresenter;
import com.cydania.souvenirhouse.bean.city.CityRoot;
import com.cydania.souvenirhouse.contact.IndexContract;
import com.cydania.souvenirhouse.http.MainHttpResponse;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.model.home.HomeData;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.utils.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * @函数功能:首页页presenter
 */

public class IndexPresenter extends RxPresenter<IndexContract.View>
        implements IndexContract.Presenter {
    /**
     * All three requests share this helper, which the constructor sets once.
     */
    private RetrofitHelper helper;

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * injection or IndexPresenter_Factory.
     */
    @Inject
    IndexPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void GetIndex() {

        // The request starts here, but its result reaches the view asynchronously, so GetIndex
        // returns before any view method is called.
        helper.GetIndex().compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<HomeData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes to RxPresenter as soon as it exists, before any reply can
                // arrive.
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<HomeData> homeDataMainHttpResponse) {
                if (mView == null) return;
                // Only a result code of 0 counts as success. Any other code, for example 1, means
                // a reply arrived but the server refused the request, and only its message text is
                // forwarded.
                if (homeDataMainHttpResponse.getResultCode() == 0) {//成功
                    mView.getIndexData(homeDataMainHttpResponse.getData());
                } else {
                    mView.onError(homeDataMainHttpResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Transport and parsing failures end the stream here, and under RxJava's
                    // contract onComplete then never follows, so the view sees only onError. A
                    // server-side failure calls onError from onNext and still reaches onComplete.
                    mView.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    // onComplete runs once per request. Running GetIndex, GetGoodsList and
                    // Locating together can give the view up to three onComplete calls, in
                    // whatever order the replies finish.
                    mView.onComplete();
                }
            }
        });


    }

    @Override
    public void GetGoodsList(String CategoryId) {

        // CategoryId goes to the helper unchanged. The same code-0-or-error routing as GetIndex
        // applies, and the list arrives through getGoodsListData.
        helper.GetGoodsList(CategoryId).compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<List<GoodBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<List<GoodBean>> listMainHttpResponse) {
                if (mView == null) return;
                if (listMainHttpResponse.getResultCode() == 0) {//成功
                    mView.getGoodsListData(listMainHttpResponse.getData());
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

    @Override
    public void Locating() {
        // Locating follows the same pattern, delivering the CityRoot payload through
        // getLocatingData.
        helper.Locating().compose(RxUtil.compose()).subscribe(new Observer<MainHttpResponse<CityRoot>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MainHttpResponse<CityRoot> mainHttpResponse) {
                if (mView == null) return;
                if (mainHttpResponse.getResultCode() == 0) {//成功
                    mView.getLocatingData(mainHttpResponse.getData());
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
