/*
 * Runs a first-start guide in which three local images scroll in a banner that does not loop, with
 * a caption that changes for each page. Opening the screen also shows a PersonInfoFragment dialog,
 * which onDestroy dismisses if it is still visible. The enter button stays hidden until the last
 * page is selected. Tapping it writes a boolean flag into the "cof" preferences, starts
 * MainActivity and closes the guide. Page-0 captions are set both at start and in onPageSelected,
 * so the two copies must stay in step.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.WelcomeGuideContract;
import com.cydania.souvenirhouse.presenter.WelcomeGuidePresenter;
import com.cydania.souvenirhouse.utils.StatusBarUtil;
import com.cydania.souvenirhouse.widget.dialog.PersonInfoFragment;

import java.util.ArrayList;

public class WelcomeGuideActivity extends BaseActivity<WelcomeGuidePresenter> implements WelcomeGuideContract.View {

    @BindView(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.btn_go_in)
    TextView btnGoIn;
    /**
     * Kept in a field so onDestroy can dismiss the dialog that initEventAndData shows.
     */
    private PersonInfoFragment personInfoFragment;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        personInfoFragment = new PersonInfoFragment();
        personInfoFragment.show(getSupportFragmentManager(), "DialogFragment");
        // Drawable ids in page order; indexes 0 to 2 line up with the cases in onPageSelected, so
        // an added image needs a matching case or its page keeps the previous caption.
        arrayList = new ArrayList<>();
        arrayList.add(R.drawable.ic_guide_1);
        arrayList.add(R.drawable.ic_guide_2);
        arrayList.add(R.drawable.ic_guide_3);
        titleName.setVisibility(View.VISIBLE);
        nameTv.setVisibility(View.VISIBLE);
        titleName.setText("生鲜果蔬");
        titleName.setTextColor(Color.parseColor("#FF9F65"));
        nameTv.setText("新鲜健康安全保障");
        // INVISIBLE rather than GONE keeps the button's layout space, so the captions do not shift
        // when it appears on the last page.
        btnGoIn.setVisibility(View.INVISIBLE);
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_guide_page;
                    }
                }, arrayList)
                //设置指示器和选中与未选中的小点
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(false)  // 隐藏指示器
                .setCanLoop(false) // 关闭循环播放
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        Log.i("WelcomeGuideActivity", "onScrollStateChanged: " + newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Log.i("WelcomeGuideActivity", "onScrolled: ");
                    }

                    // Receives the new page index; only index 2 shows the enter button, and
                    // swiping back to an earlier page hides it again.
                    @Override
                    public void onPageSelected(int index) {
                        Log.i("WelcomeGuideActivity", "onPageSelected: " + index);
                        titleName.setVisibility(View.VISIBLE);
                        nameTv.setVisibility(View.VISIBLE);
                        switch (index) {
                            case 0:
                                titleName.setText("生鲜果蔬");
                                titleName.setTextColor(Color.parseColor("#FF9F65"));
                                nameTv.setText("新鲜健康安全保障");
                                btnGoIn.setVisibility(View.INVISIBLE);
                                break;
                            case 1:
                                titleName.setText("生活所需");
                                titleName.setTextColor(Color.parseColor("#63A9FE"));
                                nameTv.setText("你想要的这里都有");
                                btnGoIn.setVisibility(View.INVISIBLE);
                                break;
                            case 2:
                                titleName.setText("超多百货");
                                // This page's colour comes from a colour resource, while pages 0
                                // and 1 parse hex strings.
                                titleName.setTextColor(mContext.getResources().getColor(R.color.red_FF6367));
                                nameTv.setText("你身边的移动小超市");
                                btnGoIn.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                });

    }

    @OnClick(R.id.btn_go_in)
    public void onViewClicked(View view) {
        if (view.getId()== R.id.btn_go_in) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the flag is set before MainActivity starts.
            SharedPreferences.Editor edit = getSharedPreferences("cof", MODE_PRIVATE).edit();
            edit.putBoolean("isLogin", true);
            edit.apply();
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // dismiss can throw IllegalStateException once the activity state is saved; it is caught
        // and logged so the destroy path goes on.
        try {
            if (null != personInfoFragment && personInfoFragment.isVisible()) {
                personInfoFragment.dismiss();
            }
        }catch (IllegalStateException e){
            Log.e(TAG, "onDestroy: "+e.toString() );
        }
    }


    /**
     * Filled in initEventAndData before it is handed to the banner; it stays null until then.
     */
    private ArrayList<Integer> arrayList;


    @Override
    protected int getLayout() {
        return R.layout.activity_welcome_guide;
    }

    /**
     * Page view for one banner item: initView finds the image view once for each holder and sets
     * center-crop, and updateUI shows the drawable id of the page being bound.
     */
    public class LocalImageHolderView extends Holder<Integer> {
        private ImageView mImageView;

        LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_guide_page);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        @Override
        public void updateUI(Integer data) {
            mImageView.setImageResource(data);
        }
    }
}
