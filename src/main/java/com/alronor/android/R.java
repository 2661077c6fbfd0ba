package com.alronor.android;

public final class R {
  public static final class id {
    public static final int ALT = 0x7f080000;

    public static final int CTRL = 0x7f080001;

    public static final int FUNCTION = 0x7f080002;

    public static final int META = 0x7f080003;

    public static final int SHIFT = 0x7f080004;

    public static final int SYM = 0x7f080005;

    public static final int account_panel = 0x7f080006;

    public static final int action = 0x7f080007;

    public static final int action_bar = 0x7f080008;

    public static final int action_bar_activity_content = 0x7f080009;

    public static final int action_bar_container = 0x7f08000a;

    public static final int action_bar_root = 0x7f08000b;

    public static final int action_bar_spinner = 0x7f08000c;

    public static final int action_bar_subtitle = 0x7f08000d;

    public static final int action_bar_title = 0x7f08000e;

    public static final int action_button = 0x7f08000f;

    public static final int action_container = 0x7f080010;

    public static final int action_context_bar = 0x7f080011;

    public static final int action_divider = 0x7f080012;

    public static final int action_image = 0x7f080013;

    public static final int action_menu_divider = 0x7f080014;

    public static final int action_menu_presenter = 0x7f080015;

    public static final int action_mode_bar = 0x7f080016;

    public static final int action_mode_bar_stub = 0x7f080017;

    public static final int action_mode_close_button = 0x7f080018;

    public static final int action_text = 0x7f080019;

    public static final int actionbarLayoutId = 0x7f08001a;

    public static final int actions = 0x7f08001b;

    public static final int activity_chooser_view_content = 0x7f08001c;

    public static final int ad_container = 0x7f08001d;

    public static final int ad_panel = 0x7f08001e;

    public static final int add = 0x7f08001f;

    public static final int add_button = 0x7f080020;

    public static final int add_more_button = 0x7f080021;

    public static final int addup_revenue = 0x7f080022;

    public static final int age = 0x7f080023;

    public static final int alertTitle = 0x7f080024;

    public static final int alertdialogcomfirm_view = 0x7f080025;

    public static final int alertdialogconfirm_cancel = 0x7f080026;

    public static final int alertdialogconfirm_confirm = 0x7f080027;

    public static final int alertdialogconfirm_message = 0x7f080028;

    public static final int alertdialogconfirm_message_scroll = 0x7f080029;

    public static final int alertdialogconfirm_title = 0x7f08002a;

    public static final int alipay_panel = 0x7f08002b;

    public static final int all = 0x7f08002c;

    public static final int always = 0x7f08002d;

    public static final int amount = 0x7f08002e;

    public static final int anonymous_button = 0x7f08002f;

    public static final int anonymous_checkbox = 0x7f080030;

    public static final int appdownloader_action = 0x7f080031;

    public static final int appdownloader_desc = 0x7f080032;

    public static final int appdownloader_download_progress = 0x7f080033;

    public static final int appdownloader_download_size = 0x7f080034;

    public static final int appdownloader_download_status = 0x7f080035;

    public static final int appdownloader_download_success = 0x7f080036;

    public static final int appdownloader_download_success_size = 0x7f080037;

    public static final int appdownloader_download_success_status = 0x7f080038;

    public static final int appdownloader_download_text = 0x7f080039;

    public static final int appdownloader_icon = 0x7f08003a;

    public static final int appdownloader_root = 0x7f08003b;

    public static final int apply_time = 0x7f08003c;

    public static final int arrow = 0x7f08003d;

    public static final int article = 0x7f08003e;

    public static final int article_title = 0x7f08003f;

    public static final int async = 0x7f080040;

    public static final int auto = 0x7f080041;

    public static final int auto_focus = 0x7f080042;

    public static final int avatar = 0x7f080043;

    public static final int avatar_panel = 0x7f080044;

    public static final int back = 0x7f080045;

    public static final int back_button = 0x7f080046;

    public static final int back_button2 = 0x7f080047;

    public static final int back_tiny = 0x7f080048;

    public static final int balance = 0x7f080049;

    public static final int balance_get = 0x7f08004a;

    public static final int battery_level = 0x7f08004b;

    public static final int battery_time_layout = 0x7f08004c;

    public static final int beginning = 0x7f08004d;

    public static final int bind_button = 0x7f08004e;

    public static final int bind_status = 0x7f08004f;

    public static final int birthday = 0x7f080050;

    public static final int birthday_line = 0x7f080051;

    public static final int blocking = 0x7f080052;

    public static final int bottom = 0x7f080053;

    public static final int bottom_bar = 0x7f080054;

    public static final int bottom_input = 0x7f080055;

    public static final int bottom_line = 0x7f080056;

    public static final int bottom_progress = 0x7f080057;

    public static final int bottom_seek_progress = 0x7f080058;

    public static final int bottom_view = 0x7f080059;

    public static final int brief = 0x7f08005a;

    public static final int brightness_progressbar = 0x7f08005b;

    public static final int btn = 0x7f08005c;

    public static final int btnCancel = 0x7f08005d;

    public static final int btnSubmit = 0x7f08005e;

    public static final int btn_stop = 0x7f08005f;

    public static final int bubble_count = 0x7f080060;

    public static final int bubble_money = 0x7f080061;

    public static final int bubble_symbol = 0x7f080062;

    public static final int button = 0x7f080063;

    public static final int buttonPanel = 0x7f080064;

    public static final int button_container = 0x7f080065;

    public static final int cancel = 0x7f080066;

    public static final int cancel_button = 0x7f080067;

    public static final int cashout_amount = 0x7f080068;

    public static final int cashout_button = 0x7f080069;

    public static final int cashout_grid_1 = 0x7f08006a;

    public static final int cashout_grid_2 = 0x7f08006b;

    public static final int cashout_grid_3 = 0x7f08006c;

    public static final int cashout_grid_4 = 0x7f08006d;

    public static final int cashout_panel = 0x7f08006e;

    public static final int center = 0x7f08006f;

    public static final int center_horizontal = 0x7f080070;

    public static final int center_vertical = 0x7f080071;

    public static final int chat_input = 0x7f080072;

    public static final int checkbox = 0x7f080073;

    public static final int chronometer = 0x7f080074;

    public static final int city = 0x7f080075;

    public static final int city_line = 0x7f080076;

    public static final int clarity = 0x7f080077;

    public static final int clear_cache_panel = 0x7f080078;

    public static final int clear_cache_title = 0x7f080079;

    public static final int click_button = 0x7f08007a;

    public static final int clip_horizontal = 0x7f08007b;

    public static final int clip_vertical = 0x7f08007c;

    public static final int close_button = 0x7f08007d;

    public static final int code = 0x7f08007e;

    public static final int code_button = 0x7f08007f;

    public static final int collapseActionView = 0x7f080080;

    public static final int comment = 0x7f080081;

    public static final int comment_1 = 0x7f080082;

    public static final int comment_2 = 0x7f080083;

    public static final int comment_3 = 0x7f080084;

    public static final int comment_avatar = 0x7f080085;

    public static final int comment_button = 0x7f080086;

    public static final int comment_container = 0x7f080087;

    public static final int comment_content_container = 0x7f080088;

    public static final int comment_count = 0x7f080089;

    public static final int comment_dislike_button = 0x7f08008a;

    public static final int comment_dislike_count = 0x7f08008b;

    public static final int comment_dislike_icon = 0x7f08008c;

    public static final int comment_input = 0x7f08008d;

    public static final int comment_like_button = 0x7f08008e;

    public static final int comment_like_count = 0x7f08008f;

    public static final int comment_like_icon = 0x7f080090;

    public static final int comment_list = 0x7f080091;

    public static final int comment_name = 0x7f080092;

    public static final int comment_tip = 0x7f080093;

    public static final int confirm = 0x7f080094;

    public static final int confirm_button = 0x7f080095;

    public static final int constellation = 0x7f080096;

    public static final int container = 0x7f080097;

    public static final int content = 0x7f080098;

    public static final int contentPanel = 0x7f080099;

    public static final int content_container = 0x7f08009a;

    public static final int content_input = 0x7f08009b;

    public static final int coordinator = 0x7f08009c;

    public static final int count = 0x7f08009d;

    public static final int cover = 0x7f08009e;

    public static final int current = 0x7f08009f;

    public static final int custom = 0x7f0800a0;

    public static final int customPanel = 0x7f0800a1;

    public static final int day = 0x7f0800a2;

    public static final int decode = 0x7f0800a3;

    public static final int decode_failed = 0x7f0800a4;

    public static final int decode_succeeded = 0x7f0800a5;

    public static final int decor_content_parent = 0x7f0800a6;

    public static final int default_activity_button = 0x7f0800a7;

    public static final int delete_button = 0x7f0800a8;

    public static final int description = 0x7f0800a9;

    public static final int design_bottom_sheet = 0x7f0800aa;

    public static final int design_menu_item_action_area = 0x7f0800ab;

    public static final int design_menu_item_action_area_stub = 0x7f0800ac;

    public static final int design_menu_item_text = 0x7f0800ad;

    public static final int design_navigation_view = 0x7f0800ae;

    public static final int disableHome = 0x7f0800af;

    public static final int dislike_button = 0x7f0800b0;

    public static final int dislike_count = 0x7f0800b1;

    public static final int dislike_icon = 0x7f0800b2;

    public static final int divider = 0x7f0800b3;

    public static final int dlg_layout = 0x7f0800b4;

    public static final int dot = 0x7f0800b5;

    public static final int drag_area = 0x7f0800b6;

    public static final int duration = 0x7f0800b7;

    public static final int duration_image_tip = 0x7f0800b8;

    public static final int duration_progressbar = 0x7f0800b9;

    public static final int edit_query = 0x7f0800ba;

    public static final int emoji_bar = 0x7f0800bb;

    public static final int emoji_button = 0x7f0800bc;

    public static final int emoji_dot_container = 0x7f0800bd;

    public static final int emoji_icon = 0x7f0800be;

    public static final int emoji_panel = 0x7f0800bf;

    public static final int emoji_tab = 0x7f0800c0;

    public static final int emoji_view_pager = 0x7f0800c1;

    public static final int encode_failed = 0x7f0800c2;

    public static final int encode_succeeded = 0x7f0800c3;

    public static final int end = 0x7f0800c4;

    public static final int end_time = 0x7f0800c5;

    public static final int enterAlways = 0x7f0800c6;

    public static final int enterAlwaysCollapsed = 0x7f0800c7;

    public static final int exchange_rate = 0x7f0800c8;

    public static final int exitUntilCollapsed = 0x7f0800c9;

    public static final int expand_activities_button = 0x7f0800ca;

    public static final int expanded_menu = 0x7f0800cb;

    public static final int fav_emoji_bar = 0x7f0800cc;

    public static final int fav_emoji_dot_container = 0x7f0800cd;

    public static final int fav_emoji_tab = 0x7f0800ce;

    public static final int fav_emoji_view_pager = 0x7f0800cf;

    public static final int fav_image = 0x7f0800d0;

    public static final int fav_image_bar = 0x7f0800d1;

    public static final int fav_image_dot_container = 0x7f0800d2;

    public static final int fav_image_view_pager = 0x7f0800d3;

    public static final int feed_link = 0x7f0800d4;

    public static final int feedback_panel = 0x7f0800d5;

    public static final int female_button = 0x7f0800d6;

    public static final int fill = 0x7f0800d7;

    public static final int fill_horizontal = 0x7f0800d8;

    public static final int fill_vertical = 0x7f0800d9;

    public static final int filled = 0x7f0800da;

    public static final int finish_button = 0x7f0800db;

    public static final int fixed = 0x7f0800dc;

    public static final int fl_zxing_container = 0x7f0800dd;

    public static final int folder_arrow = 0x7f0800de;

    public static final int folder_button = 0x7f0800df;

    public static final int folder_list = 0x7f0800e0;

    public static final int folder_name = 0x7f0800e1;

    public static final int follow_button = 0x7f0800e2;

    public static final int followed_button = 0x7f0800e3;

    public static final int followed_count = 0x7f0800e4;

    public static final int follower_button = 0x7f0800e5;

    public static final int follower_count = 0x7f0800e6;

    public static final int forever = 0x7f0800e7;

    public static final int fragment_container = 0x7f0800e8;

    public static final int frame_container = 0x7f0800e9;

    public static final int fullWebView = 0x7f0800ea;

    public static final int full_button = 0x7f0800eb;

    public static final int fullscreen = 0x7f0800ec;

    public static final int gender = 0x7f0800ed;

    public static final int gender_icon = 0x7f0800ee;

    public static final int gender_line = 0x7f0800ef;

    public static final int gender_text = 0x7f0800f0;

    public static final int ghost_view = 0x7f0800f1;

    public static final int glide_custom_view_target_tag = 0x7f0800f2;

    public static final int group_divider = 0x7f0800f3;

    public static final int home = 0x7f0800f4;

    public static final int homeAsUp = 0x7f0800f5;

    public static final int horizontal = 0x7f0800f6;

    public static final int hour = 0x7f0800f7;

    public static final int icon = 0x7f0800f8;

    public static final int icon_group = 0x7f0800f9;

    public static final int ifRoom = 0x7f0800fa;

    public static final int image = 0x7f0800fb;

    public static final int image2 = 0x7f0800fc;

    public static final int image3 = 0x7f0800fd;

    public static final int image_button = 0x7f0800fe;

    public static final int image_container = 0x7f0800ff;

    public static final int image_dot_container = 0x7f080100;

    public static final int image_pager = 0x7f080101;

    public static final int imgRichpushBtnBack = 0x7f080102;

    public static final int imgView = 0x7f080103;

    public static final int indicator = 0x7f080104;

    public static final int info = 0x7f080105;

    public static final int info_panel = 0x7f080106;

    public static final int input_container = 0x7f080107;

    public static final int input_image_container = 0x7f080108;

    public static final int inside = 0x7f080109;

    public static final int invite_button = 0x7f08010a;

    public static final int invite_count = 0x7f08010b;

    public static final int invite_count_button = 0x7f08010c;

    public static final int invite_symbol = 0x7f08010d;

    public static final int italic = 0x7f08010e;

    public static final int item_touch_helper_previous_elevation = 0x7f08010f;

    public static final int labeled = 0x7f080110;

    public static final int largeLabel = 0x7f080111;

    public static final int launch_product_query = 0x7f080112;

    public static final int layout_bottom = 0x7f080113;

    public static final int layout_top = 0x7f080114;

