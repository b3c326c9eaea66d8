/*
 * Full-screen pager for a list of image URLs passed in the launching intent. It opens at a given
 * position and shows a "current/total" counter. When type is 1, the toolbar and delete button are
 * hidden. Otherwise a confirmed delete removes the shown image, and leaving with type 0 returns
 * the edited list as the result. A long press opens a bottom dialog that saves the image after
 * checking or requesting storage permission. Back key, back icon, a tap on an image and deleting
 * the last image all leave through back().
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.MyGridViewPagerAdapter;
import com.cydania.souvenirhouse.utils.DonwloadSaveImg;
import com.cydania.souvenirhouse.widget.dialog.MyAlertDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

public class PlusImageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private ViewPager viewPager;
    private ArrayList<String> imgList;
    private String mine;
    private int mPosition;
    private TextView positionTv;
    private Toolbar tool_bar;
    private TextView countTv;

    private MyAlertDialog alertDialog;
    /**
     * When the intent has no type, -1 shows the delete button as 0 does, but back() then sets no
     * result.
     */
    private int type; //类型 0可删除  1不可删除
    /**
     * Stays -1 unless the caller sends it; back() echoes it into the result only when it was
     * given.
     */
    private int itemposition;
    private MyGridViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // context is set before initView, because the save handler and the permission callbacks
        // use it.
        context=this;

        mine = getIntent().getStringExtra("mine");
        itemposition = getIntent().getIntExtra("itemposition",-1);
        // img_list is required, because initView calls size() on it.
        imgList = getIntent().getStringArrayListExtra("img_list");
        mPosition = getIntent().getIntExtra("position",0);
        type=getIntent().getIntExtra("type",-1);


        initView();


    }

    private void initView() {

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tool_bar = (Toolbar) findViewById(R.id.tool_bar);
        countTv = (TextView) findViewById(R.id.count_tv);
        positionTv = (TextView) findViewById(R.id.position_tv);

        findViewById(R.id.back_iv).setOnClickListener(this);
        if (type == 1) {
            tool_bar.setVisibility(View.GONE);
            findViewById(R.id.delete_iv).setVisibility(View.GONE);
        } else {
            countTv.setVisibility(View.GONE);
            tool_bar.setVisibility(View.VISIBLE);
            findViewById(R.id.delete_iv).setOnClickListener(this);

        }

        alertDialog = new MyAlertDialog(this).builder();

        viewPager.addOnPageChangeListener(this);

        Log.i("", "initView: "+imgList.size());
        mAdapter = new MyGridViewPagerAdapter(this, imgList);
        viewPager.setAdapter(mAdapter);
        // The counter is 1-based: position 2 of 5 images shows 3/5. Both counters get the same
        // text, so whichever one type leaves visible is current.
        positionTv.setText((mPosition + 1) + "/" + imgList.size());
        countTv.setText((mPosition + 1) + "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);
        // A tap closes the viewer through back(); a long press offers to save that image.
        mAdapter.setOnMyClickListener(new MyGridViewPagerAdapter.OnMyClickListener() {
            @Override
            public void onMyClickListener(View view) {
                back();
            }

            @Override
            public void onMyLongClickListener(View view, String url) {
                showBottomDialog(url);
            }
        });
    }

    private void showBottomDialog(String url) {
        // The dialog is anchored to the bottom at full width, like a bottom sheet.
        Dialog dialog=new Dialog(this,R.style.DialogTheme);
        View root=View.inflate(this,R.layout.dialog_custom_layout,null);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        root.findViewById(R.id.save_image).setOnClickListener(view -> {
            // The URL is stored because the permission grant callback runs later and downloads
            // whatever pendingUrl holds.
            pendingUrl = url;
            // A true result means access is already held, so the download runs here. Otherwise it
            // runs in onGranted, so each path downloads only once.
            if (requestPermissions(permissionsList)) {
                DonwloadSaveImg.donwloadImg(context,url);
            }
            dialog.dismiss();
        });
        root.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());

    }

    private Context context;
    private String pendingUrl;
    private String TAG="PlusImageActivity";
    private String[] permissionsList=new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private boolean requestPermissions(String[] permissionsList) {

        // A one-element array lets the onDenied lambda assign to it. The returned value comes only
        // from the synchronous checks.
        final boolean[] hasPermission = {false};
        // Below Android M, permissions are granted at install, so the method reports access
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AndPermission.hasPermissions(this, permissionsList)) {
                Log.i(TAG, "hasPermission: ");
                hasPermission[0] = true;
            } else {
                AndPermission.with(this)
                        .permission(permissionsList)
                        .rationale((context, permissions, executor) -> executor.execute())
                        .onGranted(permissions -> DonwloadSaveImg.donwloadImg(context, pendingUrl))
                        .onDenied(permissions -> {
                            hasPermission[0] = false;
                            Toast.makeText(context, "请开启读写权限", Toast.LENGTH_SHORT).show();
                        })
                        .start();
                Log.i(TAG, "No  hasPermission: ");
            }

        } else {
            Log.i(TAG, "SDK_INT: ");
            hasPermission[0] = true;
        }

        return hasPermission[0];
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The position is stored so that deletePic removes the page the user is looking at.
        this.mPosition = i;
        positionTv.setText((i + 1) + "/" + imgList.size());
        countTv.setText((i + 1) + "/" + imgList.size());


    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            back();
        } else if (id == R.id.delete_iv) {
            deletePic();
        }
    }

    private void deletePic() {
        alertDialog.setGone().setTitle("提示").setMsg("确定删除图片吗？")
                .setNegativeButton("取消", R.color.red, view -> {

                }).setPositiveButton("确定", R.color.colorPrimary, -1,
                view -> {
                    // Removes the image at the current page, then setPosition refreshes the
                    // counters, pager and adapter.
                    imgList.remove(mPosition);
                    setPosition();

                }).show();
    }

    private void setPosition() {
        positionTv.setText((mPosition + 1) + "/" + imgList.size());
        countTv.setText((mPosition + 1) + "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);
        mAdapter.notifyDataSetChanged();
        // Deleting the last image ends the viewer, returning the empty list when type is 0.
        if (imgList.size()==0){
            back();
        }
    }

    private void back() {
        Intent intent = getIntent();
        // The launching intent is reused as the result, so its other extras go back along with the
        // updated list.
        intent.putStringArrayListExtra("img_list", imgList);
        if (-1!=itemposition){
            intent.putExtra("itemposition", itemposition);
        }
        // Only type 0 reports a result; other types just finish.
        if (type == 0) {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed, so its window does not outlive the activity.
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // The back key is consumed and routed through back(), so the result is set before the
            // activity finishes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
