/*
 * Holds absolute endpoint URLs, each made by appending a path to one private base address. Because
 * every field is a constant expression of string literals, javac inlines the values into classes
 * that use them, so changing HOST requires recompiling those callers.
 */
package com.alronor.android.config;

/**
 * 全局 API 接口，直接写入链接
 */
public class AlronorApi {

    // 系统配置
    private static final String HOST = "https://api.app-backend.example/huotui/";

    // 用户登录
    public static final String USER_LOGIN = HOST + "user/login";

    // 获取图片上传七牛的 token
    public static final String QINIU_TOKEN = HOST + "qiniu/common/token";

    // 短信验证码
    public static final String SMS_SEND = HOST + "sms/send";
    /**
     * Shares the sms/ prefix with SMS_SEND; the two differ only in the final segment.
     */
    public static final String SMS_CHECK = HOST + "sms/check";

    // 获取用户信息
    public static final String USER_GET_SELF = HOST + "user/get";

    // 更新用户信息
    public static final String USER_UPDATE = HOST + "user/update";

    // 注册
    public static final String USER_REGISTER = HOST + "user/register";

    // 忘记密码
    public static final String USER_FORGET = HOST + "user/password/reset";

    // 反馈
    public static final String FEEDBACK_ADD = HOST + "feedback/add";

    // 版本信息
    public static final String GET_VERSION = HOST + "config/get/version";

    // task
    public static final String TASK_LIST = HOST + "task/list";

    // 签到
    public static final String USER_SIGN_IN = HOST + "user/sign_in";

    // 钱包详情
    public static final String WALLET_INFO = HOST + "wallet/info";
    // 佣金明细
    public static final String WALLET_DEAL_LIST = HOST + "wallet/deal/list";

    //任务领取
    public static final String TASK_OBTAIN = HOST + "task/obtain";
    //提现申请
    public static final String WITHDRAW_APPLY = HOST + "wallet/withdraw/apply";
    // 支付宝账号绑定
    public static final String BIND_ALIPAY = HOST + "pay/bind/channel1";
    //解绑定
    public static final String UNBIND_ALIPAY=HOST+"pay/unbind/channel1";

    /**
     * Like the bind and unbind endpoints, this sits under the pay/ path of the same base address.
     */
    public static final String PAY_SIGN = HOST + "pay/channel1/p1/sign";
    public static final String FACE_CHECK_1V1 = HOST + "face/living/check/1v1";
}