    public static final int left = 0x7f080115;

    public static final int left_button = 0x7f080116;

    public static final int left_images = 0x7f080117;

    public static final int license_link = 0x7f080118;

    public static final int like_button = 0x7f080119;

    public static final int like_count = 0x7f08011a;

    public static final int like_icon = 0x7f08011b;

    public static final int liked_button = 0x7f08011c;

    public static final int liked_count = 0x7f08011d;

    public static final int line = 0x7f08011e;

    public static final int line1 = 0x7f08011f;

    public static final int line3 = 0x7f080120;

    public static final int line_1 = 0x7f080121;

    public static final int line_2 = 0x7f080122;

    public static final int listMode = 0x7f080123;

    public static final int list_container = 0x7f080124;

    public static final int list_item = 0x7f080125;

    public static final int list_status = 0x7f080126;

    public static final int list_status_panel = 0x7f080127;

    public static final int load_failed_panel = 0x7f080128;

    public static final int load_text = 0x7f080129;

    public static final int loading = 0x7f08012a;

    public static final int loading_more_panel = 0x7f08012b;

    public static final int login_button = 0x7f08012c;

    public static final int login_days = 0x7f08012d;

    public static final int login_panel = 0x7f08012e;

    public static final int login_tips = 0x7f08012f;

    public static final int logo_panel = 0x7f080130;

    public static final int long_cover = 0x7f080131;

    public static final int long_pic_tag = 0x7f080132;

    public static final int male_button = 0x7f080133;

    public static final int mask = 0x7f080134;

    public static final int masked = 0x7f080135;

    public static final int media_container = 0x7f080136;

    public static final int media_grid_container = 0x7f080137;

    public static final int message = 0x7f080138;

    public static final int message_button = 0x7f080139;

    public static final int middle = 0x7f08013a;

    public static final int min = 0x7f08013b;

    public static final int mini = 0x7f08013c;

    public static final int month = 0x7f08013d;

    public static final int more_button = 0x7f08013e;

    public static final int more_comment_button = 0x7f08013f;

    public static final int more_comment_text = 0x7f080140;

    public static final int more_reply_button = 0x7f080141;

    public static final int more_reply_text = 0x7f080142;

    public static final int mtrl_child_content_container = 0x7f080143;

    public static final int mtrl_internal_children_alpha_tag = 0x7f080144;

    public static final int multiply = 0x7f080145;

    public static final int name = 0x7f080146;

    public static final int name_panel = 0x7f080147;

    public static final int navigation_header_container = 0x7f080148;

    public static final int never = 0x7f080149;

    public static final int new_task_card = 0x7f08014a;

    public static final int new_task_container = 0x7f08014b;

    public static final int next_button = 0x7f08014c;

    public static final int nick = 0x7f08014d;

    public static final int nick_line = 0x7f08014e;

    public static final int no_more_panel = 0x7f08014f;

    public static final int no_more_text = 0x7f080150;

    public static final int none = 0x7f080151;

    public static final int normal = 0x7f080152;

    public static final int notification_background = 0x7f080153;

    public static final int notification_main_column = 0x7f080154;

    public static final int notification_main_column_container = 0x7f080155;

    public static final int notify_dot = 0x7f080156;

    public static final int number = 0x7f080157;

    public static final int opinion = 0x7f080158;

    public static final int opinion_container = 0x7f080159;

    public static final int option_1 = 0x7f08015a;

    public static final int option_2 = 0x7f08015b;

    public static final int option_3 = 0x7f08015c;

    public static final int option_4 = 0x7f08015d;

    public static final int options1 = 0x7f08015e;

    public static final int options2 = 0x7f08015f;

    public static final int options3 = 0x7f080160;

    public static final int optionspicker = 0x7f080161;

    public static final int outline = 0x7f080162;

    public static final int outmost_container = 0x7f080163;

    public static final int outside = 0x7f080164;

    public static final int parallax = 0x7f080165;

    public static final int parentPanel = 0x7f080166;

    public static final int parent_matrix = 0x7f080167;

    public static final int phone = 0x7f080168;

    public static final int pin = 0x7f080169;

    public static final int pivot = 0x7f08016a;

    public static final int place = 0x7f08016b;

    public static final int play_button = 0x7f08016c;

    public static final int popLayoutId = 0x7f08016d;

    public static final int preview_view = 0x7f08016e;

    public static final int price = 0x7f08016f;

    public static final int profile_panel = 0x7f080170;

    public static final int progress = 0x7f080171;

    public static final int progress_circular = 0x7f080172;

    public static final int progress_horizontal = 0x7f080173;

    public static final int publish_button = 0x7f080174;

    public static final int pushPrograssBar = 0x7f080175;

    public static final int qrcode = 0x7f080176;

    public static final int quit = 0x7f080177;

    public static final int quite_acount = 0x7f080178;

    public static final int radio = 0x7f080179;

    public static final int read_count = 0x7f08017a;

    public static final int record_bar = 0x7f08017b;

    public static final int record_button = 0x7f08017c;

    public static final int record_finish_bar = 0x7f08017d;

    public static final int record_length = 0x7f08017e;

    public static final int record_pre_bar = 0x7f08017f;

    public static final int record_tip = 0x7f080180;

    public static final int recycler_view = 0x7f080181;

    public static final int recylcler_view = 0x7f080182;

    public static final int refer_content = 0x7f080183;

    public static final int refresh_view = 0x7f080184;

    public static final int replay_text = 0x7f080185;

    public static final int reply_1 = 0x7f080186;

    public static final int reply_2 = 0x7f080187;

    public static final int reply_avatar = 0x7f080188;

    public static final int reply_container = 0x7f080189;

    public static final int reply_content = 0x7f08018a;

    public static final int reply_content_container = 0x7f08018b;

    public static final int reply_count = 0x7f08018c;

    public static final int reply_dislike_button = 0x7f08018d;

    public static final int reply_dislike_count = 0x7f08018e;

    public static final int reply_dislike_icon = 0x7f08018f;

    public static final int reply_item_1 = 0x7f080190;

    public static final int reply_item_2 = 0x7f080191;

    public static final int reply_like_button = 0x7f080192;

    public static final int reply_like_count = 0x7f080193;

    public static final int reply_like_icon = 0x7f080194;

    public static final int reply_name = 0x7f080195;

    public static final int restart_preview = 0x7f080196;

    public static final int result = 0x7f080197;

    public static final int retry_btn = 0x7f080198;

    public static final int retry_layout = 0x7f080199;

    public static final int return_scan_result = 0x7f08019a;

    public static final int right = 0x7f08019b;

    public static final int right_button = 0x7f08019c;

    public static final int right_icon = 0x7f08019d;

    public static final int right_side = 0x7f08019e;

    public static final int right_text = 0x7f08019f;

    public static final int rlRichpushTitleBar = 0x7f0801a0;

    public static final int rmb_count = 0x7f0801a1;

    public static final int rv_topbar = 0x7f0801a2;

    public static final int save_image_matrix = 0x7f0801a3;

    public static final int save_non_transition_alpha = 0x7f0801a4;

    public static final int save_scale_type = 0x7f0801a5;

    public static final int screen = 0x7f0801a6;

    public static final int scroll = 0x7f0801a7;

    public static final int scrollIndicatorDown = 0x7f0801a8;

    public static final int scrollIndicatorUp = 0x7f0801a9;

    public static final int scrollView = 0x7f0801aa;

    public static final int scroll_view = 0x7f0801ab;

    public static final int scrollable = 0x7f0801ac;

    public static final int search_badge = 0x7f0801ad;

    public static final int search_bar = 0x7f0801ae;

    public static final int search_book_contents_failed = 0x7f0801af;

    public static final int search_book_contents_succeeded = 0x7f0801b0;

    public static final int search_button = 0x7f0801b1;

    public static final int search_close_btn = 0x7f0801b2;

    public static final int search_edit_frame = 0x7f0801b3;

    public static final int search_go_btn = 0x7f0801b4;

    public static final int search_mag_icon = 0x7f0801b5;

    public static final int search_plate = 0x7f0801b6;

    public static final int search_src_text = 0x7f0801b7;

    public static final int search_voice_btn = 0x7f0801b8;

    public static final int sec_webview = 0x7f0801b9;

    public static final int second = 0x7f0801ba;

    public static final int select_dialog_listview = 0x7f0801bb;

    public static final int selected = 0x7f0801bc;

    public static final int seperator = 0x7f0801bd;

    public static final int seperator_1 = 0x7f0801be;

    public static final int seperator_2 = 0x7f0801bf;

    public static final int setting_panel = 0x7f0801c0;

    public static final int shade = 0x7f0801c1;

    public static final int share = 0x7f0801c2;

    public static final int share_button = 0x7f0801c3;

    public static final int share_circle = 0x7f0801c4;

    public static final int share_count = 0x7f0801c5;

    public static final int share_link = 0x7f0801c6;

    public static final int share_qq = 0x7f0801c7;

    public static final int share_qrcode = 0x7f0801c8;

    public static final int share_title = 0x7f0801c9;

    public static final int share_weibo = 0x7f0801ca;

    public static final int share_weixin = 0x7f0801cb;

    public static final int shoot_button = 0x7f0801cc;

    public static final int shortcut = 0x7f0801cd;

    public static final int showCustom = 0x7f0801ce;

    public static final int showHome = 0x7f0801cf;

    public static final int showTitle = 0x7f0801d0;

    public static final int signature = 0x7f0801d1;

    public static final int signature_line = 0x7f0801d2;

    public static final int single_image = 0x7f0801d3;

    public static final int single_video = 0x7f0801d4;

    public static final int skip_view = 0x7f0801d5;

    public static final int sliding_tab = 0x7f0801d6;

    public static final int sliding_tab_container = 0x7f0801d7;

    public static final int smallLabel = 0x7f0801d8;

    public static final int snackbar_action = 0x7f0801d9;

    public static final int snackbar_text = 0x7f0801da;

    public static final int snap = 0x7f0801db;

    public static final int snapMargins = 0x7f0801dc;

    public static final int source = 0x7f0801dd;

    public static final int spacer = 0x7f0801de;

    public static final int split_action_bar = 0x7f0801df;

    public static final int src_atop = 0x7f0801e0;

    public static final int src_in = 0x7f0801e1;

    public static final int src_over = 0x7f0801e2;

    public static final int star_button = 0x7f0801e3;

    public static final int start = 0x7f0801e4;

    public static final int start_layout = 0x7f0801e5;

    public static final int state = 0x7f0801e6;

    public static final int stretch = 0x7f0801e7;

    public static final int submenuarrow = 0x7f0801e8;

    public static final int submit = 0x7f0801e9;

    public static final int submit_area = 0x7f0801ea;

    public static final int success_panel = 0x7f0801eb;

    public static final int surface_container = 0x7f0801ec;

    public static final int tabMode = 0x7f0801ed;

    public static final int tab_default_theme = 0x7f0801ee;

    public static final int tab_index = 0x7f0801ef;

    public static final int tab_me = 0x7f0801f0;

    public static final int tab_message = 0x7f0801f1;

    public static final int tab_video = 0x7f0801f2;

    public static final int tab_video_left = 0x7f0801f3;

    public static final int tab_video_right = 0x7f0801f4;

    public static final int tag_holder = 0x7f0801f5;

    public static final int tag_item_id = 0x7f0801f6;

    public static final int tag_layout_id = 0x7f0801f7;

    public static final int tag_transition_group = 0x7f0801f8;

    public static final int tag_unhandled_key_event_manager = 0x7f0801f9;

    public static final int tag_unhandled_key_listeners = 0x7f0801fa;

    public static final int task_card = 0x7f0801fb;

    public static final int task_container = 0x7f0801fc;

    public static final int task_panel = 0x7f0801fd;

    public static final int text = 0x7f0801fe;

    public static final int text2 = 0x7f0801ff;

    public static final int textSpacerNoButtons = 0x7f080200;

    public static final int textSpacerNoTitle = 0x7f080201;

    public static final int textStart = 0x7f080202;

    public static final int text_input_password_toggle = 0x7f080203;

    public static final int textinput_counter = 0x7f080204;

    public static final int textinput_error = 0x7f080205;

    public static final int textinput_helper_text = 0x7f080206;

    public static final int thumb = 0x7f080207;

    public static final int time = 0x7f080208;

    public static final int timepicker = 0x7f080209;

    public static final int tip = 0x7f08020a;

    public static final int tip_panel = 0x7f08020b;

    public static final int title = 0x7f08020c;

    public static final int titleDividerNoCustom = 0x7f08020d;

    public static final int title_center = 0x7f08020e;

    public static final int title_left = 0x7f08020f;

    public static final int title_template = 0x7f080210;

    public static final int toolbar = 0x7f080211;

    public static final int toolbar_container = 0x7f080212;

    public static final int toolbar_line = 0x7f080213;

    public static final int toolbar_margin = 0x7f080214;

    public static final int toolbar_title = 0x7f080215;

    public static final int top = 0x7f080216;

    public static final int topPanel = 0x7f080217;

    public static final int top_bar = 0x7f080218;

    public static final int top_bar2 = 0x7f080219;

    public static final int top_bg = 0x7f08021a;

    public static final int top_panel = 0x7f08021b;

    public static final int total = 0x7f08021c;

    public static final int total_bubble = 0x7f08021d;

    public static final int touch_outside = 0x7f08021e;

    public static final int transition_current_scene = 0x7f08021f;

    public static final int transition_layout_save = 0x7f080220;

    public static final int transition_position = 0x7f080221;

    public static final int transition_scene_layoutid_cache = 0x7f080222;

    public static final int transition_transform = 0x7f080223;

    public static final int tt_battery_time_layout = 0x7f080224;

    public static final int tt_browser_download_btn = 0x7f080225;

    public static final int tt_browser_download_btn_stub = 0x7f080226;

    public static final int tt_browser_progress = 0x7f080227;

    public static final int tt_browser_titlebar_dark_view_stub = 0x7f080228;

    public static final int tt_browser_titlebar_view_stub = 0x7f080229;

    public static final int tt_browser_webview = 0x7f08022a;

    public static final int tt_comment_vertical = 0x7f08022b;

    public static final int tt_dislike_header_back = 0x7f08022c;

    public static final int tt_dislike_header_tv = 0x7f08022d;

    public static final int tt_dislike_title_content = 0x7f08022e;

    public static final int tt_filer_words_lv = 0x7f08022f;

    public static final int tt_filer_words_lv_second = 0x7f080230;

