/*
 * Shows one store's details and lets the user follow it. initEventAndData reads the store id from
 * the intent, shows a loading dialog and asks the presenter for details. The presenter answers
 * through getStoreDetailsData, or through onError on failure, and each of these dismisses the
 * dialog. A tap on the follow area sends a follow request that ends in getStoreFollowData, which
 * switches the follow icon and label. mPresenter is set by initInject and must be in place before
 * initEventAndData runs.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.store.StoreDetailData;
import com.cydania.souvenirhouse.contact.StoreDetailContract;
import com.cydania.souvenirhouse.presenter.StoreDetailPresenter;
import com.cydania.souvenirhouse.utils.ClickUtils;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

public class StoreDetailActivity extends BaseActivity<StoreDetailPresenter> implements StoreDetailContract.View{


    @BindView(R.id.my_title)
    MyTitleView myTitle;

    @BindView(R.id.image_view)
    ImageView imageView;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    @BindView(R.id.fun_tv)
    TextView funTv;

    @BindView(R.id.pic_follow)
    ImageView picFollow;

    @BindView(R.id.follow_tv)
    TextView followTv;

    @BindView(R.id.follow_layout)
    LinearLayout followLayout;

    @BindView(R.id.remark_tv)
    TextView remarkTv;

    @BindView(R.id.progress_bar_one)
    ProgressBar progressBarOne;

    @BindView(R.id.score_one)
    TextView scoreOne;

    @BindView(R.id.progress_bar_two)
    ProgressBar progressBarTwo;

    @BindView(R.id.score_two)
    TextView scoreTwo;

    @BindView(R.id.progress_bar_three)
    ProgressBar progressBarThree;

    @BindView(R.id.score_three)
    TextView scoreThree;

    @BindView(R.id.store_name_tv)
    TextView storeNameTv;

    @BindView(R.id.zi_zhi_tv)
    TextView ziZhiTv;

    @BindView(R.id.date_tv)
    TextView dateTv;

    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;

    @BindView(R.id.evaluate_tv)
    TextView evaluateTv;

    @BindView(R.id.zi_zhi_img)
    ImageView ziZhiImg;

    /**
     * Store id taken from the launching intent's "storeNid" extra. It is null when the extra is
     * absent and is passed unchanged to both presenter requests.
     */
    private String storeNid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initInject() {
        // The activity component fills mPresenter here, and every later presenter call depends on
        // it.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)  //设置状态栏颜色
                .statusBarDarkFont(true)
                .init();

        storeNid = getIntent().getStringExtra("storeNid");

        myTitle.setLeftView(R.drawable.ic_left_back);
        // The left title button simply closes this screen.
        myTitle.getLeftBtn().setOnClickListener(view -> finish());
        myTitle.setTitleText("店铺详情");

        // The dialog stays up until getStoreDetailsData or onError dismisses it.
        showDialog("加载中...");

        mPresenter.StoreDetails(storeNid);

    }

    @OnClick({R.id.follow_layout, R.id.follow_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_tv:
            case R.id.follow_layout:
                // 防止快速点击
                if(ClickUtils.isFastClick(1000)) {
                    showDialog("加载中");
                    mPresenter.StoreFollow( storeNid);
                }
                break;
        }
    }

    @Override
    public void getStoreDetailsData(StoreDetailData data) {
        disMissDialog();
        if( null != data) {
            if (!TextUtils.isEmpty(data.getName())) {
                nameTv.setText(data.getName());
            }

            // Only the value 1 switches to the followed look. Any other value leaves the icon and
            // label as the layout has them.
            if(data.getIsFollow() == 1){
                picFollow.setVisibility(View.GONE);
                followTv.setText("已关注");
            }

            ratingBar.setRating(data.getScore());

            if (!TextUtils.isEmpty(data.getLogo())) {
                Glide.with(mContext).load(data.getLogo()).into(imageView);
            }

            // Label and count are joined with no separator, e.g. a follow count of 25 gives
            // "粉丝数25".
            funTv.setText("粉丝数"+data.getFollowCount());

            if(!TextUtils.isEmpty(data.getBrief())){
                remarkTv.setText(data.getBrief());
            }

            if(!TextUtils.isEmpty( data.getEvaluate() )){
                evaluateTv.setText("店铺好评率 "+data.getEvaluate());
            }

            // Each score sets both a bar and its number, e.g. a describe score of 4 gives bar
            // progress 4 and text "4". Android clamps progress to the bar's range, while the text
            // shows the raw value.
            progressBarOne.setProgress(data.getDescribeScore());
            progressBarTwo.setProgress(data.getServiceScore());
            progressBarThree.setProgress(data.getLogisticsScore());

            scoreOne.setText(String.valueOf(data.getDescribeScore()));
            scoreTwo.setText(String.valueOf(data.getServiceScore()));
            scoreThree.setText(String.valueOf(data.getLogisticsScore()));

            if(!TextUtils.isEmpty(data.getLicense())){
                ziZhiTv.setText(data.getLicense());
            }

            if(!TextUtils.isEmpty(data.getPerson()))    {
                storeNameTv.setText( data.getPerson() );
            }

            // 店铺资质
            if (!TextUtils.isEmpty(data.getLicenseImg())) {
                Glide.with(mContext).load(data.getLicenseImg()).into(ziZhiImg);
            }

            if(!TextUtils.isEmpty( data.getCreateTime() )){
                dateTv.setText( data.getCreateTime() );
            }
        }
    }

    @Override
    public void onError(String message) {
        // Lets the base class handle the message first, then dismisses the dialog that the details
        // request or the follow request opened.
        super.onError(message);

        disMissDialog();
    }

    @Override
    public void getStoreFollowData(int status) {
        disMissDialog();
        if(1 == status){
            picFollow.setVisibility(View.GONE);
            followTv.setText("已关注");
        }
        if(2 == status){
            picFollow.setVisibility(View.VISIBLE);
            followTv.setText("关注");
        }
    }
}
