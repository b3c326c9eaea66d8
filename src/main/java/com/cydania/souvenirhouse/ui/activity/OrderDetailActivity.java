/*
 * Shows one order's details and runs the actions its current state allows. It loads the order
 * through the presenter using the id from the intent. getOrderDetailData then fills the header,
 * the item list and two price lists, and stores the server's isBtn code. That code sets both the
 * labels of the two bottom buttons and what onViewClicked does when they are tapped. Paying opens
 * a bottom dialog to choose WeChat or Alipay, asks the presenter for payment data, and passes that
 * data to the matching SDK; the Alipay result comes back through mHandler. Child screens started
 * with request code 10086 reload the order on return.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.ListViewAdapter;
import com.cydania.souvenirhouse.adapter.ListViewAdapterTwo;
import com.cydania.souvenirhouse.adapter.SingleOrderDetailAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.order.ChangeStatusOrderBean;
import com.cydania.souvenirhouse.bean.order.MyOrderData;
import com.cydania.souvenirhouse.bean.order.OrderDetailBean;
import com.cydania.souvenirhouse.bean.order.OrderDetailCost;
import com.cydania.souvenirhouse.bean.order.OrderDetailData;
import com.cydania.souvenirhouse.bean.order.OrderDetailPayData;
import com.cydania.souvenirhouse.contact.OrderDetailContract;
import com.cydania.souvenirhouse.payUtils.AuthResult;
import com.cydania.souvenirhouse.payUtils.OrderInfoUtil2_0;
import com.cydania.souvenirhouse.payUtils.PayData;
import com.cydania.souvenirhouse.payUtils.PayResult;
import com.cydania.souvenirhouse.presenter.OrderDetailPresenter;
import com.cydania.souvenirhouse.widget.ListViewForScrollView;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.PayWayDialog;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Payment method codes sent to the presenter's OrderPayment and received back as payMethod in
     * getOrderPayment, which dispatches on them.
     */
    private static final int PAY_TYPE_ALIBABA = 1, PAY_TYPE_WECHAT = 2;
    private static final int PAY_TYPE_YUE = 3;
    /**
     * Message.what values that mHandler switches on to tell a payment result from an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.image_view_location)
    ImageView imageViewLocation;
    /**
     * listViewTwo gets the cost adapter and listViewOne gets the payment adapter in
     * getOrderDetailData.
     */
    @BindView(R.id.list_view_one)
    ListViewForScrollView listViewTwo;
    @BindView(R.id.list_view_two)
    ListViewForScrollView listViewOne;
    @BindView(R.id.bottom_constraint_layout)
    ConstraintLayout bottomConstraintLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.wuliu_tv)
    TextView wuliuTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private ListViewAdapter listViewAdapterOne;
    private ListViewAdapterTwo listViewAdapterTwo;
    /**
     * Selected payment method. It starts at WeChat and is reset to WeChat when the pay dialog is
     * confirmed or closed, so each new dialog opens with WeChat selected.
     */
    private int payType = PAY_TYPE_WECHAT;

    /**
     * Order id from the intent; each presenter call made from this screen is keyed by it.
     */
    private String nid;
    private SingleOrderDetailAdapter adapter;
    /**
     * Latest detail response. It is null until the first load returns, and the pay branch of
     * onViewClicked returns early while it is null.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Payment data from the last getOrderPayment. The Alipay success path and getPaymentTwoState
     * read its transaction id later.
     */
    private PayData payData;
    private RadioButton mIvWeichatSelect;
    private RadioButton mIvAliSelect;
    /**
     * Server state code that picks the button labels and click actions; cases 0 to 4 are handled.
     * As an int field it is 0 until a response sets it.
     */
    private int isBtn;
    /**
     * Order list passed in under "data"; it is forwarded unchanged to the evaluation screen.
     */
    private List<MyOrderData>myOrderDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private MyAlertDialog myAlertDialog;

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // The request is asynchronous; its result arrives in onRequestPermissionsResult under
        // request code 1.
        checkPermission();
        nid = getIntent().getStringExtra("nid");
        // The cast cannot check the element type, so the caller must put a serializable List of
        // MyOrderData under "data".
        myOrderDataList = (List<MyOrderData>) getIntent().getSerializableExtra("data");
        Log.e(TAG, "initEventAndData: " + nid);
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(v -> finish());
        myTitle.setTitleText("订单详情");
        myAlertDialog = new MyAlertDialog(this).builder();
        // Starts the load; the response arrives in getOrderDetailData.
        getData();
        adapter = new SingleOrderDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerView);
        // A tap on an item's number_tv opens RefundActivity when isRefund is 1 and
        // RefundDetailActivity when it is 2; other values do nothing. Both screens use request
        // code 10086, so returning reloads the order.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderDetailData orderDetailData = (OrderDetailData) adapter.getItem(position);
            if (orderDetailData == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.number_tv:
                    if (orderDetailData.getIsRefund() == 1) {
                        Intent intent = new Intent(mContext, RefundActivity.class);
                        intent.putExtra("nid", orderDetailData.getNid());
                        startActivityForResult(intent, 10086);
                    }
                    if (orderDetailData.getIsRefund() == 2) {
                        Intent intent = new Intent(mContext, RefundDetailActivity.class);
                        intent.putExtra("nid", orderDetailData.getNid());
                        startActivityForResult(intent, 10086);
                    }
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * The single reload entry point, also called from onActivityResult.
     */
    private void getData() {
        mPresenter.OrderDetail(nid);
    }

    private void checkPermission() {
        // Only asks when the storage write permission is not already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @OnClick({R.id.sure_tv, R.id.wuliu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                // Action for sure_tv by state: 0 pays, 1 reminds shipment, 2 asks to confirm
                // receipt, 3 opens evaluation. State 4 has no case because getOrderDetailData
                // hides this button in that state.
                switch (isBtn) {
                    case 0:
                        // Paying needs the loaded price and id, so nothing happens before the
                        // first response.
                        if (orderDetailBean == null) {
                            return;
                        }
                        pay(orderDetailBean.getTotalPrice(), orderDetailBean.getNid());
                        break;
                    case 1:
                        mPresenter.RemindOrder(nid);
                        break;
                    case 2:
                        // Receipt is sent to the presenter only from the positive button; the
                        // negative button's listener does nothing.
                        myAlertDialog.setGone()
                                .setTitle("请确定已经收到商品！")
                                .setMsg("")
                                .setColorMsg(getResources().getColor(R.color.AAAAAA))
                                .setNegativeButton("取消", R.color.black, v -> {
                                })
                                .setPositiveButton("确认收货", R.color.white, R.drawable.confirm_green_bg, v -> mPresenter.ReceiptOrder(nid))
                                .show();

                        break;
                    case 3:
                        Intent intent = new Intent(mContext, EvaluationActivity.class);
                        Bundle bundle = new Bundle();
                        // The list must be a Serializable implementation for this cast to succeed,
                        // since Bundle stores it by serialization.
                        bundle.putSerializable("data", (Serializable)myOrderDataList);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,10086);
                        break;
                }

                break;
            case R.id.wuliu_tv:
                // Action for wuliu_tv by state: 0 asks to cancel, 2 opens logistics, 3 and 4 ask
                // to delete. State 1 has no case because this button is hidden then.
                switch (isBtn) {
                    case 0:
                        myAlertDialog.setGone()
                                .setTitle("确定要取消订单吗？")
                                .setMsg("")
                                .setColorMsg(getResources().getColor(R.color.AAAAAA))
                                .setNegativeButton("取消", R.color.black, v -> {
                                })
                                .setPositiveButton("确认", R.color.white, R.drawable.confirm_green_bg, v -> mPresenter.CancelOrder(nid))
                                .show();

                        break;
                    case 2:
                        // Started without a request code, so coming back does not reload the
                        // order.
                        Intent intent = new Intent(mContext, LogisticsActivity.class);
                        intent.putExtra("nid", nid);
                        startActivity(intent);
                        break;
                    case 3:
                    case 4:
                        myAlertDialog.setGone()
                                .setTitle("确认要删除该订单吗？")
                                .setMsg("")
                                .setColorMsg(getResources().getColor(R.color.AAAAAA))
                                .setNegativeButton("取消", R.color.black, v -> {
                                })
                                .setPositiveButton("确定删除", R.color.white, R.drawable.confirm_green_bg, v -> mPresenter.DelOrder(nid))
                                .show();

                        break;
                }

                break;
        }
    }

    /**
     * Builds and shows the payment dialog. The nid parameter shadows the field; the confirm button
     * sends this parameter, taken from the loaded bean. totalPrice is only displayed and is not
     * sent anywhere.
     */
    private void pay(String totalPrice, String nid) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_pay, null);
        this.mIvWeichatSelect = dialogView.findViewById(R.id.iv_buy_weichat_select);
        this.mIvAliSelect = dialogView.findViewById(R.id.iv_buy_alipay_select);
        TextView tv_totalPrice = dialogView.findViewById(R.id.price_tv);
        // WeChat is checked first, then the two ifs sync both radio buttons to payType.
        mIvWeichatSelect.setChecked(true);
        if (payType == PAY_TYPE_WECHAT) {
            this.mIvWeichatSelect.setChecked(true);
            this.mIvAliSelect.setChecked(false);
        }
        if (payType == PAY_TYPE_ALIBABA) {
            this.mIvWeichatSelect.setChecked(false);
            this.mIvAliSelect.setChecked(true);
        }
        // A total of "25.00" is shown as "25.00元".
        tv_totalPrice.setText(totalPrice + "元");
        final PayWayDialog buyDialog = new PayWayDialog(mContext, dialogView,
                new int[]{R.id.ll_pay_weichat, R.id.ll_pay_ali, R.id.tv_confirm, R.id.image_quit});
        buyDialog.bottmShow();
        // Receives clicks for the four ids passed to PayWayDialog above.
        buyDialog.setOnBottomItemClickListener((dialog, view) -> {
            switch (view.getId()) {

                case R.id.ll_pay_weichat:
                    // Only updates the radios and payType when the choice actually changes.
                    if (PAY_TYPE_WECHAT != payType) {
                        mIvWeichatSelect.setChecked(true);
                        mIvAliSelect.setChecked(false);
                        payType = PAY_TYPE_WECHAT;
                    }

                    break;
                case R.id.ll_pay_ali:
                    if (PAY_TYPE_ALIBABA != payType) {
                        mIvWeichatSelect.setChecked(false);
                        mIvAliSelect.setChecked(true);
                        payType = PAY_TYPE_ALIBABA;
                    }

                    break;
                case R.id.tv_confirm:
                    // WeChat requires the app to be installed; when it is missing a toast shows
                    // and no request is sent, but the dialog still closes and payType is reset.
                    if (payType == PAY_TYPE_WECHAT) {
                        if (isWxAppInstalled(mContext)) {
                            mPresenter.OrderPayment(nid, payType, 0);
                        } else {
                            showToast("该手机未安装微信应用");
                        }
                    } else {
                        mPresenter.OrderPayment(nid, payType, 0);
                    }
                    // Reset so the next dialog starts on WeChat again.
                    payType = PAY_TYPE_WECHAT;

                    dialog.cancel();
                    break;
                case R.id.image_quit:
                    payType = PAY_TYPE_WECHAT;
                    dialog.cancel();
                    break;
                default:
                    break;
            }

        });


    }

    /**
     * Asks the WeChat SDK whether its app is installed; being static, it needs only a context.
     */
    public static boolean isWxAppInstalled(Context context) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing, because a window left attached to a destroyed activity
        // is leaked.
        if (myAlertDialog != null) {
            if (myAlertDialog.isShowing()) {
                myAlertDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is shared by the refund, refund detail and evaluation screens. Any return under
        // that code reloads, whatever resultCode says.
        switch (requestCode) {
            case 10086:
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void getOrderDetailData(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
        if (orderDetailBean != null) {
            isBtn = orderDetailBean.getIsBtn();
            imageView.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(orderDetailBean.getOrderStateImg()).into(imageView);
            statusTv.setText(orderDetailBean.getOrderStateName());
            // Empty fields leave whatever text the layout already shows.
            if (!TextUtils.isEmpty(orderDetailBean.getReceiver())) {
                nameTv.setText(orderDetailBean.getReceiver());
            }
            if (!TextUtils.isEmpty(orderDetailBean.getPhone())) {
                phoneTv.setText(orderDetailBean.getPhone());
            }
            if (!TextUtils.isEmpty(orderDetailBean.getAddressTxt())) {
                locationTv.setText(orderDetailBean.getAddressTxt());
            }
            if (orderDetailBean.getData() != null) {
                adapter.setNewData(orderDetailBean.getData());
            }
            // New adapters are built on each load instead of updating the old ones.
            if (orderDetailBean.getPayData() != null) {
                List<OrderDetailPayData> payData1 = orderDetailBean.getPayData();
                listViewAdapterOne = new ListViewAdapter(mContext, payData1, R.layout.list_view_item);
                listViewOne.setAdapter(listViewAdapterOne);
            }
            if (orderDetailBean.getCost() != null) {
                List<OrderDetailCost> cost = orderDetailBean.getCost();
                listViewAdapterTwo = new ListViewAdapterTwo(mContext, cost, R.layout.list_view_item);
                listViewTwo.setAdapter(listViewAdapterTwo);
            }
            // getCancelOrderData repeats the same state-to-button mapping, so both must be changed
            // together when a state is added. Unknown codes leave the buttons as they were.
            switch (orderDetailBean.getIsBtn()) {
                case 0:
                    wuliuTv.setText("取消订单");
                    sureTv.setText("去付款");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    sureTv.setText("提醒发货");
                    sureTv.setVisibility(View.VISIBLE);
                    wuliuTv.setVisibility(View.GONE);
                    break;
                case 2:
                    wuliuTv.setText("查看物流");
                    sureTv.setText("确定收货");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    wuliuTv.setText("删除订单");
                    sureTv.setText("去评价");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    wuliuTv.setText("删除订单");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void getOrderPayment(PayData payData, int payMethod) {
        this.payData = payData;
        if (payData != null) {
            if (payMethod == PAY_TYPE_ALIBABA) {
                payAli(payData);
            }
            if (payMethod == PAY_TYPE_WECHAT) {
                payWechat(payData);
            }
        }
    }

    /**
     * Builds a WeChat app payment request from server fields. The server's order id is used as
     * prepayId, and packageValue is the fixed "Sign=WXPay" that the SDK expects. sendReq only
     * reports whether the request was dispatched, not the payment outcome.
     */
    private void payWechat(PayData data) {
        if (data == null) {
            return;
        }
        // The app id comes from the server; when it is empty no request is made.
        IWXAPI api = WXAPIFactory.createWXAPI(this, data.getAppid());
        String appId = data.getAppid();

        if (!TextUtils.isEmpty(appId)) {
            api.registerApp(appId);
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = data.getMch_id();
            payReq.prepayId = data.getOrder_id();
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = data.getNonce_str();
            payReq.timeStamp = data.getTimeStamp();
            payReq.sign = data.getSign();
            boolean result = api.sendReq(payReq);
            Log.d(TAG, "payWechat: result:" + result);
        }
    }

    /**
     * Builds the Alipay order string as params joined to their signature, signing on the device
     * with the key supplied in PayData. PayTask.payV2 blocks, so it runs on a new thread, and the
     * result is posted to mHandler.
     */
    private void payAli(PayData data) {
        if (!TextUtils.isEmpty(data.getAppid()) && (!TextUtils.isEmpty(data.getPriv_alipay()))) {

            String privateKey = data.getPriv_alipay();
            // The guard above ensures the key is non-empty, so rsa2 is always true here.
            boolean rsa2 = (privateKey.length() > 0);
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(data);

            String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

            String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
            final String orderInfo = orderParam + "&" + sign;
            Log.e(TAG, "getOrderPayment: " + orderInfo);
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(mContext);
                // The second argument lets the SDK show its loading view while the call blocks
                // this worker thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // Posted to mHandler because the UI and dialogs cannot be touched from this worker
                // thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // Showing a dialog on a finishing activity would fail, so the alert is skipped then.
            if (!mContext.isFinishing()) {
                showAlert(this, getString(R.string.error_missing_appid_rsa_private));
            }
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void getPaymentState(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        startActivity(new Intent(mContext, PayResultActivity.class));
        finish();

    }

    @Override
    public void getOrderError(String error) {
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getPaymentTwoState(String message) {

        mPresenter.PaymentState(payData.getTransaction_id(), -1);
    }

    @Override
    public void getCancelOrderData(String message, ChangeStatusOrderBean changeStatusOrderBean) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
        if (changeStatusOrderBean != null) {
            isBtn = changeStatusOrderBean.getIsBtn();
            switch (changeStatusOrderBean.getIsBtn()) {
                case 0:
                    wuliuTv.setText("取消订单");
                    sureTv.setText("去付款");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    sureTv.setText("提醒发货");
                    sureTv.setVisibility(View.VISIBLE);
                    wuliuTv.setVisibility(View.GONE);
                    break;
                case 2:
                    wuliuTv.setText("查看物流");
                    sureTv.setText("确定收货");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    wuliuTv.setText("删除订单");
                    sureTv.setText("去评价");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    wuliuTv.setText("删除订单");
                    wuliuTv.setVisibility(View.VISIBLE);
                    sureTv.setVisibility(View.GONE);
                    break;
            }
            if (!TextUtils.isEmpty(changeStatusOrderBean.getOrderStateName())) {
                statusTv.setText(changeStatusOrderBean.getOrderStateName());
            }
            ((RequestBuilder) Glide.with(mContext).load(changeStatusOrderBean.getOrderStateImg()).error(R.drawable.iv_error_bg)).into(imageView);
        }
    }

    @Override
    public void getRemindOrderData(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void getDelOrderData(String message) {

        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        finish();
    }

    /**
     * 支付宝支付业务
     */
    private Handler mHandler = new Handler() {
        // Runs on the main thread for messages posted from the Alipay worker. Status "9000" counts
        // as success and schedules a status query; any other status shows an alert with the SDK
        // memo.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult =
                            new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (!mContext.isFinishing()) {
                            Log.e(TAG, "handleMessage: " + getString(R.string.pay_success) + payResult);

                            if (payData != null) {
                                if (!TextUtils.isEmpty(payData.getTransaction_id())) {
                                    // 延迟一秒再查询支付状态
                                    TimerTask timerTaskOrder = new TimerTask() {
                                        @Override
                                        public void run() {
                                            // Runs on the Timer's own thread, not the main thread,
                                            // one second after success.
                                            mPresenter.PaymentState(payData.getTransaction_id(), 1);
                                        }
                                    };
                                    // A new Timer is created for each successful payment result.
                                    Timer timerOrder = new Timer();
                                    timerOrder.schedule(timerTaskOrder, 1000);
                                }


                            }

                        }
                    } else {
                        if (!mContext.isFinishing()) {
                            Log.e(TAG, "handleMessage: " + getString(R.string.pay_failed) + payResult);
                            showAlert(mContext, getString(R.string.pay_failed) + payResult.getMemo());
                        }
                    }
                    break;
                }
                // The authorization result only produces an alert; no state on this screen
                // changes.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        if (!mContext.isFinishing()) {
                            showAlert(mContext, getString(R.string.auth_success) + authResult);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (!mContext.isFinishing()) {
                            showAlert(mContext, getString(R.string.auth_failed) + authResult);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shorthand for an alert with no dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * Static helper, so ctx must be an Activity context able to host an AlertDialog.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        switch (requestCode) {
            case 1:
                if (grantResult.length <= 0 || grantResult[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "请开启权限，否则将无法使用!", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