    public static final int tt_insert_ad_img = 0x7f080231;

    public static final int tt_insert_ad_logo = 0x7f080232;

    public static final int tt_insert_ad_text = 0x7f080233;

    public static final int tt_insert_dislike_icon_img = 0x7f080234;

    public static final int tt_item_arrow = 0x7f080235;

    public static final int tt_item_tv = 0x7f080236;

    public static final int tt_native_video_container = 0x7f080237;

    public static final int tt_native_video_frame = 0x7f080238;

    public static final int tt_native_video_img_cover = 0x7f080239;

    public static final int tt_native_video_img_cover_viewStub = 0x7f08023a;

    public static final int tt_native_video_img_id = 0x7f08023b;

    public static final int tt_native_video_layout = 0x7f08023c;

    public static final int tt_native_video_play = 0x7f08023d;

    public static final int tt_native_video_titlebar = 0x7f08023e;

    public static final int tt_rb_score = 0x7f08023f;

    public static final int tt_reward_ad_appname = 0x7f080240;

    public static final int tt_reward_ad_countdown = 0x7f080241;

    public static final int tt_reward_ad_download = 0x7f080242;

    public static final int tt_reward_ad_icon = 0x7f080243;

    public static final int tt_reward_browser_webview = 0x7f080244;

    public static final int tt_reward_root = 0x7f080245;

    public static final int tt_rl_download = 0x7f080246;

    public static final int tt_root_view = 0x7f080247;

    public static final int tt_splash_ad_gif = 0x7f080248;

    public static final int tt_splash_ad_logo = 0x7f080249;

    public static final int tt_splash_skip_tv = 0x7f08024a;

    public static final int tt_titlebar_back = 0x7f08024b;

    public static final int tt_titlebar_close = 0x7f08024c;

    public static final int tt_titlebar_title = 0x7f08024d;

    public static final int tt_tv_comment_num = 0x7f08024e;

    public static final int tt_video_ad_bottom_layout = 0x7f08024f;

    public static final int tt_video_ad_button = 0x7f080250;

    public static final int tt_video_ad_button_draw = 0x7f080251;

    public static final int tt_video_ad_close = 0x7f080252;

    public static final int tt_video_ad_cover = 0x7f080253;

    public static final int tt_video_ad_cover_center_layout = 0x7f080254;

    public static final int tt_video_ad_cover_center_layout_draw = 0x7f080255;

    public static final int tt_video_ad_covers = 0x7f080256;

    public static final int tt_video_ad_finish_cover_image = 0x7f080257;

    public static final int tt_video_ad_full_screen = 0x7f080258;

    public static final int tt_video_ad_logo_image = 0x7f080259;

    public static final int tt_video_ad_mute = 0x7f08025a;

    public static final int tt_video_ad_name = 0x7f08025b;

    public static final int tt_video_ad_replay = 0x7f08025c;

    public static final int tt_video_back = 0x7f08025d;

    public static final int tt_video_btn_ad_image_tv = 0x7f08025e;

    public static final int tt_video_close = 0x7f08025f;

    public static final int tt_video_current_time = 0x7f080260;

    public static final int tt_video_draw_layout_viewStub = 0x7f080261;

    public static final int tt_video_fullscreen_back = 0x7f080262;

    public static final int tt_video_loading_cover_image = 0x7f080263;

    public static final int tt_video_loading_progress = 0x7f080264;

    public static final int tt_video_loading_retry = 0x7f080265;

    public static final int tt_video_loading_retry_layout = 0x7f080266;

    public static final int tt_video_play = 0x7f080267;

    public static final int tt_video_progress = 0x7f080268;

    public static final int tt_video_retry = 0x7f080269;

    public static final int tt_video_retry_des = 0x7f08026a;

    public static final int tt_video_reward_bar = 0x7f08026b;

    public static final int tt_video_reward_container = 0x7f08026c;

    public static final int tt_video_seekbar = 0x7f08026d;

    public static final int tt_video_skip_ad_btn = 0x7f08026e;

    public static final int tt_video_time_left_time = 0x7f08026f;

    public static final int tt_video_time_play = 0x7f080270;

    public static final int tt_video_title = 0x7f080271;

    public static final int tt_video_top_layout = 0x7f080272;

    public static final int tt_video_top_title = 0x7f080273;

    public static final int tt_video_traffic_continue_play_btn = 0x7f080274;

    public static final int tt_video_traffic_continue_play_tv = 0x7f080275;

    public static final int tt_video_traffic_tip_layout = 0x7f080276;

    public static final int tt_video_traffic_tip_layout_viewStub = 0x7f080277;

    public static final int tt_video_traffic_tip_tv = 0x7f080278;

    public static final int tvRichpushTitle = 0x7f080279;

    public static final int tvTitle = 0x7f08027a;

    public static final int tv_brightness = 0x7f08027b;

    public static final int tv_current = 0x7f08027c;

    public static final int tv_duration = 0x7f08027d;

    public static final int tv_volume = 0x7f08027e;

    public static final int txtLog = 0x7f08027f;

    public static final int txtResult = 0x7f080280;

    public static final int ugc_container = 0x7f080281;

    public static final int ugc_content = 0x7f080282;

    public static final int ugc_title = 0x7f080283;

    public static final int uniform = 0x7f080284;

    public static final int unlabeled = 0x7f080285;

    public static final int up = 0x7f080286;

    public static final int up_count = 0x7f080287;

    public static final int useLogo = 0x7f080288;

    public static final int version = 0x7f080289;

    public static final int vertical = 0x7f08028a;

    public static final int video = 0x7f08028b;

    public static final int video_container = 0x7f08028c;

    public static final int video_current_time = 0x7f08028d;

    public static final int video_item = 0x7f08028e;

    public static final int video_player = 0x7f08028f;

    public static final int video_quality_wrapper_area = 0x7f080290;

    public static final int view_offset_helper = 0x7f080291;

    public static final int view_pager = 0x7f080292;

    public static final int viewfinder_view = 0x7f080293;

    public static final int visible = 0x7f080294;

    public static final int voice_button = 0x7f080295;

    public static final int voice_container = 0x7f080296;

    public static final int voice_content = 0x7f080297;

    public static final int voice_delete_button = 0x7f080298;

    public static final int voice_dot = 0x7f080299;

    public static final int voice_icon = 0x7f08029a;

    public static final int voice_length = 0x7f08029b;

    public static final int voice_play_button = 0x7f08029c;

    public static final int voice_rerecord_button = 0x7f08029d;

    public static final int voice_status = 0x7f08029e;

    public static final int volume_image_tip = 0x7f08029f;

    public static final int volume_progressbar = 0x7f0802a0;

    public static final int vote_button = 0x7f0802a1;

    public static final int vote_close_button = 0x7f0802a2;

    public static final int vote_container = 0x7f0802a3;

    public static final int vote_opinion_container = 0x7f0802a4;

    public static final int webview = 0x7f0802a5;

    public static final int webview_container = 0x7f0802a6;

    public static final int webview_content = 0x7f0802a7;

    public static final int webview_layout = 0x7f0802a8;

    public static final int wechat_login_button = 0x7f0802a9;

    public static final int withText = 0x7f0802aa;

    public static final int wrap_content = 0x7f0802ab;

    public static final int wvPopwin = 0x7f0802ac;

    public static final int xrefresh_view = 0x7f0802ad;

    public static final int xrefreshview_footer_click_textview = 0x7f0802ae;

    public static final int xrefreshview_footer_content = 0x7f0802af;

    public static final int xrefreshview_footer_hint_textview = 0x7f0802b0;

    public static final int xrefreshview_footer_progressbar = 0x7f0802b1;

    public static final int xrefreshview_header_arrow = 0x7f0802b2;

    public static final int xrefreshview_header_hint_textview = 0x7f0802b3;

    public static final int xrefreshview_header_ok = 0x7f0802b4;

    public static final int xrefreshview_header_progressbar = 0x7f0802b5;

    public static final int xrefreshview_header_text = 0x7f0802b6;

    public static final int xrefreshview_header_time = 0x7f0802b7;

    public static final int year = 0x7f0802b8;

    public static final int scrollview = 0x7f0802b9;

    public static final int password = 0x7f0802ba;

    public static final int show_password = 0x7f0802bb;

    public static final int error_tip = 0x7f0802bc;

    public static final int next_step_button = 0x7f0802bd;

    public static final int save_button = 0x7f0802be;

    public static final int old_password = 0x7f0802bf;

    public static final int new_password = 0x7f0802c0;

    public static final int repeat_password = 0x7f0802c1;

    public static final int forget_password = 0x7f0802c2;

    public static final int license = 0x7f0802c3;

    public static final int content_holder = 0x7f0802c4;

    public static final int holder = 0x7f0802c5;

    public static final int image_id = 0x7f0802c6;

    public static final int mix_content_holder = 0x7f0802c7;

    public static final int view_tag = 0x7f0802c8;

    public static final int badge = 0x7f0802c9;

    public static final int cont_play = 0x7f0802ca;

    public static final int feed_cover = 0x7f0802cb;

    public static final int overlay = 0x7f0802cc;

    public static final int play_icon = 0x7f0802cd;

    public static final int selector = 0x7f0802ce;

    public static final int image_qrcode = 0x7f0802cf;

    public static final int button_close = 0x7f0802d0;

    public static final int button_weixin = 0x7f0802d1;

    public static final int button_circle = 0x7f0802d2;

    public static final int button_weibo = 0x7f0802d3;

    public static final int button_qq = 0x7f0802d4;

    public static final int button_link = 0x7f0802d5;

    public static final int button_qrcode = 0x7f0802d6;

    public static final int more_comment = 0x7f0802d7;

    public static final int option1 = 0x7f0802d8;

    public static final int option2 = 0x7f0802d9;

    public static final int option3 = 0x7f0802da;

    public static final int option4 = 0x7f0802db;

    public static final int option_progress = 0x7f0802dc;

    public static final int option_title_center = 0x7f0802dd;

    public static final int option_title_left = 0x7f0802de;

    public static final int option_up = 0x7f0802df;

    public static final int reply1 = 0x7f0802e0;

    public static final int reply2 = 0x7f0802e1;

    public static final int fragmentLayout = 0x7f0802e2;

    public static final int add_area = 0x7f0802e3;

    public static final int delete = 0x7f0802e4;

    public static final int edit_opinion = 0x7f0802e5;

    public static final int favorite_button = 0x7f0802e6;

    public static final int medias_container_view = 0x7f0802e7;

    public static final int publish_anonymous_button = 0x7f0802e8;

    public static final int publish_back_button = 0x7f0802e9;

    public static final int publish_emoji_button = 0x7f0802ea;

    public static final int publish_image_button = 0x7f0802eb;

    public static final int publish_status_button = 0x7f0802ec;

    public static final int publish_voice_container_view = 0x7f0802ed;

    public static final int publish_voice_content_view = 0x7f0802ee;

    public static final int publish_voice_delete_button_view = 0x7f0802ef;

    public static final int publish_voice_length_view = 0x7f0802f0;

    public static final int publish_vote_button = 0x7f0802f1;

    public static final int publish_vote_close_view = 0x7f0802f2;

    public static final int publish_vote_container_view = 0x7f0802f3;

    public static final int publish_vote_opinion_container_view = 0x7f0802f4;

    public static final int fav_image_bar_view = 0x7f0802f5;

    public static final int fav_image_dot_container_view = 0x7f0802f6;

    public static final int publish_emoji_bar_view = 0x7f0802f7;

    public static final int publish_emoji_dot_container_view = 0x7f0802f8;

    public static final int publish_emoji_viewpager_view = 0x7f0802f9;

    public static final int publish_status_input_view = 0x7f0802fa;

    public static final int publish_voice_play_button_view = 0x7f0802fb;

    public static final int publish_vote_voice_container_view = 0x7f0802fc;

    public static final int publish_vote_voice_icon_view = 0x7f0802fd;

    public static final int voice_button_view = 0x7f0802fe;

    public static final int voice_duration_view = 0x7f0802ff;

    public static final int voice_record_bar_view = 0x7f080300;

    public static final int voice_record_tip_view = 0x7f080301;

    public static final int bubbleCountView = 0x7f080302;

    public static final int bubbleMoneyView = 0x7f080303;

    public static final int cashoutButton = 0x7f080304;

    public static final int cashoutPanel = 0x7f080305;

    public static final int followedButton = 0x7f080306;

    public static final int followerButton = 0x7f080307;

    public static final int followerCountView = 0x7f080308;

    public static final int inviteButton = 0x7f080309;

    public static final int inviteCountButton = 0x7f08030a;

    public static final int inviteCountView = 0x7f08030b;

    public static final int likedButton = 0x7f08030c;

    public static final int likedCountView = 0x7f08030d;

    public static final int publish_anonymous_view = 0x7f08030e;

    public static final int settingPanelClickable = 0x7f08030f;

    public static final int taskPanelClickable = 0x7f080310;

    public static final int topPanelClickable = 0x7f080311;

    public static final int avatarView = 0x7f080312;

    public static final int button_add = 0x7f080313;

    public static final int button_add_more = 0x7f080314;

    public static final int button_back = 0x7f080315;

    public static final int container_opinion = 0x7f080316;

    public static final int descriptionView = 0x7f080317;

    public static final int followedCountView = 0x7f080318;

    public static final int nameView = 0x7f080319;

    public static final int item_done = 0x7f080c00;

    public static final int action_share = 0x7f080c01;

    public static final int web_view = 0x7f080c02;

    public static final int predictRevenuePanel = 0x7f080c03;

    public static final int dealAward = 0x7f080c04;

    public static final int shareAward = 0x7f080c05;

    public static final int shareButton = 0x7f080c06;

    public static final int changeProductArea = 0x7f080c07;

    public static final int productCover = 0x7f080c08;

    public static final int productTitle = 0x7f080c09;

    public static final int productPrice = 0x7f080c0a;

    public static final int chooseProductArea = 0x7f080c0b;

    public static final int changeFeedArea = 0x7f080c0c;

    public static final int feedTitle = 0x7f080c0d;

    public static final int imageContainer = 0x7f080c0e;

    public static final int feedImage1 = 0x7f080c0f;

    public static final int feedImage2 = 0x7f080c10;

    public static final int feedImage3 = 0x7f080c11;

    public static final int feedSource = 0x7f080c12;

    public static final int chooseFeedArea = 0x7f080c13;

    public static final int weixinHelpUrl = 0x7f080c14;

    public static final int changeProductPanel = 0x7f080c15;

