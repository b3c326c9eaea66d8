/*
 * A text variant of MsgBody whose three Strings change meaning with the message type, so readers
 * must check Message.msgType first.
 */
package com.cydania.souvenirhouse.chats.bean;

/**
 * 文本消息体，商品链接也用它：message 为商品名称，price 价格，pic 图片（文本消息时为头像）
 */
public class TextMsgBody extends MsgBody {
    private String message;
    private String pic;
    /**
     * Price as text, not parsed here.
     */
    private String price;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
