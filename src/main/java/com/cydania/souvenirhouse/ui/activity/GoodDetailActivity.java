/*
 * Shows one product's detail screen: banner, prices, stock and brand scores, a WebView page, and a
 * popup for choosing spec, model and quantity before adding to the cart or ordering.
 * initEventAndData reads the "nid" extra, builds the two tabs, shows the first fragment and asks
 * the presenter for details. When getCommodityDetailsData receives them it stores goodDetailData,
 * fills the views and builds the popup with showPopwindow. Until then openPopWindow does nothing.
 * The popup's tap handlers and its confirm button share the selection fields (specData, modelData,
 * specNid, modelNid, specStr, modelStr, max), and clickType records which bottom control opened
 * the popup, so confirm knows whether to call SaveCart, start OrderActivity, or only record the
 * choice.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.AddCarAdapter;
import com.cydania.souvenirhouse.adapter.AddCarAdapter2;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.GoodDetailContact;
import com.cydania.souvenirhouse.model.main.GoodDetailData;
import com.cydania.souvenirhouse.model.main.ModelData;
import com.cydania.souvenirhouse.model.main.SpecData;
import com.cydania.souvenirhouse.presenter.GoodDetailPresenter;
import com.cydania.souvenirhouse.share.model.ShareBean;
import com.cydania.souvenirhouse.share.view.ShareDialogBuilder;
import com.cydania.souvenirhouse.ui.fragment.EvaluationFragment;
import com.cydania.souvenirhouse.ui.fragment.WebFragment;
import com.cydania.souvenirhouse.ui.fragment.index.BlankFragment;
import com.cydania.souvenirhouse.utils.GlideImageLoader;
import com.cydania.souvenirhouse.utils.ImageLoader;
import com.cydania.souvenirhouse.widget.FlowLayoutManager;
import com.cydania.souvenirhouse.widget.MyViewPager;
import com.cydania.souvenirhouse.widget.SpaceItemDecoration;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements GoodDetailContact.View so the injected GoodDetailPresenter can hand back detail,
 * collection and cart results through the overriding methods below.
 */
public class GoodDetailActivity extends BaseActivity<GoodDetailPresenter> implements GoodDetailContact.View {