    public static final int productPanel = 0x7f080c16;

    public static final int changeFeedPanel = 0x7f080c17;

    public static final int feedPanel = 0x7f080c18;

    public static final int message_dot = 0x7f080c19;

    public static final int message_tab_notify = 0x7f080c1a;

    public static final int message_tab_reply = 0x7f080c1b;
    public static final int button_confirm = 0x7f080a00;
    public static final int text_result = 0x7f080a01;
    public static final int note = 0x7f080a02;
    public static final int require_container = 0x7f080a03;
    public static final int statistic = 0x7f080a04;
    public static final int viewPager = 0x7f080900;
    public static final int nick_view = 0x7f080901;
    public static final int gender_icon_view = 0x7f080902;
    public static final int gender_text_view = 0x7f080903;
    public static final int signature_view = 0x7f080904;
    public static final int birthday_view = 0x7f080905;
    public static final int city_view = 0x7f080906;
    public static final int avatar_button = 0x7f080907;
    public static final int button_male = 0x7f080908;
    public static final int button_female = 0x7f080909;
    public static final int text_next_step = 0x7f08090a;
    public static final int tags_all_tags = 0x7f08090b;
    public static final int tags_profile_tag = 0x7f08090c;
    public static final int career = 0x7f08090d;
    public static final int tag = 0x7f08090e;
    public static final int emotion = 0x7f08090f;
    public static final int education = 0x7f080910;
    public static final int income = 0x7f080911;
    public static final int industry = 0x7f080912;
    public static final int emotion_line = 0x7f080913;
    public static final int education_line = 0x7f080914;
    public static final int industry_line = 0x7f080915;
    public static final int income_line = 0x7f080916;
    public static final int tag_line = 0x7f080917;
    public static final int input_text = 0x7f080918;
    public static final int all_tag_content = 0x7f080919;
    public static final int tag_title = 0x7f08091a;
    public static final int tag_content = 0x7f08091b;
    public static final int add_tag_panel = 0x7f08091c;
    public static final int save = 0x7f08091d;
    public static final int cashout_grid1 = 0x7f080a80;
    public static final int cashout_grid2 = 0x7f080a81;
    public static final int cashout_grid3 = 0x7f080a82;
    public static final int cashout_grid4 = 0x7f080a83;
    public static final int back_img = 0x7f080a84;
    public static final int title_back = 0x7f080a85;
    public static final int balance_rmb = 0x7f080a86;
    public static final int balance_rmz = 0x7f080a87;
    public static final int rmb_balance_panel = 0x7f080a88;

    public static final int header = 0x7f080d00;

    public static final int body = 0x7f080d01;

    public static final int closeButton = 0x7f080d02;

    public static final int closeButtonSecond = 0x7f080d03;
    public static final int button_finish = 0x7f080b80;
    public static final int list_my_channels = 0x7f080b81;
    public static final int image_drag_overlay = 0x7f080b82;
    public static final int list_all_channels = 0x7f080b83;
    public static final int text_channel_name = 0x7f080b84;
    public static final int image_my_channel_delete = 0x7f080b85;
    public static final int channel_view_holder_tag = 0x7f080b86;
    public static final int channel_bean_tag = 0x7f080b87;
    public static final int search_text = 0x7f080b88;
    public static final int history_panel = 0x7f080b89;
    public static final int tag_container = 0x7f080b8a;
    public static final int result_container = 0x7f080b8b;
    public static final int clear_button = 0x7f080b8c;
    public static final int product_name = 0x7f080b8d;
    public static final int product_price = 0x7f080b8e;
    public static final int history_tags = 0x7f080b8f;
    public static final int history_empty = 0x7f080b90;
    public static final int daily = 0x7f080b00;
    public static final int monthly = 0x7f080b01;
    public static final int totally = 0x7f080b02;
    public static final int predict_type = 0x7f080b03;
    public static final int predict_revenue = 0x7f080b04;
    public static final int finished_type = 0x7f080b05;
    public static final int finished_revenue = 0x7f080b06;
    public static final int rule = 0x7f080b07;
    public static final int revenue_list = 0x7f080b08;
    public static final int revenue_type_title = 0x7f080b09;
    public static final int member_list = 0x7f080b0a;
    public static final int price_panel = 0x7f080b0b;
    public static final int buy_order_list = 0x7f080b0c;
    public static final int sell_order_list = 0x7f080b0d;
    public static final int buy_panel_1 = 0x7f080b0e;
    public static final int buy_panel_2 = 0x7f080b0f;
    public static final int buy_panel_3 = 0x7f080b10;
    public static final int buy_panel_4 = 0x7f080b11;
    public static final int buy_panel_5 = 0x7f080b12;
    public static final int buy_price_1 = 0x7f080b13;
    public static final int buy_price_2 = 0x7f080b14;
    public static final int buy_price_3 = 0x7f080b15;
    public static final int buy_price_4 = 0x7f080b16;
    public static final int buy_price_5 = 0x7f080b17;
    public static final int sell_panel_1 = 0x7f080b18;
    public static final int sell_panel_2 = 0x7f080b19;
    public static final int sell_panel_3 = 0x7f080b1a;
    public static final int sell_panel_4 = 0x7f080b1b;
    public static final int sell_panel_5 = 0x7f080b1c;
    public static final int sell_price_1 = 0x7f080b1d;
    public static final int sell_price_2 = 0x7f080b1e;
    public static final int sell_price_3 = 0x7f080b1f;
    public static final int sell_price_4 = 0x7f080b20;
    public static final int sell_price_5 = 0x7f080b21;
    public static final int buy_button = 0x7f080b22;
    public static final int sell_button = 0x7f080b23;
    public static final int market_panel = 0x7f080b24;
    public static final int my_order_list = 0x7f080b25;
    public static final int layout_order_list = 0x7f080b26;
    public static final int exchange_panel = 0x7f080b27;
    public static final int exchange_detail = 0x7f080b28;
    public static final int exchange_count = 0x7f080b29;
    public static final int exchange_price = 0x7f080b2a;
    public static final int total_price = 0x7f080b2b;
    public static final int exchange_button = 0x7f080b2c;
    public static final int exchange_text = 0x7f080b2d;
    public static final int slide_select_area = 0x7f080b2e;
    public static final int slide_button = 0x7f080b2f;
    public static final int follow_btn = 0x7f080800;
    public static final int dislike_btn = 0x7f080801;
    public static final int like_btn = 0x7f080802;
    public static final int comment_btn = 0x7f080803;
    public static final int load_faild_panel = 0x7f080804;
    public static final int back_btn = 0x7f080805;

    public static final int share_friend_button = 0x7f080d04;

    public static final int share_circle_button = 0x7f080d05;
    public static final int full_photo_view = 0x7f080880;
    public static final int full_long_photo_view = 0x7f080881;
    public static final int image_progress_bar = 0x7f080882;
    public static final int big_loading_view = 0x7f080883;
    public static final int full_video_view = 0x7f080884;
  }

