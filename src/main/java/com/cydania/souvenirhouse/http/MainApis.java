/*
 * Declares the app's server endpoints as a Retrofit service interface, along with constants for
 * the base address and two relative page paths. Every call is a form-encoded POST that sends the
 * caller's Map<String, String> as the form fields, so numbers such as page indexes must be turned
 * into strings first. Each method returns an RxJava Observable, and with Retrofit's RxJava adapter
 * the request runs on subscription, so subscribing twice sends it twice. Most results are wrapped
 * in MainHttpResponse typed by the expected data. Raw MainHttpResponse results leave that data
 * untyped, and GetCartList alone parses straight into ShoppingCarDataBean.
 */
package com.cydania.souvenirhouse.http;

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
import com.cydania.souvenirhouse.ui.fragment.model.CouponData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainApis {

    /**
     * This is the base URL, of the API and of the upload and web pages too. The system property
     * souvenirhouse.host overrides it, e.g. to point the app at another server. The paths below
     * have no leading slash, so Retrofit resolves them under this URL's path, which needs the
     * trailing slash.
     */
    String HOST = System.getProperty("souvenirhouse.host", "https://api.shop-backend.example/");

    /**
     * 关于-隐私政策
     */
    String PRIVACY_CONTACT = "About/Privacy";
    /**
     * 关于-用户协议
     */
    String AGREE = "About/Agree";

    /**
     * 微信授权
     */
    @FormUrlEncoded
    @POST("LoginApi/WxAuthorization")
    Observable<MainHttpResponse<UserBean>> WxAuthorization(@FieldMap Map<String, String> map);


    /**
     * 用户登录（密码登录）
     */
    @FormUrlEncoded
    @POST("LoginApi/Login")
    Observable<MainHttpResponse<UserBean>> Login(@FieldMap Map<String, String> map);

    /**
     * 用户登录（验证码登录/注册）
     */
    @FormUrlEncoded
    @POST("LoginApi/RegisterCustomer")
    Observable<MainHttpResponse> RegisterCustomer(@FieldMap Map<String, String> map);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("LoginApi/SendMobileCode")
    Observable<MainHttpResponse> SendMobileCode(@FieldMap Map<String, String> map);

    /**
     * 忘记登录密码
     */
    @FormUrlEncoded
    @POST("LoginApi/ForgetPwd")
    Observable<MainHttpResponse> ForgetPwd(@FieldMap Map<String, String> map);

    /**
     * 获取首页
     */
    @FormUrlEncoded
    @POST("IndexApi/GetIndex")
    Observable<MainHttpResponse<HomeData>> GetIndex(@FieldMap Map<String, String> map);

    /**
     * 读取客户消息和系统消息数量
     */
    @FormUrlEncoded
    @POST("IndexApi/GetMsgCount")
    Observable<MainHttpResponse> GetMsgCount(@FieldMap Map<String, String> map);

    /**
     * 首页定位
     */
    @FormUrlEncoded
    @POST("IndexApi/Locating")
    Observable<MainHttpResponse<CityRoot>> Locating(@FieldMap Map<String, String> map);

    /**
     * 首页分类
     */
    @FormUrlEncoded
    @POST("IndexApi/GetTypeInfo")
    Observable<MainHttpResponse> GetTypeInfo(@FieldMap Map<String, String> map);

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("IndexApi/GetGoodsList")
    Observable<MainHttpResponse<List<GoodBean>>> GetGoodsList(@FieldMap Map<String, String> map);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("IndexApi/GetCommodityDetails")
    Observable<MainHttpResponse<GoodDetailData>> GetCommodityDetails(@FieldMap Map<String, String> map);

    /**
     * 商品评价
     */
    @FormUrlEncoded
    @POST("IndexApi/GetShopEvaluation")
    Observable<MainHttpResponse<List<ShopEvaluation>>> GetShopEvaluation(@FieldMap Map<String, String> map);

    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("IndexApi/GetProductList")
    Observable<MainHttpResponse<List<GoodListBean>>> GetProductList(@FieldMap Map<String, String> map);

    /**
     * 购物车列表
     */
    @FormUrlEncoded
    @POST("ShoppingCartApi/GetCartList")
    Observable<ShoppingCarDataBean> GetCartList(@FieldMap Map<String, String> map);

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("ShoppingCartApi/SaveCart")
    Observable<MainHttpResponse> SaveCart(@FieldMap Map<String, String> map);

    /**
     * 分销列表
     */
    @FormUrlEncoded
    @POST("PersonalApi/CustomreOrder")
    Observable<MainHttpResponse<List<DistributionData>>> CustomreOrder(@FieldMap Map<String, String> map);

    /**
     * 购物车订单确认
     */
    @FormUrlEncoded
    @POST("ShoppingCartApi/CartConfirmList")
    Observable<MainHttpResponse<OrderBean>> CartConfirmList(@FieldMap Map<String, String> map);

    /**
     * 立即购买确认
     */
    @FormUrlEncoded
    @POST("ShoppingCartApi/FastConfirmList")
    Observable<MainHttpResponse<OrderBean>> FastConfirmList(@FieldMap Map<String, String> map);

    //   提交订单
    @FormUrlEncoded
    @POST("OrderApi/SubmitOrder")
    Observable<MainHttpResponse<PayOrder>> SubmitOrder(@FieldMap Map<String, String> map);

    //   【微信/支付宝】购买商品
    @FormUrlEncoded
    @POST("APIPay/OrderPayment")
    Observable<MainHttpResponse<PayData>> OrderPayment(@FieldMap Map<String, String> map);

    //   更改支付结果
    @FormUrlEncoded
    @POST("APIPay/PaymentState")
    Observable<MainHttpResponse> PaymentState(@FieldMap Map<String, String> map);

    //   订单列表
    @FormUrlEncoded
    @POST("OrderApi/OrderListJson")
    Observable<MainHttpResponse<List<MyOrderRoot>>> OrderListJson(@FieldMap Map<String, String> map);

    //   订单详情
    @FormUrlEncoded
    @POST("OrderApi/OrderDetail")
    Observable<MainHttpResponse<OrderDetailBean>> OrderDetail(@FieldMap Map<String, String> map);

    //   物流信息
    @FormUrlEncoded
    @POST("OrderApi/GetExpress")
    Observable<MainHttpResponse<LogisticsData>> GetExpress(@FieldMap Map<String, String> map);

    //   购物车保存数量
    @FormUrlEncoded
    @POST("ShoppingCartApi/SaveNumber")
    Observable<MainHttpResponse> SaveNumber(@FieldMap Map<String, String> map);

    //   购物车删除
    @FormUrlEncoded
    @POST("ShoppingCartApi/DelCart")
    Observable<MainHttpResponse> DelCart(@FieldMap Map<String, String> map);

    /**
     * 获取拓客
     */
    @FormUrlEncoded
    @POST("PersonalApi/CustomerInfo")
    Observable<MainHttpResponse<BaseInfoBean>> CustomerInfo(@FieldMap Map<String, String> map);

    /**
     * 保存拓客
     */
    @FormUrlEncoded
    @POST("PersonalApi/SaveCustomer")
    Observable<MainHttpResponse> SaveCustomer(@FieldMap Map<String, String> map);

    /**
     * 我的
     */
    @FormUrlEncoded
    @POST("PersonalApi/GetMyInfo")
    Observable<MainHttpResponse<MineBean>> GetMyInfo(@FieldMap Map<String, String> map);

    /**
     * 足迹
     */
    @FormUrlEncoded
    @POST("PersonalApi/BrowseHistory")
    Observable<MainHttpResponse<List<FootPrintBean>>> BrowseHistory(@FieldMap Map<String, String> map);

    /**
     * 反馈
     */
    @FormUrlEncoded
    @POST("PersonalApi/Feddback")
    Observable<MainHttpResponse> Feddback(@FieldMap Map<String, String> map);

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST("AddressApi/GetAddres")
    Observable<MainHttpResponse<List<Address>>> GetAddres(@FieldMap Map<String, String> map);

    /**
     * 编辑地址
     */
    @FormUrlEncoded
    @POST("AddressApi/EditAddres")
    Observable<MainHttpResponse<EditAddressBean>> EditAddres(@FieldMap Map<String, String> map);

    /**
     * 设为默认
     */
    @FormUrlEncoded
    @POST("AddressApi/DefaultAddres")
    Observable<MainHttpResponse> DefaultAddres(@FieldMap Map<String, String> map);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("AddressApi/DelAddres")
    Observable<MainHttpResponse> DelAddres(@FieldMap Map<String, String> map);

    /**
     * 保存地址
     */
    @FormUrlEncoded
    @POST("AddressApi/SaveAddres")
    Observable<MainHttpResponse> SaveAddres(@FieldMap Map<String, String> map);

    /**
     * 查询
     */
    @FormUrlEncoded
    @POST("StoreApi/Search")
    Observable<MainHttpResponse<List<SearchBean>>> Search(@FieldMap Map<String, String> map);

    /**
     * 删除查询历史
     */
    @FormUrlEncoded
    @POST("StoreApi/DelSearch")
    Observable<MainHttpResponse> DelSearch(@FieldMap Map<String, String> map);

    /**
     * 收藏并关注详情
     */
    @FormUrlEncoded
    @POST("CollectionApi/MyCollection")
    Observable<MainHttpResponse<CollectionRoot>> MyCollection(@FieldMap Map<String, String> map);

    /**
     * 余额
     */
    @FormUrlEncoded
    @POST("PersonalApi/Balance")
    Observable<MainHttpResponse<BalanceData>> Balance(@FieldMap Map<String, String> map);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("PersonalApi/SaveCash")
    Observable<MainHttpResponse> SaveCash(@FieldMap Map<String, String> map);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("PersonalApi/SavePhone")
    Observable<MainHttpResponse> SavePhone(@FieldMap Map<String, String> map);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("PersonalApi/VerifyCode")
    Observable<MainHttpResponse> VerifyCode(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("PersonalApi/EditPwd")
    Observable<MainHttpResponse> EditPwd(@FieldMap Map<String, String> map);

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("BankCardApi/BankCardDetail")
    Observable<MainHttpResponse<AddBankCardData>> BankCardDetail(@FieldMap Map<String, String> map);

    /**
     * 商家入驻
     */
    @FormUrlEncoded
    @POST("StoreApi/StoreEnterDetail")
    Observable<MainHttpResponse<StoreEnterDetail>> StoreEnterDetail(@FieldMap Map<String, String> map);

    /**
     * 保存商家
     */
    @FormUrlEncoded
    @POST("StoreApi/SaveStore")
    Observable<MainHttpResponse> SaveStore(@FieldMap Map<String, String> map);

    /**
     * 店铺
     */
    @FormUrlEncoded
    @POST("StoreApi/GetStore")
    Observable<MainHttpResponse<StoreData>> GetStore(@FieldMap Map<String, String> map);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("CollectionApi/SaveCollection")
    Observable<MainHttpResponse> SaveCollection(@FieldMap Map<String, String> map);

    /**
     * 店铺关注
     */
    @FormUrlEncoded
    @POST("StoreApi/StoreFollow")
    Observable<MainHttpResponse> StoreFollow(@FieldMap Map<String, String> map);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("StoreApi/StoreFollowList")
    Observable<MainHttpResponse<List<CollectionStoreBean>>> StoreFollowList(@FieldMap Map<String, String> map);

    /**
     * 聊天列表
     */
    @FormUrlEncoded
    @POST("MsgApi/ChatList")
    Observable<MainHttpResponse<List<MessageRoot>>> ChatList(@FieldMap Map<String, String> map);

    /**
     * 提交评价
     */
    @FormUrlEncoded
    @POST("CollectionApi/MakeEvaluation")
    Observable<MainHttpResponse> MakeEvaluation(@FieldMap Map<String, String> map);

    /**
     * 获取聊天消息
     */
    @FormUrlEncoded
    @POST("MsgApi/GetMsgList")
    Observable<MainHttpResponse<List<ChatRoot>>> GetMsgList(@FieldMap Map<String, String> map);

    /**
     * 获取购前消息
     */
    @FormUrlEncoded
    @POST("MsgApi/GetOldMsgList")
    Observable<MainHttpResponse<List<ChatRoot>>> GetOldMsgList(@FieldMap Map<String, String> map);

    /**
     * 发送消息
     */
    @FormUrlEncoded
    @POST("MsgApi/SendMsg")
    Observable<MainHttpResponse<List<ChatRoot>>> SendMsg(@FieldMap Map<String, String> map);

    /**
     * 系统消息列表
     */
    @FormUrlEncoded
    @POST("MsgApi/SysMsglist")
    Observable<MainHttpResponse<List<SystemBean>>> SysMsglist(@FieldMap Map<String, String> map);

    /**
     * 银行卡列表
     */
    @FormUrlEncoded
    @POST("BankCardApi/GetBankCardList")
    Observable<MainHttpResponse<List<BankListBean>>> GetBankCardList(@FieldMap Map<String, String> map);

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("BankCardApi/SaveBankCard")
    Observable<MainHttpResponse> SaveBankCard(@FieldMap Map<String, String> map);

    /**
     * 解绑银行卡
     */
    @FormUrlEncoded
    @POST("BankCardApi/DelBankCard")
    Observable<MainHttpResponse> DelBankCard(@FieldMap Map<String, String> map);

    /**
     * 当前商品列表
     */
    @FormUrlEncoded
    @POST("OrderApi/ProductList")
    Observable<MainHttpResponse<List<GoodBean>>> ProductList(@FieldMap Map<String, String> map);

    /**
     * 获取客户银行卡
     */
    @FormUrlEncoded
    @POST("PersonalApi/CustomerBank")
    Observable<MainHttpResponse<CustomerBank>> CustomerBank(@FieldMap Map<String, String> map);

    /**
     * 我的客户
     */
    @FormUrlEncoded
    @POST("PersonalApi/MyCustomer")
    Observable<MainHttpResponse<MyCustomer>> MyCustomer(@FieldMap Map<String, String> map);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("OrderApi/CancelOrder")
    Observable<MainHttpResponse<ChangeStatusOrderBean>> CancelOrder(@FieldMap Map<String, String> map);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("OrderApi/ReceiptOrder")
    Observable<MainHttpResponse<ChangeStatusOrderBean>> ReceiptOrder(@FieldMap Map<String, String> map);

    /**
     * 订单删除
     */
    @FormUrlEncoded
    @POST("OrderApi/DelOrder")
    Observable<MainHttpResponse> DelOrder(@FieldMap Map<String, String> map);

    /**
     * 订单提醒发货
     */
    @FormUrlEncoded
    @POST("OrderApi/RemindOrder")
    Observable<MainHttpResponse> RemindOrder(@FieldMap Map<String, String> map);

    /**
     * 我的优惠券
     */
    @FormUrlEncoded
    @POST("CollectionApi/GetMyCoupons")
    Observable<MainHttpResponse<List<CouponData>>> GetMyCoupons(@FieldMap Map<String, String> map);

    /**
     * 退货申请
     */
    @FormUrlEncoded
    @POST("OrderApi/Refund")
    Observable<MainHttpResponse<RefundData>> Refund(@FieldMap Map<String, String> map);

    /**
     * 保存退货信息
     */
    @FormUrlEncoded
    @POST("OrderApi/SaveRefund")
    Observable<MainHttpResponse> SaveRefund(@FieldMap Map<String, String> map);

    /**
     * 退货申请详情
     */
    @FormUrlEncoded
    @POST("OrderApi/RefundDetails")
    Observable<MainHttpResponse<RefundDetailRoot>> RefundDetails(@FieldMap Map<String, String> map);

    /**
     * 取消退货
     */
    @FormUrlEncoded
    @POST("OrderApi/CancelRefund")
    Observable<MainHttpResponse> CancelRefund(@FieldMap Map<String, String> map);

    /**
     * 店铺详情
     */
    @FormUrlEncoded
    @POST("StoreApi/StoreDetails")
    Observable<MainHttpResponse<StoreDetailData>> StoreDetails(@FieldMap Map<String, String> map);

    /**
     * 店铺商品列表
     */
    @FormUrlEncoded
    @POST("StoreApi/GetStoreGoodsList")
    Observable<MainHttpResponse<List<GoodBean>>> GetStoreGoodsList(@FieldMap Map<String, String> map);

    /**
     * 提现到银行卡
     */
    @FormUrlEncoded
    @POST("PersonalApi/Withdrawal")
    Observable<MainHttpResponse> Withdrawal(@FieldMap Map<String, String> map);

}
