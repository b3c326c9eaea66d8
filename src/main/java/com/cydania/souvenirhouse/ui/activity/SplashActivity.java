/*
 * Shows a full-screen splash and asks for five permissions when created. Granted or denied, both
 * paths call AsynvTask, which sleeps on a background thread for about SHOW_TIME_MIN milliseconds
 * and then runs init on the main thread. init reads the "isLogin" flag from the "cof" preferences
 * and opens MainActivity when it is true, or WelcomeGuideActivity otherwise, then finishes the
 * splash.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.cydania.souvenirhouse.widget.ResizableImageView;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.image_view_top)
    ResizableImageView imageViewTop;

    private SharedPreferences preferences;
    //启动页最短显示时间
    private static final int SHOW_TIME_MIN = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏设置，隐藏窗口所有装饰
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Binding runs after setContentView, so imageViewTop can be found in the inflated layout.
        ButterKnife.bind(this);


        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        //判断是否授权
        //权限管理
        AndPermission.with(this)
                .permission(//这里面的权限只是为了方便申请从而进行统一管理，若权限不足的特例单独获取
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .rationale((context, data, executor) -> {
                    //不提示用户，直接继续申请
                    executor.execute();
                })
                .onGranted(data -> AsynvTask())
                .onDenied(data -> {
                    // On denial the app shows a toast and then takes the same path as a grant, so
                    // it moves on with whatever permissions it has. The rationale step above
                    // starts the request again with no prompt.
                    ToastUtil.show("拒绝权限将无法使用部分功能");
                    AsynvTask();
                }).start();
    }

    //异步任务
    private void AsynvTask() {
        // doInBackground runs off the main thread so the sleep does not block the UI;
        // onPostExecute runs back on the main thread, where starting activities is allowed.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                //开始时间
                final long start_millis = System.currentTimeMillis();

                //已耗时间
                long costTime = System.currentTimeMillis() - start_millis;
                //未达到最短显示时间，延长入场时间
                if (costTime < SHOW_TIME_MIN) {
                    // start_millis is read just before costTime, so costTime is about 0 and the
                    // sleep lasts nearly the full 800 ms.
                    try {
                        //补上剩余的时间
                        Thread.sleep(SHOW_TIME_MIN - costTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The result value is not read by onPostExecute; if the sleep is interrupted, the
                // task still returns and init still runs.
                return 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                init();
            }
        }.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to the superclass; the permission flow is driven by the AndPermission
        // callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void init() {
        //获取本地配置存储
        preferences = getSharedPreferences("cof", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        //判断是否是首次登录，如果是首次进入，则isLogin为false
        boolean isLogin = preferences.getBoolean("isLogin", false);
        editor.apply();

        // Both branches call finish, so Back from the next screen does not return to the splash.
        if (isLogin) {
            //登录的标志判断
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, WelcomeGuideActivity.class));
            finish();
        }
    }
}