  /**
   * Each constant is an Android resource ID for a drawable, in the platform's 0xPPTTEEEE layout: the
   * top byte is the package, the next byte is the resource type, and the low 16 bits are the entry
   * index within that type. Every value here shares the prefix 0x7f07, so every value is the same
   * package and the same drawable type. The values must agree with the packaged resource table; a
   * value that points at a different entry makes lookups return the wrong image or throw a not-found
   * exception at run time.
   */
  public static final class drawable {
    /**
     * Worked example: 0x7f070006 splits into package 0x7f, type 0x07 and entry 0x0006. The entry
     * indices in this class start at 6 and rise by exactly one per line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * Names are ordered by plain string comparison and IDs follow that order. So "_000" comes
     * before "_015" here only because the characters compare that way, not because of the numbers
     * they spell.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
    public static final int abc_btn_colored_material = 0x7f07000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
    public static final int abc_btn_radio_material = 0x7f07000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
    /**
     * The suffixes 00001 and 00012 compare character by character. Their order matches the numeric
     * order only because both have the same width.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
    public static final int abc_cab_background_internal_bg = 0x7f070013;
    public static final int abc_cab_background_top_material = 0x7f070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
    public static final int abc_control_background_material = 0x7f070016;
    public static final int abc_dialog_material_background = 0x7f070017;
    public static final int abc_edit_text_material = 0x7f070018;
    public static final int abc_ic_ab_back_material = 0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
    public static final int abc_ic_clear_material = 0x7f07001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_go_search_api_material = 0x7f07001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_menu_overflow_material = 0x7f070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_search_api_material = 0x7f070024;
    public static final int abc_ic_star_black_16dp = 0x7f070025;
    public static final int abc_ic_star_black_36dp = 0x7f070026;
    public static final int abc_ic_star_black_48dp = 0x7f070027;
    public static final int abc_ic_star_half_black_16dp = 0x7f070028;
    public static final int abc_ic_star_half_black_36dp = 0x7f070029;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
    public static final int abc_ic_voice_search_api_material = 0x7f07002b;
    public static final int abc_item_background_holo_dark = 0x7f07002c;
    public static final int abc_item_background_holo_light = 0x7f07002d;
    public static final int abc_list_divider_material = 0x7f07002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
    public static final int abc_list_focused_holo = 0x7f070030;
    public static final int abc_list_longpressed_holo = 0x7f070031;
    public static final int abc_list_pressed_holo_dark = 0x7f070032;
    public static final int abc_list_pressed_holo_light = 0x7f070033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
    public static final int abc_list_selector_holo_dark = 0x7f070038;
    public static final int abc_list_selector_holo_light = 0x7f070039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
    public static final int abc_ratingbar_indicator_material = 0x7f07003c;
    public static final int abc_ratingbar_material = 0x7f07003d;
    public static final int abc_ratingbar_small_material = 0x7f07003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
    public static final int abc_seekbar_thumb_material = 0x7f070044;
    public static final int abc_seekbar_tick_mark_material = 0x7f070045;
    public static final int abc_seekbar_track_material = 0x7f070046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
    public static final int abc_spinner_textfield_background_material = 0x7f070048;
    public static final int abc_switch_thumb_material = 0x7f070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_tab_indicator_material = 0x7f07004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public static final int abc_text_cursor_material = 0x7f07004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_material = 0x7f070058;
    /**
     * abc_vector_test at 0x7f070059 is directly followed by appdownloader_action_bg at 0x7f07005a.
     * The index keeps rising by one across prefix groups, so prefixes form no separate numbering
     * blocks.
     */
    public static final int abc_vector_test = 0x7f070059;
    public static final int appdownloader_action_bg = 0x7f07005a;
    public static final int appdownloader_ad_detail_download_progress = 0x7f07005b;
    public static final int appdownloader_detail_download_bg = 0x7f07005c;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 0x7f07005d;
    public static final int appdownloader_detail_download_success_bg = 0x7f07005e;
    public static final int appdownloader_download_progress_bar_horizontal = 0x7f07005f;
    public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f070060;
    /**
     * Names from every prefix share one sequence. Adding or removing any drawable whose name sorts
     * earlier shifts the index of every later constant by one.
     */
    public static final int avd_hide_password = 0x7f070061;
    public static final int avd_show_password = 0x7f070062;
    public static final int background_circle = 0x7f070063;
    public static final int bg_button = 0x7f070064;
    public static final int bg_button_add_feed = 0x7f070065;
    public static final int bg_button_checkin_success = 0x7f070066;
    public static final int bg_button_female = 0x7f070067;
    public static final int bg_button_follow = 0x7f070068;
    public static final int bg_button_male = 0x7f070069;
    public static final int bg_button_publish = 0x7f07006a;
    public static final int bg_button_record = 0x7f07006b;
    public static final int bg_button_rerecord = 0x7f07006c;
    public static final int bg_button_star = 0x7f07006d;
    public static final int bg_button_task = 0x7f07006e;
    public static final int bg_button_tiktok = 0x7f07006f;
    public static final int bg_button_tiktok_action = 0x7f070070;
    public static final int bg_button_tiktok_follow = 0x7f070071;
    public static final int bg_button_wallet = 0x7f070072;
    public static final int bg_card_bind = 0x7f070073;
    public static final int bg_card_common = 0x7f070074;
    public static final int bg_card_white = 0x7f070075;
    public static final int bg_cashout_money_grid = 0x7f070076;
    public static final int bg_chat_input = 0x7f070077;
    public static final int bg_chat_left_button = 0x7f070078;
    public static final int bg_checkbox = 0x7f070079;
    public static final int bg_checkin_dialog = 0x7f07007a;
    public static final int bg_choose_sequence = 0x7f07007b;
    public static final int bg_clear_screen = 0x7f07007c;
    public static final int bg_comment_button = 0x7f07007d;
    public static final int bg_comment_container = 0x7f07007e;
    public static final int bg_comment_input_container = 0x7f07007f;
    public static final int bg_default_image = 0x7f070080;
    public static final int bg_default_image_black = 0x7f070081;
    public static final int bg_details_icon = 0x7f070082;
    public static final int bg_dialog_header = 0x7f070083;
    public static final int bg_dislike = 0x7f070084;
    public static final int bg_dislike_small = 0x7f070085;
    public static final int bg_dot_notify = 0x7f070086;
    public static final int bg_dot_red = 0x7f070087;
    public static final int bg_dot_voice = 0x7f070088;
    public static final int bg_drag_handle = 0x7f070089;
    public static final int bg_emoji_tab = 0x7f07008a;
    public static final int bg_form_add_more = 0x7f07008b;
    public static final int bg_form_opinion = 0x7f07008c;
    public static final int bg_form_publish = 0x7f07008d;
    public static final int bg_gender_button = 0x7f07008e;
    public static final int bg_home_tab = 0x7f07008f;
    public static final int bg_invite_card = 0x7f070090;
    public static final int bg_like = 0x7f070091;
    public static final int bg_like_small = 0x7f070092;
    public static final int bg_like_white = 0x7f070093;
    public static final int bg_load_progress_circle = 0x7f070094;
    public static final int bg_login = 0x7f070095;
    public static final int bg_long_pic_tag = 0x7f070096;
    public static final int bg_money = 0x7f070097;
    public static final int bg_option_item = 0x7f070098;
    public static final int bg_option_progress = 0x7f070099;
    public static final int bg_progress = 0x7f07009a;
    public static final int bg_receive_text = 0x7f07009b;
    public static final int bg_record_button = 0x7f07009c;
    public static final int bg_reply_count = 0x7f07009d;
    public static final int bg_send_text = 0x7f07009e;
    public static final int bg_shade_item = 0x7f07009f;
    public static final int bg_snap_cashout = 0x7f0700a0;
    public static final int bg_tiktok_bottom = 0x7f0700a1;
    public static final int bg_tiktok_like = 0x7f0700a2;
    public static final int bg_top_bg = 0x7f0700a3;
    public static final int bg_voice = 0x7f0700a4;
    public static final int bg_vote_content = 0x7f0700a5;
    public static final int bg_wallet_card = 0x7f0700a6;
    public static final int btn_bind = 0x7f0700a7;
    public static final int btn_cashout = 0x7f0700a8;
    public static final int btn_chat_pic = 0x7f0700a9;
    public static final int btn_chat_shoot = 0x7f0700aa;
    public static final int btn_face = 0x7f0700ab;
    public static final int btn_invite = 0x7f0700ac;
    public static final int btn_picture = 0x7f0700ad;
    /**
     * Entries with the design_ prefix sit in the same 0x7f07 range as the app's own drawables.
     * Nothing in the ID itself tells which part of the build a drawable belongs to.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0700ae;
    public static final int design_fab_background = 0x7f0700af;
    public static final int design_ic_visibility = 0x7f0700b0;
    public static final int design_ic_visibility_off = 0x7f0700b1;
    public static final int design_password_eye = 0x7f0700b2;
    public static final int design_snackbar_background = 0x7f0700b3;
    public static final int dot_emoji_photo = 0x7f0700b4;
    public static final int dot_image_photo = 0x7f0700b5;
    public static final int form_add_more = 0x7f0700b6;
    public static final int ic_add_small = 0x7f0700b7;
    public static final int ic_alipay = 0x7f0700b8;
    public static final int ic_app_logo = 0x7f0700b9;
    public static final int ic_app_name = 0x7f0700ba;
    public static final int ic_arrow = 0x7f0700bb;
    public static final int ic_arrow_down = 0x7f0700bc;
    public static final int ic_arrow_up = 0x7f0700bd;
    public static final int ic_back = 0x7f0700be;
    public static final int ic_back_white = 0x7f0700bf;
    public static final int ic_back_yellow = 0x7f0700c0;
    public static final int ic_bubble = 0x7f0700c1;
    public static final int ic_camera = 0x7f0700c2;
    public static final int ic_cashout_success = 0x7f0700c3;
    public static final int ic_chat_keyboard = 0x7f0700c4;
    public static final int ic_chat_more = 0x7f0700c5;
    public static final int ic_chat_voice = 0x7f0700c6;
    public static final int ic_check_normal = 0x7f0700c7;
    public static final int ic_check_selected = 0x7f0700c8;
    public static final int ic_chigua = 0x7f0700c9;
    public static final int ic_clear = 0x7f0700ca;
    public static final int ic_clear_screen = 0x7f0700cb;
    public static final int ic_close = 0x7f0700cc;
    public static final int ic_close_circle = 0x7f0700cd;
    public static final int ic_close_top = 0x7f0700ce;
    public static final int ic_coin = 0x7f0700cf;
    public static final int ic_coin_to_money = 0x7f0700d0;
    public static final int ic_comment = 0x7f0700d1;
    public static final int ic_daily_task = 0x7f0700d2;
    public static final int ic_default_avatar = 0x7f0700d3;
    public static final int ic_delete_88 = 0x7f0700d4;
    public static final int ic_dislike_normal = 0x7f0700d5;
    public static final int ic_dislike_selected = 0x7f0700d6;
    public static final int ic_dislike_small_normal = 0x7f0700d7;
    public static final int ic_dislike_small_selected = 0x7f0700d8;
    public static final int ic_emoji = 0x7f0700d9;
    public static final int ic_fav_emoji = 0x7f0700da;
    public static final int ic_female_normal = 0x7f0700db;
    public static final int ic_female_unselect = 0x7f0700dc;
    public static final int ic_gender = 0x7f0700dd;
    public static final int ic_home_add_big = 0x7f0700de;
    public static final int ic_image = 0x7f0700df;
    public static final int ic_index_normal = 0x7f0700e0;
    public static final int ic_index_selected = 0x7f0700e1;
    public static final int ic_input_close = 0x7f0700e2;
    public static final int ic_keyboard = 0x7f0700e3;
    public static final int ic_like_normal = 0x7f0700e4;
    public static final int ic_like_selected = 0x7f0700e5;
    public static final int ic_like_small_normal = 0x7f0700e6;
    public static final int ic_like_small_selected = 0x7f0700e7;
    public static final int ic_like_white_normal = 0x7f0700e8;
    public static final int ic_like_white_selected = 0x7f0700e9;
    public static final int ic_link = 0x7f0700ea;
    public static final int ic_male_normal = 0x7f0700eb;
    public static final int ic_male_unselect = 0x7f0700ec;
    public static final int ic_me_normal = 0x7f0700ed;
    public static final int ic_me_selected = 0x7f0700ee;
    public static final int ic_message_normal = 0x7f0700ef;
    public static final int ic_message_selected = 0x7f0700f0;
    public static final int ic_more_arrow = 0x7f0700f1;
    /**
     * The ic_mtrl_ names sort among the other ic_ names. Their IDs fall in the middle of the ic_
     * run rather than beside the other mtrl_ entries further down.
     */
    public static final int ic_mtrl_chip_checked_black = 0x7f0700f2;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700f3;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700f4;
    public static final int ic_new_task = 0x7f0700f5;
    public static final int ic_pause = 0x7f0700f6;
    public static final int ic_pause_small = 0x7f0700f7;
    public static final int ic_play = 0x7f0700f8;
    public static final int ic_play_small = 0x7f0700f9;
    public static final int ic_record_animation = 0x7f0700fa;
    public static final int ic_record_normal = 0x7f0700fb;
    public static final int ic_recording_1 = 0x7f0700fc;
    public static final int ic_recording_2 = 0x7f0700fd;
    public static final int ic_recording_3 = 0x7f0700fe;
    public static final int ic_red_packet = 0x7f0700ff;
    public static final int ic_rmb = 0x7f070100;
    public static final int ic_setting = 0x7f070101;
    public static final int ic_share = 0x7f070102;
    public static final int ic_share_normal = 0x7f070103;
    public static final int ic_star = 0x7f070104;
    public static final int ic_star_white = 0x7f070105;
    public static final int ic_star_yellow = 0x7f070106;
    public static final int ic_task = 0x7f070107;
    public static final int ic_task_list_cashout = 0x7f070108;
    public static final int ic_task_list_checkin = 0x7f070109;
    public static final int ic_task_list_feed = 0x7f07010a;
    public static final int ic_task_list_share = 0x7f07010b;
    public static final int ic_task_list_team = 0x7f07010c;
    public static final int ic_tiktok_comment = 0x7f07010d;
    public static final int ic_tiktok_follow = 0x7f07010e;
    public static final int ic_tiktok_like_normal = 0x7f07010f;
    public static final int ic_tiktok_like_selected = 0x7f070110;
    public static final int ic_tiktok_share = 0x7f070111;
    public static final int ic_tiktok_touch = 0x7f070112;
    public static final int ic_top_arrow = 0x7f070113;
    public static final int ic_up = 0x7f070114;
    public static final int ic_up_detail = 0x7f070115;
    public static final int ic_up_detail_sel = 0x7f070116;
    public static final int ic_video_left = 0x7f070117;
    public static final int ic_video_right = 0x7f070118;
    public static final int ic_video_selected = 0x7f070119;
    public static final int ic_voice = 0x7f07011a;
    public static final int ic_voice_1 = 0x7f07011b;
    public static final int ic_vote = 0x7f07011c;
    public static final int ic_wallet = 0x7f07011d;
    public static final int ic_wallet_success = 0x7f07011e;
    public static final int ic_warning = 0x7f07011f;
    public static final int jpush_ic_richpush_actionbar_back = 0x7f070120;
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f070121;
    public static final int jpush_richpush_btn_selector = 0x7f070122;
    public static final int jpush_richpush_progressbar = 0x7f070123;
    public static final int jz_add_volume = 0x7f070124;
    public static final int jz_back_normal = 0x7f070125;
    public static final int jz_back_pressed = 0x7f070126;
    public static final int jz_back_tiny_normal = 0x7f070127;
    public static final int jz_back_tiny_pressed = 0x7f070128;
    public static final int jz_backward_icon = 0x7f070129;
    /**
     * jz_battery_level_100 sorts before jz_battery_level_30 because '1' sorts before '3'. Do not
     * use the ID order, or the numeric difference between two IDs, to stand for the battery level
     * in the name.
     */
    public static final int jz_battery_level_10 = 0x7f07012a;
    public static final int jz_battery_level_100 = 0x7f07012b;
    public static final int jz_battery_level_30 = 0x7f07012c;
    public static final int jz_battery_level_50 = 0x7f07012d;
    public static final int jz_battery_level_70 = 0x7f07012e;
    public static final int jz_battery_level_90 = 0x7f07012f;
    public static final int jz_bottom_bg = 0x7f070130;
    public static final int jz_bottom_progress = 0x7f070131;
    public static final int jz_bottom_seek_progress = 0x7f070132;
    public static final int jz_bottom_seek_thumb = 0x7f070133;
    public static final int jz_brightness_video = 0x7f070134;
    public static final int jz_clarity_popwindow_bg = 0x7f070135;
    public static final int jz_click_back_selector = 0x7f070136;
    public static final int jz_click_back_tiny_selector = 0x7f070137;
    public static final int jz_click_pause_selector = 0x7f070138;
    public static final int jz_click_play_selector = 0x7f070139;
    public static final int jz_click_replay_selector = 0x7f07013a;
    public static final int jz_click_share_selector = 0x7f07013b;
    public static final int jz_close_volume = 0x7f07013c;
    public static final int jz_dialog_progress = 0x7f07013d;
    public static final int jz_dialog_progress_bg = 0x7f07013e;
    public static final int jz_enlarge = 0x7f07013f;
    public static final int jz_forward_icon = 0x7f070140;
    public static final int jz_loading = 0x7f070141;
    public static final int jz_loading_bg = 0x7f070142;
    public static final int jz_pause_normal = 0x7f070143;
    public static final int jz_pause_pressed = 0x7f070144;
    public static final int jz_play_normal = 0x7f070145;
    public static final int jz_play_pressed = 0x7f070146;
    public static final int jz_restart_normal = 0x7f070147;
    public static final int jz_restart_pressed = 0x7f070148;
    public static final int jz_seek_thumb_normal = 0x7f070149;
    public static final int jz_seek_thumb_pressed = 0x7f07014a;
    public static final int jz_share_normal = 0x7f07014b;
    public static final int jz_share_pressed = 0x7f07014c;
    public static final int jz_shrink = 0x7f07014d;
    public static final int jz_title_bg = 0x7f07014e;
    public static final int jz_volume_icon = 0x7f07014f;
    public static final int jz_volume_progress_bg = 0x7f070150;
    public static final int load_more = 0x7f070151;
    public static final int main_bg = 0x7f070152;
    /**
     * mtrl_snackbar_background (0x7f070153) and design_snackbar_background (0x7f0700b3) are
     * separate entries with separate IDs. Code must ask for the one it means, because one ID never
     * resolves to the other.
     */
    public static final int mtrl_snackbar_background = 0x7f070153;
    public static final int mtrl_tabs_default_indicator = 0x7f070154;
    public static final int nav_menu = 0x7f070155;
    public static final int navigation_empty_icon = 0x7f070156;
    public static final int notification_action_background = 0x7f070157;
    public static final int notification_bg = 0x7f070158;
    public static final int notification_bg_low = 0x7f070159;
    public static final int notification_bg_low_normal = 0x7f07015a;
    public static final int notification_bg_low_pressed = 0x7f07015b;
    public static final int notification_bg_normal = 0x7f07015c;
    public static final int notification_bg_normal_pressed = 0x7f07015d;
    public static final int notification_icon_background = 0x7f07015e;
    public static final int notification_template_icon_bg = 0x7f07015f;
    public static final int notification_template_icon_low_bg = 0x7f070160;
    public static final int notification_tile_bg = 0x7f070161;
    public static final int notify_panel_notification_icon_bg = 0x7f070162;
    public static final int player_progress = 0x7f070163;
    public static final int player_seek_progress = 0x7f070164;
    public static final int progress_load = 0x7f070165;
    public static final int refresh_arrow = 0x7f070166;
    public static final int retry_bg = 0x7f070167;
    public static final int retry_btn_default = 0x7f070168;
    public static final int retry_btn_press = 0x7f070169;
    public static final int retry_btn_selector = 0x7f07016a;
    /**
     * Names are used exactly as given, including spellings such as sec_dlg_btn_shap. A constant
     * name has to match the resource file name character for character, so renaming a field alone
     * breaks the link to its drawable.
     */
    public static final int scan_light = 0x7f07016b;
    public static final int sec_dlg_btn_shap = 0x7f07016c;
    public static final int sec_dlg_shap = 0x7f07016d;
    public static final int selector_pickerview_btn = 0x7f07016e;
    public static final int share_icon_circle = 0x7f07016f;
    public static final int share_icon_link = 0x7f070170;
    public static final int share_icon_qq = 0x7f070171;
    public static final int share_icon_qrcode = 0x7f070172;
    public static final int share_icon_weibo = 0x7f070173;
    public static final int share_icon_weixin = 0x7f070174;
    public static final int tab_icon_index = 0x7f070175;
    public static final int tab_icon_me = 0x7f070176;
    public static final int tab_icon_message = 0x7f070177;
    public static final int tab_icon_video_left = 0x7f070178;
    public static final int tab_icon_video_right = 0x7f070179;
    public static final int tooltip_frame_dark = 0x7f07017a;
    public static final int tooltip_frame_light = 0x7f07017b;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f07017c;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f07017d;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f07017e;
    public static final int tt_ad_logo_small = 0x7f07017f;
    public static final int tt_ad_skip_btn_bg = 0x7f070180;
    public static final int tt_back_video = 0x7f070181;
    public static final int tt_browser_download_selector = 0x7f070182;
    public static final int tt_browser_progress_style = 0x7f070183;
    public static final int tt_circle_solid_mian = 0x7f070184;
    public static final int tt_close_move_detail = 0x7f070185;
    public static final int tt_close_move_details_normal = 0x7f070186;
    public static final int tt_close_move_details_pressed = 0x7f070187;
    public static final int tt_detail_video_btn_bg = 0x7f070188;
    /**
     * tt_dislike_bottom_seletor and the other "seletor" names keep that spelling in both the field
     * name and the resource name. Correcting the spelling in one place only leaves the reference
     * unresolved.
     */
    public static final int tt_dislike_bottom_seletor = 0x7f070189;
    public static final int tt_dislike_cancle_bg_selector = 0x7f07018a;
    public static final int tt_dislike_icon = 0x7f07018b;
    public static final int tt_dislike_middle_seletor = 0x7f07018c;
    public static final int tt_dislike_top_bg = 0x7f07018d;
    public static final int tt_dislike_top_seletor = 0x7f07018e;
    public static final int tt_download_corner_bg = 0x7f07018f;
    public static final int tt_enlarge_video = 0x7f070190;
    public static final int tt_forward_video = 0x7f070191;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f070192;
    public static final int tt_leftbackicon_selector = 0x7f070193;
    /**
     * Pairs such as tt_leftbackicon_selector and tt_leftbackicon_selector_for_dark are distinct
     * entries with consecutive IDs. Nothing here picks between them, so the caller chooses which
     * ID to use.
     */
    public static final int tt_leftbackicon_selector_for_dark = 0x7f070194;
    public static final int tt_lefterbackicon_titlebar = 0x7f070195;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f070196;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f070197;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f070198;
    public static final int tt_mute = 0x7f070199;
    public static final int tt_new_pause_video = 0x7f07019a;
    public static final int tt_new_pause_video_press = 0x7f07019b;
    public static final int tt_new_play_video = 0x7f07019c;
    public static final int tt_normalscreen_loading = 0x7f07019d;
    public static final int tt_play_movebar_textpage = 0x7f07019e;
    public static final int tt_refreshing_video_textpage = 0x7f07019f;
    public static final int tt_refreshing_video_textpage_normal = 0x7f0701a0;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f0701a1;
    public static final int tt_reward_countdown_bg = 0x7f0701a2;
    public static final int tt_seek_progress = 0x7f0701a3;
    public static final int tt_seek_thumb = 0x7f0701a4;
    public static final int tt_seek_thumb_fullscreen = 0x7f0701a5;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f0701a6;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f0701a7;
    public static final int tt_seek_thumb_normal = 0x7f0701a8;
    public static final int tt_seek_thumb_press = 0x7f0701a9;
    public static final int tt_shadow_btn_back = 0x7f0701aa;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f0701ab;
    public static final int tt_shadow_fullscreen_top = 0x7f0701ac;
    public static final int tt_shadow_lefterback_titlebar = 0x7f0701ad;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f0701ae;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0701af;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0701b0;
    public static final int tt_shrink_fullscreen = 0x7f0701b1;
    public static final int tt_shrink_video = 0x7f0701b2;
    public static final int tt_skip_text_bg = 0x7f0701b3;
    public static final int tt_stop_movebar_textpage = 0x7f0701b4;
    public static final int tt_titlebar_close = 0x7f0701b5;
    public static final int tt_titlebar_close_for_dark = 0x7f0701b6;
    public static final int tt_titlebar_close_press = 0x7f0701b7;
    public static final int tt_titlebar_close_press_for_dark = 0x7f0701b8;
    public static final int tt_titlebar_close_seletor = 0x7f0701b9;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f0701ba;
    public static final int tt_unmute = 0x7f0701bb;
    public static final int tt_video_black_desc_gradient = 0x7f0701bc;
    public static final int tt_video_close = 0x7f0701bd;
    public static final int tt_video_loading_progress_bar = 0x7f0701be;
    public static final int tt_video_progress = 0x7f0701bf;
    public static final int tt_video_traffic_continue_play_bg = 0x7f0701c0;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f0701c1;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0701c2;
    public static final int video_play = 0x7f0701c3;
    public static final int weibosdk_common_shadow_top = 0x7f0701c4;
    public static final int weibosdk_empty_failed = 0x7f0701c5;
    public static final int xrefresh_ok = 0x7f0701c6;
    /**
     * The last entry is 0x7f0701c7, which is index 0x01c7 = 455. With the first index at 6, that
     * accounts for the 450 constants in this class. Because any change to the set of drawable
     * names can renumber the entries, an ID must not be written to storage or sent elsewhere and
     * read back by a later build. Store the resource name instead if a lasting reference is
     * needed.
     */
    public static final int xrefreshview_arrow = 0x7f0701c7;
    public static final int ic_launcher_round_no_space = 0x7f0701c8;
    public static final int back_arrow = 0x7f0701c9;
    public static final int anim_frames = 0x7f0701ca;
    public static final int ic_add_image = 0x7f0701cb;
    public static final int ic_mic_black_24dp = 0x7f0701cd;
    public static final int ic_mic_black_48dp = 0x7f0701ce;
    public static final int ic_pause_white_24dp = 0x7f0701cf;
    public static final int ic_play_arrow_white_24dp = 0x7f0701d0;
    public static final int ic_voice_checked = 0x7f0701d1;
    public static final int ic_share_48px = 0x7f0701d2;
    public static final int ic_launcher = 0x7f070c00;
    public static final int ic_checkin = 0x7f070a00;
    public static final int ic_invite_friend = 0x7f070a01;
    public static final int ic_join_group = 0x7f070a02;
    public static final int ic_start_guide = 0x7f070a03;
    public static final int rnh_logo = 0x7f070a04;
  }

