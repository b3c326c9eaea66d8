/*
 * Form screen for a single bank card. It reads an optional card from the launch Intent, then asks
 * the presenter for the card detail, which also carries the list of banks to pick from. The user
 * picks a bank from a dialog and types the number and holder name, and save sends these to the
 * presenter. Presenter replies arrive in GetBankCardDetailData, which fills the form, and
 * GetSaveBankCardData, which closes the screen. bankPid is set only by a bank pick or by the
 * loaded card, and save refuses to submit without it.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.bank.AddBankCardData;
import com.cydania.souvenirhouse.bean.bank.AddBankCardModel;
import com.cydania.souvenirhouse.bean.bank.AddBankList;
import com.cydania.souvenirhouse.bean.bank.BankListBean;
import com.cydania.souvenirhouse.contact.AddBankContract;
import com.cydania.souvenirhouse.presenter.AddBankPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑银行卡。With a "data" extra (BankListBean) the card is loaded and saved under its nid;
 * without one a new card is saved. The bank list comes with the card detail. A successful save
 * returns RESULT_OK to the caller (request 10086).
 */
public class AddBankActivity extends BaseActivity<AddBankPresenter> implements AddBankContract.View {

    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.bank_layout)
    LinearLayout bankLayout;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.card_number_et)
    EditText cardNumberEt;
    @BindView(R.id.user_name_et)
    EditText userNameEt;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * The card being edited, or "" for a new card. RetrofitHelper leaves nid out when empty.
     */
    private String nid = "";
    /**
     * The chosen bank's dictionary nid, sent as bankPid.
     */
    private String bankPid;
    /**
     * Replaced whole by the detail reply; until that arrives it is empty, so choiceBank shows the
     * no-banks toast.
     */
    private List<AddBankList> bankList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_bank;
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
        // A missing extra or a card with an empty nid keeps nid as "", and the screen works as add
        // instead of edit.
        BankListBean data = (BankListBean) getIntent().getSerializableExtra("data");
        if (data != null && !TextUtils.isEmpty(data.getNid())) {
            nid = data.getNid();
        }
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(view -> finish());
        myTitle.setTitleText(TextUtils.isEmpty(nid) ? "添加银行卡" : "编辑银行卡");

        // The progress dialog stays up until GetBankCardDetailData or onError closes it.
        showDialog();
        // The detail request also goes out for a new card, because it is what brings the bank
        // list.
        mPresenter.BankCardDetail(nid);
    }

    @OnClick({R.id.bank_layout, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_layout://选择银行
                choiceBank();
                break;
            case R.id.save_btn:
                save();
                break;
        }
    }

    private void choiceBank() {
        if (bankList.size() == 0) {
            showToast("暂无可选银行");
            return;
        }
        // Names follow the list order, so the dialog's which index maps straight back into
        // bankList.
        String[] names = new String[bankList.size()];
        for (int i = 0; i < bankList.size(); i++) {
            names[i] = bankList.get(i).getSjzdName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("所属银行")
                .setItems(names, (dialog, which) -> {
                    // A pick sets both the id sent on save and the bank name shown.
                    bankPid = bankList.get(which).getNid();
                    bankTv.setText(bankList.get(which).getSjzdName());
                })
                .show();
    }

    /**
     * Checks run in order: bank, card number, name; the first failure stops with a toast.
     */
    private void save() {
        // Trimming makes whitespace-only input count as empty in the checks below.
        String cardNumber = cardNumberEt.getText().toString().trim();
        String userName = userNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(bankPid)) {
            showToast("请选择所属银行");
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入持卡人姓名");
            return;
        }
        // This dialog is closed by GetSaveBankCardData or onError.
        showDialog("提交中...");
        mPresenter.SaveBankCard(bankPid, cardNumber, userName, nid);
    }

    @Override
    public void GetBankCardDetailData(AddBankCardData data) {
        disMissDialog();
        // A null reply leaves the form and the bank list as they were.
        if (data == null) {
            return;
        }
        // A null bank list keeps the current list instead of clearing it.
        if (data.getBankList() != null) {
            bankList = data.getBankList();
        }
        // A new card comes back without a model, or with an empty one.
        AddBankCardModel model = data.getModel();
        if (model != null) {
            // Each field is copied only when non-empty, so a blank value in the reply never wipes
            // what the form already shows.
            if (!TextUtils.isEmpty(model.getBankPid())) {
                bankPid = model.getBankPid();
            }
            if (!TextUtils.isEmpty(model.getBankName())) {
                bankTv.setText(model.getBankName());
            }
            if (!TextUtils.isEmpty(model.getCardNumber())) {
                cardNumberEt.setText(model.getCardNumber());
            }
            if (!TextUtils.isEmpty(model.getUserName())) {
                userNameEt.setText(model.getUserName());
            }
        }
    }

    @Override
    public void GetSaveBankCardData(String msg) {
        disMissDialog();
        // The server message is shown only when it has text; either way the screen finishes.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // RESULT_OK is set whenever this callback runs, whatever msg says.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message) {
        // No result is set on error, so the screen stays open with its input intact.
        super.onError(message);
        disMissDialog();
    }
}
