/*
 * Three send states; ordinal() follows declaration order, from 0 to 2.
 */
package com.cydania.souvenirhouse.chats.bean;

/**
 * 消息发送状态
 */
public enum MsgSendStatus {
    SENDING,
    SENT,
    FAILED
}
