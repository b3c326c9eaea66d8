/*
 * Binds a list of chat Message objects to a RecyclerView through BaseQuickAdapter, choosing a row
 * layout from each message's type and whether it is outgoing. The constructor installs a
 * MultiTypeDelegate that maps a message to an item-type int and then registers a layout for each
 * item type; the base class inflates that layout and calls convert for each row. convert fills the
 * row in a fixed order: content, then the sending-status icons, then the click targets. The type
 * mapping and the status step use the same outgoing test, a sender id equal to "right".
 */
package com.cydania.souvenirhouse.chats.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.chats.bean.AudioMsgBody;
import com.cydania.souvenirhouse.chats.bean.FileMsgBody;
import com.cydania.souvenirhouse.chats.bean.ImageMsgBody;
import com.cydania.souvenirhouse.chats.bean.Message;
import com.cydania.souvenirhouse.chats.bean.MsgBody;
import com.cydania.souvenirhouse.chats.bean.MsgSendStatus;
import com.cydania.souvenirhouse.chats.bean.MsgType;
import com.cydania.souvenirhouse.chats.bean.TextMsgBody;
import com.cydania.souvenirhouse.chats.bean.VideoMsgBody;
import com.cydania.souvenirhouse.chats.util.GlideUtils;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.tb.emoji.EmojiUtil;

