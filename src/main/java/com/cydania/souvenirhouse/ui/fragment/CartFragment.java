/*
 * Keeps the cart as store groups in datas, a list the CartAdapter shares, and derives every tick,
 * the total and the count from the goods' checked flags. Each tap on a good, store or select-all
 * tick only changes goods flags and then calls refreshTotal, which recomputes store ticks, the
 * select-all tick and the totals. Quantity changes are sent to the presenter first and written
 * into the list only when getSaveNumberData answers. The list is reloaded on every onResume and
 * after each deletion, and each reload re-expands every group and recomputes the totals.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.CartAdapter;
import com.cydania.souvenirhouse.base.BaseFragment;
import com.cydania.souvenirhouse.bean.ShoppingCarDataBean;
import com.cydania.souvenirhouse.bean.order.OrderBean;
import com.cydania.souvenirhouse.contact.CartContract;
import com.cydania.souvenirhouse.presenter.CartPresenter;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.OrderActivity;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 购物车。Hosted by MainActivity (tab 2, no arguments) and by CartActivity (argument type 1, which
 * shows the back button). Goods are grouped by store with check boxes; quantity changes go to
 * SaveNumber, deletion to DelCart and checkout to CartConfirmList, whose OrderBean opens
 * OrderActivity. The host is told to refresh its badges after a deletion.
 */
public class CartFragment extends BaseFragment<CartPresenter> implements CartContract.View {

    @BindView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Set in onAttach by casting the host, so a host that does not implement OnRefreshMessage
     * fails with ClassCastException.
     */
    private OnRefreshMessage onRefreshMessage;
    /**
     * 1 when hosted by CartActivity, 0 in MainActivity.
     */
    private int type;
    /**
     * 编辑状态：the bottom bar shows delete instead of the total and checkout.
     */
    private boolean isEdit;
    /**
     * Derived by refreshTotal; the select-all tap sets every good to the opposite of this value.
     */
    private boolean isSelectAll;
    /**
     * The adapter keeps this list by reference, so it is refilled in place.
     */
    private List<ShoppingCarDataBean.DatasBean> datas = new ArrayList<>();
    private CartAdapter cartAdapter;
    /**
     * Built once in initEventAndData and reused for every delete confirmation.
     */
    private MyAlertDialog alertDialog;

    public static CartFragment getInstance() {
        // Passes no arguments, so type stays 0.
        return new CartFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both hosts implement OnRefreshMessage.
        onRefreshMessage = (OnRefreshMessage) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            // Without arguments type keeps its default of 0, which hides the back button.
            type = getArguments().getInt("type", 0);
        }
        tvTitlebarCenter.setText("购物车");
        tvTitlebarLeft.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        alertDialog = new MyAlertDialog(mActivity).builder();

