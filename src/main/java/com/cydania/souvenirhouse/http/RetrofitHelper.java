/*
 * Builds a single OkHttp client and a Retrofit service over it, then exposes one method per server
 * endpoint that packs its arguments into a string map and returns the service's RxJava Observable.
 * Construction runs initOkHttp before creating the MainApis proxy, because the Retrofit builder
 * takes the static okHttpClient field; every new RetrofitHelper rebuilds that client and replaces
 * the static. Requests pass an offline check that forces the disk cache, then a logging
 * interceptor, then network interceptors that re-label plain-text bodies as UTF-8 JSON, clear the
 * user and open the login screen on result code 2, and rewrite Cache-Control so responses stay
 * usable offline. Most endpoint methods start from HttpCommonUtil.getCommonParts() and add their
 * own keys, skipping optional ones that are null or empty; the code, registration, login,
 * password-reset and WeChat calls start from an empty HashMap instead.
 */
package com.cydania.souvenirhouse.http;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.app.Constants;
import com.cydania.souvenirhouse.bean.CollectionRoot;
import com.cydania.souvenirhouse.bean.DistributionData;
import com.cydania.souvenirhouse.bean.GoodListBean;
import com.cydania.souvenirhouse.bean.SearchBean;
import com.cydania.souvenirhouse.bean.ShoppingCarDataBean;
import com.cydania.souvenirhouse.bean.SystemBean;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.bean.balance.BalanceData;
import com.cydania.souvenirhouse.bean.bank.AddBankCardData;
import com.cydania.souvenirhouse.bean.bank.BankListBean;
import com.cydania.souvenirhouse.bean.bank.CustomerBank;
import com.cydania.souvenirhouse.bean.chat.ChatRoot;
import com.cydania.souvenirhouse.bean.city.CityRoot;
import com.cydania.souvenirhouse.bean.customer.MyCustomer;
import com.cydania.souvenirhouse.bean.evaluation.ShopEvaluation;
import com.cydania.souvenirhouse.bean.foot.FootPrintBean;
import com.cydania.souvenirhouse.bean.logistics.LogisticsData;
import com.cydania.souvenirhouse.bean.message.MessageRoot;
import com.cydania.souvenirhouse.bean.order.ChangeStatusOrderBean;
import com.cydania.souvenirhouse.bean.order.MyOrderRoot;
import com.cydania.souvenirhouse.bean.order.OrderBean;
import com.cydania.souvenirhouse.bean.order.OrderDetailBean;
import com.cydania.souvenirhouse.bean.order.PayOrder;
import com.cydania.souvenirhouse.bean.refund.RefundData;
import com.cydania.souvenirhouse.bean.refund.RefundDetailRoot;
import com.cydania.souvenirhouse.bean.store.CollectionStoreBean;
import com.cydania.souvenirhouse.bean.store.StoreData;
import com.cydania.souvenirhouse.bean.store.StoreDetailData;
import com.cydania.souvenirhouse.bean.store.StoreEnterDetail;
import com.cydania.souvenirhouse.model.BaseInfoBean;
import com.cydania.souvenirhouse.model.home.HomeData;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.model.main.GoodDetailData;
import com.cydania.souvenirhouse.model.mine.Address;
import com.cydania.souvenirhouse.model.mine.EditAddressBean;
import com.cydania.souvenirhouse.model.mine.MineBean;
import com.cydania.souvenirhouse.payUtils.PayData;
import com.cydania.souvenirhouse.ui.activity.LoginActivity;
import com.cydania.souvenirhouse.ui.fragment.model.CouponData;
import com.cydania.souvenirhouse.utils.SharedPreferenceUtil;
import com.cydania.souvenirhouse.utils.SystemUtil;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.io.EOFException;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds a per-instance Retrofit proxy, while the OkHttpClient is static, so all instances and all
 * callers of getOkhttpClient() share whichever client the latest construction built.
 */
public class RetrofitHelper {

    /**
     * Log tag for the request maps that the endpoint methods print before each call.
     */
    private String TAG = RetrofitHelper.class.getSimpleName();
    /**
     * Assigned only in initOkHttp, so it stays null until the first RetrofitHelper is constructed.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Fallback charset used when a response's Content-Type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Retrofit proxy that every endpoint method delegates to; assigned in init once the client
     * exists.
     */
    private MainApis mainApiService = null;

    public RetrofitHelper() {
        init();
    }


    /**
     * Order matters: getMainApiService hands the static okHttpClient to the Retrofit builder, so
     * creating the service first would give it the previous client, or none at all on first use.
     */
    private void init() {
        initOkHttp();
        mainApiService = getMainApiService();
    }

    /**
     * 获取OkHttpClient实例
     */
    public static OkHttpClient getOkhttpClient() {
        // Returns null if no RetrofitHelper has been constructed yet; after that, the client from
        // the most recent construction.
        return okHttpClient;
    }

