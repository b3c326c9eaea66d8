/*
 * Pairs a View that receives a bank card detail object and a save message with a Presenter, bound
 * to it by BasePresenter<View>, that requests a card by id or saves four card fields.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.bank.AddBankCardData;

/**
 * 添加银行卡
 */
public interface AddBankContract {
    interface View extends BaseView {
        //获取银行卡详情
        void GetBankCardDetailData(AddBankCardData data);

        void GetSaveBankCardData(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {
        //获取银行卡详情
        void BankCardDetail(String cardId);

        //添加银行卡
        void SaveBankCard(String bankName, String cardNo, String userName, String phone);
    }
}
