package com.alronor.android;

/**
 * Each constant is an Android resource ID for a drawable, in the platform's 0xPPTTEEEE layout: the
 * top byte is the package, the next byte is the resource type, and the low 16 bits are the entry
 * index within that type. Every value here shares the prefix 0x7f07, so every value is the same
 * package and the same drawable type. The values must agree with the packaged resource table; a
 * value that points at a different entry makes lookups return the wrong image or throw a not-found
 * exception at run time.
 */
public final class R$drawable {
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
}
