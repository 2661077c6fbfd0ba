package com.alronor.android.config;

/**
 * 自定义跳转协议，使用 String 常量
 */
public class RumoIntent {

    /**
     * Every address here starts with this scheme prefix, so changing it moves all navigation
     * targets together.
     */
    private static final String HOST = "alronor://";

    /**
     * Target that onTokenInvalid in RumoApplication opens after logging the user out.
     */
    public static final String STORY = HOST + "story";

    public static final String WEB = HOST + "web";

    public static final String WEB_URL = HOST + "web?url=%1$s";

    /**
     * These section prefixes end with "/" and are private, so code outside reaches them only
     * through the nested classes' full addresses.
     */
    private static final String USER = HOST + "user/";

    private static final String GUIDE = HOST + "guide/";

    public static final String HOME = HOST + "home/";

    private static final String SETTING = HOST + "setting/";

    private static final String LIST = HOST + "list/";

    private static final String WALLET = HOST + "wallet/";


    /**
     * 聊天页跳转协议
     */
    public static final String CHAT = HOST + "chat";

    /**
     * 意见反馈页跳转协议
     */
    public static final String FEEDBACK = HOST + "feedback";

    /**
     * 人脸识别页跳转协议
     */
    public static final String FACE = HOST + "face";

    /**
     * 参数列表
     */
    public static final String EXTRA_URL = "extra_url";

    /**
     * Plain key names for extras passed alongside a navigation; their values are distinct strings,
     * so no two keys collide.
     */
    public static final String EXTRA_TITLE = "extra_title";

    public static final String EXTRA_SOURCE = "extra_source";

    public static final String EXTRA_TYPE = "extra_type";

    public static final String EXTRA_INDEX = "extra_index";

    public static final String EXTRA_POI = "extra_poi";

    public static final String EXTRA_LATITUDE = "extra_latitude";

    public static final String EXTRA_LONGITUDE = "extra_longitude";

    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    public static final String EXTRA_USER = "extra_user";

    public static final String EXTRA_PHONE = "extra_phone";

    public static final String EXTRA_CODE = "extra_code";

    public static final String EXTRA_PATH = "extra_path";

    public static final String EXTRA_PASSWORD = "extra_password";

    public static final String EXTRA_IMAGE = "extra_image";

    public static final String EXTRA_SHOW_TIME = "extra_show_time";

    public static final String EXTRA_UUID = "extra_uuid";

    public static final String EXTRA_MESSAGE = "extra_message";

    public static final String EXTRA_PHOTOS = "extra_photos";

    public static final String EXTRA_GIFT = "extra_gift";

    public static final String EXTRA_GIFT_TYPE = "extra_gift_type";

    public static final String EXTRA_ORDER = "extra_order";

    public static final String EXTRA_SELECTED_ID = "extra_selected_id";

    public static final String EXTRA_SHOW_EDIT_MENU = "extra_show_edit_menu";

    public static final String EXTRA_ORDER_ATTACH = "extra_order_attach";

    public static final String EXTRA_TRANSFER_ATTACH = "extra_transfer_attach";

    public static final String EXTRA_ORDER_STATUS_ATTACH = "extra_order_status_attach";

    public static final String EXTRA_ORDER_ID = "extra_order_id";

    public static final String EXTRA_BLACK_STATUS = "extra_black_status";

    public static final String EXTRA_LEVEL = "extra_level";

    public static final String EXTRA_FACE = "extra_face";

    public static final String EXTRA_UID = "extra_uid";

    public static final String EXTRA_COIN_COUNT = "extra_coin_count";

    //余额
    public static final String EXTRA_BALANCE = "extra_balance";
    //提现人支付宝地址
    public static final String EXTRA_ADDRESS = "extra_address";

    // 用户页面跳转：
    // 登陆页：
    public class User {
        /**
         * Nested classes are inner, not static, but they hold only compile-time constants, which
         * Java allows, and they are read statically as RumoIntent.User.LOGIN.
         */
        public static final String LOGIN = USER + "login";
        // 验证码页
        public static final String CODE = USER + "code";
        // 注册页
        public static final String REGISTER = USER + "register";
        public static final String FORGET = USER + "forget";
        public static final String FORGET_CREATE = USER + "forget_create";
    }

    // 创建页面跳转：
    public class Guide {
        public static final String CREATE_BASIC = GUIDE + "create_basic";
        public static final String CREATE_AVATAR = GUIDE + "create_avatar";
    }

    // 首页跳转页面：
    public class Home {
        // 活动页
        public static final String MARKET = HOME + "market";
        // 首页
        public static final String INDEX = HOME + "index";
        // 我的页
        public static final String ME = HOME + "me";
    }

    // 设置页面跳转：
    public class Setting {
        /**
         * Setting.MAIN and Wallet.MAIN are the same final segment under different prefixes, so the
         * full strings differ.
         */
        public static final String MAIN = SETTING + "main";
        public static final String ACCOUNT = SETTING + "account";
        public static final String MODIFY_BASIC = SETTING + "modify_basic";
        public static final String MODIFY_PROPERTY = SETTING + "modify_property";
        public static final String PASSWORD = SETTING + "password";
        public static final String MODIFY_AVATAR = SETTING + "modify_avatar";
    }

    /**
     * Named List, so inside this file the name refers to this class, and java.util.List would have
     * to be written fully qualified.
     */
    public class List {
        public static final String MYTASKLIST = LIST + "mytasklist";
        public static final String DETAILS = LIST + "details";
    }

    public class Wallet {
        public static final String MAIN = WALLET + "main";
        public static final String BALANCE = WALLET + "balance";
        public static final String CASHOUT = WALLET + "cashout";
    }
}
