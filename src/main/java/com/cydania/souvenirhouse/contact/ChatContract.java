/*
 * Pairs a View that gets current or older chat rooms, each with an int type and a Message, with a
 * Presenter that sends a message or fetches messages for a mobile number.
 */
package com.cydania.souvenirhouse.contact;

import com.cydania.souvenirhouse.base.BasePresenter;
import com.cydania.souvenirhouse.base.BaseView;
import com.cydania.souvenirhouse.bean.chat.ChatRoot;
import com.cydania.souvenirhouse.chats.bean.Message;

import java.util.List;

/**
 * 对话
 */
public interface ChatContract {
    interface View extends BaseView {
        void getMsgListData(List<ChatRoot> rooms, int type, Message message);//消息列表

        void getOldMsgListData(List<ChatRoot> rooms, int type, Message message);//历史消息
    }

    abstract interface Presenter extends BasePresenter<View> {
        /**
         * Carries the Message object and type2 beside the text fields, matching the type and
         * Message the View callbacks receive.
         */
        void SendMsg(String type, String content, String toMobile, String ownMobile, String goodsId, int itemCount, Message msg, int type2);//发消息

        void GetMsgList(String mobile, int count);//获取消息

        /**
         * Takes the same mobile and count as GetMsgList and reports through the separate
         * getOldMsgListData callback.
         */
        void GetOldMsgList(String mobile, int count);//获取历史消息
    }
}