    /**
     * 主项目
     */
    private MainApis getMainApiService() {
        // Gson decodes response bodies and the RxJava 2 adapter wraps each call, which is why
        // every endpoint method returns an Observable; the adapter from create() runs the call on
        // the subscribing thread, so callers pick threads with subscribeOn.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MainApis.HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Each call yields a new proxy bound to whatever okHttpClient holds at that moment.
        return retrofit.create(MainApis.class);
    }


    /**
     * 初始化OKhttp
     */
    private static void initOkHttp() {
        // Application interceptors run in the order added: the offline cache forcer, then logging.
        // Network interceptors run outermost first: cacheInterceptor, then Stetho, then the JSON
        // re-labeller, so cacheInterceptor sees bodies after they have been re-wrapped.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        /*
       缓存
     */
        File cacheFile = new File(Constants.PATH_CACHE);
        // 1024 * 1024 * 50 = 52,428,800 bytes, a 50 MiB cap on the disk cache kept under
        // Constants.PATH_CACHE.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

        // Registered as a network interceptor, so it runs only when a request actually reaches the
        // network; answers served straight from the cache never pass through it.
        Interceptor cacheInterceptor = chain -> {
            Request request = chain.request();
            //无网络时强制使用缓存
            if (!SystemUtil.isNetworkConnected()) {
                // FORCE_CACHE makes OkHttp answer from the cache only; with nothing stored it
                // returns a 504 response instead of contacting the server.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response originalResponse = chain.proceed(request);
            ResponseBody responseBody = originalResponse.body();
            // -1 means the length is unknown and still reaches the JSON check below; only an
            // explicit 0 skips it.
            long contentLength = responseBody.contentLength();
            // Compressed bodies are passed over because their raw bytes are not readable text and
            // cannot be parsed as JSON here.
            if (!bodyEncoded(originalResponse.headers())) {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                // buffer() exposes the bytes already loaded; reading only a clone of it below
                // leaves the body complete for the Gson converter downstream.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        // An unsupported charset name stops the inspection and returns the
                        // response as is, which also skips the Cache-Control rewrite at the end.
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        return originalResponse;
                    }
                }

                // Binary bodies such as images return early as well, again without the
                // Cache-Control rewrite.
                if (!isPlaintext(buffer)) {
                    return originalResponse;
                }

                if (contentLength != 0) {
                    // Reading from a clone leaves every byte in the original buffer, so the
                    // caller's converter still receives the full body.
                    String result = buffer.clone().readString(charset);
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    MainHttpResponse response;
                    try {
                        // Parses only into the generic MainHttpResponse to read the result code;
                        // malformed JSON, or a null result from empty text, throws into the catch
                        // and the response carries on unchanged.
                        response = gson.fromJson(result, MainHttpResponse.class);
                        //登录失效，清除用户并跳转登录页
                        if (0 != response.getResultCode() && 2 == response.getResultCode()) {

                            MyApplication.getInstance().setUserBean(null);
                            // Starting an activity from the application context requires
                            // FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK removes the activities already in
                            // that task, so the login screen ends up alone on it.
                            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance().getApplicationContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            // Returns before the Cache-Control rewrite, so this response keeps the
                            // server's own caching headers.
                            return originalResponse;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Online, max-age=0 lets the response be stored but marks it stale at once, so the
            // next online request goes back to the server while the stored copy remains for
            // offline use.
            if (SystemUtil.isNetworkConnected()) {
                int maxAge = 0;
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, so cached copies up to 28 days old are
                // accepted.
                int maxStale = 60 * 60 * 24 * 28;
                originalResponse = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();

            }

            return originalResponse;

        };
        // As a network interceptor its rewritten headers are what the OkHttp cache stores
        // alongside the body.
        httpClientBuilder.addNetworkInterceptor(cacheInterceptor);
        // Application-level twin of the offline check: when offline the whole call is answered
        // from the cache, so none of the network interceptors run.
        httpClientBuilder.addInterceptor(chain -> chain.proceed(SystemUtil.isNetworkConnected() ? chain.request()
                : chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()));
        httpClientBuilder.cache(cache);
        // 10 s to connect and 20 s per read or write; retryOnConnectionFailure lets OkHttp quietly
        // retry after connection failures.
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.retryOnConnectionFailure(true);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when the app is debuggable; otherwise
        // this interceptor logs nothing.
        loggingInterceptor.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        httpClientBuilder.addInterceptor(loggingInterceptor);
        // Lets traffic be inspected through Stetho; it sits between cacheInterceptor and the
        // re-labeller below.
        httpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
        // Innermost network interceptor: gives plain-text bodies a UTF-8 JSON content type, which
        // every outer interceptor and the Gson converter then see.
        httpClientBuilder.addNetworkInterceptor(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // Empty tag; logs the summary of every network response, which includes protocol,
            // status code and URL.
            Log.d("", "| Response:" + response.toString());
            if (bodyEncoded(response.headers())) {
                return response;
            }
            BufferedSource source = response.body().source();
            // Buffers the whole body so isPlaintext can peek at it; string() below then reads from
            // that same buffer.
            source.request(Long.MAX_VALUE);
            if (!isPlaintext(source.buffer())) {
                return response;
            }
            // string() decodes with the original Content-Type charset, UTF-8 if none, and closes
            // the old body; the text is re-encoded as UTF-8 so the new header matches the bytes.
            return response.newBuilder()
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), response.body().string()))
                    .header("Content-Type", "application/json; charset=utf-8")
                    .build();
        });
        // Replaces the static client; Retrofit proxies created earlier keep the client they were
        // built with.
        okHttpClient = httpClientBuilder.build();

    }

    /**
     * True when the application's flags include FLAG_DEBUGGABLE, the bit that debuggable builds
     * set.
     */
    private static boolean isDebuggable() {
        return (MyApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True for any Content-Encoding other than identity, compared without case: "gzip" gives true,
     * while "IDENTITY" or a missing header gives false.
     */
    private static boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * 检查缓冲区开头的内容是否为可读文本
     */
    private static boolean isPlaintext(Buffer buffer) {
        // Samples at most 64 bytes and 16 code points. Example: a 10-byte body copies 10 bytes and
        // the loop stops once the prefix is exhausted; a body starting with '{' passes, while one
        // containing a NUL byte fails.
        try {
            Buffer prefix = new Buffer();
            // Caps the copy at 64 bytes so large bodies are never duplicated just for this check.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tab, newline and carriage return are control characters but also whitespace, so
                // JSON with line breaks still counts as text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    //-------------------------------------------------------------------------主项目-------------------------------------------------------------
    public Observable<MainHttpResponse> SendMobileCode(String phone, int itype) {
        // Starts from an empty map rather than getCommonParts(), as the other sign-up and sign-in
        // calls do; itype goes out as its decimal string.
        Map<String, String> parts = new HashMap<>();
        parts.put("phone", phone);
        parts.put("itype", String.valueOf(itype));
        Log.i(TAG, "SendMobileCode: " + parts.toString());
        return mainApiService.SendMobileCode(parts);
    }

    /**
     * Empty starting map and no log line; phone, code and password are put even when null.
     */
    public Observable<MainHttpResponse> RegisterCustomer(String phone, String code, String pwd) {
        Map<String, String> parts = new HashMap<>();
        parts.put("phone", phone);
        parts.put("code", code);
        parts.put("pwd", pwd);
        return mainApiService.RegisterCustomer(parts);
    }

    /**
     * Empty starting map; this call is not logged, so the phone and password never reach the log.
     */
    public Observable<MainHttpResponse<UserBean>> login(String phone, String pwd) {
        Map<String, String> parts = new HashMap<>();
        parts.put("phone", phone);
        parts.put("pwd", pwd);
        return mainApiService.Login(parts);
    }

    /**
     * Same keys as RegisterCustomer, sent to the password-reset endpoint without common parts.
     */
    public Observable<MainHttpResponse> ForgetPwd(String phone, String code, String pwd) {
        Map<String, String> parts = new HashMap<>();
        parts.put("phone", phone);
        parts.put("code", code);
        parts.put("pwd", pwd);
        return mainApiService.ForgetPwd(parts);
    }

    /**
     * Takes no arguments; the request body is just the common parts.
     */
    public Observable<MainHttpResponse<MineBean>> GetMyInfo() {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        return mainApiService.GetMyInfo(map);
    }

    public Observable<MainHttpResponse<HomeData>> GetIndex() {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        return mainApiService.GetIndex(map);
    }

    /**
     * classId is sent as typeNid and is put even when null or empty.
     */
    public Observable<MainHttpResponse<List<GoodBean>>> GetGoodsList(String classId) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("typeNid", classId);
        return mainApiService.GetGoodsList(map);
    }

    public Observable<MainHttpResponse<BaseInfoBean>> CustomerInfo() {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        return mainApiService.CustomerInfo(map);
    }

    /**
     * Builds a partial update: headImg and nickname are added only when non-empty, and gender only
     * when xingbie is not -1. Example: (null, "abc", -1) sends just nickname plus the common
     * parts.
     */
    public Observable<MainHttpResponse> SaveCustomer(String youkePic, String nickName, int xingbie) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        if (!TextUtils.isEmpty(youkePic)) {
            map.put("headImg", youkePic);
        }
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickname", nickName);
        }
        if (-1 != xingbie) {
            map.put("gender", String.valueOf(xingbie));
        }
        Log.i(TAG, "SaveCustomer: " + map.toString());
        return mainApiService.SaveCustomer(map);
    }

    public Observable<MainHttpResponse<List<Address>>> GetAddres(int page) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // Pages through saved addresses; page goes out as a decimal string.
        map.put("page", String.valueOf(page));
        return mainApiService.GetAddres(map);
    }

    public Observable<MainHttpResponse<EditAddressBean>> EditAddres(String addressNid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // Without an address nid the request carries only the common parts.
        if (!TextUtils.isEmpty(addressNid)) {
            map.put("nid", addressNid);
        }
        return mainApiService.EditAddres(map);
    }

    public Observable<MainHttpResponse> SaveAddres(String addresNid, String name, String phone, String province, String city, String area, String detailedAddress, int isDefault, String newNid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid comes from addresNid when non-empty, otherwise from newNid, so the nid key is always
        // present; every other field is put even when null, and isDefault goes out as its decimal
        // string.
        if (!TextUtils.isEmpty(addresNid)) {
            map.put("nid", addresNid);
        } else {
            map.put("nid", newNid);
        }
        map.put("name", name);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("detailedAddress", detailedAddress);
        map.put("isDefault", String.valueOf(isDefault));
        Log.i(TAG, "SaveAddres: " + map.toString());
        return mainApiService.SaveAddres(map);
    }


    public Observable<MainHttpResponse> DelAddres(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // An empty nid leaves the key out, so only the common parts are sent.
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        Log.i(TAG, "DelAddres: " + map.toString());
        return mainApiService.DelAddres(map);
    }

    public Observable<MainHttpResponse> DefaultAddres(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // Same rule as DelAddres: an empty nid sends only the common parts.
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        Log.i(TAG, "DefaultAddres: " + map.toString());
        return mainApiService.DefaultAddres(map);
    }

    public Observable<MainHttpResponse<CollectionRoot>> MyCollection(int page) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("page", String.valueOf(page));
        return mainApiService.MyCollection(map);
    }

    public Observable<MainHttpResponse> GetTypeInfo() {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        return mainApiService.GetTypeInfo(map);
    }

    public Observable<MainHttpResponse<List<CouponData>>> GetMyCoupons(int page, int state) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // The coupon state goes under itype, next to the page number.
        map.put("itype", String.valueOf(state));
        map.put("page", String.valueOf(page));
        Log.i(TAG, "GetMyCoupons: " + map.toString());
        return mainApiService.GetMyCoupons(map);
    }

    public Observable<MainHttpResponse<GoodDetailData>> GetCommodityDetails(String goodID) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // goodID is sent as nid and put even when empty.
        map.put("nid", goodID);
        Log.i(TAG, "GetCommodityDetails: " + map.toString());
        return mainApiService.GetCommodityDetails(map);
    }

    public Observable<MainHttpResponse<List<GoodListBean>>> GetProductList(int page, String keyWord, String classNid, String isZiYing, String hotValue, String price) {
        // Only page is mandatory; each filter is added when non-empty, under a server key that
        // differs from the parameter: classNid as typeNid, isZiYing as credit, hotValue as sales.
        // Example: (2, "", "7", null, null, null) sends page=2 and typeNid=7.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyWord", keyWord);
        }
        if (!TextUtils.isEmpty(classNid)) {
            map.put("typeNid", classNid);
        }
        if (!TextUtils.isEmpty(isZiYing)) {
            map.put("credit", isZiYing);
        }
        if (!TextUtils.isEmpty(hotValue)) {
            map.put("sales", hotValue);
        }
        if (!TextUtils.isEmpty(price)) {
            map.put("price", price);
        }
        Log.i(TAG, "GetProductList: " + map.toString());
        return mainApiService.GetProductList(map);
    }

    /**
     * Unlike the other calls, the service's Observable carries ShoppingCarDataBean directly rather
     * than a MainHttpResponse wrapper.
     */
    public Observable<ShoppingCarDataBean> GetCartList() {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "GetCartList: " + map.toString());
        return mainApiService.GetCartList(map);
    }

    public Observable<MainHttpResponse> SaveCollection(String goodId) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // goodId goes under commodityNid and is left out when empty.
        if (!TextUtils.isEmpty(goodId)) {
            map.put("commodityNid", goodId);
        }
        Log.i(TAG, "SaveCollection: " + map.toString());
        return mainApiService.SaveCollection(map);
    }

    public Observable<MainHttpResponse> SaveCart(String goodId, String guiGeType, String num) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // goodId is sent as specNid and guiGeType as modelNid; num stays a string and goes as
        // saleNumber, each only when non-empty.
        if (!TextUtils.isEmpty(goodId)) {
            map.put("specNid", goodId);
        }
        if (!TextUtils.isEmpty(guiGeType)) {
            map.put("modelNid", guiGeType);
        }
        if (!TextUtils.isEmpty(num)) {
            map.put("saleNumber", num);
        }
        Log.i(TAG, "SaveCart: " + map.toString());
        return mainApiService.SaveCart(map);
    }

    public Observable<MainHttpResponse> DelCart(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // An empty nid sends only the common parts.
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        Log.i(TAG, "DelCart: " + map.toString());
        return mainApiService.DelCart(map);
    }

    public Observable<MainHttpResponse> SaveNumber(int number, String nid, int isAdd) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // number is always sent; isAdd goes out under itype as its decimal string.
        map.put("saleNumber", String.valueOf(number));
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        map.put("itype", String.valueOf(isAdd));
        Log.i(TAG, "SaveNumber: " + map.toString());
        return mainApiService.SaveNumber(map);
    }

    public Observable<MainHttpResponse<List<MyOrderRoot>>> OrderListJson(int timeQuantum, int page) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // timeQuantum goes under itype, beside the page number.
        map.put("itype", String.valueOf(timeQuantum));
        map.put("page", String.valueOf(page));
        Log.i(TAG, "OrderListJson: " + map.toString());
        return mainApiService.OrderListJson(map);
    }

    public Observable<MainHttpResponse<OrderBean>> FastConfirmList(String number, String type, String typeId) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // number is put as saleNumber unconditionally; type and typeId map to specNid and
        // modelNid, the same keys SaveCart uses.
        map.put("saleNumber", number);
        if (!TextUtils.isEmpty(type)) {
            map.put("specNid", type);
        }
        if (!TextUtils.isEmpty(typeId)) {
            map.put("modelNid", typeId);
        }
        Log.i(TAG, "FastConfirmList: " + map.toString());
        return mainApiService.FastConfirmList(map);
    }

    public Observable<MainHttpResponse<OrderBean>> CartConfirmList(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid is put even when null or empty.
        map.put("nid", nid);
        Log.i(TAG, "CartConfirmList: " + map.toString());
        return mainApiService.CartConfirmList(map);
    }

    public Observable<MainHttpResponse<PayOrder>> SubmitOrder(String addressNid, String data, String nid, String isCard) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // addressNid goes under the key addresNid and nid under orderNid; all four values are put
        // even when null or empty.
        map.put("addresNid", addressNid);
        map.put("data", data);
        map.put("orderNid", nid);
        map.put("isCard", isCard);
        Log.i(TAG, "SubmitOrder: " + map.toString());

        return mainApiService.SubmitOrder(map);
    }


    public Observable<MainHttpResponse<List<BankListBean>>> GetBankCardList(int page) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("page", String.valueOf(page));
        Log.i(TAG, "GetBankCardList: " + map.toString());
        return mainApiService.GetBankCardList(map);
    }

    public Observable<MainHttpResponse> DelBankCard(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid is put unconditionally.
        map.put("nid", nid);
        Log.i(TAG, "DelBankCard: " + map.toString());
        return mainApiService.DelBankCard(map);
    }

    public Observable<MainHttpResponse> VerifyCode(String phone, String code) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // Phone and code are sent together with the common parts.
        map.put("phone", phone);
        map.put("code", code);
        Log.i(TAG, "VerifyCode: " + map.toString());
        return mainApiService.VerifyCode(map);
    }

    public Observable<MainHttpResponse> SavePhone(String oldPhone, String phone, String code) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // Both phone numbers and the code are put unconditionally.
        map.put("oldPhone", oldPhone);
        map.put("phone", phone);
        map.put("code", code);
        Log.i(TAG, "SavePhone: " + map.toString());
        return mainApiService.SavePhone(map);
    }

    public Observable<MainHttpResponse> EditPwd(String newPwd, String oldPwd) {
        // newPwd is sent as pwd; only the method name is logged, so neither password reaches the
        // log.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("pwd", newPwd);
        map.put("oldPwd", oldPwd);
        Log.i(TAG, "EditPwd");
        return mainApiService.EditPwd(map);
    }

    public Observable<MainHttpResponse<List<FootPrintBean>>> BrowseHistory(int page) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // Paged; page goes out as a decimal string.
        map.put("page", String.valueOf(page));
        Log.i(TAG, "BrowseHistory: " + map.toString());
        return mainApiService.BrowseHistory(map);
    }

    public Observable<MainHttpResponse<OrderDetailBean>> OrderDetail(String orderId) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // orderId is sent as nid.
        map.put("nid", orderId);
        Log.i(TAG, "OrderDetail: " + map.toString());
        return mainApiService.OrderDetail(map);
    }

    public Observable<MainHttpResponse<StoreData>> GetStore(String shopId) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // shopId is sent as storeNid.
        map.put("storeNid", shopId);
        Log.i(TAG, "GetStore: " + map.toString());
        return mainApiService.GetStore(map);
    }

    public Observable<MainHttpResponse> StoreFollow(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // The store id uses the same storeNid key as GetStore.
        map.put("storeNid", nid);
        Log.i(TAG, "StoreFollow: " + map.toString());
        return mainApiService.StoreFollow(map);
    }

    public Observable<MainHttpResponse<List<GoodBean>>> GetStoreGoodsList(String keyword, String storeNid, int page, int obligatory, String classNid) {
        // storeNid, page and obligatory (as isScreen) are always sent; keyword and classNid (as
        // typeNid) only when non-empty. The key here is lower-case keyword, unlike keyWord in
        // GetProductList.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("storeNid", storeNid);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(classNid)) {
            map.put("typeNid", classNid);
        }
        map.put("page", String.valueOf(page));
        map.put("isScreen", String.valueOf(obligatory));
        Log.i(TAG, "GetStoreGoodsList: " + map.toString());
        return mainApiService.GetStoreGoodsList(map);
    }

    public Observable<MainHttpResponse> Feddback(String content, String pictures) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // pictures goes under pic as a single string; content is put even when null.
        map.put("content", content);
        map.put("pic", pictures);
        Log.i(TAG, "Feddback: " + map.toString());
        return mainApiService.Feddback(map);
    }

    public Observable<MainHttpResponse<ChangeStatusOrderBean>> CancelOrder(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid is put unconditionally; the reply carries a ChangeStatusOrderBean.
        map.put("nid", nid);
        Log.i(TAG, "CancelOrder: " + map.toString());
        return mainApiService.CancelOrder(map);
    }

    public Observable<MainHttpResponse> DelOrder(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid is put unconditionally.
        map.put("nid", nid);
        Log.i(TAG, "DelOrder: " + map.toString());
        return mainApiService.DelOrder(map);
    }

    public Observable<MainHttpResponse> RemindOrder(String orderId) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // orderId is sent as nid.
        map.put("nid", orderId);
        Log.i(TAG, "RemindOrder: " + map.toString());
        return mainApiService.RemindOrder(map);
    }

    public Observable<MainHttpResponse<ChangeStatusOrderBean>> ReceiptOrder(String orderId) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // orderId is sent as nid; the reply type matches CancelOrder.
        map.put("nid", orderId);
        Log.i(TAG, "ReceiptOrder: " + map.toString());
        return mainApiService.ReceiptOrder(map);
    }

    public Observable<MainHttpResponse<List<CollectionStoreBean>>> StoreFollowList(int page) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // Paged; page goes out as a decimal string.
        map.put("page", String.valueOf(page));
        Log.i(TAG, "StoreFollowList: " + map.toString());
        return mainApiService.StoreFollowList(map);
    }

    public Observable<MainHttpResponse<AddBankCardData>> BankCardDetail(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // An empty nid sends only the common parts.
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        Log.i(TAG, "BankCardDetail: " + map.toString());
        return mainApiService.BankCardDetail(map);
    }

    public Observable<MainHttpResponse> SaveBankCard(String bankPid, String bankCardNumber, String userName, String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // Each of the four fields is added only when non-empty; bankCardNumber goes as cardNumber.
        // Only the method name is logged, so the card number stays out of the log.
        if (!TextUtils.isEmpty(bankPid)) {
            map.put("bankPid", bankPid);
        }
        if (!TextUtils.isEmpty(bankCardNumber)) {
            map.put("cardNumber", bankCardNumber);
        }
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        Log.i(TAG, "SaveBankCard");
        return mainApiService.SaveBankCard(map);
    }

    public Observable<MainHttpResponse<List<SearchBean>>> Search() {
        // No arguments; only the common parts are sent.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "Search: " + map.toString());
        return mainApiService.Search(map);
    }

    public Observable<MainHttpResponse> DelSearch() {
        // No arguments; only the common parts are sent.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "DelSearch: " + map.toString());
        return mainApiService.DelSearch(map);
    }

    public Observable<MainHttpResponse<StoreDetailData>> StoreDetails(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid is sent as storeNid.
        map.put("storeNid", nid);
        Log.i(TAG, "StoreDetails: " + map.toString());
        return mainApiService.StoreDetails(map);
    }

    public Observable<MainHttpResponse<LogisticsData>> GetExpress(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid is put unconditionally.
        map.put("nid", nid);
        Log.i(TAG, "GetExpress: " + map.toString());
        return mainApiService.GetExpress(map);
    }

    public Observable<MainHttpResponse<RefundData>> Refund(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid goes under orderDetailNid.
        map.put("orderDetailNid", nid);
        Log.i(TAG, "Refund: " + map.toString());
        return mainApiService.Refund(map);
    }

    public Observable<MainHttpResponse> SaveRefund(String nid, String orderDetailNid, String reFundType, String testId, String testNo, String sale_explain, String sendPhotos, String pice) {
        // Every value is put even when null; testId and testNo go out as expressNid and
        // expressNumber, sale_explain as remarks, sendPhotos as img and pice as price.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("nid", nid);
        map.put("orderDetailsNid", orderDetailNid);
        map.put("refundType", reFundType);
        map.put("expressNid", testId);
        map.put("expressNumber", testNo);
        map.put("remarks", sale_explain);
        map.put("img", sendPhotos);
        map.put("price", pice);
        Log.i(TAG, "SaveRefund: " + map.toString());
        return mainApiService.SaveRefund(map);
    }

    public Observable<MainHttpResponse<List<ShopEvaluation>>> GetShopEvaluation(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // An empty nid sends only the common parts.
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        Log.i(TAG, "GetShopEvaluation: " + map.toString());
        return mainApiService.GetShopEvaluation(map);
    }

    public Observable<MainHttpResponse> MakeEvaluation(String data, float evalueteGood, float evalueteServer, float evalueteExpress) {
        // Scores pass through String.valueOf(float): 4.5f becomes "4.5" and 5f becomes "5.0".
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("data", data);
        map.put("treasureScore", String.valueOf(evalueteGood));
        map.put("businScore", String.valueOf(evalueteServer));
        map.put("logisticsScore", String.valueOf(evalueteExpress));
        Log.i(TAG, "MakeEvaluation: " + map.toString());
        return mainApiService.MakeEvaluation(map);
    }

    public Observable<MainHttpResponse<BalanceData>> Balance() {
        // No arguments; only the common parts are sent.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "Balance: " + map.toString());
        return mainApiService.Balance(map);
    }

    public Observable<MainHttpResponse<RefundDetailRoot>> RefundDetails(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid is put unconditionally.
        map.put("nid", nid);
        Log.i(TAG, "RefundDetails: " + map.toString());
        return mainApiService.RefundDetails(map);
    }

    public Observable<MainHttpResponse> CancelRefund(String nid) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid is put unconditionally.
        map.put("nid", nid);
        Log.i(TAG, "CancelRefund: " + map.toString());
        return mainApiService.CancelRefund(map);
    }

    public Observable<MainHttpResponse<PayData>> OrderPayment(String nid, int pay_type, int SouvenirType) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // nid goes under orderNid; both integer codes become decimal strings under payType and
        // orderType.
        map.put("orderNid", nid);
        map.put("payType", String.valueOf(pay_type));
        map.put("orderType", String.valueOf(SouvenirType));
        Log.i(TAG, "OrderPayment: " + map.toString());
        return mainApiService.OrderPayment(map);
    }

    public Observable<MainHttpResponse> PaymentState(String transaction_id) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        // The transaction_id key keeps its underscore; the value is put even when null.
        map.put("transaction_id", transaction_id);
        Log.i(TAG, "PaymentState: " + map.toString());
        return mainApiService.PaymentState(map);
    }

    public Observable<MainHttpResponse<List<MessageRoot>>> ChatList() {
        // No arguments; only the common parts are sent.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "ChatList: " + map.toString());
        return mainApiService.ChatList(map);
    }

    public Observable<MainHttpResponse<List<ChatRoot>>> GetMsgList(String custId, int id) {
        // id goes out as a decimal string beside custId; GetOldMsgList builds the same map and
        // differs only in the service method called.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("custId", custId);
        map.put("id", String.valueOf(id));
        Log.i(TAG, "GetMsgList: " + map.toString());
        return mainApiService.GetMsgList(map);
    }

    public Observable<MainHttpResponse<List<ChatRoot>>> SendMsg(String custId, String context, String commodityNid, String msgType, String imgUrl, int duration) {

        // custId, context and msgType are always put; commodityNid and imgUrl only when non-empty,
        // and duration only when not -1. Example: a text message with duration -1 and no image
        // sends custId, context and msgType plus the common parts.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("custId", custId);
        map.put("context", context);
        if (!TextUtils.isEmpty(commodityNid)) {
            map.put("commodityNid", commodityNid);
        }

        map.put("msgType", msgType);

        if (!TextUtils.isEmpty(imgUrl)) {
            map.put("imgUrl", imgUrl);
        }
        if (-1 != duration) {
            map.put("duration", String.valueOf(duration));
        }

        Log.i(TAG, "SendMsg: " + map.toString());
        return mainApiService.SendMsg(map);
    }

    public Observable<MainHttpResponse<List<ChatRoot>>> GetOldMsgList(String custId, int id) {
        // Same map as GetMsgList; only the service method differs.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("custId", custId);
        map.put("id", String.valueOf(id));
        Log.i(TAG, "GetOldMsgList: " + map.toString());
        return mainApiService.GetOldMsgList(map);
    }

    public Observable<MainHttpResponse<StoreEnterDetail>> StoreEnterDetail() {
        // No arguments; only the common parts are sent.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "StoreEnterDetail: " + map.toString());
        return mainApiService.StoreEnterDetail(map);
    }

    /**
     * nid is left out for a first application; every other field is sent as given. The three
     * address codes go out as province, city and area.
     */
    public Observable<MainHttpResponse> SaveStore(String nid, String name, String phone, String classNid, String logo, String addressCode1, String addressCode2, String addressCode3, String address, String licenseImg) {
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        if (!TextUtils.isEmpty(nid)) {
            map.put("nid", nid);
        }
        map.put("name", name);
        map.put("phone", phone);
        map.put("typeNid", classNid);
        map.put("logo", logo);
        map.put("province", addressCode1);
        map.put("city", addressCode2);
        map.put("area", addressCode3);
        map.put("address", address);
        map.put("licenseImg", licenseImg);
        Log.i(TAG, "SaveStore: " + map.toString());
        return mainApiService.SaveStore(map);
    }

    public Observable<MainHttpResponse> GetMsgCount() {
        Map<String, String> map;
        // The saved auto-login flag is the only thing checked here; with it set, the request
        // carries the common parts.
        if (SharedPreferenceUtil.getAutoLogin()) {
            map = HttpCommonUtil.getCommonParts();
        } else {
            //未登录时不带公共参数
            map = new HashMap<>();
        }
        Log.i(TAG, "GetMsgCount: " + map.toString());
        return mainApiService.GetMsgCount(map);
    }

    public Observable<MainHttpResponse<UserBean>> WxAuthorization(String openId, String unionid, String nickname, int gender, String headImg) {
        // Empty starting map; gender goes out as its decimal string, and every value is put even
        // when null.
        Map<String, String> parts = new HashMap<>();
        parts.put("openId", openId);
        parts.put("unionid", unionid);
        parts.put("nickname", nickname);
        parts.put("gender", String.valueOf(gender));
        parts.put("headImg", headImg);
        Log.i(TAG, "WxAuthorization: " + parts.toString());
        return mainApiService.WxAuthorization(parts);
    }

    public Observable<MainHttpResponse<CityRoot>> Locating() {
        // No arguments; only the common parts are sent.
        Map<String, String> parts = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "Locating: " + parts.toString());
        return mainApiService.Locating(parts);
    }

    public Observable<MainHttpResponse<List<GoodBean>>> ProductList() {
        // No arguments; only the common parts are sent.
        Map<String, String> parts = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "ProductList: " + parts.toString());
        return mainApiService.ProductList(parts);
    }

    public Observable<MainHttpResponse> Withdrawal(String bankPid, String numberCard, String UserName) {
        // Same optional fields and keys as SaveBankCard, without nid; logging again stops at the
        // method name.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        if (!TextUtils.isEmpty(bankPid)) {
            map.put("bankPid", bankPid);
        }
        if (!TextUtils.isEmpty(numberCard)) {
            map.put("cardNumber", numberCard);
        }
        if (!TextUtils.isEmpty(UserName)) {
            map.put("userName", UserName);
        }
        Log.i(TAG, "Withdrawal");
        return mainApiService.Withdrawal(map);
    }

    public Observable<MainHttpResponse<List<SystemBean>>> SysMsglist(int page) {
        // Paged; page goes out as a decimal string.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("page", String.valueOf(page));
        Log.i(TAG, "SysMsglist: " + map.toString());
        return mainApiService.SysMsglist(map);
    }

    public Observable<MainHttpResponse<MyCustomer>> MyCustomer(int page) {
        // Paged; page goes out as a decimal string.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("page", String.valueOf(page));
        Log.i(TAG, "MyCustomer: " + map.toString());
        return mainApiService.MyCustomer(map);
    }

    public Observable<MainHttpResponse<CustomerBank>> CustomerBank() {
        // No arguments; only the common parts are sent.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        Log.i(TAG, "CustomerBank: " + map.toString());
        return mainApiService.CustomerBank(map);
    }

    public Observable<MainHttpResponse> SaveCash(String nid, String money, String selectedBankId, String intro) {
        // money goes under amount, selectedBankId under bankNid and intro under remark; all four
        // are put even when null.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("nid", nid);
        map.put("amount", money);
        map.put("bankNid", selectedBankId);
        map.put("remark", intro);
        Log.i(TAG, "SaveCash: " + map.toString());
        return mainApiService.SaveCash(map);
    }

    public Observable<MainHttpResponse<List<DistributionData>>> CustomreOrder(int page, String salesNid) {
        // salesNid is sent as nid, beside the page number.
        Map<String, String> map = HttpCommonUtil.getCommonParts();
        map.put("nid", salesNid);
        map.put("page", String.valueOf(page));
        Log.i(TAG, "CustomreOrder: " + map.toString());
        return mainApiService.CustomreOrder(map);
    }

}
