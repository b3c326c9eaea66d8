package com.cydania.souvenirhouse.chats.bean;

/**
 * 消息体基类
 */
public class MsgBody {
}