  /**
   * Maps each string resource name to an int ID in the platform's 0xPPTTEEEE layout. The top byte is
   * the package, the next byte is the resource type, and the low 16 bits are the entry index. Every
   * field here shares the prefix 0x7f0f, so only the entry index differs between them. The fields
   * are static final int constants, so Java inlines their values into every class that reads them. A
   * changed value reaches only code that is recompiled against this class.
   */
  public static final class string {
    /**
     * Entry indices start at 0 and rise by exactly one per field, in sorted order of the name,
     * with no gaps. Adding or removing a name shifts the index of every name that sorts after it.
     * An ID should therefore not be stored, sent or compared across builds; read it from the field
     * each time.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0000;
    public static final int abc_action_bar_up_description = 0x7f0f0001;
    public static final int abc_action_menu_overflow_description = 0x7f0f0002;
    public static final int abc_action_mode_done = 0x7f0f0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0005;
    public static final int abc_capital_off = 0x7f0f0006;
    public static final int abc_capital_on = 0x7f0f0007;
    public static final int abc_font_family_body_1_material = 0x7f0f0008;
    public static final int abc_font_family_body_2_material = 0x7f0f0009;
    public static final int abc_font_family_button_material = 0x7f0f000a;
    public static final int abc_font_family_caption_material = 0x7f0f000b;
    public static final int abc_font_family_display_1_material = 0x7f0f000c;
    public static final int abc_font_family_display_2_material = 0x7f0f000d;
    public static final int abc_font_family_display_3_material = 0x7f0f000e;
    public static final int abc_font_family_display_4_material = 0x7f0f000f;
    public static final int abc_font_family_headline_material = 0x7f0f0010;
    public static final int abc_font_family_menu_material = 0x7f0f0011;
    public static final int abc_font_family_subhead_material = 0x7f0f0012;
    public static final int abc_font_family_title_material = 0x7f0f0013;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0014;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0015;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f0016;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f0017;
    public static final int abc_menu_function_shortcut_label = 0x7f0f0018;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f0019;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f001a;
    public static final int abc_menu_space_shortcut_label = 0x7f0f001b;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f001c;
    public static final int abc_prepend_shortcut_label = 0x7f0f001d;
    public static final int abc_search_hint = 0x7f0f001e;
    public static final int abc_searchview_description_clear = 0x7f0f001f;
    public static final int abc_searchview_description_query = 0x7f0f0020;
    public static final int abc_searchview_description_search = 0x7f0f0021;
    public static final int abc_searchview_description_submit = 0x7f0f0022;
    public static final int abc_searchview_description_voice = 0x7f0f0023;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0024;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f0025;
    public static final int abc_toolbar_collapse_description = 0x7f0f0026;
    /**
     * Worked example: account_security is 0x7f0f0027. That splits into package 0x7f, type 0x0f and
     * entry 0x27 = 39. It is the 40th name in order, after the 39 abc_ names above it, which hold
     * entries 0x00 to 0x26.
     */
    public static final int account_security = 0x7f0f0027;
    public static final int action_follow = 0x7f0f0028;
    public static final int action_like_article = 0x7f0f0029;
    public static final int action_like_comment = 0x7f0f002a;
    public static final int action_like_reply = 0x7f0f002b;
    public static final int action_share = 0x7f0f002c;
    public static final int age_format = 0x7f0f002d;
    public static final int alert_delete_feed = 0x7f0f002e;
    public static final int alert_message_delete_fav_imagee = 0x7f0f002f;
    public static final int alert_message_unbind = 0x7f0f0030;
    public static final int alert_title_delete_fav_image = 0x7f0f0031;
    public static final int alert_title_unbind = 0x7f0f0032;
    public static final int alert_unfollow_title = 0x7f0f0033;
    public static final int alipay_account = 0x7f0f0034;
    public static final int amount_format = 0x7f0f0035;
    public static final int amount_rmb = 0x7f0f0036;
    public static final int anon_user = 0x7f0f0037;
    public static final int app_name = 0x7f0f0038;
    public static final int app_name_alronor = 0x7f0f0039;
    /**
     * Sorting is by character code. app_name_alronor (0x39) comes before
     * appbar_scrolling_view_behavior (0x3a) because '_' (0x5F) is below 'b' (0x62). A new name
     * containing an underscore can therefore land ahead of names that look alphabetically earlier.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f0f003a;
    public static final int appdownloader_button_cancel_download = 0x7f0f003b;
    public static final int appdownloader_button_queue_for_wifi = 0x7f0f003c;
    public static final int appdownloader_button_start_now = 0x7f0f003d;
    public static final int appdownloader_download_percent = 0x7f0f003e;
    public static final int appdownloader_download_remaining = 0x7f0f003f;
    public static final int appdownloader_download_unknown_title = 0x7f0f0040;
    public static final int appdownloader_duration_hours = 0x7f0f0041;
    public static final int appdownloader_duration_minutes = 0x7f0f0042;
    public static final int appdownloader_duration_seconds = 0x7f0f0043;
    public static final int appdownloader_label_cancel = 0x7f0f0044;
    public static final int appdownloader_label_ok = 0x7f0f0045;
    public static final int appdownloader_notification_download = 0x7f0f0046;
    public static final int appdownloader_notification_download_complete = 0x7f0f0047;
    public static final int appdownloader_notification_download_complete_open = 0x7f0f0048;
    public static final int appdownloader_notification_download_delete = 0x7f0f0049;
    public static final int appdownloader_notification_download_failed = 0x7f0f004a;
    public static final int appdownloader_notification_download_install = 0x7f0f004b;
    public static final int appdownloader_notification_download_open = 0x7f0f004c;
    public static final int appdownloader_notification_download_pause = 0x7f0f004d;
    public static final int appdownloader_notification_download_restart = 0x7f0f004e;
    public static final int appdownloader_notification_download_resume = 0x7f0f004f;
    public static final int appdownloader_notification_download_space_failed = 0x7f0f0050;
    public static final int appdownloader_notification_downloading = 0x7f0f0051;
    public static final int appdownloader_notification_need_wifi_for_size = 0x7f0f0052;
    public static final int appdownloader_notification_paused_in_background = 0x7f0f0053;
    public static final int appdownloader_tip = 0x7f0f0054;
    public static final int appdownloader_wifi_recommended_body = 0x7f0f0055;
    public static final int appdownloader_wifi_recommended_title = 0x7f0f0056;
    public static final int appdownloader_wifi_required_body = 0x7f0f0057;
    public static final int appdownloader_wifi_required_title = 0x7f0f0058;
    public static final int apply_time_format = 0x7f0f0059;
    public static final int audio_tag = 0x7f0f005a;
    public static final int balance_cashout = 0x7f0f005b;
    public static final int balance_format2 = 0x7f0f005c;
    public static final int balance_tip_format = 0x7f0f005d;
    public static final int bind_alipay = 0x7f0f005e;
    public static final int bind_phone = 0x7f0f005f;
    public static final int binded = 0x7f0f0060;
    public static final int birth_empty = 0x7f0f0061;
    public static final int bottom_sheet_behavior = 0x7f0f0062;
    public static final int cancel = 0x7f0f0063;
    public static final int cash_out = 0x7f0f0064;
    public static final int cashout_account = 0x7f0f0065;
    public static final int cashout_amount_format = 0x7f0f0066;
    public static final int cashout_apply_submitted = 0x7f0f0067;
    public static final int cashout_fee_format = 0x7f0f0068;
    public static final int cashout_format = 0x7f0f0069;
    public static final int cashout_now = 0x7f0f006a;
    public static final int cashout_record_format_user = 0x7f0f006b;
    public static final int cashout_record_title = 0x7f0f006c;
    public static final int character_counter_content_description = 0x7f0f006d;
    public static final int character_counter_pattern = 0x7f0f006e;
    public static final int choose_birthday = 0x7f0f006f;
    public static final int city_empty = 0x7f0f0070;
    public static final int clear_cache = 0x7f0f0071;
    public static final int clear_cache_alert_title = 0x7f0f0072;
    public static final int clear_cache_format = 0x7f0f0073;
    public static final int click_record = 0x7f0f0074;
    public static final int click_to_restart = 0x7f0f0075;
    public static final int click_to_skip = 0x7f0f0076;
    public static final int code_countdown_format = 0x7f0f0077;
    public static final int code_empty = 0x7f0f0078;
    public static final int coin_money_format = 0x7f0f0079;
    public static final int comment_count_format = 0x7f0f007a;
    public static final int comment_empty = 0x7f0f007b;
    public static final int comment_no_more = 0x7f0f007c;
    public static final int confirm = 0x7f0f007d;
    public static final int details_time_format1 = 0x7f0f007e;
    public static final int details_time_format2 = 0x7f0f007f;
    public static final int done = 0x7f0f0080;
    public static final int earn_fire_tip = 0x7f0f0081;
    public static final int edit_profile = 0x7f0f0082;
    public static final int exchange_rate_format = 0x7f0f0083;
    public static final int fab_transformation_scrim_behavior = 0x7f0f0084;
    public static final int fab_transformation_sheet_behavior = 0x7f0f0085;
    public static final int fail_time_format = 0x7f0f0086;
    public static final int feedback = 0x7f0f0087;
    public static final int female = 0x7f0f0088;
    public static final int folder_name_all = 0x7f0f0089;
    public static final int folder_name_format = 0x7f0f008a;
    public static final int folder_name_video = 0x7f0f008b;
    public static final int follow = 0x7f0f008c;
    public static final int follow_format = 0x7f0f008d;
    public static final int followed = 0x7f0f008e;
    public static final int follower_format = 0x7f0f008f;
    public static final int fund_time_format = 0x7f0f0090;
    public static final int gender = 0x7f0f0091;
    public static final int gender_empty = 0x7f0f0092;
    public static final int get_code = 0x7f0f0093;
    public static final int go_bind = 0x7f0f0094;
    public static final int hello_blank_fragment = 0x7f0f0095;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0096;
    public static final int hint_code = 0x7f0f0097;
    public static final int hint_comment = 0x7f0f0098;
    public static final int hint_input_amount = 0x7f0f0099;
    public static final int hint_phone = 0x7f0f009a;
    public static final int hint_reply = 0x7f0f009b;
    public static final int hint_reply_target = 0x7f0f009c;
    public static final int history_tab_comment = 0x7f0f009d;
    public static final int history_tab_feed = 0x7f0f009e;
    public static final int home_tab_index = 0x7f0f009f;
    public static final int home_tab_me = 0x7f0f00a0;
    public static final int home_tab_message = 0x7f0f00a1;
    public static final int home_tab_video = 0x7f0f00a2;
    public static final int image_tag = 0x7f0f00a3;
    public static final int index_tab_follow = 0x7f0f00a4;
    public static final int index_tab_recommend = 0x7f0f00a5;
    public static final int input_feedback = 0x7f0f00a6;
    public static final int input_nick = 0x7f0f00a7;
    public static final int input_signature = 0x7f0f00a8;
    public static final int license = 0x7f0f00a9;
    public static final int license_bind_pre = 0x7f0f00aa;
    public static final int like_comment = 0x7f0f00ab;
    public static final int like_comment_other = 0x7f0f00ac;
    public static final int like_reply = 0x7f0f00ad;
    public static final int like_reply_other = 0x7f0f00ae;
    public static final int link = 0x7f0f00af;
    public static final int link_copied = 0x7f0f00b0;
    public static final int list_empty = 0x7f0f00b1;
    public static final int list_failed_code = 0x7f0f00b2;
    public static final int list_no_more = 0x7f0f00b3;
    public static final int live_city = 0x7f0f00b4;
    public static final int load_failed_click = 0x7f0f00b5;
    public static final int login_view_profile = 0x7f0f00b6;
    public static final int long_press_start = 0x7f0f00b7;
    public static final int male = 0x7f0f00b8;
    public static final int message_tab_chat = 0x7f0f00b9;
    public static final int message_tab_notify = 0x7f0f00ba;
    public static final int message_tab_reply = 0x7f0f00bb;
    public static final int more_comment_format = 0x7f0f00bc;
    public static final int more_reply_format = 0x7f0f00bd;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0f00be;
    public static final int my_balance = 0x7f0f00bf;
    public static final int my_follow = 0x7f0f00c0;
    public static final int my_follower = 0x7f0f00c1;
    public static final int my_wallet = 0x7f0f00c2;
    public static final int network_connection_error = 0x7f0f00c3;
    public static final int news_read_format = 0x7f0f00c4;
    public static final int next_step = 0x7f0f00c5;
    public static final int next_step_format = 0x7f0f00c6;
    public static final int nick = 0x7f0f00c7;
    public static final int nick_empty = 0x7f0f00c8;
    public static final int no_url = 0x7f0f00c9;
    public static final int opinion_hint_format = 0x7f0f00ca;
    public static final int option_up_format = 0x7f0f00cb;
    public static final int password_toggle_content_description = 0x7f0f00cc;
    public static final int path_password_eye = 0x7f0f00cd;
    public static final int path_password_eye_mask_strike_through = 0x7f0f00ce;
    public static final int path_password_eye_mask_visible = 0x7f0f00cf;
    public static final int path_password_strike_through = 0x7f0f00d0;
    public static final int perm_not_granted = 0x7f0f00d1;
    public static final int phone_empty = 0x7f0f00d2;
    public static final int pickerview_cancel = 0x7f0f00d3;
    public static final int pickerview_day = 0x7f0f00d4;
    public static final int pickerview_hours = 0x7f0f00d5;
    public static final int pickerview_minutes = 0x7f0f00d6;
    public static final int pickerview_month = 0x7f0f00d7;
    public static final int pickerview_seconds = 0x7f0f00d8;
    public static final int pickerview_submit = 0x7f0f00d9;
    public static final int pickerview_year = 0x7f0f00da;
    public static final int private_letter = 0x7f0f00db;
    public static final int profile_modify = 0x7f0f00dc;
    public static final int progress_clear = 0x7f0f00dd;
    public static final int progress_compress = 0x7f0f00de;
    public static final int progress_downloading = 0x7f0f00df;
    public static final int progress_feed = 0x7f0f00e0;
    public static final int progress_submit = 0x7f0f00e1;
    public static final int progress_wait = 0x7f0f00e2;
    public static final int qq = 0x7f0f00e3;
    public static final int qrcode = 0x7f0f00e4;
    public static final int quit_account = 0x7f0f00e5;
    public static final int recog_status_no_text = 0x7f0f00e6;
    public static final int recog_status_start = 0x7f0f00e7;
    public static final int record_length_format = 0x7f0f00e8;
    public static final int release_finish = 0x7f0f00e9;
    public static final int replay = 0x7f0f00ea;
    public static final int result_format = 0x7f0f00eb;
    public static final int search_menu_title = 0x7f0f00ec;
    public static final int serial_read_format = 0x7f0f00ed;
    public static final int setting = 0x7f0f00ee;
    public static final int share = 0x7f0f00ef;
    public static final int share_to = 0x7f0f00f0;
    public static final int signature = 0x7f0f00f1;
    public static final int signature_empty = 0x7f0f00f2;
    public static final int snap_cashout = 0x7f0f00f3;
    public static final int status_audit_pass = 0x7f0f00f4;
    public static final int status_auditting = 0x7f0f00f5;
    public static final int status_bar_notification_info_overflow = 0x7f0f00f6;
    public static final int submit = 0x7f0f00f7;
    public static final int sure = 0x7f0f00f8;
    public static final int tab_feed = 0x7f0f00f9;
    public static final int tab_video = 0x7f0f00fa;
    public static final int task_amount_format_fire = 0x7f0f00fb;
    public static final int task_amount_format_rmb = 0x7f0f00fc;
    public static final int task_finished = 0x7f0f00fd;
    public static final int task_finished_award_format = 0x7f0f00fe;
    public static final int task_go_checkin = 0x7f0f00ff;
    public static final int task_go_feed = 0x7f0f0100;
    public static final int task_go_invite = 0x7f0f0101;
    public static final int task_go_share = 0x7f0f0102;
    public static final int task_go_withdraw = 0x7f0f0103;
    public static final int tips_not_wifi = 0x7f0f0104;
    public static final int tips_not_wifi_cancel = 0x7f0f0105;
    public static final int tips_not_wifi_confirm = 0x7f0f0106;
    public static final int title_activity_main = 0x7f0f0107;
    public static final int title_cashout = 0x7f0f0108;
    public static final int title_cashout_record = 0x7f0f0109;
    public static final int title_comment_list = 0x7f0f010a;
    public static final int title_comment_list_count = 0x7f0f010b;
    public static final int title_create_basic = 0x7f0f010c;
    public static final int title_my_invited = 0x7f0f010d;
    public static final int title_my_liked = 0x7f0f010e;
    public static final int title_quit_account = 0x7f0f010f;
    public static final int title_reply_list = 0x7f0f0110;
    public static final int toast_back_twice = 0x7f0f0111;
    public static final int toast_below_n_format = 0x7f0f0112;
    public static final int toast_bind_failed = 0x7f0f0113;
    public static final int toast_compress_failed = 0x7f0f0114;
    public static final int toast_content_empty = 0x7f0f0115;
    public static final int toast_dislike_success = 0x7f0f0116;
    public static final int toast_download_failed = 0x7f0f0117;
    public static final int toast_duplicate_fav_image = 0x7f0f0118;
    public static final int toast_fav_image_only_once = 0x7f0f0119;
    public static final int toast_fav_image_remove_success = 0x7f0f011a;
    public static final int toast_fav_image_success = 0x7f0f011b;
    public static final int toast_input_feedback = 0x7f0f011c;
    public static final int toast_network_error = 0x7f0f011d;
    public static final int toast_no_network = 0x7f0f011e;
    public static final int toast_not_allow_emulator = 0x7f0f011f;
    public static final int toast_publish_success = 0x7f0f0120;
    public static final int toast_reply_success = 0x7f0f0121;
    public static final int toast_share_failed = 0x7f0f0122;
    public static final int toast_share_success = 0x7f0f0123;
    public static final int toast_submit_success = 0x7f0f0124;
    public static final int toast_two_opinion = 0x7f0f0125;
    public static final int toast_upload_failed = 0x7f0f0126;
    /**
     * Digits (0x30 to 0x39) sort below letters, so this name takes the first tt_ index: 0x127 =
     * 295.
     */
    public static final int tt_00_00 = 0x7f0f0127;
    public static final int tt_ad = 0x7f0f0128;
    public static final int tt_app_name = 0x7f0f0129;
    public static final int tt_auto_play_cancel_text = 0x7f0f012a;
    public static final int tt_cancel = 0x7f0f012b;
    public static final int tt_comment_num = 0x7f0f012c;
    public static final int tt_comment_score = 0x7f0f012d;
    public static final int tt_confirm_download = 0x7f0f012e;
    public static final int tt_confirm_download_have_app_name = 0x7f0f012f;
    public static final int tt_dislike_header_tv_back = 0x7f0f0130;
    public static final int tt_dislike_header_tv_title = 0x7f0f0131;
    public static final int tt_full_screen_skip_tx = 0x7f0f0132;
    public static final int tt_label_cancel = 0x7f0f0133;
    public static final int tt_label_ok = 0x7f0f0134;
    public static final int tt_no_network = 0x7f0f0135;
    public static final int tt_permission_denied = 0x7f0f0136;
    public static final int tt_request_permission_descript_external_storage = 0x7f0f0137;
    public static final int tt_request_permission_descript_location = 0x7f0f0138;
    public static final int tt_request_permission_descript_read_phone_state = 0x7f0f0139;
    public static final int tt_splash_skip_tv = 0x7f0f013a;
    public static final int tt_tip = 0x7f0f013b;
    public static final int tt_unlike = 0x7f0f013c;
    public static final int tt_video_bytesize = 0x7f0f013d;
    /**
     * A name that is a prefix of another sorts first. That gives tt_video_bytesize 0x13d, then _M
     * 0x13e, then _MB 0x13f. Inserting any name between them would move the later two.
     */
    public static final int tt_video_bytesize_M = 0x7f0f013e;
    public static final int tt_video_bytesize_MB = 0x7f0f013f;
    public static final int tt_video_continue_play = 0x7f0f0140;
    public static final int tt_video_dial_phone = 0x7f0f0141;
    public static final int tt_video_download_apk = 0x7f0f0142;
    public static final int tt_video_mobile_go_detail = 0x7f0f0143;
    public static final int tt_video_retry_des = 0x7f0f0144;
    public static final int tt_video_without_wifi_tips = 0x7f0f0145;
    public static final int tt_web_title_default = 0x7f0f0146;
    public static final int tt_will_play = 0x7f0f0147;
    public static final int unbinded = 0x7f0f0148;
    public static final int unlogin_count = 0x7f0f0149;
    public static final int unlogined = 0x7f0f014a;
    public static final int unselect = 0x7f0f014b;
    public static final int update_alert_title = 0x7f0f014c;
    public static final int update_force_title = 0x7f0f014d;
    public static final int upgrade = 0x7f0f014e;
    public static final int upload_image_progress = 0x7f0f014f;
    public static final int upload_progress_single = 0x7f0f0150;
    public static final int upload_video_progress = 0x7f0f0151;
    public static final int version_format = 0x7f0f0152;
    public static final int video_loading_failed = 0x7f0f0153;
    public static final int video_tag = 0x7f0f0154;
    public static final int view_and_edit_profile = 0x7f0f0155;
    public static final int weibo = 0x7f0f0156;
    public static final int weixin_circle = 0x7f0f0157;
    public static final int weixin_friend = 0x7f0f0158;
    public static final int will_receive = 0x7f0f0159;
    public static final int xrefreshview_footer_hint_click = 0x7f0f015a;
    public static final int xrefreshview_footer_hint_complete = 0x7f0f015b;
    public static final int xrefreshview_footer_hint_fail = 0x7f0f015c;
    public static final int xrefreshview_footer_hint_normal = 0x7f0f015d;
    public static final int xrefreshview_footer_hint_ready = 0x7f0f015e;
    public static final int xrefreshview_footer_hint_release = 0x7f0f015f;
    public static final int xrefreshview_header_hint_loaded = 0x7f0f0160;
    public static final int xrefreshview_header_hint_loaded_fail = 0x7f0f0161;
    public static final int xrefreshview_header_hint_loading = 0x7f0f0162;
    public static final int xrefreshview_header_hint_normal = 0x7f0f0163;
    public static final int xrefreshview_header_hint_ready = 0x7f0f0164;
    public static final int xrefreshview_header_hint_refreshing = 0x7f0f0165;
    public static final int xrefreshview_header_last_time = 0x7f0f0166;
    public static final int xrefreshview_never_refresh = 0x7f0f0167;
    public static final int xrefreshview_refresh_days_ago = 0x7f0f0168;
    public static final int xrefreshview_refresh_hours_ago = 0x7f0f0169;
    public static final int xrefreshview_refresh_justnow = 0x7f0f016a;
    /**
     * The last index is 0x016b = 363, so this class holds 364 string IDs. A name sorting after
     * this one would take 0x7f0f016c.
     */
    public static final int xrefreshview_refresh_minutes_ago = 0x7f0f016b;
    public static final int login = 0x7f0f016c;
    public static final int wechat_login = 0x7f0f016d;
    public static final int show = 0x7f0f016e;
    public static final int hide = 0x7f0f016f;
    public static final int phone_not_registered = 0x7f0f0170;
    public static final int go_register = 0x7f0f0171;
    public static final int toast_set_success = 0x7f0f0172;
    public static final int operation_failed = 0x7f0f0174;
    public static final int title_login = 0x7f0f0175;
    public static final int title_forget_password = 0x7f0f0176;
    public static final int title_modify_password = 0x7f0f0177;
    public static final int camera_error_max = 0x7f0f0178;
    public static final int contact_time_format1 = 0x7f0f0179;
    public static final int contact_time_format2 = 0x7f0f017a;
    public static final int contact_time_format3 = 0x7f0f017b;
    public static final int order_time_format = 0x7f0f017c;
    public static final int unfollow = 0x7f0f017d;
    public static final int camera_error_image_exists = 0x7f0f017e;
    public static final int profile_desc_default = 0x7f0f017f;
    public static final int profile_desc_placeholder = 0x7f0f0180;
    public static final int profile_name_default = 0x7f0f0181;
    public static final int record_tip = 0x7f0f0182;
    public static final int value_empty = 0x7f0f0183;
    public static final int wallet_coin_amount = 0x7f0f0184;
    public static final int hint_feedback = 0x7f0f0c00;
    public static final int toast_feedback_empty = 0x7f0f0c01;
    public static final int toast_feedback_submit_success = 0x7f0f0c02;
    public static final int toast_fetch_error = 0x7f0f0c03;
    public static final int web_view_error = 0x7f0f0c04;
    public static final int download_progress = 0x7f0f0c05;
    public static final int check_by = 0x7f0f0a00;
    public static final int check_doing = 0x7f0f0a01;
    public static final int check_to_get = 0x7f0f0a02;
    public static final int connection_error = 0x7f0f0a03;
    public static final int double_bi_count = 0x7f0f0a04;
    public static final int double_jiuyuan_count = 0x7f0f0a05;
    public static final int invite_share_page_loading = 0x7f0f0a06;
    public static final int invite_to_get = 0x7f0f0a07;
    public static final int join_group_to_get = 0x7f0f0a08;
    public static final int look_guide = 0x7f0f0a09;
    public static final int task_empty = 0x7f0f0a0a;
    public static final int task_obtain = 0x7f0f0a0b;
    public static final int task_obtain_success = 0x7f0f0a0c;
    public static final int task_self_count_format = 0x7f0f0a0d;
    public static final int task_statistic_format = 0x7f0f0a0e;
    public static final int title_my_task = 0x7f0f0a0f;
    public static final int error_at_least_three_tags = 0x7f0f0900;
    public static final int loading_default = 0x7f0f0901;
    public static final int emo_unknown = 0x7f0f0902;
    public static final int emo_single = 0x7f0f0903;
    public static final int emo_relation = 0x7f0f0904;
    public static final int emo_married = 0x7f0f0905;
    public static final int emo_child = 0x7f0f0906;
    public static final int edu_unknown = 0x7f0f0907;
    public static final int edu_highschool = 0x7f0f0908;
    public static final int edu_colledge = 0x7f0f0909;
    public static final int edu_bachelor = 0x7f0f090a;
    public static final int edu_master = 0x7f0f090b;
    public static final int edu_doctor = 0x7f0f090c;
    public static final int income_0 = 0x7f0f090d;
    public static final int income_1 = 0x7f0f090e;
    public static final int income_2 = 0x7f0f090f;
    public static final int income_3 = 0x7f0f0910;
    public static final int income_4 = 0x7f0f0911;
    public static final int income_5 = 0x7f0f0912;
    public static final int income_6 = 0x7f0f0913;
    public static final int modify_nick = 0x7f0f0914;
    public static final int input_new_nick = 0x7f0f0915;
    public static final int modify_signature = 0x7f0f0916;
    public static final int input_new_signature = 0x7f0f0917;
    public static final int modify_career = 0x7f0f0918;
    public static final int input_new_career = 0x7f0f0919;
    public static final int modify_tag = 0x7f0f091a;
    public static final int input_new_tag = 0x7f0f091b;
    public static final int modify_industry = 0x7f0f091c;
    public static final int input_new_industry = 0x7f0f091d;
    public static final int modified_alert = 0x7f0f091e;
    public static final int toast_tag_less_three = 0x7f0f091f;
    public static final int balance_rmb_format = 0x7f0f0a80;
    public static final int balance_rmz_format = 0x7f0f0a81;
    public static final int bind_cashout_alipay = 0x7f0f0a82;
    public static final int bubble_money = 0x7f0f0a83;
    public static final int cashout_amount = 0x7f0f0a84;
    public static final int cashout_login_days = 0x7f0f0a85;
    public static final int coin_cashout_button_bind = 0x7f0f0a86;
    public static final int coin_cashout_button_modify = 0x7f0f0a87;
    public static final int details_empty = 0x7f0f0a88;
    public static final int title_details = 0x7f0f0a89;
    public static final int alert_clear_history = 0x7f0f0b80;
    public static final int index_tab_product = 0x7f0f0b81;
    public static final int product_price_format = 0x7f0f0b82;
    public static final int today_predict = 0x7f0f0b00;
    public static final int today_finished = 0x7f0f0b01;
    public static final int month_predict = 0x7f0f0b02;
    public static final int month_finished = 0x7f0f0b03;
    public static final int total_predict = 0x7f0f0b04;
    public static final int total_finished = 0x7f0f0b05;
    public static final int revenue_rmb_format = 0x7f0f0b06;
    public static final int market_buy_info = 0x7f0f0b07;
    public static final int market_sell_info = 0x7f0f0b08;
    public static final int deal_count_format = 0x7f0f0b09;
    public static final int slide_to_buy = 0x7f0f0b0a;
    public static final int slide_to_sell = 0x7f0f0b0b;
    public static final int not_over_price = 0x7f0f0b0c;
    public static final int not_below_price = 0x7f0f0b0d;
    public static final int exchange_count_empty = 0x7f0f0b0e;
    public static final int exchange_price_empty = 0x7f0f0b0f;
    public static final int title_sell_fire = 0x7f0f0b10;
    public static final int title_buy_fire = 0x7f0f0b11;
    public static final int favorite_success = 0x7f0f0880;
    public static final int favorite_cancel_success = 0x7f0f0881;
  }