    /**
     * Cart count badge; it is made visible only when the detail data or a cart save reports a
     * positive count.
     */
    @BindView(R.id.rtv_msg_tip)
    MsgView rtvMsgTip;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.saled_tv)
    TextView saledTv;
    @BindView(R.id.spec_tv)
    TextView specTv;
    @BindView(R.id.logistics_tv)
    TextView logisticsTv;
    @BindView(R.id.guarantee_tv)
    TextView guaranteeTv;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    @BindView(R.id.collect_layout)
    LinearLayout collectLayout;
    @BindView(R.id.service_layout)
    LinearLayout serviceLayout;
    @BindView(R.id.speace_layout)
    LinearLayout speaceLayout;
    @BindView(R.id.cart_layout)
    FrameLayout cartLayout;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.go_in_tv)
    TextView goInTv;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_cart)
    ImageView imageCart;
    @BindView(R.id.image_share)
    ImageView imageShare;

    @BindView(R.id.Layout)
    ConstraintLayout Layout;
    @BindView(R.id.fragment_frg)
    FrameLayout fragmentFrg;
    @BindView(R.id.cart_tv)
    TextView cartTv;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;


    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles; their count also sets the pager's page count through MyPagerAdapter.getCount,
     * and each index gives the text of the matching custom tab view.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Stays null until getCommodityDetailsData calls showPopwindow, and a new window replaces it
     * on each detail delivery; openPopWindow and onKeyDown both check for null.
     */
    private PopupWindow window;
    /**
     * Stock limit of the selected spec, parsed from its stock string; the plus button stops here
     * and a spec change clamps the buy count to it.
     */
    private int max;
    /**
     * Quantity text read from the popup counter when confirm is pressed; sent to SaveCart or
     * OrderActivity as a string.
     */
    private String saleNumber;
    /**
     * Created lazily by setChoiceItem and then only shown or hidden in fragment_frg; a null value
     * means tab 0 was never selected.
     */
    private WebFragment webFragment;
    private EvaluationFragment evaluationFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(GoodDetailActivity.this);
    }

    /**
     * Product id from the launching Intent's "nid" extra; it keys the detail request and the
     * EvaluationFragment instances.
     */
    private String nid;

    /**
     * Ids of the chosen spec and model, passed to SaveCart and OrderActivity; modelNid is reset to
     * "" whenever another spec is tapped.
     */
    private String specNid;
    private String modelNid;
    /**
     * Starts as "" so the confirm summary leaves out the model part until a model name is known.
     */
    private String modelStr = "";
    /**
     * Selected spec and model objects; confirm checks their status flags rather than the nid
     * strings to decide whether a choice was really made.
     */
    private SpecData specData;
    private ModelData modelData;

    /**
     * Last detail payload received; click handlers that need product, brand or share data return
     * early or skip extras while this is null.
     */
    private GoodDetailData goodDetailData;
    /**
     * Loop bounds for the spec and model tap handlers; size2 is refreshed whenever the model list
     * is refilled for a newly tapped spec.
     */
    private int size = 0;
    private int size2 = 0;

    /**
     * Setup runs in a fixed order: read nid, build tabs, wire the tab and pager listeners, request
     * details, show fragment 0, then configure the WebView. The WebView settings in initView are
     * applied after the request is sent but before getCommodityDetailsData can call loadUrl.
     */
    @Override
    protected void initEventAndData() {

        ImmersionBar.with(mContext).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        // A missing extra leaves nid null, and that null is passed on to the presenter and to
        // EvaluationFragment.getInstance.
        nid = getIntent().getStringExtra("nid");

        constraintLayout.bringToFront();
        fragments.add(new WebFragment());
        fragments.add(EvaluationFragment.getInstance(nid));
        titles.add("商品详情");
        titles.add("商品评价");
        // getItem always returns a BlankFragment, so the pager only drives the tabs; real content
        // is swapped into fragment_frg by setChoiceItem.
        MyPagerAdapter viewPager = new MyPagerAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(viewPager);
        tabLayout.setupWithViewPager(viewpager);

        // setupWithViewPager made one tab per title. Each gets the study_tab_layout view with the
        // title at the same index.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.study_tab_layout);
                final TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_txt);
                textView.setText(titles.get(i));
            }

        }

        // Keeps the tab indicator in step when the pager is swiped, which in turn fires the
        // selection listener below.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Each tab selection moves the pager, swaps the fragment in fragment_frg, and shows the
        // WebView only for position 0 (details) while hiding it for position 1 (evaluations).
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());

                viewpager.setCurrentItem(tab.getPosition());
                setChoiceItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    webview.setVisibility(View.VISIBLE);
                } else {
                    webview.setVisibility(View.GONE);
                }
            }

            // Recolors only when the custom view itself is a TextView; if the inflated
            // study_tab_layout root is a container, nothing changes here.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A limit of 2 covers both pages, so neither blank page is destroyed when switching tabs.
        viewpager.setOffscreenPageLimit(2);


        // The presenter delivers the result to getCommodityDetailsData, which is the only place
        // that creates the popup.
        mPresenter.GetCommodityDetails(nid);
        // Shows the detail fragment at start, because tab selection callbacks fire only on later
        // changes.
        setChoiceItem(0);

        initView();
    }

    /**
     * Logs the integer runs found in s, in order, joined by commas, skipping any run that directly
     * follows a '.', that is, the fraction part of a decimal. The matcher scans the original
     * string while s is shortened after each hit, so indexOf finds each run in the shrinking copy.
     * Example "a12b3.5": "12" at 1 is kept and s becomes "ab3.5"; "3" at 2 is kept and s becomes
     * "ab.5"; "5" follows a dot and is dropped, so the log reads "12,3".
     */
    public void test(String s) {
        boolean result = Pattern.compile("(\\d+)").matcher(s).find();
        String strNum = "";
        if (!result) {
        } else {
            Map<Integer, String> map = new TreeMap<>();
            //1.小数的正则
            String regex1 = "(\\d+\\.\\d+)";
            Pattern pattern1 = Pattern.compile(regex1);
            Matcher matcher1 = pattern1.matcher(s);
            //2.整数
            String regex = "(\\d+)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(s);
            // The TreeMap keys are positions in the shortened string, so iterating it returns the
            // runs in the order they appear.
            while (matcher.find()) {
                String group = matcher.group(1) == null ? "" : matcher.group(1);
                int index = s.indexOf(group);
                String s1 = index > 0 ? s.substring(index - 1, index) : "";
                // A run preceded by a dot is cut out together with the dot and not recorded.
                if (String.valueOf(s1).equals(".")) {
                    String s2 = s.substring(0, index - 1) + s.substring(index +
                            group.length());
                    s = s2;
                } else {
                    String substring = s.substring(index, group.length() + index);
                    map.put(index, substring);
                    s = s.substring(0, index) + s.substring(index + group.length());
                }
            }

            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                strNum += entry.getValue() + ",";
            }
            // Drops the trailing comma; an empty result stays empty.
            strNum = strNum.isEmpty() ? strNum : strNum.substring(0, strNum.length() - 1);
        }
        Log.e(TAG, "test: " + strNum);
    }

    @OnClick({R.id.collect_layout, R.id.service_layout, R.id.go_in_tv,
            R.id.image_back, R.id.image_cart, R.id.image_share, R.id.speace_layout, R.id.buy_tv, R.id.cart_tv})
    public void onViewClicked(View view) {
        // clickType must be set before openPopWindow, because the popup's confirm button reads it
        // to choose between cart (2), order (3) and just recording the choice (1).
        switch (view.getId()) {
            case R.id.buy_tv:
                clickType = 3;
                // 立即购买
                openPopWindow(view);
                break;
            case R.id.cart_tv:
                clickType = 2;
                openPopWindow(view);
                break;
            // The collection toggle; getSaveCollectionData sets the icon from the server reply,
            // not from a local state.
            case R.id.collect_layout:
                // 收藏商品
                if (goodDetailData == null) {
                    return;
                }
                mPresenter.SaveCollection(goodDetailData.getNid());
                break;
            case R.id.image_cart:
                // 进入购物车
                Intent intent2 = new Intent(mContext, CartActivity.class);
                intent2.putExtra("toCartFragment", true);
                startActivity(intent2);
                break;
            case R.id.image_share:
                // 分享
                if (goodDetailData == null || goodDetailData.getShare() == null) {
                    return;
                }
                // Needs the share block of the loaded details; the title, image URL (given twice)
                // and page URL build the ShareBean.
                new ShareDialogBuilder()
                        .setContext(mContext)
                        .setShareChannels(new int[]{0, 1, 5})
                        .setColumn(3)
                        .setModel(new ShareBean(goodDetailData.getShare().getTitle(), "", goodDetailData.getShare().getImgUrl(), goodDetailData.getShare().getImgUrl(), goodDetailData.getShare().getUrl()))
                        .build()
                        .show(getSupportFragmentManager());
                break;
            case R.id.go_in_tv:
                // 进入店铺
                Intent intent = new Intent(mContext, StoreActivity.class);
                // StoreActivity starts even without loaded brand data, just without any extras.
                if (goodDetailData != null && goodDetailData.getBrand() != null) {
                    intent.putExtra("storeNid", goodDetailData.getBrand().getNid());
                    intent.putExtra("custId", goodDetailData.getCustId());
                    intent.putExtra("goodName", goodDetailData.getName());
                    if (goodDetailData.getShare() != null) {
                        intent.putExtra("goodPic", goodDetailData.getShare().getImgUrl());
                    }
                    intent.putExtra("goodPrice", goodDetailData.getPrice());
                    intent.putExtra("commodityNid", goodDetailData.getNid());
                    intent.putExtra("type", 1);
                    // textName holds the brand name only after details have loaded and the brand
                    // name was non-empty; otherwise it keeps the layout's text.
                    intent.putExtra("title", textName.getText().toString());
                }

                // Fires whether or not the extras above were added.
                startActivity(intent);
                break;
            case R.id.service_layout:
                // 客服
                if (goodDetailData == null) {
                    return;
                }
                // Same product extras as the store path, but this path returns early when no
                // details are loaded.
                Intent intent1 = new Intent(mContext, ChatActivity.class);
                intent1.putExtra("custId", goodDetailData.getCustId());
                intent1.putExtra("goodName", goodDetailData.getName());
                if (goodDetailData.getShare() != null) {
                    intent1.putExtra("goodPic", goodDetailData.getShare().getImgUrl());
                }
                intent1.putExtra("goodPrice", goodDetailData.getPrice());
                intent1.putExtra("commodityNid", goodDetailData.getNid());
                intent1.putExtra("type", 1);
                intent1.putExtra("title", textName.getText().toString());
                startActivity(intent1);
                break;
            case R.id.image_back:
                // 返回
                finish();
                break;
            // clickType 1 opens the same popup; confirm then only updates specTv and dismisses,
            // with no cart or order call.
            case R.id.speace_layout:
                clickType = 1;
                openPopWindow(view);
                break;
        }
    }

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.brand_number)
    TextView brandNumber;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Root of the inflated popup; rebuilt with every call to showPopwindow.
     */
    private View contentView;

    /**
     * Builds the selection popup from goodDetailData: a spec list (rvColor, AddCarAdapter) and a
     * model list (rvSize, AddCarAdapter2), a quantity counter, and a confirm button. It runs once
     * per detail delivery and must run after goodDetailData is set, since its first line copies
     * getSpecData(). Selecting a spec refills the model list from that spec; confirm validates the
     * selection before acting on clickType.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popupwindows, null);
        window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        final List<ModelData> list = new ArrayList<>();
        // A separate list of the specs; the tap handlers index it with positions from
        // AddCarAdapter and change its items' status flags.
        final List<SpecData> specDataList = new ArrayList<>(goodDetailData.getSpecData());
        RecyclerView rvColor = contentView.findViewById(R.id.rv_color);
        rvColor.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        RecyclerView.LayoutManager layoutManager =
                new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager = new FlowLayoutManager();
        rvColor.setLayoutManager(layoutManager);
        rvColor.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        RecyclerView rvSize = contentView.findViewById(R.id.rv_size);
        rvSize.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        RecyclerView.LayoutManager layoutManager2 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager2 = new FlowLayoutManager();
        rvSize.setLayoutManager(layoutManager2);
        rvSize.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
        ImageView iv_product_img = contentView.findViewById(R.id.iv_product_img);
        ImageView iv_jia = contentView.findViewById(R.id.iv_jia);
        ImageView iv_jian = contentView.findViewById(R.id.iv_jian);
        TextView tv_buy_num = (TextView) contentView.findViewById(R.id.tv_buy_num);
        TextView btn_over = contentView.findViewById(R.id.btn_over);
        TextView tv_product_price = contentView.findViewById(R.id.tv_product_price);
        TextView haveNum = contentView.findViewById(R.id.tv_have_num);
        ImageView quitPopwindow = contentView.findViewById(R.id.quit_im);
        TextView sizeTitle = contentView.findViewById(R.id.tv_size_title);

        // Popup header starts with the first spec's picture, price and stock; the model title is
        // hidden when that spec has no models (isModel other than 1).
        if (goodDetailData != null && goodDetailData.getSpecData() != null && goodDetailData.getSpecData() != null && goodDetailData.getSpecData().size() > 0) {
            Glide.with(mContext).load(goodDetailData.getSpecData().get(0).getPic()).into(iv_product_img);
            specStr = goodDetailData.getSpecData().get(0).getName();
            tv_product_price.setText("￥" + goodDetailData.getSpecData().get(0).getSalePrice());
            haveNum.setText("库存" + goodDetailData.getSpecData().get(0).getStockNumber() + "件");
            // Integer.parseInt needs the stock string to be a plain integer; "12" gives max 12,
            // while a decimal or empty string throws NumberFormatException.
            max = Integer.parseInt(goodDetailData.getSpecData().get(0).getStockNumber());
            if (goodDetailData.getSpecData().get(0).getIsModel() != 1) {
                sizeTitle.setVisibility(View.INVISIBLE);
            }
        }
        // Preselects the first spec and, if it has models, the first model. Confirm still requires
        // getStaus()==1, which is set only by a tap or by the data itself, so this preselection
        // alone does not pass validation.
        size = specDataList.size();
        if (specDataList.size() > 0) {
            specData = specDataList.get(0);
            specNid = specDataList.get(0).getNid();
            if (specDataList.get(0).getIsModel() == 1) {
                list.addAll(specDataList.get(0).getModelData());
                size2 = list.size();
            }
        }
        // With no models, modelData and modelNid keep whatever value they held before.
        if (list.size() > 0) {
            modelData = list.get(0);
            modelNid = list.get(0).getNid();
        }
        AddCarAdapter2 addCarAdapter2 = new AddCarAdapter2(this, list);
        AddCarAdapter addCarAdapter = new AddCarAdapter(this);





        quitPopwindow.setOnClickListener(view -> {
            window.dismiss();
        });

        // Caps the count at the stock: with max 3 and "3" shown, a tap shows the toast and the
        // count stays 3.
        iv_jia.setOnClickListener(view -> {
            int num = Integer.parseInt(tv_buy_num.getText().toString());
            if (num >= max) {
                showToast("库存只有这么多了");
                return;
            }
            num++;
            tv_buy_num.setText(num + "");

        });
        // The counter never goes below 1.
        iv_jian.setOnClickListener(view -> {
            int num = Integer.parseInt(tv_buy_num.getText().toString());
            if (num <= 1) {
                return;
            }
            num--;
            tv_buy_num.setText(num + "");
        });

        // Model tap: clears every status flag in the current model list, then marks the tapped one
        // and copies its id, name, price and stock into the popup. The limit max is not changed
        // here, so the quantity cap still follows the spec.
        addCarAdapter2.setClickListener((view, position) -> {
            TextView tv_month = view.findViewById(R.id.tv_month);
            for (int i = 0; i < size2; i++) {
                ModelData modelData = list.get(i);
                if (modelData.getStatus() == 1) {
                    modelData.setStatus(0);
                }
                if (position == i) {
                    modelData.setStatus(1);
                    this.modelData=modelData;
                    modelNid = modelData.getNid();
                    modelStr = modelData.getName();
                    tv_product_price.setText("￥" + modelData.getSalePrice());
                    haveNum.setText("库存" + modelData.getStockNumber() + "件");
                }
            }

            addCarAdapter2.notifyDataSetChanged();
        });

        // Spec tap: resets the model strings, marks only the tapped spec, loads its stock limit,
        // picture and price, and refills the shared model list from it. The redraw of both
        // adapters happens after the loop.
        addCarAdapter.setClickListener((view, position) -> {
            TextView tv_month = view.findViewById(R.id.tv_month);
            // Clearing these forces a fresh model choice for the new spec unless a model inside it
            // is already flagged with status 1.
            modelStr = "";
            modelNid = "";
            for (int i = 0; i < size; i++) {
                SpecData specData = specDataList.get(i);
                if (specData.getStaus() == 1) {
                    specData.setStaus(0);
                }
                if (position == i) {
                    specData.setStaus(1);
                    // If several models in the spec carry status 1, the last one in the list
                    // supplies modelNid.
                    if (specData.getModelData() != null) {
                        for (ModelData modelData : specData.getModelData()) {
                            if (modelData.getStatus() == 1) {
                                modelNid = modelData.getNid();
                            }
                        }
                    }
                    this.specData = specData;
                    specNid = specData.getNid();
                    specStr = specData.getName();
                    max = Integer.parseInt(specData.getStockNumber());
                    // Clamps the current count to the new stock: 5 chosen with a new stock of 3
                    // shows 3.
                    if (Integer.parseInt(tv_buy_num.getText().toString()) > max) {
                        tv_buy_num.setText(max + "");
                    }
                    Glide.with(mContext).load(specData.getPic()).into(iv_product_img);
                    tv_product_price.setText("￥" + specData.getSalePrice());
                    haveNum.setText("库存" + specData.getStockNumber() + "件");
                    // The model list is emptied even when the new spec has no models, so rvSize
                    // then shows nothing.
                    list.clear();
                    if (specData.getIsModel() == 1) {
                        Log.e(TAG, "showPopwindow: " + specData.getModelData().size());
                        sizeTitle.setVisibility(View.VISIBLE);
                        list.addAll(specData.getModelData());
                        size2 = list.size();
                    } else {
                        sizeTitle.setVisibility(View.INVISIBLE);
                    }
                    addCarAdapter2.notifyDataSetChanged();
                }
            }
            addCarAdapter.notifyDataSetChanged();
        });
        addCarAdapter.addData(specDataList);
        rvSize.setAdapter(addCarAdapter2);
        rvColor.setAdapter(addCarAdapter);
        // Focusable lets the popup take the back key and touches. The background drawable together
        // with outside-touchable lets a tap outside close it.
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        // Confirm checks the selection in order: a tapped spec, then a model when the spec has
        // models, then the clickType-specific checks. Only after those does it call the presenter
        // or open the order screen, then write the summary into specTv and dismiss. Every failed
        // check returns with the popup left open.
        btn_over.setOnClickListener(view -> {

            Log.e(TAG, "modelNid: " + modelNid + "  modelStr: " + modelStr);
            saleNumber = tv_buy_num.getText().toString();
            // The toast asks the user to choose a spec; the spec must be marked with status 1 by a
            // tap, not merely preselected.
            if (specData == null || specData.getStaus() != 1) {
                Toast.makeText(mContext, "请选择商品规格", Toast.LENGTH_SHORT).show();
                return;
            }
            // The toast asks for a model; both the object and its id must be present.
            if (specData.getIsModel() == 1) {
                if (modelData == null) {
                    Toast.makeText(mContext, "请选择商品型号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(modelNid)) {
                    Toast.makeText(mContext, "请选择商品型号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Recovers the model name from the chosen spec's own list, so the summary shows the
            // name that matches modelNid.
            if (!TextUtils.isEmpty(modelNid)) {
                if (specData != null && specData.getModelData() != null && specData.getModelData().size() > 0) {
                    for (ModelData modelData : specData.getModelData()) {
                        if (modelNid.equals(modelData.getNid())) {
                            modelStr = modelData.getName();
                        }
                    }
                }
            }
            // Cart and order paths repeat the spec check and also reject a model whose status is
            // 0, meaning it was deselected by a later tap.
            if (clickType == 2) {
                if (TextUtils.isEmpty(specNid)) {
                    showToast("请选择商品规格");
                    return;
                }

                if (specData.getIsModel() == 1) {
                    if (modelData == null) {
                        showToast("请选择商品型号");
                        return;
                    }
                    if (modelData.getStatus() == 0) {
                        showToast("请选择商品型号");
                        return;
                    }
                }
//加入购物车
                mPresenter.SaveCart(specNid, modelNid, saleNumber);
            } else if (clickType == 3) {
                if (TextUtils.isEmpty(specNid)) {
                    showToast("请选择商品规格");
                    return;
                }

                if (specData.getIsModel() == 1) {
                    if (modelData == null) {
                        showToast("请选择商品型号");
                        return;
                    }
                    if (modelData.getStatus() == 0) {
                        showToast("请选择商品型号");
                        return;
                    }
                }
                // OrderActivity receives only the quantity and the two ids; modelNid is "" or null
                // when the spec has no models.
                startActivity(new Intent(mContext, OrderActivity.class)
                        .putExtra(OrderActivity.SALE_NUMBER, saleNumber)
                        .putExtra(OrderActivity.SPEC_NID, specNid)
                        .putExtra(OrderActivity.MODEL_NID, modelNid));
            }
            // Example summary: spec "Red", model "L", quantity "2" gives "规格:Red 型号:L 数量:2";
            // without a model name the model part is left out.
            String string;
            if (!TextUtils.isEmpty(modelStr)) {
                string = "规格:" + specStr + " 型号:" + modelStr + " 数量:" + saleNumber;
            } else {
                string = "规格:" + specStr + " 数量:" + saleNumber;
            }
            specTv.setText(string);
            specTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            window.dismiss();
        });


    }

    /**
     * Back first closes an open popup and consumes the key; otherwise it finishes the activity.
     * The method returns false for every other case, including after finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (window != null && window.isShowing()) {
                window.dismiss();
                return true;
            }
            finish();
        }
        return false;
    }

    /**
     * Shows the popup anchored to the bottom of the window that holds the given view.
     */
    public void openPopWindow(View view) {
        // 商品详情未加载时弹窗尚未创建
        if (window == null) {
            return;
        }
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Name of the selected spec, set from the first spec at popup build and on each spec tap; used
     * only in the specTv summary.
     */
    private String specStr;

    /**
     * 1 = spec row, 2 = add to cart, 3 = buy now; set by onViewClicked just before opening the
     * popup.
     */
    private int clickType;

    /**
     * Null data is ignored, so the screen keeps its layout defaults and the popup stays uncreated.
     */
    @Override
    public void getCommodityDetailsData(GoodDetailData goodDetailData) {
        if (goodDetailData != null) {
            this.goodDetailData = goodDetailData;
            // Must run after goodDetailData is assigned, because showPopwindow reads it; each
            // delivery replaces the window and resets the selection fields.
            showPopwindow();
            nameTv.setText(goodDetailData.getName());
            String bannerStr = goodDetailData.getBannerImg();
            // Banner images come as one comma-separated string; "a.jpg,b.jpg" becomes two entries.
            // The list is cleared first so repeated deliveries do not duplicate images.
            String[] split = bannerStr.split(",");
            bannerList.clear();
            bannerList.addAll(Arrays.asList(split));

            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(bannerList);
            banner.setDelayTime(3000);
            banner.start();

            // A banner tap opens the full image viewer at that index with the whole list; request
            // code 10 returns to onActivityResult.
            banner.setOnBannerListener(position -> {
                if (bannerList != null && bannerList.size() > position) {
                    Intent intent = new Intent(mContext, PlusImageActivity.class);
                    intent.putStringArrayListExtra("img_list", bannerList);
                    intent.putExtra("position", position);
                    intent.putExtra("itemposition", position);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 10);
                }
            });
            // The struck-through old price is shown only when the value is not one of the zero
            // strings "0", "0.0" or "0.00"; any other form, such as "0.000", is still displayed.
            if (!"0.0".equals(goodDetailData.getAshPrice()) && !"0".equals(goodDetailData.getAshPrice()) && !"0.00".equals(goodDetailData.getAshPrice())) {
                oldPrice.setText("￥ " + goodDetailData.getAshPrice());
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            priceTv.setText(goodDetailData.getPrice());
            String format = "已售" + goodDetailData.getSalesNumber() + "件";
            saledTv.setText(format);
            String str = "快递：￥  " + goodDetailData.getFreight() + "元";
            // Freight uses the same zero-string test; any of those three strings shows the
            // free-shipping label instead.
            if (!"0.0".equals(goodDetailData.getFreight()) && !"0".equals(goodDetailData.getFreight()) && !"0.00".equals(goodDetailData.getFreight())) {
                freightTv.setText(str);
            } else {
                freightTv.setText("快递：免邮费");
            }
            webview.loadUrl(goodDetailData.getUrl());

            guaranteeTv.setText(goodDetailData.getGuarantee());
            // "0".contains(x) is true only for "0" or "", so with the empty check the badge
            // appears for any non-empty count other than "0"; "3" shows it.
            if (!TextUtils.isEmpty(goodDetailData.getCartNumber()) && !"0".contains(goodDetailData.getCartNumber())) {
                rtvMsgTip.setVisibility(View.VISIBLE);
                rtvMsgTip.setText(goodDetailData.getCartNumber());
            }
            // Only switches the icon to collected; when not collected the layout's default icon
            // stays.
            if (goodDetailData.isCollection()) {
                collectImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collected));
            }
            if (goodDetailData.getBrand() != null) {
                if (!TextUtils.isEmpty(goodDetailData.getBrand().getPic())) {
                    ImageLoader.load(mContext, goodDetailData.getBrand().getPic(), imageView);
                }
                if (!TextUtils.isEmpty(goodDetailData.getBrand().getName())) {
                    textName.setText(goodDetailData.getBrand().getName());
                }
                String brandNumberStr = "商品数量：" + goodDetailData.getBrand().getCommodityCount() + "\t\t\t" + "已售：" + goodDetailData.getBrand().getSalesNumber() + "\t件";
                brandNumber.setText(brandNumberStr);

                descriptionTv.setText(Html.fromHtml("商品描述  <font color=\"#88C440\">" + goodDetailData.getBrand().getDescribeScore() + "</font>"));
                serviceTv.setText(Html.fromHtml("买家服务  <font color=\"#88C440\">" + goodDetailData.getBrand().getServiceScore() + "</font>"));
                logisticsTv.setText(Html.fromHtml("物流服务  <font color=\"#88C440\">" + goodDetailData.getBrand().getLogisticsScore() + "</font>"));
            }

        }

    }

    /**
     * Server reply "1" means the product was collected and "2" means it was uncollected; the empty
     * check is needed because "1".contains("") is true. Any other reply changes nothing.
     */
    @Override
    public void getSaveCollectionData(String string) {
        if (!TextUtils.isEmpty(string) && "1".contains(string)) {
            collectImage.setImageResource(R.drawable.ic_collected);
            showToast("收藏成功");
        } else if (!TextUtils.isEmpty(string) && "2".contains(string)) {
            collectImage.setImageResource(R.drawable.ic_star);
            showToast("取消收藏");
        }
    }

    /**
     * The success toast always shows; the badge updates only for a count above 0, and number must
     * parse as an integer.
     */
    @Override
    public void getSaveCart(String number, String msg) {
        showToast("添加成功，在购物车等您哦~");
        if ((Integer.parseInt(number)) > 0) {
            rtvMsgTip.setText(number);
            rtvMsgTip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The base class handles the error first; a toast is added only for a non-empty message.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates: 10dp at density 2.75 gives
     * 27.5, which becomes 27.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }
    /**
     * Keeps one instance per tab in fragment_frg: hide all, then add the chosen one the first time
     * or show it after that. An index other than 0 or 1 leaves every fragment hidden.
     */
    private void setChoiceItem(int index){
        FragmentManager fm = this.getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏所有fragment
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (webFragment == null) {
                    webFragment = new WebFragment();
                    transaction.add(R.id.fragment_frg, webFragment);
                } else {
                    transaction.show(webFragment);
                }
                break;
            case 1:
                if (evaluationFragment == null) {
                    evaluationFragment = EvaluationFragment.getInstance(nid);
                    transaction.add(R.id.fragment_frg, evaluationFragment);
                } else {
                    transaction.show(evaluationFragment);
                }
                break;
        }
        // One commit per selection, so the hide and show steps apply together.
        transaction.commit();
    }
    private void hideFragments(FragmentTransaction transaction) {
        if (webFragment != null) {
            transaction.hide(webFragment);
        }
        if (evaluationFragment != null) {
            transaction.hide(evaluationFragment);
        }
    }


    /**
     * Image URLs for the banner, refilled on each detail delivery; an ArrayList so it can go into
     * putStringArrayListExtra.
     */
    private ArrayList<String> bannerList = new ArrayList<>();

    /**
     * Configures the WebView before getCommodityDetailsData calls loadUrl.
     */
    private void initView() {
        WebSettings webSettings = webview.getSettings();
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小
        webview.getSettings().setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面
        // 启用 DOM 储存 API
        webSettings.setDomStorageEnabled(true);
        // Uses cached content whenever it exists, even if expired, and goes to the network only on
        // a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setJavaScriptEnabled(true);// 设置支持JS
        webSettings.setBuiltInZoomControls(true);// 设置使支持缩放
// 设置渲染优先级：HIGH 高.NORMAL 正常
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(true);// 设置出现缩放工具
        webSettings.setUseWideViewPort(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(TAG, "onPageFinished: ");
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link in this same WebView and returns true, so navigation
                // never leaves the app.
                view.loadUrl(url);
                Log.i(TAG, "shouldOverrideUrlLoading: " + url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Any request returning RESULT_OK is handled here, since requestCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // -1 is the default when the extra is absent; only 1 (shared), 2 (cancelled) and 3
            // (failed) show a toast.
            int msg = data.getIntExtra("result_msg", -1);
            Log.e(TAG, "onActivityResult: " + msg);
            switch (msg) {
                case 1:
                    Toast.makeText(this,"分享成功",Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(this,"分享取消",Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(this,"分享失败",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Supplies the pager with page count and titles from tabsName; the pages it creates are
     * placeholders.
     */
    static class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> tabsName;

        public MyPagerAdapter(FragmentManager fm, List<String> tabsName) {
            super(fm);
            this.tabsName = tabsName;
        }

        // Adapter处理页面依靠的事FragmentPagerAdapter的getItem()，所以我们需要去重写这个方法
        @Override
        public Fragment getItem(int position) {
            Log.e("getItem", position + "");

            // Every position, including ones outside 0 and 1, yields a new BlankFragment.
            switch (position) {

                case 0:
                    return new BlankFragment();

                case 1:
                    return new BlankFragment();

            }
            return new BlankFragment();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // 重写方法，配合TabLayout使用，这是选项卡的名字
            return tabsName.get(position);
        }

        @Override
        public int getCount() {

            Log.e("tabsName.size()", tabsName.size() + "");
            // 告诉Adapter有多少个页面
            return tabsName.size();
        }

        /**
         * POSITION_NONE makes the pager drop and recreate its pages whenever the adapter is
         * notified of a change.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_good_detail;
    }


}
