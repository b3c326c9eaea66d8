/*
 * Fills one row per SystemBean through the quick adapter's holder, setting the three texts and the
 * dot in one chained call.
 */
package com.cydania.souvenirhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.bean.SystemBean;

/**
 * System messages: title, time and content; the dot marks an unread message (isRead 0).
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemBean, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(R.layout.system_msg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean item) {
        // Any isRead other than 0 hides the dot. It is set on every bind, so a recycled row cannot
        // keep a stale dot.
        helper.setText(R.id.system_msg_title, item.getTitle())
                .setText(R.id.system_msg_time, item.getCreateTime())
                .setText(R.id.system_msg_content, item.getContent())
                .setVisible(R.id.system_msg_dot, item.getIsRead() == 0);
    }
}