  /**
   * XML resource IDs use type byte 0x12, unlike 0x0f for strings, so they never collide; entries are
   * 0, 1, 2 in name order.
   */
  public static final class xml {
    public static final int file_paths = 0x7f120000;
    public static final int jz_network_security_config = 0x7f120001;
    public static final int provider_paths = 0x7f120002;
  }

  public static final class layout {
    public static final int activity_base = 0x7f0b0000;
    public static final int activity_story = 0x7f0b0001;
    public static final int activity_toolbar = 0x7f0b0002;
    public static final int dialog_progress = 0x7f0b0003;
    public static final int fragment_login = 0x7f0b0004;
    public static final int fragment_forget_password_input_phone = 0x7f0b0005;
    public static final int fragment_forget_password_create = 0x7f0b0006;
    public static final int fragment_modify_password = 0x7f0b0007;
    public static final int fragment_weixin_register = 0x7f0b0008;
    public static final int fragment_list_swipe = 0x7f0b0009;
    public static final int layout_input_bar = 0x7f0b000a;
    public static final int xrefresh_footer = 0x7f0b000b;
    public static final int template_ad_item_group = 0x7f0b0081;
    public static final int template_ad_item_large = 0x7f0b0082;
    public static final int template_ad_item_small = 0x7f0b0083;
    public static final int template_cashout_record = 0x7f0b0084;
    public static final int template_chat_receive_image = 0x7f0b0086;
    public static final int template_chat_receive_text = 0x7f0b0087;
    public static final int template_chat_receive_video = 0x7f0b0088;
    public static final int template_chat_receive_voice = 0x7f0b0089;
    public static final int template_chat_send_image = 0x7f0b008a;
    public static final int template_chat_send_text = 0x7f0b008b;
    public static final int template_chat_send_video = 0x7f0b008c;
    public static final int template_chat_send_voice = 0x7f0b008d;
    public static final int template_comment_item = 0x7f0b008e;
    public static final int template_folder_item = 0x7f0b0090;
    public static final int template_comment_history = 0x7f0b0093;
    public static final int template_reply_message = 0x7f0b0095;
    public static final int template_my_liked_feed = 0x7f0b0096;
    public static final int template_my_liked_video = 0x7f0b0097;
    public static final int template_notify_item = 0x7f0b0098;
    public static final int template_person_item = 0x7f0b0099;
    public static final int template_reply_item = 0x7f0b009a;
    public static final int template_tiktok_video = 0x7f0b009b;
    public static final int template_tiktok_comment_header = 0x7f0b009c;
    public static final int template_tiktok_comment_meta = 0x7f0b009d;
    public static final int template_ugc_feed = 0x7f0b009e;
    public static final int item_media_meta_grid = 0x7f0b006e;
    public static final int dialog_qrcode = 0x7f0b003e;
    public static final int dialog_share_content = 0x7f0b003f;
    public static final int item_page_indicator = 0x7f0b0040;
    public static final int fragment_publish_form = 0x7f0b000c;
    public static final int voting_form_divider = 0x7f0b000d;
    public static final int voting_form_opinion = 0x7f0b000e;
    public static final int activity_home = 0x7f0b000f;
    public static final int me_fragment = 0x7f0b0010;
    public static final int item_media_picker = 0x7f0b006c;
    public static final int dialog_vote_form = 0x7f0b003b;
    public static final int item_vote_option = 0x7f0b0092;
    public static final int feedback_fragment = 0x7f0b0c00;
    public static final int fragment_webview = 0x7f0b0c01;
    public static final int fragment_message = 0x7f0b0c02;
    public static final int dialog_checkin_success = 0x7f0b0036;
    public static final int fragment_task_center = 0x7f0b0a00;
    public static final int task_center_item = 0x7f0b0a01;
    public static final int dialog_share_panel = 0x7f0b0a02;
    public static final int list_item_task = 0x7f0b0a03;
    public static final int list_item_cashflow = 0x7f0b0a04;
    public static final int fragment_create_profile_basic = 0x7f0b0047;
    public static final int dialog_choose_gender = 0x7f0b0037;
    public static final int activity_guide = 0x7f0b0900;
    public static final int fragment_create_profile_tag = 0x7f0b0901;
    public static final int layout_profile_tag = 0x7f0b0902;
    public static final int fragment_modify_profile = 0x7f0b0903;
    public static final int fragment_modify_property = 0x7f0b0904;
    public static final int fragment_modify_tag = 0x7f0b0905;
    public static final int tag_item_tag = 0x7f0b0906;
    public static final int layout_cashout = 0x7f0b0a80;
    public static final int fragment_wallet = 0x7f0b0a81;
    public static final int fragment_my_wallet = 0x7f0b0a82;
    public static final int fragment_channel_manage = 0x7f0b0b80;
    public static final int layout_drag_channel = 0x7f0b0b81;
    public static final int layout_all_channel = 0x7f0b0b82;
    public static final int fragment_tab = 0x7f0b0b83;
    public static final int fragment_tab_index = 0x7f0b0b84;
    public static final int fragment_search = 0x7f0b0b85;
    public static final int tag_item_history = 0x7f0b0b86;
    public static final int item_product = 0x7f0b0b87;
    public static final int fragment_history = 0x7f0b0b88;
    public static final int fragment_revenue_me = 0x7f0b0b00;
    public static final int fragment_team_revenue = 0x7f0b0b01;
    public static final int fragment_fire_market = 0x7f0b0b02;
    public static final int fragment_market = 0x7f0b0b03;
    public static final int item_image_pager = 0x7f0b0069;
    public static final int fragment_detail_feed = 0x7f0b0800;
    public static final int dialog_share = 0x7f0b0d00;
    public static final int fragment_create_profile = 0x7f0b0d01;
    public static final int fragment_detail_person = 0x7f0b0049;
    public static final int fragment_screen_media = 0x7f0b0880;
    public static final int layout_full_screen_media = 0x7f0b0881;
  }

