/*
 * Application subclass that sets up the libraries at startup and holds app-wide state reached
 * through the static getInstance(). onCreate first stores the instance. It then initialises
 * LitePal, Logger, OkGo, the Bugly upgrade configuration and the Cockroach crash handler, builds
 * the download directory path, and registers the app ID with the IWXAPI and ShareProxy. The class
 * also keeps the current UserBean in memory. It keeps a lazily created set of open activities as
 * well: addActivity and removeActivity maintain it, and exitApp finishes every activity in it
 * before killing the process. getAppComponent builds a new Dagger AppComponent from the stored
 * instance on each call, so it relies on onCreate having run.
 */
package com.cydania.souvenirhouse;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.cydania.souvenirhouse.component.AppComponent;
import com.cydania.souvenirhouse.component.DaggerAppComponent;
import com.cydania.souvenirhouse.component.module.AppModule;
import com.cydania.souvenirhouse.model.UserBean;
import com.cydania.souvenirhouse.share.ShareProxy;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wanjian.cockroach.Cockroach;
import com.wanjian.cockroach.ExceptionHandler;

import java.util.HashSet;
import java.util.Set;

import org.litepal.LitePal;

public class MyApplication extends MultiDexApplication {

    private static final String TAG = "MyApplication";

    /**
     * Set in onCreate and never cleared; getInstance() returns null before that.
     */
    private static MyApplication instance;
    private IWXAPI api;
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    public static final String WX_APPSecret = "YOUR_WX_APP_SECRET";

    public String getStrDBPath3() {
        return strDBPath3;
    }

    /**
     * Download folder path under the app's external files directory, built in onCreate and null
     * before then; if getExternalFilesDir returns null, the string concatenation yields
     * "null/download".
     */
    private String strDBPath3;

    public String getHead() {
        return head;
    }

    private String head="head.jpg";
    /**
     * Synchronised read of the instance stored in onCreate; it returns null if called before
     * onCreate runs.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    private Context mContext;
    private UserBean sUserBean;

    /**
     * Never returns null. When no user is set, it makes a new UserBean with empty strings and 0 on
     * every call, so changes made to that bean are not kept.
     */
    public UserBean getUserBean() {
        if (sUserBean != null) {
            return sUserBean;
        }
        return new UserBean("", "", "", "", 0);
    }

    /**
     * Stores the reference only; passing null makes getUserBean fall back to the empty bean again.
     */
    public void setUserBean(UserBean userBean) {
        sUserBean = userBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the setup calls below, so getInstance() is non-null for the rest of
        // startup.
        instance = this;
        mContext = this;
        LitePal.initialize(this);
        Logger.init(getPackageName());
        OkGo.getInstance().init(this);
        inBugly();
        setCatch();

        // Appends "/download" to the File's path; for example, a directory of /data/files gives
        // /data/files/download. The folder itself is not created here.
        strDBPath3 = mContext.getExternalFilesDir(null) + "/download";

        // Creates the IWXAPI with signature checking on and registers the app ID before the share
        // proxy is set up.
        api = WXAPIFactory.createWXAPI(this, WX_APPID, true);
        api.registerApp(WX_APPID);

        // The same app ID fills all three entries of the array.
        ShareProxy.getInstance().init(this, new String[]{WX_APPID, WX_APPID, WX_APPID});
    }

    /**
     * Installs a Cockroach handler whose callbacks log the exceptions they receive and show a long
     * toast when safe mode is entered.
     */
    private void setCatch() {
//错误捕获
        Thread.getDefaultUncaughtExceptionHandler();
        Toast.makeText(this, "", Toast.LENGTH_SHORT);
        Cockroach.install(this, new ExceptionHandler() {

            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            protected void onEnterSafeMode() {
                Toast.makeText(mContext, "捕获到异常", Toast.LENGTH_LONG).show();
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // This callback receives no thread, so the main looper's thread is logged
                // alongside the exception.
                Thread thread = Looper.getMainLooper().getThread();
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", e);
            }

        });
    }

    /**
     * All Beta fields are set before Bugly.init at the end, so initialisation starts with this
     * upgrade configuration. Both listeners only write debug logs.
     */
    private void inBugly() {
        Beta.autoInit = true;//是否自动初始化开关
        Beta.autoCheckUpgrade = true;//是否启动时自动检查更新开关
        // 1 * 1000 gives a delay of 1000 ms before the automatic upgrade check.
        Beta.initDelay = 1 * 1000;
        Beta.largeIconId = R.mipmap.ic_app_launcher;
        Beta.smallIconId = R.mipmap.ic_app_launcher;
        Beta.defaultBannerId = R.mipmap.ic_app_launcher;
        // Downloaded upgrade packages go to the shared public Downloads directory rather than
        // app-private storage.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;
        // Limits the upgrade dialog to MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.downloadListener = new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                Log.d(TAG, "downloadListener receive apk file");
            }

            @Override
            public void onCompleted(DownloadTask task) {
                Log.d(TAG, "downloadListener download apk file success");
            }

            @Override
            public void onFailed(DownloadTask task, int code, String msg) {
                Log.d(TAG, "downloadListener download apk file fail");
            }


        };

// 设置升级过程回调
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean b) {
                Log.d(TAG, "upgradeStateListener upgrade fail");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                Log.d(TAG, "upgradeStateListener upgrade success");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                Log.d(TAG, "upgradeStateListener upgrade has no new version");
            }

            @Override
            public void onUpgrading(boolean b) {
                Log.d(TAG, "upgradeStateListener upgrading");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                Log.d(TAG, "upgradeStateListener download apk file success");
            }
        };

        // The third argument turns on the library's debug mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * Builds a crash-report strategy with the app's version name, package name and a report delay
     * of 20000 ms, then starts crash reporting with it.
     */
    private void initBugly() {
        CrashReport.UserStrategy crashReport = new CrashReport.UserStrategy(getApplicationContext());
        crashReport.setAppVersion(AppUtils.getVersionName(mContext));
        crashReport.setAppPackageName(AppUtils.getPackageName(mContext));
        crashReport.setAppReportDelay(20000);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_CRASH_REPORT_APP_ID", true, crashReport);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, which happens
        // before onCreate.
        MultiDex.install(this);
    }

    /**
     * Created by the first addActivity call; being a HashSet, it ignores a duplicate add and has
     * no defined iteration order.
     */
    private Set<Activity> allActivities;

    public void addActivity(Activity act) {
        if (allActivities == null) {
            allActivities = new HashSet<>();
        }
        allActivities.add(act);
    }

    /**
     * Returns the live set itself, or null if no activity was ever added.
     */
    public Set<Activity> getAllActivities() {
        if (allActivities != null) {
            return allActivities;
        }
        return null;
    }

    public void removeActivity(Activity activity) {
        Log.e("TAG", "removeActivity: " + String.valueOf(allActivities));
        if (allActivities != null) {
            allActivities.remove(activity);
        }
    }


    /**
     * Finishes every tracked activity, then kills this process; System.exit(0) follows as a second
     * way to end it.
     */
    public void exitApp() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity act : allActivities) {
                    act.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());//杀死当前进程
        System.exit(0);
    }

    //构建 Dagger2 组件
    public static AppComponent getAppComponent() {
        // Builds a new component on every call, with an AppModule wrapping the stored instance; if
        // called before onCreate, that module receives null.
        return DaggerAppComponent
                .builder()
                .appModule(new AppModule(getInstance()))
                .build();
    }
}
