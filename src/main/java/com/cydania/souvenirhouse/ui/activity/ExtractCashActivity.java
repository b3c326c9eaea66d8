/*
 * Lets the user withdraw their balance to a bound bank card. initEventAndData shows the balance
 * passed in by the caller, sets up the title bar and builds the bank-choice popup. Every onResume
 * shows a loading dialog and asks the presenter for bank data. getCustomerBankData then fills nid
 * and BalanceStr, and refills the shared customerBankDataList that the popup's adapter displays.
 * Confirming a card in the popup sets bankPid. The next button runs save, which calls the
 * presenter's SaveCash only when bankPid, the typed amount and nid are all present;
 * getSaveCashData then returns RESULT_OK and closes the screen.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.BankChoiceListAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.bank.CustomerBank;
import com.cydania.souvenirhouse.bean.bank.CustomerBankData;
import com.cydania.souvenirhouse.contact.ExtractCashContract;
import com.cydania.souvenirhouse.presenter.ExtractCashPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */
public class ExtractCashActivity extends BaseActivity<ExtractCashPresenter> implements ExtractCashContract.View {

    @BindView(R.id.my_title)
    MyTitleView titleBar;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.bank_img)
    ImageView bankImg;
    @BindView(R.id.yu_e_tv)
    TextView yuETv;
    @BindView(R.id.all_extract)
    TextView allExtract;
    @BindView(R.id.edit_text_cash)
    EditText editTextCash;
    @BindView(R.id.next_btn)
    TextView nextBtn;

    /**
     * Balance text the caller passes under "ExtractCash"; the label shows it only until
     * getCustomerBankData overwrites the label with the server balance.
     */
    private String ExtractCash;//余额
    /**
     * Server balance turned into text by String.valueOf; the all-withdraw button treats both "0.0"
     * and "0" as a zero balance.
     */
    private String BalanceStr;
    private String cardNumber,userName;
    /**
     * Nid of the card confirmed in the popup; it stays empty until one is chosen, and save refuses
     * to submit without it.
     */
    private String bankPid;
    private DistributionActivity activity;
    private MyAlertDialog myAlertDialog;
    private PopupWindow popupWindow;

    /**
     * The popup's adapter is given this same list instance, so getCustomerBankData clears and
     * refills it in place instead of replacing it. The check flags on its items record the popup
     * selection.
     */
    private List<CustomerBankData> customerBankDataList = new ArrayList<>();//银行集合
    /**
     * Customer nid from the bank-data response, sent as the first SaveCash argument; it is null
     * until the first response arrives.
     */
    private String nid;
    /**
     * Root view of the popup. It is passed as the parent to showAtLocation, and
     * getCustomerBankData looks up the recycler view through it, so the popup must be built before
     * bank data arrives.
     */
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();

        ExtractCash = getIntent().getStringExtra("ExtractCash");

        titleBar.setLeftView(R.drawable.ic_left_back);
        titleBar.getLeftBtn().setOnClickListener(v -> finish());
        titleBar.setTitleText("提现");
        myAlertDialog = new MyAlertDialog(this).builder();
        yuETv.setText("账号余额 " + ExtractCash + ",");

        showPopwindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bank data is fetched again on every resume, including the return from AddBankActivity,
        // so a newly bound card appears in the list.
        showDialog();
        mPresenter.CustomerBank();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_extract_cash;
    }


    @OnClick({R.id.all_extract, R.id.bank_tv,R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_extract://全部提现

                // A zero balance leaves the amount field untouched. Before the first response
                // BalanceStr is null, and setText(null) empties the field.
                if ("0.0".equals(BalanceStr) || "0".equals(BalanceStr)){

                    return;
                }
                editTextCash.setText(BalanceStr);
                break;
            case R.id.bank_tv://选择银行

                // With no cards bound, the user is offered AddBankActivity instead of an empty
                // popup.
                if (customerBankDataList.size()==0){

                    myAlertDialog.setGone()
                            .setTitle("提示")
                            .setMsg("你还没有绑定银行卡！")
                            .setColorMsg(getResources().getColor(R.color.AAAAAA))
                            .setNegativeButton("暂不绑定", R.color.colorPrimary, v -> {

                            })
                            .setPositiveButton("立即绑定", R.color.white, R.drawable.confirm_red_bg, v -> {

                                startActivityForResult(new Intent(mContext, AddBankActivity.class),10086);

                            }).show();
                    return;
                }

                // The activity is dimmed to half opacity while the popup is showing; the popup's
                // dismiss listener restores it to 1.
                darkenBackground(0.5f);
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.next_btn:

                save();


                break;
        }
    }


    private void save() {

        String editString = editTextCash.getText().toString();

        // The checks run in this order, so only the first missing item is reported: card, then
        // amount, then nid.
        if (TextUtils.isEmpty(bankPid)){
            showToast("请选择所属银行");
            return;
        }

        if (TextUtils.isEmpty(editString)) {

            showToast("请输入提现金额");
            return;

        }

        if (TextUtils.isEmpty(nid)){
            showToast("出现未知错误,请退出重试");
            return;
        }


        // The loading dialog stays up until getSaveCashData, onError or onComplete dismisses it.
        showDialog("提交中...");

        mPresenter.SaveCash(nid,editString,bankPid,"");


    }



    private void showPopwindow() {


        contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindows_bank, null);
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView quitView = contentView.findViewById(R.id.image_view_quit);
        TextView sureView = contentView.findViewById(R.id.sure_tv);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);


        BankChoiceListAdapter bankChoiceListAdapter = new BankChoiceListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bankChoiceListAdapter.bindToRecyclerView(recyclerView);

        // The adapter holds customerBankDataList itself, so later in-place changes to the list
        // show after notifyDataSetChanged.
        bankChoiceListAdapter.setNewData(customerBankDataList);

        // Single selection: every item's flag is cleared before the tapped item is set, so at most
        // one item is checked.
        bankChoiceListAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (CustomerBankData addressData :customerBankDataList){

                addressData.setCheck(false);
            }

            CustomerBankData customerBankData = (CustomerBankData) adapter.getItem(position);

            if (customerBankData==null)return;


            customerBankData.setCheck(true);

            bankChoiceListAdapter.notifyDataSetChanged();

        });


        // 设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        // A non-null background drawable lets outside touches and the back key dismiss the popup
        // on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 点击窗体外部可关闭
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);


        quitView.setOnClickListener(v -> popupWindow.dismiss());



        // Confirm copies the checked card into bankPid, the bank label and the icon. With nothing
        // checked it just closes, and the previous choice stays.
        sureView.setOnClickListener(v -> {

            CustomerBankData customerBankData = null;

            // The loop keeps the last checked item it finds; the item click handler allows at most
            // one.
            for (CustomerBankData customer:customerBankDataList){

                if (customer.isCheck()) {

                    customerBankData = customer;
                }
            }

            if (customerBankData!=null) {

                bankPid = customerBankData.getNid();
                bankTv.setText(customerBankData.getBankName());
                Glide.with(((Activity) mContext))
                        .load(customerBankData.getIcon())
                        .error(R.drawable.iv_error_bg)
                        .into(bankImg);
            }
            popupWindow.dismiss();
        });




        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(() -> darkenBackground(1f));

    }

    /**
     *     此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void darkenBackground(Float bgAablpha) {

        // Changes the whole window's alpha: 0.5f dims it and 1f restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAablpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);


    }


    /**
     * A null response only dismisses the loading dialog. Otherwise nid, BalanceStr and the balance
     * label are replaced, and a non-null card list is copied into the shared list and redrawn
     * through the popup's adapter.
     */
    @Override
    public void getCustomerBankData(CustomerBank data) {


        if (data != null) {

            nid = data.getNid();
            BalanceStr =String.valueOf(data.getBalance());
            yuETv.setText("账号余额 " + data.getBalance() + ",");
            if (data.getData()!=null){

                customerBankDataList.clear();
                customerBankDataList.addAll(data.getData());
                ((RecyclerView) contentView.findViewById(R.id.recycler_view)).getAdapter().notifyDataSetChanged();
            }

        }
        disMissDialog();

    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        disMissDialog();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        disMissDialog();
    }

    @Override
    public void getSaveCashData(String msg) {

        // On success the dialog closes, any server message is shown as a toast, and RESULT_OK is
        // set for the caller before the screen closes.
        disMissDialog();
        if (!TextUtils.isEmpty(msg))showToast(msg);
        setResult(Activity.RESULT_OK);
        finish();

    }

}
