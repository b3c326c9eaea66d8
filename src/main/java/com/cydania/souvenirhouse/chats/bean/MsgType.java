/*
 * Six kinds for Message.msgType; ordinal() follows declaration order.
 */
package com.cydania.souvenirhouse.chats.bean;

/**
 * 消息类型，TEXT_IMAGE 为商品链接（图文）
 */
public enum MsgType {
    TEXT,
    IMAGE,
    VIDEO,
    FILE,
    AUDIO,
    TEXT_IMAGE
}
