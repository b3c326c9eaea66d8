package com.cydania.souvenirhouse.ui.fragment;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseFragment;
import com.cydania.souvenirhouse.ui.fragment.contact.WebContract;
import com.cydania.souvenirhouse.ui.fragment.presenter.WebPresenter;

/**
 * 商品详情页签。GoodDetailActivity creates it with no arguments and puts it into fragment_frg
 * for the first tab; the detail page itself is loaded into the activity's own WebView, which is
 * visible while this tab is shown.
 */
public class WebFragment extends BaseFragment<WebPresenter> implements WebContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoad() {

    }
}
