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
  }
}
