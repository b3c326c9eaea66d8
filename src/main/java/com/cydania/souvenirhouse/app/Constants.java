/*
 * Shared string keys and paths: intent extra names, the SharedPreferences file and key names, and
 * cache and external-storage directories. The directory paths are built once, when the class first
 * loads, from the app cache dir and the external storage root, with subfolders joined by
 * File.separator. PATH_DATA calls MyApplication.getInstance(), so that instance must exist before
 * anything first touches this class.
 */
package com.cydania.souvenirhouse.app;

import android.os.Environment;

import com.cydania.souvenirhouse.MyApplication;

import java.io.File;

public class Constants {

    /**
     * Intent extra and bundle key names; each value equals its constant's name except TITLE_NAME.
     */
    public static final String MODEL_ID = "MODEL_ID";

    public static final String EXTRA_ACTIVITY_ID = "EXTRA_ACTIVITY_ID";

    public static final String EXTRA_ACTIVITY_KHID = "EXTRA_ACTIVITY_KHID";

    public static final String EXTRA_ACTIVITY_TYPE = "EXTRA_ACTIVITY_TYPE";
    public static final String EXTRA_ACTIVITY_TITLE = "EXTRA_ACTIVITY_TITLE";
    public static final String EXTRA_ACTIVITY_DATA = "EXTRA_ACTIVITY_DATA";
    /**
     * PATH_CACHE below is nested inside PATH_DATA, and the video, voice, image, text and compress
     * paths are all nested under PATH_SDCARD.
     */
    public static final String TITLE_NAME = "TITLENAME";

    /**
     * 数据缓存文件夹名
     */
    public static final String PATH_DATA = MyApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * 网络缓存文件夹名
     */
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";
    /**
     * sd卡保存根路径
     */
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "examplecorp";
    /**
     * 视频保存路径
     */
    public static final String PATH_SDCARD_VIDEO = PATH_SDCARD + File.separator + "video";
    /**
     * 录音保存路径
     */
    public static final String PATH_SDCARD_VOICE = PATH_SDCARD + File.separator + "vioce";
    /**
     * 图片保存路径
     */
    public static final String PATH_SDCARD_IMAGE = PATH_SDCARD + File.separator + "img";
    /**
     * 文本保存路径
     */
    public static final String PATH_SDCARD_TXT = PATH_SDCARD + File.separator + "txt";

    /**
     * A second external-storage root, separate from PATH_SDCARD; none of the shown paths are built
     * on it.
     */
    public static final String PATH_SDCARD2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ExampleOffice";
    /**
     * 图片压缩地址
     */
    public static final String PATH_COMPRESS = PATH_SDCARD + File.separator + "cut_photo";


    public static final String KEY_API = "";

    /**
     * Name of the SharedPreferences file; the SP_ constants after it are key names inside that
     * file.
     */
    public static final String SP_PRIVATE = "SP_PRIVATE";

    public static final String SP_APK_URL = "SP_APK_URL";

    /**
     * Key names for stored login details and the remember-password and auto-login flags.
     */
    public static final String SP_USER_NAME = "SP_USER_NAME";

    public static final String SP_USER_PWD = "SP_USER_PWD";

    public static final String SP_REMEBER_PWD = "SP_REMEBER_PWD";

    public static final String SP_AUTO_LOGIN = "SP_AUTO_LOGIN";
}