import java.io.File;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * Item types come in send/receive pairs, odd for outgoing and even for incoming; they only
     * serve as keys that link getItemType to the layouts registered in the constructor.
     */
    private static final int TYPE_SEND_TEXT = 1;

    private static final int TYPE_RECEIVE_TEXT = 2;

    private static final int TYPE_SEND_IMAGE = 3;

    private static final int TYPE_RECEIVE_IMAGE = 4;

    private static final int TYPE_SEND_VIDEO = 5;

    private static final int TYPE_RECEIVE_VIDEO = 6;

    private static final int TYPE_SEND_FILE = 7;

    private static final int TYPE_RECEIVE_FILE = 8;


    private static final int TYPE_SEND_AUDIO = 9;

    private static final int TYPE_RECEIVE_AUDIO = 10;

    private static final int TYPE_SEND_IMAGE_TEXT = 11;

    private static final int TYPE_RECEIVE_IMAGE_TEXT = 12;

    private static final int SEND_IMAGE_TEXT = R.layout.item_image_text_send;
    private static final int SEND_TEXT = R.layout.item_text_send;
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int SEND_IMAGE = R.layout.item_image_send;
    private static final int RECEIVE_IMAGE = R.layout.item_image_receive;
    private static final int SEND_VIDEO = R.layout.item_video_send;
    private static final int RECEIVE_VIDEO = R.layout.item_video_receive;
    private static final int SEND_FILE = R.layout.item_file_send;
    private static final int RECEIVE_FILE = R.layout.item_file_receive;
    private static final int SEND_AUDIO = R.layout.item_audio_send;
    private static final int RECEIVE_AUDIO = R.layout.item_audio_receive;

    public ChatAdapter(Context context, List<Message> data) {
        super(data);
        // The delegate has to be set before registerItemType runs, because registration goes
        // through getMultiTypeDelegate, which returns the delegate set here.
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message message) {
                // Outgoing means a sender id of exactly "right", and every other id takes the
                // receive layout; for example, an IMAGE message from "right" maps to 3 and the
                // same message from any other id maps to 4. A null sender id throws here because
                // equals is called on it.
                boolean isSender = message.getSenderId().equals("right");
                if (MsgType.TEXT == message.getMsgType()) {
                    return isSender ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (MsgType.IMAGE == message.getMsgType()) {
                    return isSender ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (MsgType.VIDEO == message.getMsgType()) {
                    return isSender ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (MsgType.FILE == message.getMsgType()) {
                    return isSender ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (MsgType.AUDIO == message.getMsgType()) {
                    return isSender ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                } else if (MsgType.TEXT_IMAGE == message.getMsgType()) {
                    return isSender ? TYPE_SEND_IMAGE_TEXT : TYPE_RECEIVE_IMAGE_TEXT;
                }
                return 0;
            }
        });
        // Registers the layout inflated for each item type; both image-text types use the same
        // layout, SEND_IMAGE_TEXT.
        getMultiTypeDelegate().registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_SEND_IMAGE_TEXT, SEND_IMAGE_TEXT)
                .registerItemType(TYPE_RECEIVE_IMAGE_TEXT, SEND_IMAGE_TEXT);
    }

    /**
     * Called by the base class whenever a row is bound, including when a recycled holder is reused
     * for a different message of the same item type.
     */
    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);
    }

    /**
     * Shows the progress spinner and the failure icon on outgoing rows only; received rows are
     * left untouched. Unlike setContent, it branches on the body's class rather than MsgType.
     * Text, audio, video and file rows show the spinner while SENDING and the failure icon on
     * FAILED; image rows never show the spinner, only the failure icon. For example, an outgoing
     * audio message in SENDING shows chat_item_progress and hides chat_item_fail, and any other
     * status value leaves both views as they were.
     */
    private void setStatus(BaseViewHolder helper, Message message) {
        MsgBody messageBody = message.getBody();
        if (messageBody instanceof TextMsgBody || messageBody instanceof AudioMsgBody
                || messageBody instanceof VideoMsgBody || messageBody instanceof FileMsgBody) {
            MsgSendStatus sentStatus = message.getSentStatus();
            if (message.getSenderId().equals("right")) {
                if (sentStatus == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, true).setVisible(R.id.chat_item_fail, false);
                } else if (sentStatus == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, true);
                } else if (sentStatus == MsgSendStatus.SENT) {
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);
                }
            }
        } else if (messageBody instanceof ImageMsgBody) {
            if (message.getSenderId().equals("right")) {
                MsgSendStatus sentStatus = message.getSentStatus();
                if (sentStatus == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);
                } else if (sentStatus == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, true);
                } else if (sentStatus == MsgSendStatus.SENT) {
                    helper.setVisible(R.id.chat_item_progress, false).setVisible(R.id.chat_item_fail, false);
                }
            }
        }

    }

    /**
     * Fills the row by message type and casts the body to the matching class, so a body whose
     * class does not match its MsgType throws ClassCastException. Text and image rows also load
     * the avatar from the body's pic, with the toux drawable as the error fallback; the other
     * types set no avatar here.
     */
    private void setContent(BaseViewHolder helper, Message item) {
        if (item.getMsgType().equals(MsgType.TEXT)) {
            TextMsgBody textMsgBody = (TextMsgBody) item.getBody();
            TextView tvText = helper.getView(R.id.chat_item_content_text);
            CircleImageView headImage = helper.getView(R.id.chat_item_header);
            Log.e(TAG, "setContent: " + textMsgBody.getPic());
            Glide.with(mContext).load(textMsgBody.getPic()).error(R.drawable.toux).into(headImage);
            // An empty or null text skips emoji rendering, which leaves the TextView with whatever
            // text it already held.
            if (!TextUtils.isEmpty(textMsgBody.getMessage())) {
                EmojiUtil.handlerEmojiText(tvText, textMsgBody.getMessage(), mContext);
            }
        } else if (item.getMsgType().equals(MsgType.IMAGE)) {
            ImageMsgBody imageMessageBody = (ImageMsgBody) item.getBody();
            Log.e(TAG, "setContent: "+imageMessageBody.getPic() );
            CircleImageView headImage = helper.getView(R.id.chat_item_header);
            Glide.with(mContext).load(imageMessageBody.getPic()).error(R.drawable.toux).into(headImage);
            // Prefer the local thumbnail when it still exists, otherwise fall back to the remote URL
            if (TextUtils.isEmpty(imageMessageBody.getThumbPath())) {
                GlideUtils.loadChatImage(mContext, imageMessageBody.getThumbUrl(), helper.getView(R.id.bivPic));
            } else {
                if (new File(imageMessageBody.getThumbPath()).exists()) {
                    GlideUtils.loadChatImage(mContext, imageMessageBody.getThumbPath(), helper.getView(R.id.bivPic));
                } else {
                    GlideUtils.loadChatImage(mContext, imageMessageBody.getThumbUrl(), helper.getView(R.id.bivPic));
                }
            }
        } else if (item.getMsgType().equals(MsgType.VIDEO)) {
            // The thumbnail source is the body's extra value, and new File throws if that value is
            // null.
            VideoMsgBody videoMessageBody = (VideoMsgBody) item.getBody();
            if (new File(videoMessageBody.getExtra()).exists()) {
                GlideUtils.loadChatImage(mContext, videoMessageBody.getExtra(), helper.getView(R.id.bivPic));
            } else {
                GlideUtils.loadChatImage(mContext, videoMessageBody.getExtra(), helper.getView(R.id.bivPic));
            }
        } else if (item.getMsgType().equals(MsgType.FILE)) {
            FileMsgBody fileMessageBody = (FileMsgBody) item.getBody();
            helper.setText(R.id.msg_tv_file_name, fileMessageBody.getDisplayName());
            // Size is shown in raw bytes with a B suffix and no unit scaling: a size of 2048
            // displays as 2048B.
            helper.setText(R.id.msg_tv_file_size, fileMessageBody.getSize() + "B");
        } else if (item.getMsgType().equals(MsgType.AUDIO)) {
            AudioMsgBody audioMessageBody = (AudioMsgBody) item.getBody();
            // Duration is shown with a trailing double-quote character, so a duration of 12
            // displays as 12".
            helper.setText(R.id.tvDuration, audioMessageBody.getDuration() + "\"");
        } else if (item.getMsgType().equals(MsgType.TEXT_IMAGE)) {
            // Image-text rows reuse TextMsgBody as a card: the message text fills good_name_tv,
            // the price goes to price_tv as given, and pic loads into image_view_good with
            // iv_error_bg as the fallback.
            TextMsgBody textImageMsgBody = (TextMsgBody) item.getBody();

            TextView goodName = helper.getView(R.id.good_name_tv);
            ImageView goodImage = helper.getView(R.id.image_view_good);

            goodName.setText(textImageMsgBody.getMessage());
            helper.setText(R.id.price_tv, textImageMsgBody.getPrice());

            Glide.with(mContext).load(textImageMsgBody.getPic()).error(R.drawable.iv_error_bg).into(goodImage);


        }
    }

    /**
     * Only audio rows register rlAudio as a child click target; the base class sends taps on it to
     * the item-child click listener set by the caller, so other message types get no child click
     * here.
     */
    private void setOnClick(BaseViewHolder helper, Message item) {
        if (item.getBody() instanceof AudioMsgBody) {
            helper.addOnClickListener(R.id.rlAudio);
        }
    }
}
