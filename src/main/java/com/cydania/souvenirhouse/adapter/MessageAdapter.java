/*
 * Binds message threads into a quick-adapter list in which each row has two alternate layouts.
 * Items of type 0 use a system-notice layout, and every other type uses an ordinary conversation
 * layout, each with its own unread badge. convert fills the whole row, including name, date,
 * emoji-rendered content and avatar. convertPayloads handles partial updates and changes only the
 * layout choice and the badges. A badge shows the read count when that count is non-zero and is
 * hidden when it is zero.
 */
package com.cydania.souvenirhouse.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.message.MessageRoot;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.flyco.tablayout.widget.MsgView;
import com.tb.emoji.EmojiUtil;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageRoot, BaseViewHolder> {

    public MessageAdapter(List<MessageRoot> data) {
        super(R.layout.message_recycler_item, data);
    }


    @Override
    protected void convertPayloads(BaseViewHolder helper, MessageRoot item, List<Object> payloads) {
        // The base call runs first, and the block below applies only when the update actually
        // carries payloads.
        super.convertPayloads(helper, item, payloads);
        MsgView msgView = helper.getView(R.id.msg_number);
        MsgView msgViewSystem = helper.getView(R.id.msg_number_system);
        //系统通知
        ConstraintLayout constraintLayoutSystem = helper.getView(R.id.system_layout);
        ConstraintLayout constraintLayout = helper.getView(R.id.layout);
        // Only layout visibility and badges change here; name, date, content and avatar keep
        // whatever the last full bind set. For example, an item of type 0 with a read count of 3
        // shows the system layout with badge "3" and hides the conversation layout.
        if (payloads.size() > 0) {
            if (item.getType() == 0) {
                constraintLayout.setVisibility(View.GONE);
                constraintLayoutSystem.setVisibility(View.VISIBLE);
                if (item.getReadCount() != 0) {
                    msgViewSystem.setVisibility(View.VISIBLE);
                    msgViewSystem.setText(String.valueOf(item.getReadCount()));
                } else {
                    msgViewSystem.setVisibility(View.GONE);
                }
            } else {
                constraintLayout.setVisibility(View.VISIBLE);
                constraintLayoutSystem.setVisibility(View.GONE);
                if (item.getReadCount() != 0) {
                    msgView.setVisibility(View.VISIBLE);
                    msgView.setText(String.valueOf(item.getReadCount()));
                } else {
                    msgView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageRoot item) {
        TextView nameTv = helper.getView(R.id.msg_tv);
        CircleImageView circleImageView = helper.getView(R.id.head_protait);
        ConstraintLayout constraintLayoutSystem = helper.getView(R.id.system_layout);
        ConstraintLayout constraintLayout = helper.getView(R.id.layout);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.date_tv, item.getCreateTime());
        MsgView msgView = helper.getView(R.id.msg_number);
        MsgView msgViewSystem = helper.getView(R.id.msg_number_system);
        // The conversation badge text is set before the branch; for type 0 or a zero count, that
        // badge is hidden below anyway.
        helper.setText(R.id.msg_number, String.valueOf(item.getReadCount()));
        if (!TextUtils.isEmpty(item.getContext())) {
            // Content is passed through EmojiUtil into msg_tv; empty content leaves the view's
            // previous text.
            EmojiUtil.handlerEmojiText(nameTv, item.getContext(), mContext);
        }
        if (!TextUtils.isEmpty(item.getHeadImg())) {
            // A failed load falls back to the toux drawable, and an empty URL skips the load
            // entirely.
            Glide.with(mContext).load(item.getHeadImg()).error(R.drawable.toux).into(circleImageView);
        }
        Log.e(TAG, "convert: " + item.getReadCount());
        if (item.getType() == 0) {
            constraintLayout.setVisibility(View.GONE);
            constraintLayoutSystem.setVisibility(View.VISIBLE);
            if (item.getReadCount() != 0) {
                msgViewSystem.setVisibility(View.VISIBLE);
                msgViewSystem.setText(String.valueOf(item.getReadCount()));
            } else {
                msgViewSystem.setVisibility(View.GONE);
            }
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
            constraintLayoutSystem.setVisibility(View.GONE);
            if (item.getReadCount() != 0) {
                msgView.setVisibility(View.VISIBLE);
                msgView.setText(String.valueOf(item.getReadCount()));
            } else {
                msgView.setVisibility(View.GONE);
            }
        }
    }


}