  public static final class style {
    public static final int AppTheme = 0x7f100000;
    public static final int ProgressDialogEx = 0x7f1000d9;
    public static final int DialogTheme_Custom = 0x7f100001;
    public static final int RnFloatDialog = 0x7f100002;
    public static final int dialog_common = 0x7f1001fd;
    public static final int text_loading_share = 0x7f10010b;
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;
  }

  public static final class dimen {
    public static final int list_normal_margin = 0x7f060000;
    public static final int swipe_max_margin = 0x7f060001;
    public static final int toolbar_margin = 0x7f060002;
  }

  public static final class color {
    public static final int divider = 0x7f050000;
    public static final int revenue_bg = 0x7f050b00;
  }

  public static final class attr {
    public static final int collapsedLines = 0x7f010400;
    public static final int collapsedText = 0x7f010401;
    public static final int expandedText = 0x7f010402;
    public static final int suffixColor = 0x7f010403;
    public static final int suffixTrigger = 0x7f010404;
    public static final int tagHorizontalSpace = 0x7f010900;
    public static final int tagVerticalSpace = 0x7f010901;
    public static final int canFoldAgain = 0x7f010d00;
    public static final int foldLine = 0x7f010d01;
    public static final int foldText = 0x7f010d02;
    public static final int tailTextColor = 0x7f010d03;
    public static final int unFoldText = 0x7f010d04;
    public static final int borderSize = 0x7f010d05;
    public static final int inBorderColor = 0x7f010d06;
    public static final int outBorderColor = 0x7f010d07;
    public static final int shapeType = 0x7f010d08;
  }

  public static final class styleable {
    public static final int[] CollapsibleTextView = {
        0x7f010400, 0x7f010401, 0x7f010402, 0x7f010403, 0x7f010404
    };
    public static final int[] TagsLayout = {
        0x7f010900, 0x7f010901
    };
    public static final int TagsLayout_tagHorizontalSpace = 0;
    public static final int TagsLayout_tagVerticalSpace = 1;
    public static final int[] FolderTextView = {
        0x7f010d00, 0x7f010d01, 0x7f010d02, 0x7f010d03, 0x7f010d04
    };
    public static final int[] ShapeImageView = {
        0x7f010d05, 0x7f010d06, 0x7f010d07, 0x7f010d08
    };
    public static final int ShapeImageView_borderSize = 0;
    public static final int ShapeImageView_inBorderColor = 1;
    public static final int ShapeImageView_outBorderColor = 2;
    public static final int ShapeImageView_shapeType = 3;
  }

  public static final class array {
    public static final int tags = 0x7f030900;
  }

  public static final class menu {
    public static final int menu_save = 0x7f0c0900;
    public static final int fragment_generate_soft_text = 0x7f0c004a;
    public static final int menu_done = 0x7f0c0c00;
    public static final int menu_share = 0x7f0c0c01;
  }
}
