/*
 * Pairs a View receiving a list of MessageRoot and a customerIdOther string with a Presenter whose
 * one parameterless request fills it.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.message.MessageRoot;

import java.util.List;

/**
 * 消息页
 */
public interface MessageContract {
    interface View extends BaseView {
        void getChatListData(List<MessageRoot> data, String customerIdOther);

    }

    abstract interface Presenter extends BasePresenter<View> {
        void ChatList();

    }
}
