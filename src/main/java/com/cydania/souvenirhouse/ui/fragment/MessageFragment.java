package com.cydania.souvenirhouse.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.MessageAdapter;
import com.cydania.souvenirhouse.base.BaseFragment;
import com.cydania.souvenirhouse.bean.message.MessageRoot;
import com.cydania.souvenirhouse.contact.MessageContract;
import com.cydania.souvenirhouse.presenter.MessagePresenter;
import com.cydania.souvenirhouse.ui.activity.ChatActivity;
import com.cydania.souvenirhouse.ui.activity.SystemMsgActivity;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list. Row 0 is always the system-message entry and chat rows follow it. The list reloads
 * on resume, on pull-to-refresh and on the com.messageRefresh broadcast.
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {


    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar_search_ll)
    LinearLayout titleBarSearchLl;
    @BindView(R.id.clear_message)
    TextView clearMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader mMaterialHeader;

    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    private Unbinder unbinder;
    private List<MessageRoot> messageBeanList = new ArrayList<>();
    private MessageAdapter messageAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // While registered, any broadcast with action com.messageRefresh calls getData.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.messageRefresh");
        context.registerReceiver(receiveBroadCast, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        myTitle.setTitleText("消息");
        messageAdapter = new MessageAdapter(messageBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter.bindToRecyclerView(recyclerView);
        // This replaces the bound header with the refresh layout's own header. The null check
        // covers a layout with no header set.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (mMaterialHeader != null) {
            mMaterialHeader.setColorSchemeResources(R.color.colorPrimary);
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Set before loading so that item clicks are ignored until the new list arrives.
            isRefresh = true;
            getData();
        });

        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageRoot messageRoot = messageAdapter.getItem(position);
            if (messageRoot == null) return;
            // Clicks are dropped during a pull-to-refresh because the list is about to be
            // replaced.
            if (isRefresh) return;
            // Row 0 is the synthetic system entry that getChatListData adds.
            if (position == 0) {//系统消息
                //跳转消息界面
                Intent intent = new Intent(mContext, SystemMsgActivity.class);
                // This is started from the host activity, so result 10010 goes to the activity and
                // not to this fragment.
                getActivity().startActivityForResult(intent, 10010);
            } else {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("custId", messageRoot.getCustId());
                intent.putExtra("title", messageRoot.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * isLoading stops ChatList calls from overlapping. Every response path (getChatListData,
     * onError, onComplete) clears both flags.
     */
    private boolean isLoading;
    private boolean isRefresh;

    @Override
    public void onError(String s) {
        if (!TextUtils.isEmpty(s)) {
            showToast(s);
        }

        // The flags are also reset on error so a failed load does not leave clicks and reloads
        // blocked.
        refreshLayout.finishRefresh();
        isRefresh = false;
        isLoading = false;
    }

    @Override
    public void onComplete() {
        refreshLayout.finishRefresh();
        isRefresh = false;
        isLoading = false;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // While a request is in flight, onResume, refresh and the broadcast cannot start another
        // one.
        if (isLoading) return;
        isLoading = true;
        mPresenter.ChatList();
    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (receiveBroadCast != null) {
            mContext.unregisterReceiver(receiveBroadCast);
        }
    }


    @OnClick(R.id.clear_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_message:
                //清除所有未读数
                if (messageBeanList != null && messageBeanList.size() > 0) {
                    for (int m = 0; m < messageBeanList.size(); m++) {
                        MessageRoot mR = messageBeanList.get(m);
                        if (mR != null) {
                            mR.setReadCount(0);
                            // Passing mR as a payload lets the adapter rebind just that row.
                            messageAdapter.notifyItemChanged(m, mR);
                        }
                    }
                }

                // The label reads zero even when the list is empty.
                clearMessage.setText("0条未读信息");

                break;
        }
    }

    @Override
    public void getChatListData(List<MessageRoot> list, String sysNumber) {
        // The list is rebuilt from scratch. Row 0 carries sysNumber as its read count, and each
        // chat row gets type 1.
        messageBeanList.clear();
        // Integer.parseInt throws NumberFormatException if sysNumber is null or not a decimal
        // integer.
        messageBeanList.add(new MessageRoot("", "", "", Integer.parseInt(sysNumber), "", "", 0));
        int msgNumber = 0;
        if (list != null && list.size() > 0) {
            for (MessageRoot messageRoot : list) {
                messageRoot.setType(1);
                msgNumber += messageRoot.getReadCount();
            }
            messageBeanList.addAll(list);
        }

        messageAdapter.notifyDataSetChanged();

        // Total = chat unread counts + system count. For example, chats with 2 and 3 plus
        // sysNumber "4" show "9条未读信息".
        msgNumber += Integer.parseInt(sysNumber);

        clearMessage.setText(msgNumber + "条未读信息");

        refreshLayout.finishRefresh();
        isRefresh = false;
        isLoading = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.messageRefresh".equals(intent.getAction())) {
                getData();
            }
        }
    }

    private MessageFragment.ReceiveBroadCast receiveBroadCast;
}
