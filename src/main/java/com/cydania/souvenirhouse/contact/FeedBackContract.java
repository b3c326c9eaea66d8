/*
 * Pairs a View receiving a message with a Presenter that submits a phone number and feedback text.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;

/**
 * 意见反馈
 */
public interface FeedBackContract {
    interface View extends BaseView {
        void getFeddback(String msg);
    }

    abstract interface Presenter extends BasePresenter<View> {
        void Feddback(String phone, String content);
    }
}
