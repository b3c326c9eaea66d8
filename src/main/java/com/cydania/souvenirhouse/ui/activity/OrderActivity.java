/*
 * Shows an order confirmation screen: it totals goods and freight, lets the user pick a coupon per
 * store group and a delivery address, then submits the order and drives payment through Alipay or
 * WeChat. Order data arrives either as an intent extra or from the presenter's fast-confirm
 * request, and both paths end in getFastConfirmListData. Tapping pay submits once, caches the
 * returned PayOrder and opens the pay-way dialog. The chosen way goes to the presenter, whose
 * getOrderPayment callback starts the SDK. An Alipay result returns through mHandler, which asks
 * for the payment state before the result screen opens.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.ChoiceListAdapter;
import com.cydania.souvenirhouse.adapter.OrderAdapter;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.order.DiscountData;
import com.cydania.souvenirhouse.bean.order.GoodsData;
import com.cydania.souvenirhouse.bean.order.OrderBean;
import com.cydania.souvenirhouse.bean.order.OrderData;
import com.cydania.souvenirhouse.bean.order.OrderSubmit;
import com.cydania.souvenirhouse.bean.order.OrderSubmitData;
import com.cydania.souvenirhouse.bean.order.PayOrder;
import com.cydania.souvenirhouse.contact.OrderContract;
import com.cydania.souvenirhouse.model.mine.Address;
import com.cydania.souvenirhouse.payUtils.AuthResult;
import com.cydania.souvenirhouse.payUtils.OrderInfoUtil2_0;
import com.cydania.souvenirhouse.payUtils.PayData;
import com.cydania.souvenirhouse.payUtils.PayResult;
import com.cydania.souvenirhouse.presenter.OrderPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.PayWayDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {

    /**
     * Message.what values that mHandler dispatches on; the Alipay pay thread posts SDK_PAY_FLAG
     * with the SDK's result map as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.location_layout)
    ConstraintLayout locationLayout;
    @BindView(R.id.sh_name_tv)
    TextView shNameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_price_tv)
    TextView textPriceTv;
    @BindView(R.id.yf_tv)
    TextView yfTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.add_address_layout)
    ConstraintLayout addAddressLayout;
    @BindView(R.id.bottom_layout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;

    private int type;
    private OrderBean orderBean;
    private OrderAdapter orderAdapter;
    /**
     * Index of the store group whose coupons the popup is editing; it is -1 until a discount row
     * is tapped.
     */
    private int position = -1;
    /**
     * Request parameters for the fast-confirm call, made only when no OrderBean was passed in the
     * intent.
     */
    private String saleNumber;
    private String specNid; //规格id
    private String modelNid;
    /**
     * Address picked in MyAddressActivity; when set, it takes precedence over the order's own
     * address at submit time.
     */
    private Address address;

    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Last payment parameters from the server, kept so the Alipay result handler can report their
     * transaction id.
     */
    private PayData payData;
    /**
     * Order returned by the first submit; while it is non-null, tapping pay reopens the pay dialog
     * for it instead of submitting again.
     */
    private PayOrder payOrder;
    /**
     * Pay-way codes sent to the presenter and matched in getOrderPayment.
     */
    private final static int PAY_TYPE_ALIBABA = 1;
    private final static int PAY_TYPE_WECHAT = 2;
    private final static int PAY_TYPE_YUE = 3;
    /**
     * Confirm or quit in the pay dialog resets this to WeChat, so the next opening starts on
     * WeChat.
     */
    private int payType = PAY_TYPE_WECHAT; //支付方式
    private RadioButton mIvWeichatSelect;
    private RadioButton mIvAliSelect;
    /**
     * Intent extra keys read in initEventAndData.
     */
    public static String SALE_NUMBER = "saleNumber";
    public static String SPEC_NID = "specNid";
    public static String MODEL_NID = "modelNid";

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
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
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(view -> finish());
        myTitle.setTitleText("我的订单");
        type = getIntent().getIntExtra("type", 0);
        // The serialized OrderBean extra is optional; without it the order is fetched with the
        // three parameters below.
        orderBean = (OrderBean) getIntent().getSerializableExtra("data");
        saleNumber = getIntent().getStringExtra(SALE_NUMBER);
        specNid = getIntent().getStringExtra(SPEC_NID);
        modelNid = getIntent().getStringExtra(MODEL_NID);
        orderAdapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter.bindToRecyclerView(recyclerView);
        // Both branches end in getFastConfirmListData: directly here, or as the presenter's
        // callback once the request returns.
        if (orderBean == null) {
            mPresenter.FastConfirmList(saleNumber, specNid, modelNid);
        } else {
            getFastConfirmListData(orderBean);
        }
        // Rows exist only after getFastConfirmListData has set orderBean and filled the adapter,
        // so orderBean is available when a row is tapped.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //选择优惠
            if (view.getId() == R.id.discount_layout) {
                // A group with a null or empty coupon list gets a toast and no popup; an index
                // outside the data skips this check and opens a popup with an empty list.
                if (orderBean.getData().size() > position) {
                    if (orderBean.getData().get(position).getDiscountData() == null || orderBean.getData().get(position).getDiscountData().size() == 0) {
                        showToast("暂无优惠券可用");
                        return;
                    }
                }
                // Stored before showPopwindow because the popup copies the coupons at this index.
                this.position = position;
                // Dims the window to half opacity; the popup's dismiss listener restores it to 1.
                darkenBackground(0.5f);
                showPopwindow();
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Builds a new popup on each call, listing the selected group's coupons as a single choice and
     * writing the confirmed choice back to orderBean. The list holds the same DiscountData objects
     * as orderBean, so check flags change on them in place.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindows_discount, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView quitView = (ImageView) contentView.findViewById(R.id.image_view_quit);
        TextView sureView = (TextView) contentView.findViewById(R.id.sure_tv);
        List<DiscountData> list = new ArrayList<>();
        if (position != -1 && orderBean != null && orderBean.getData() != null && orderBean.getData().size() > position) {
            list.addAll(orderBean.getData().get(position).getDiscountData());
        }
        RecyclerView discountRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        ChoiceListAdapter adapter = new ChoiceListAdapter();
        discountRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(discountRecycler);
        // Clears every check and then marks the tapped coupon, so at most one coupon is checked.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for (DiscountData discountData : list) {
                discountData.setCheck(false);
            }
            DiscountData discountData = (DiscountData) adapter1.getItem(position);
            if (discountData == null) return;
            discountData.setCheck(true);
            adapter.notifyDataSetChanged();
        });

        adapter.setNewData(list);
        // Focus, a background drawable and outside touch together let a tap outside the popup or
        // the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        quitView.setOnClickListener(view -> popupWindow.dismiss());
        // For the checked coupon with a non-empty nid, marks the matching entry and stores that
        // nid as the group's discountNid. With nothing checked, the group's discountNid keeps its
        // old value. The list is then redrawn.
        sureView.setOnClickListener(view -> {
            for (DiscountData discountData : list) {
                if (discountData.isCheck() && !TextUtils.isEmpty(discountData.getNid())) {
                    for (DiscountData data : orderBean.getData().get(position).getDiscountData()) {
                        if (discountData.getNid().equals(data.getNid())) {
                            data.setCheck(true);
                            orderBean.getData().get(position).setDiscountNid(discountData.getNid());
                        }
                    }
                }
            }
            orderAdapter.setNewData(orderBean.getData());
            popupWindow.dismiss();
        });
        // Restores full opacity however the popup is closed.
        popupWindow.setOnDismissListener(() -> darkenBackground(1f));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void darkenBackground(Float bgAlpha) {
        // Sets the window alpha along with the dim flag: 0.5 shades the screen behind the popup
        // and 1 brings it back.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }


    @Override
    public void getFastConfirmListData(OrderBean bean) {
        if (bean == null) return;
        if (orderBean == null) {
            orderBean = bean;
        }
        // Without an address, the details area is made invisible, keeping its space, and the
        // add-address prompt is shown instead.
        if (bean.getAddres() != null) {
            if (!TextUtils.isEmpty(bean.getAddres().getName())) {
                shNameTv.setText("收货人：" + bean.getAddres().getName());
            }
            if (!TextUtils.isEmpty(bean.getAddres().getPhone())) {
                phoneTv.setText(bean.getAddres().getPhone());
            }
            addressTv.setText("收货地址：" + bean.getAddres().getAddressText());
        } else {
            locationLayout.setVisibility(View.INVISIBLE);
            addAddressLayout.setVisibility(View.VISIBLE);
        }
        List<OrderData> data = bean.getData();
        BigDecimal priceTotal = BigDecimal.ZERO; //价格总计
        BigDecimal freight = BigDecimal.ZERO; //运费总计
        if (data != null) {
            // The goods total adds salePrice × saleNumber over every item of every group, and
            // freight adds each item's freight. Example: items at "12.50" × 2 and "3" × 1 give
            // 25.0 + 3.0 = 28.0, shown as ￥28.0. A null or non-numeric salePrice makes parseDouble
            // throw.
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getGoodsData() != null) {
                    for (int i1 = 0; i1 < bean.getData().get(i).getGoodsData().size(); i1++) {
                        double price = Double.parseDouble(bean.getData().get(i).getGoodsData().get(i1).getSalePrice());
                        int saleNumber = bean.getData().get(i).getGoodsData().get(i1).getSaleNumber();
                        priceTotal = priceTotal.add(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(saleNumber)));
                        freight = freight.add(BigDecimal.valueOf(bean.getData().get(i).getGoodsData().get(i1).getFreight()));
                    }
                }
            }
        }
        textPriceTv.setText("￥" + priceTotal);
        yfTv.setText("(运费：￥" + freight + "）");
        if (orderBean == null) {
            orderBean = bean;
            orderBean.setIsCard(1);
        }
        orderAdapter.setNewData(orderBean.getData());
    }


    @Override
    public void onError(String string) {
        // Also closes the progress dialog opened at submit, so a failed request does not leave it
        // showing.
        super.onError(string);
        disMissDialog();
    }

    @Override
    public void getSubmitOrder(String url, PayOrder payOrder) {
        disMissDialog();
        this.payOrder = payOrder;
        pay(payOrder.getPrice(), payOrder.getOrderNid());
    }


    @Override
    public void getOrderPayment(PayData data, int PayWay) {
        payData = data;
        if (data != null) {
            if (PayWay == PAY_TYPE_ALIBABA) {
                payAli(data);
            }
            if (PayWay == PAY_TYPE_WECHAT) {
                payWechat(data);
            }
        }
    }

    /**
     * 支付宝支付
     */
    private boolean payAli(PayData data) {
        // Returns true when the app id or private key is missing, after showing an alert if the
        // activity is not finishing; returns false once the pay thread has started.
        if (TextUtils.isEmpty(data.getAppid()) ||
                (TextUtils.isEmpty(data.getPriv_alipay()))) {
            if (!mContext.isFinishing())
                showAlert(this, getString(R.string.error_missing_appid_rsa_private));
            return true;
        }
        // The key is non-empty at this point, so RSA2 signing is requested.
        boolean rsa2 = (data.getPriv_alipay().length() > 0);
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(data);

        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = data.getPriv_alipay();
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        // The order string is the encoded params joined by "&" to their signature.
        final String orderInfo = orderParam + "&" + sign;

        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread and hands its
        // result map to mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        return false;
    }

    /**
     * 微信支付
     */
    private void payWechat(PayData data) {
        // Registers with the app id from the server and sends a PayReq whose values come from
        // PayData, apart from the fixed packageValue. This class handles no result for it.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, data.getAppid());
        msgApi.registerApp(data.getAppid());
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getMch_id();
        request.prepayId = data.getOrder_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonce_str();
        request.timeStamp = data.getTimeStamp();
        request.sign = data.getSign();
        msgApi.sendReq(request);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the handler only logs. It asks the presenter for the payment
                        // state only when a transaction id is present; otherwise the screen stays
                        // as it is.
                        if (!mContext.isFinishing())
                            Log.e(TAG, "handleMessage: " + getString(R.string.pay_success) + payResult);
                        if (payData != null && !TextUtils.isEmpty(payData.getTransaction_id())) {
                            mPresenter.PaymentState(payData.getTransaction_id());
                        }
                    } else {
                        // The isFinishing checks keep dialogs off an activity that is closing.
                        if (!mContext.isFinishing()) {
                            Log.e(TAG, "handleMessage: " + getString(R.string.pay_failed) + payResult);
                            showAlert(OrderActivity.this, getString(R.string.pay_failed) + payResult.getMemo());
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        if (!mContext.isFinishing())
                            showAlert(OrderActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        if (!mContext.isFinishing())
                            showAlert(OrderActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void getPaymentState(String string) {
        if (!TextUtils.isEmpty(string)) {
            showToast(string);
        }
        startActivity(new Intent(mContext, PayResultActivity.class));
        finish();
    }

    @Override
    public void getOrderError(String string) {
        if (!TextUtils.isEmpty(string)) {
            Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static, with an explicit context, so the handler can call it; the dialog's one confirm
     * button just closes it.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    @OnClick({R.id.pay_tv, R.id.location_layout, R.id.add_address_tv, R.id.add_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_tv://创建订单
                // A picked address wins over the order's own. With neither, the user is asked to
                // add one and nothing is sent.
                String number = null;
                if (address != null) {
                    number = address.getNid();
                } else if (orderBean != null && orderBean.getAddres() != null) {
                    number = orderBean.getAddres().getNid();
                }
                if (TextUtils.isEmpty(number)) {
                    showToast("请添加收货地址");
                    return;
                }
                // Builds one OrderSubmit per store group, listing each item by nid with its
                // quantity as a string, and sends the list as JSON. Each group's goods list must
                // be non-null here, since the for-each would throw otherwise.
                List<OrderSubmit> orderSubmits = new ArrayList<>();
                if (orderBean != null && orderBean.getData() != null) {
                    for (OrderData orderData : orderBean.getData()) {
                        OrderSubmit orderSubmit = new OrderSubmit();
                        orderSubmit.setBusinessNid(orderData.getStoreNid());
                        orderSubmit.setDiscountNid(orderData.getDiscountNid());
                        orderSubmit.setFreight(orderData.getFreight());
                        orderSubmit.setRemarks("");
                        List<OrderSubmitData> orderSubmitDatas = new ArrayList<>();
                        for (GoodsData goodsData : orderData.getGoodsData()) {
                            OrderSubmitData submitData = new OrderSubmitData();
                            submitData.setAttributeNid(goodsData.getNid());
                            submitData.setNumber(String.valueOf(goodsData.getSaleNumber()));
                            orderSubmitDatas.add(submitData);
                        }
                        orderSubmit.setData(orderSubmitDatas);
                        orderSubmits.add(orderSubmit);
                    }
                }
                // oid stays null when the order has no orderNid. It is empty when orderBean is
                // null, a case stopped below.
                String oid = null;
                if (orderBean != null) {
                    if (!TextUtils.isEmpty(orderBean.getOrderNid())) {
                        oid = orderBean.getOrderNid();
                    }
                } else {
                    oid = "";
                }
                // Checked before the orderBean guard, so after one successful submit, pay never
                // submits again in this activity.
                if (payOrder != null) {
                    pay(payOrder.getPrice(), payOrder.getOrderNid());
                    return;
                }
                if (orderBean == null) {
                    showToast("订单加载失败");
                    return;
                }
                // Closed again by getSubmitOrder or onError.
                showDialog("提交提单中...");
                mPresenter.SubmitOrder(number, new Gson().toJson(orderSubmits), oid, orderBean.getIsCard());
                break;
            case R.id.location_layout:
            case R.id.add_address_tv:
            case R.id.add_address_layout:
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                intent.putExtra("type", 1);
                // 10086 is the request code that onActivityResult checks for.
                startActivityForResult(intent, 10086);
                break;
        }
    }

    /**
     * 跳转支付
     *
     * @param price
     */
    private void pay(String price, String oId) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_pay, null);
        mIvWeichatSelect = inflate.findViewById(R.id.iv_buy_weichat_select);
        mIvAliSelect = inflate.findViewById(R.id.iv_buy_alipay_select);
        TextView priceTv = inflate.findViewById(R.id.price_tv);
        // Starts on WeChat, then mirrors payType.
        mIvWeichatSelect.setChecked(true);
        if (payType == PAY_TYPE_WECHAT) {
            mIvWeichatSelect.setChecked(true);
            mIvAliSelect.setChecked(false);
        }
        if (payType == PAY_TYPE_ALIBABA) {
            mIvWeichatSelect.setChecked(false);
            mIvAliSelect.setChecked(true);
        }
        priceTv.setText(price + "元");
        PayWayDialog payWayDialog = new PayWayDialog(mContext, inflate, new int[]{
                R.id.ll_pay_weichat,
                R.id.ll_pay_ali,
                R.id.tv_confirm,
                R.id.image_quit,
        });
        payWayDialog.bottmShow();
        payWayDialog.setOnBottomItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.ll_pay_weichat:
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
                    // WeChat is requested only when its app is installed; otherwise a toast is
                    // shown, and the dialog still closes and payType is reset.
                    if (payType == PAY_TYPE_WECHAT) {
                        if (isWxAppInstalled(mContext)) {
                            mPresenter.OrderPayment(oId, payType, 0);
                        } else {
                            showToast("该手机未安装微信应用");
                        }
                    } else {
                        mPresenter.OrderPayment(oId, payType, 0);
                    }
                    payType = PAY_TYPE_WECHAT;
                    dialog.cancel();
                    break;
                case R.id.image_quit:
                    payType = PAY_TYPE_WECHAT;
                    dialog.cancel();
                    break;
            }
        });
    }

    //判断微信是否安装
    public static boolean isWxAppInstalled(Context context) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked address replaces the header and is used at the next submit.
        if (requestCode == 10086 && data != null) {
            address = (Address) data.getSerializableExtra("address");
            if (address != null) {
                // Hides the add-address prompt and shows the details area in its place.
                addAddressLayout.setVisibility(View.GONE);
                locationLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(address.getName())) {
                    shNameTv.setText("收货人：" + address.getName());
                }
                if (!TextUtils.isEmpty(address.getPhone())) {
                    phoneTv.setText(address.getPhone());
                }
                addressTv.setText("收货地址：" + address.getAddressText());
            }

        }
    }
}
