/*
 * Pairs a View receiving bank cards and unbind results with a Presenter that pages through cards
 * or unbinds one.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.bank.BankListBean;

import java.util.List;

/**
 * 我的银行卡
 */
public interface MyBankCardContract {
    interface View extends BaseView {
        //我的银行卡列表
        void getBankCardListData(List<BankListBean> data);

        //解绑成功后刷新本地数据
        void getDelBankCardData(String cardNo, int position);
    }

    abstract interface Presenter extends BasePresenter<View> {
        //我的银行卡列表
        void GetBankCardList(int page);

        //解绑银行卡
        void DelBankCard(String cardNo, int position);
    }
}
