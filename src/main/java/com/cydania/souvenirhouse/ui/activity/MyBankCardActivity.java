/*
 * Lists the user's bank cards under a count line. A row can be opened for editing, a card can be
 * deleted after a confirmation dialog, and a new card can be added. The presenter fetches the full
 * list once at start and again whenever an add or edit screen started with request code 10086
 * returns. mInventories is handed to the adapter at construction and is changed only in place,
 * with notifyDataSetChanged called after each change.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.InventoryAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.bank.BankListBean;
import com.cydania.souvenirhouse.contact.MyBankCardContract;
import com.cydania.souvenirhouse.presenter.MyBankCardPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.SlideRecyclerView;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends BaseActivity<MyBankCardPresenter> implements MyBankCardContract.View {

    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.add_bank)
    ImageView addBank;
    @BindView(R.id.card_count_tv)
    TextView cardCountTv;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recycler_view_list;
    private List<BankListBean> mInventories;
    private InventoryAdapter mInventoryAdapter;
    /**
     * Passed unchanged to every GetBankCardList call; nothing in this class changes it.
     */
    private int page = 0;
    private MyAlertDialog alertDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(v -> finish());
        titleBar.setTitleText("我的银行卡");
        alertDialog = new MyAlertDialog(this).builder();

        recycler_view_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //init list
        mInventories = new ArrayList<>();
        mInventoryAdapter = new InventoryAdapter(this, mInventories);
        recycler_view_list.setAdapter(mInventoryAdapter);

        // The dialog is shown and the open row menu closed at once; the delete itself waits for
        // the positive button.
        mInventoryAdapter.setOnDeleteClickListener((view, position) -> {
            alertDialog.setGone().setTitle("提示").setMsg("确定要删除吗？")
                    .setNegativeButton("取消", R.color.colorPrimary, view1 -> {
                    })
                    .setPositiveButton("确定", R.color.white, -1, view1 -> {
                        // The size check runs when the button is pressed, not when the dialog
                        // opened, because the list may have been reloaded in between. position is
                        // passed on so getDelBankCardData can drop the same row.
                        if (mInventories != null && mInventories.size() > position) {
                            BankListBean data = mInventories.get(position);
                            if (data == null) return;
                            String bankCode = data.getNid();
                            mPresenter.DelBankCard(bankCode, position);
                        }
                    })
                    .show();
            recycler_view_list.closeMenu();
        });

        mInventoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mInventories != null && mInventories.size() > position) {
                BankListBean data = mInventories.get(position);
                if (data == null) return;
                Intent intent = new Intent(mContext, AddBankActivity.class);
                intent.putExtra("data", data);
                // Editing and adding share request code 10086, so onActivityResult refetches the
                // list after either one.
                startActivityForResult(intent, 10086);
            }
            recycler_view_list.closeMenu();
        });

        mPresenter.GetBankCardList(page);
    }

    @OnClick({R.id.add_bank, R.id.constraintLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_bank:
                startActivityForResult(new Intent(mContext, AddBankActivity.class), 10086);
                break;
        }
        // closeMenu runs for every click handled here, so a tap on the constraintLayout area,
        // which has no case, only closes an open row menu.
        recycler_view_list.closeMenu();
    }

    @Override
    public void getBankCardListData(List<BankListBean> list) {
        if (list != null) {
            // Example: a reply with 3 cards builds a count text containing 3, and the rows are
            // then replaced, not appended.
            cardCountTv.setText("共" + list.size() + "张" + "银行卡");
            mInventories.clear();
            mInventories.addAll(list);
            mInventoryAdapter.notifyDataSetChanged();
        } else {
            cardCountTv.setText("共0张" + "银行卡");
        }
    }

    @Override
    public void getDelBankCardData(String success, int position) {
        if (!TextUtils.isEmpty(success)) {
            showToast(success);
        }
        // The size check skips a position that is out of range for the current list; the count
        // text is rebuilt from the size after removal.
        if (mInventories != null && mInventories.size() > position) {
            mInventories.remove(position);
            cardCountTv.setText("共" + mInventories.size() + "张" + "银行卡");
            mInventoryAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the list is fetched again even when the add or edit screen
        // was cancelled.
        if (requestCode == 10086) {
            mPresenter.GetBankCardList(page);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still showing, so it is not left attached to a finished
        // activity.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