        cartAdapter = new CartAdapter(mContext, datas);
        elvShoppingCar.setGroupIndicator(null);
        elvShoppingCar.setAdapter(cartAdapter);
        // Groups stay expanded: a tap on the store row does not fold it.
        elvShoppingCar.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // Opens the good by its commodityNid, while the cart operations use the good's own nid.
        elvShoppingCar.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            ShoppingCarDataBean.GoodsBean goods = datas.get(groupPosition).getGoods().get(childPosition);
            startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("nid", goods.getCommodityNid()));
            return true;
        });
        cartAdapter.setOnCartClickListener(new CartAdapter.OnCartClickListener() {
            @Override
            public void onCheckStore(int groupPosition) {
                ShoppingCarDataBean.DatasBean store = datas.get(groupPosition);
                // Every good is set to the opposite of the store tick. For example, a store with 1
                // of 2 goods ticked counts as unticked, so a tap ticks both; refreshTotal then
                // resets the store tick from its goods.
                boolean checked = !store.isChecked();
                if (store.getGoods() != null) {
                    for (ShoppingCarDataBean.GoodsBean goods : store.getGoods()) {
                        goods.setChecked(checked);
                    }
                }
                refreshTotal();
            }

            @Override
            public void onCheckGoods(int groupPosition, int childPosition) {
                ShoppingCarDataBean.GoodsBean goods = datas.get(groupPosition).getGoods().get(childPosition);
                goods.setChecked(!goods.isChecked());
                refreshTotal();
            }

            @Override
            public void onAdd(int groupPosition, int childPosition) {
                ShoppingCarDataBean.DatasBean store = datas.get(groupPosition);
                ShoppingCarDataBean.GoodsBean goods = store.getGoods().get(childPosition);
                // For example, with saleNumber 5 and stockNumber 5 only a toast appears and no
                // request is sent.
                if (goods.getSaleNumber() >= goods.getStockNumber()) {
                    showToast("库存不足");
                    return;
                }
                // The local quantity is not changed here; getSaveNumberData writes it once the
                // server answers.
                int number = goods.getSaleNumber() + 1;
                // saleNumber is the new quantity, itype 1 means added.
                mPresenter.SaveNumber(number, goods.getNid(), 1, groupPosition, childPosition, number, store.getStoreNid());
            }

            @Override
            public void onReduce(int groupPosition, int childPosition) {
                ShoppingCarDataBean.DatasBean store = datas.get(groupPosition);
                ShoppingCarDataBean.GoodsBean goods = store.getGoods().get(childPosition);
                // The quantity cannot go below 1 from here; a good is removed only through the
                // delete button.
                if (goods.getSaleNumber() <= 1) {
                    showToast("商品数量不能少于1");
                    return;
                }
                int number = goods.getSaleNumber() - 1;
                // itype 2 means reduced.
                mPresenter.SaveNumber(number, goods.getNid(), 2, groupPosition, childPosition, number, store.getStoreNid());
            }
        });

        llSelectAll.setOnClickListener(v -> {
            // With a single unticked good, isSelectAll is false, so a tap ticks everything.
            boolean checked = !isSelectAll;
            for (ShoppingCarDataBean.DatasBean store : datas) {
                if (store.getGoods() != null) {
                    for (ShoppingCarDataBean.GoodsBean goods : store.getGoods()) {
                        goods.setChecked(checked);
                    }
                }
            }
            refreshTotal();
        });
        btnOrder.setOnClickListener(v -> {
            // An empty string means no good is ticked.
            String ids = getCheckedIds();
            if (TextUtils.isEmpty(ids)) {
                showToast("请选择要结算的商品");
                return;
            }
            showDialog();
            mPresenter.CartConfirmList(ids);
        });
        btnDelete.setOnClickListener(v -> {
            String ids = getCheckedIds();
            if (TextUtils.isEmpty(ids)) {
                showToast("请选择要删除的商品");
                return;
            }
            // Nothing is deleted until the positive button is pressed, and the ids are the ones
            // collected when delete was tapped.
            alertDialog.setGone().setTitle("提示").setMsg("确定要删除所选商品吗？")
                    .setNegativeButton("取消", R.color.colorPrimary, view1 -> {
                    })
                    .setPositiveButton("确定", R.color.white, -1, view1 -> {
                        showDialog();
                        mPresenter.DelCart(ids);
                    })
                    .show();
        });
        // Starts outside edit mode and shows the empty view until getCartListData fills the list.
        showEdit();
        showCart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded whenever the host comes back, e.g. after adding goods or placing an order.
        mPresenter.GetCartList();
    }

    @OnClick({R.id.tv_titlebar_left, R.id.tv_titlebar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_left:
                mActivity.finish();
                break;
            case R.id.tv_titlebar_right:
                // Edit mode only swaps the bottom bar. Ticks are kept, so the same selection
                // serves both checkout and delete.
                isEdit = !isEdit;
                showEdit();
                break;
        }
    }

    private void showEdit() {
        tvTitlebarRight.setText(isEdit ? "完成" : "编辑");
        rlTotalPrice.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        btnDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty cart shows the empty view in place of the list and the bottom bar.
     */
    private void showCart() {
        boolean empty = datas.size() == 0;
        rlNoContant.setVisibility(empty ? View.VISIBLE : View.GONE);
        elvShoppingCar.setVisibility(empty ? View.GONE : View.VISIBLE);
        rl.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * 选中商品的购物车id，以逗号分隔
     */
    private String getCheckedIds() {
        // For example, ticked goods with nids 12 and 15 give "12,15".
        StringBuilder ids = new StringBuilder();
        for (ShoppingCarDataBean.DatasBean store : datas) {
            if (store.getGoods() == null) continue;
            for (ShoppingCarDataBean.GoodsBean goods : store.getGoods()) {
                if (goods.isChecked()) {
                    if (ids.length() > 0) ids.append(",");
                    ids.append(goods.getNid());
                }
            }
        }
        return ids.toString();
    }

    /**
     * Recomputes the store and select-all ticks from the goods, then the total price and count of
     * the ticked goods.
     */
    private void refreshTotal() {
        double total = 0;
        int count = 0;
        // An empty cart starts as not all ticked, so the select-all icon shows unselected.
        boolean all = datas.size() > 0;
        for (ShoppingCarDataBean.DatasBean store : datas) {
            // A store without goods counts as not fully ticked, which also keeps select-all off.
            boolean storeAll = store.getGoods() != null && store.getGoods().size() > 0;
            if (store.getGoods() != null) {
                for (ShoppingCarDataBean.GoodsBean goods : store.getGoods()) {
                    if (goods.isChecked()) {
                        if (!TextUtils.isEmpty(goods.getSalePrice())) {
                            // The price is text. For example, "19.90" times 2 adds 39.80, while an
                            // empty price adds nothing to the total but still adds to the count.
                            total += Double.parseDouble(goods.getSalePrice()) * goods.getSaleNumber();
                        }
                        count += goods.getSaleNumber();
                    } else {
                        storeAll = false;
                    }
                }
            }
            store.setChecked(storeAll);
            if (!storeAll) all = false;
        }
        isSelectAll = all;
        ivSelectAll.setImageResource(all ? R.drawable.ic_cart_check_selected : R.drawable.ic_cart_check_unselected);
        // Always two decimals, e.g. a total of 39.8 shows as ￥39.80, using the default locale's
        // decimal sign.
        tvTotalPrice.setText("￥" + String.format(Locale.getDefault(), "%.2f", total));
        tvCount.setText("已选" + count + "件");
        // The adapter is notified because store and goods flags may have changed.
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCartListData(List<ShoppingCarDataBean.DatasBean> data) {
        // Refilled in place because the adapter holds this same list object; a null answer leaves
        // the cart empty.
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        cartAdapter.notifyDataSetChanged();
        showCart();
        // Every group is expanded after each load so all goods are visible.
        for (int i = 0; i < datas.size(); i++) {
            elvShoppingCar.expandGroup(i);
        }
        // Ticks and totals are rebuilt from the checked flags in the freshly loaded goods.
        refreshTotal();
    }

    @Override
    public void getCartConfirmList(OrderBean data) {
        disMissDialog();
        if (data != null) {
            Intent intent = new Intent(mContext, OrderActivity.class);
            intent.putExtra("type", 1);
            // OrderActivity receives type 1 together with the confirmed OrderBean as an extra.
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    @Override
    public void getDelCartData(String cartId) {
        disMissDialog();
        // The server message comes back here.
        if (!TextUtils.isEmpty(cartId)) {
            showToast(cartId);
        }
        // The list is reloaded from the server instead of removing rows locally, and then the host
        // refreshes its badges.
        mPresenter.GetCartList();
        onRefreshMessage.onRefreshMessageCount();
    }

    /**
     * Only a row still holding the same store is changed, since the list may have been reloaded
     * while the request was out.
     */
    @Override
    public void getSaveNumberData(String type, int groupPosition, int childPosition, int saleNumber, int itype, String storeNid) {
        // For example, if a reload has put another store at this index, no quantity is written and
        // only the totals are recomputed.
        if (datas.size() > groupPosition && TextUtils.equals(datas.get(groupPosition).getStoreNid(), storeNid)) {
            List<ShoppingCarDataBean.GoodsBean> goods = datas.get(groupPosition).getGoods();
            if (goods != null && goods.size() > childPosition) {
                goods.get(childPosition).setSaleNumber(saleNumber);
            }
        }
        refreshTotal();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onComplete() {
        disMissDialog();
    }

    @Override
    public void onError(String message) {
        disMissDialog();
        // An empty message closes the dialog without a toast.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is closed so its window does not outlive the fragment.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 通知宿主刷新消息、购物车角标
     */
    public interface OnRefreshMessage {
        /**
         * Called after a deletion succeeds.
         */
        void onRefreshMessageCount();
    }
}
