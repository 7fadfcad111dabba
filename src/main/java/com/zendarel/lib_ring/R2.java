package com.zendarel.lib_ring;

import android.support.annotation.IdRes;

/**
 * 主Module 由于要使用 library module 的资源文件
 *
 * 这时候 可以 通过 R2 这个 方式 来 引用 library 中的 资源文件
 *
 *
 */

public final class R2 {
    /**
     * Every field here is a static final int with a constant value, so the Java compiler copies
     * the number into each class that reads it. Editing a value here changes nothing in those
     * callers until they are compiled again.
     */
    public static final class id {
        @IdRes
        public static final int empty_view_video_ring_upload = 0x7f0c00e7;
        @IdRes
        public static final int empty_view_video_ring_upload_content = 0x7f0c00e8;
        @IdRes
        public static final int empty_white = 0x7f0c00e9;
        @IdRes
        public static final int end = 0x7f0c00ea;
        @IdRes
        public static final int end_padder = 0x7f0c00eb;
        @IdRes
        public static final int endmarker = 0x7f0c00ec;
        @IdRes
        public static final int endmarker_top = 0x7f0c00ed;
        @IdRes
        public static final int enterAlways = 0x7f0c00ee;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0c00ef;
        @IdRes
        public static final int error = 0x7f0c00f0;
        @IdRes
        public static final int et_input = 0x7f0c00f1;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0c00f2;
        @IdRes
        public static final int expand_activities_button = 0x7f0c00f3;
        @IdRes
        public static final int expanded_menu = 0x7f0c00f4;
        @IdRes
        public static final int fade_in_3s = 0x7f0c00f5;
        @IdRes
        public static final int fade_in_5s = 0x7f0c00f6;
        @IdRes
        public static final int fade_out_3s = 0x7f0c00f7;
        @IdRes
        public static final int fade_out_5s = 0x7f0c00f8;
        @IdRes
        public static final int fill = 0x7f0c00f9;
        @IdRes
        public static final int fillRipple = 0x7f0c00fa;
        @IdRes
        public static final int fill_horizontal = 0x7f0c00fb;
        @IdRes
        public static final int fill_vertical = 0x7f0c00fc;
        @IdRes
        public static final int filled = 0x7f0c00fd;
        @IdRes
        public static final int fixed = 0x7f0c00fe;
        @IdRes
        public static final int fl_collect = 0x7f0c00ff;
        @IdRes
        public static final int fl_load_result = 0x7f0c0100;
        @IdRes
        public static final int fl_ring_voice_like = 0x7f0c0101;
        @IdRes
        public static final int forever = 0x7f0c0102;
        @IdRes
        public static final int friend_cmcc_number = 0x7f0c0103;
        @IdRes
        public static final int friend_contact_empty = 0x7f0c0104;
        @IdRes
        public static final int friend_contact_empty_below_ll = 0x7f0c0105;
        @IdRes
        public static final int friend_result_parent = 0x7f0c0106;
        @IdRes
        public static final int friend_ring_viewpager = 0x7f0c0107;
        @IdRes
        public static final int friend_search_edit = 0x7f0c0108;
        @IdRes
        public static final int friend_search_part = 0x7f0c0109;
        @IdRes
        public static final int full_screen = 0x7f0c010a;
        @IdRes
        public static final int get_token_btn = 0x7f0c010b;
        @IdRes
        public static final int gf_loading = 0x7f0c010c;
        @IdRes
        public static final int ghost_view = 0x7f0c010d;
        @IdRes
        public static final int gif_image_load = 0x7f0c010e;
        @IdRes
        public static final int give_ring_giveRing = 0x7f0c010f;
        @IdRes
        public static final int give_ring_message_llt = 0x7f0c0110;
        @IdRes
        public static final int gone = 0x7f0c0111;
        @IdRes
        public static final int gprs_warm_cancel = 0x7f0c0112;
        @IdRes
        public static final int gprs_warm_continue = 0x7f0c0113;
        @IdRes
        public static final int gprs_warm_free_flow = 0x7f0c0114;
        @IdRes
        public static final int gprs_warm_message = 0x7f0c0115;
        @IdRes
        public static final int group_divider = 0x7f0c0116;
        @IdRes
        public static final int head = 0x7f0c0117;
        @IdRes
        public static final int headFrameLayout = 0x7f0c0118;
        @IdRes
        public static final int header_recycleview = 0x7f0c0119;
        @IdRes
        public static final int home = 0x7f0c011a;
        @IdRes
        public static final int homeAsUp = 0x7f0c011b;
        @IdRes
        public static final int home_keyboard = 0x7f0c011c;
        @IdRes
        public static final int horizontal = 0x7f0c011d;
        @IdRes
        public static final int icon = 0x7f0c011e;
        @IdRes
        public static final int icon_circle = 0x7f0c011f;
        @IdRes
        public static final int icon_group = 0x7f0c0120;
        @IdRes
        public static final int ifRoom = 0x7f0c0121;
        @IdRes
        public static final int image = 0x7f0c0122;
        @IdRes
        public static final int image_collect = 0x7f0c0123;
        @IdRes
        public static final int image_collect_anim_1 = 0x7f0c0124;
        @IdRes
        public static final int image_collect_anim_2 = 0x7f0c0125;
        @IdRes
        public static final int image_more = 0x7f0c0126;
        @IdRes
        public static final int img_comm_laud_bg = 0x7f0c0127;
        @IdRes
        public static final int img_delete = 0x7f0c0128;
        @IdRes
        public static final int img_error_layout = 0x7f0c0129;
        @IdRes
        public static final int img_ring_background = 0x7f0c012a;
        @IdRes
        public static final int img_ring_background_bottom = 0x7f0c012b;
        @IdRes
        public static final int img_ring_background_mask = 0x7f0c012c;
        @IdRes
        public static final int img_ring_play = 0x7f0c012d;
        @IdRes
        public static final int img_ring_play_background = 0x7f0c012e;
        @IdRes
        public static final int img_search = 0x7f0c012f;
        @IdRes
        public static final int imgbtn_play = 0x7f0c0130;
        @IdRes
        public static final int indexBar = 0x7f0c0131;
        @IdRes
        public static final int indicator_main = 0x7f0c0132;
        @IdRes
        public static final int info = 0x7f0c0133;
        @IdRes
        public static final int inputView = 0x7f0c0134;
        @IdRes
        public static final int input_card_dev_ll = 0x7f0c0135;
        @IdRes
        public static final int invisible = 0x7f0c0136;
        @IdRes
        public static final int italic = 0x7f0c0137;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0138;
        @IdRes
        public static final int item_upload_video_ring_pic = 0x7f0c0139;
        @IdRes
        public static final int item_upload_video_ring_selector = 0x7f0c013a;
        @IdRes
        public static final int item_upload_video_ring_selector_mark = 0x7f0c013b;
        @IdRes
        public static final int item_upload_video_ring_time = 0x7f0c013c;
        @IdRes
        public static final int item_upload_video_uploaded = 0x7f0c013d;
        @IdRes
        public static final int iv = 0x7f0c013e;
        @IdRes
        public static final int iv_arrow = 0x7f0c013f;
        @IdRes
        public static final int iv_audio_function = 0x7f0c0140;
        @IdRes
        public static final int iv_audio_pick_up = 0x7f0c0141;
        @IdRes
        public static final int iv_back = 0x7f0c0142;
        @IdRes
        public static final int iv_bank_logo = 0x7f0c0143;
        @IdRes
        public static final int iv_bank_mark = 0x7f0c0144;
        @IdRes
        public static final int iv_bar_code = 0x7f0c0145;
        @IdRes
        public static final int iv_base_function = 0x7f0c0146;
        @IdRes
        public static final int iv_bg = 0x7f0c0147;
        @IdRes
        public static final int iv_check = 0x7f0c0148;
        @IdRes
        public static final int iv_checked = 0x7f0c0149;
        @IdRes
        public static final int iv_close = 0x7f0c014a;
        @IdRes
        public static final int iv_cmcc_pay = 0x7f0c014b;
        @IdRes
        public static final int iv_diy_icon = 0x7f0c014c;
        @IdRes
        public static final int iv_gesture_icon = 0x7f0c014d;
        @IdRes
        public static final int iv_hangup = 0x7f0c014e;
        @IdRes
        public static final int iv_icon = 0x7f0c014f;
        @IdRes
        public static final int iv_lead = 0x7f0c0150;
        @IdRes
        public static final int iv_like = 0x7f0c0151;
        @IdRes
        public static final int iv_line = 0x7f0c0152;
        @IdRes
        public static final int iv_loading = 0x7f0c0153;
        @IdRes
        public static final int iv_lrc = 0x7f0c0154;
        @IdRes
        public static final int iv_manager = 0x7f0c0155;
        @IdRes
        public static final int iv_migu_coin = 0x7f0c0156;
        @IdRes
        public static final int iv_migu_coin_default = 0x7f0c0157;
        @IdRes
        public static final int iv_more_btn = 0x7f0c0158;
        @IdRes
        public static final int iv_music_card = 0x7f0c0159;
        @IdRes
        public static final int iv_music_card_default = 0x7f0c015a;
        @IdRes
        public static final int iv_music_card_pay = 0x7f0c015b;
        @IdRes
        public static final int iv_music_num = 0x7f0c015c;
        @IdRes
        public static final int iv_ok = 0x7f0c015d;
        @IdRes
        public static final int iv_online_pay = 0x7f0c015e;
        @IdRes
        public static final int iv_overdue = 0x7f0c015f;
        @IdRes
        public static final int iv_play = 0x7f0c0160;
        @IdRes
        public static final int iv_player_background = 0x7f0c0161;
        @IdRes
        public static final int iv_recharge_hint_img = 0x7f0c0162;
        @IdRes
        public static final int iv_record_video = 0x7f0c0163;
        @IdRes
        public static final int iv_ring_bg = 0x7f0c0164;
        @IdRes
        public static final int iv_ring_collect = 0x7f0c0165;
        @IdRes
        public static final int iv_ring_empty_pic = 0x7f0c0166;
        @IdRes
        public static final int iv_ring_gift = 0x7f0c0167;
        @IdRes
        public static final int iv_ring_open_new = 0x7f0c0168;
        @IdRes
        public static final int iv_ring_play = 0x7f0c0169;
        @IdRes
        public static final int iv_ring_vip = 0x7f0c016a;
        @IdRes
        public static final int iv_ring_voice_gift = 0x7f0c016b;
        @IdRes
        public static final int iv_ring_voice_like = 0x7f0c016c;
        @IdRes
        public static final int iv_ring_voice_like_anim_1 = 0x7f0c016d;
        @IdRes
        public static final int iv_ring_voice_like_anim_2 = 0x7f0c016e;
        @IdRes
        public static final int iv_ring_voice_order = 0x7f0c016f;
        @IdRes
        public static final int iv_ring_voice_share = 0x7f0c0170;
        @IdRes
        public static final int iv_search = 0x7f0c0171;
        @IdRes
        public static final int iv_set_default = 0x7f0c0172;
        @IdRes
        public static final int iv_shot_view = 0x7f0c0173;
        @IdRes
        public static final int iv_src = 0x7f0c0174;
        @IdRes
        public static final int iv_step_icon = 0x7f0c0175;
        @IdRes
        public static final int iv_step_one = 0x7f0c0176;
        @IdRes
        public static final int iv_tab1 = 0x7f0c0177;
        @IdRes
        public static final int iv_tab2 = 0x7f0c0178;
        @IdRes
        public static final int iv_tab3 = 0x7f0c0179;
        @IdRes
        public static final int iv_tab4 = 0x7f0c017a;
        @IdRes
        public static final int iv_time_over = 0x7f0c017b;
        @IdRes
        public static final int iv_union_arrow_right = 0x7f0c017c;
        @IdRes
        public static final int iv_video_function = 0x7f0c017d;
        @IdRes
        public static final int iv_vip = 0x7f0c017e;
        @IdRes
        public static final int labeled = 0x7f0c017f;
        @IdRes
        public static final int largeLabel = 0x7f0c0180;
        @IdRes
        public static final int layout_choice_pay_type = 0x7f0c0181;
        @IdRes
        public static final int lead_button_next_page = 0x7f0c0182;
        @IdRes
        public static final int left = 0x7f0c0183;
        @IdRes
        public static final int leftHandle = 0x7f0c0184;
        @IdRes
        public static final int left_cover = 0x7f0c0185;
        @IdRes
        public static final int length = 0x7f0c0186;
        @IdRes
        public static final int line = 0x7f0c0187;
        @IdRes
        public static final int line1 = 0x7f0c0188;
        @IdRes
        public static final int line3 = 0x7f0c0189;
        @IdRes
        public static final int line_logout = 0x7f0c018a;
        @IdRes
        public static final int line_view = 0x7f0c018b;
        @IdRes
        public static final int linear = 0x7f0c018c;
        @IdRes
        public static final int listMode = 0x7f0c018d;
        @IdRes
        public static final int list_item = 0x7f0c018e;
        @IdRes
        public static final int listen_layout = 0x7f0c018f;
        @IdRes
        public static final int listener_number = 0x7f0c0190;
        @IdRes
        public static final int livewindow = 0x7f0c0191;
        @IdRes
        public static final int ll = 0x7f0c0192;
        @IdRes
        public static final int ll_aichang = 0x7f0c0193;
        @IdRes
        public static final int ll_anim_layout = 0x7f0c0194;
        @IdRes
        public static final int ll_arrow = 0x7f0c0195;
        @IdRes
        public static final int ll_assets_list = 0x7f0c0196;
        @IdRes
        public static final int ll_audio = 0x7f0c0197;
        @IdRes
        public static final int ll_audio_diy = 0x7f0c0198;
        @IdRes
        public static final int ll_audio_function = 0x7f0c0199;
        @IdRes
        public static final int ll_audio_pick_up = 0x7f0c019a;
        @IdRes
        public static final int ll_audio_upload = 0x7f0c019b;
        @IdRes
        public static final int ll_base_function = 0x7f0c019c;
        @IdRes
        public static final int ll_bottom = 0x7f0c019d;
        @IdRes
        public static final int ll_comment = 0x7f0c019e;
        @IdRes
        public static final int ll_container = 0x7f0c019f;
        @IdRes
        public static final int ll_content = 0x7f0c01a0;
        @IdRes
        public static final int ll_count = 0x7f0c01a1;
        @IdRes
        public static final int ll_edit_video_record = 0x7f0c01a2;
        @IdRes
        public static final int ll_empty = 0x7f0c01a3;
        @IdRes
        public static final int ll_group = 0x7f0c01a4;
        @IdRes
        public static final int ll_head_layout_cmcc = 0x7f0c01a5;
        @IdRes
        public static final int ll_hint = 0x7f0c01a6;
        @IdRes
        public static final int ll_info = 0x7f0c01a7;
        @IdRes
        public static final int ll_item = 0x7f0c01a8;
        @IdRes
        public static final int ll_layout_cmcc = 0x7f0c01a9;
        @IdRes
        public static final int ll_like = 0x7f0c01aa;
        @IdRes
        public static final int ll_local = 0x7f0c01ab;
        @IdRes
        public static final int ll_migu_money_user = 0x7f0c01ac;
        @IdRes
        public static final int ll_net_start = 0x7f0c01ad;
        @IdRes
        public static final int ll_normal_give_notice = 0x7f0c01ae;
        @IdRes
        public static final int ll_not_pass = 0x7f0c01af;
        @IdRes
        public static final int ll_notice = 0x7f0c01b0;
        @IdRes
        public static final int ll_others_video_load_fail = 0x7f0c01b1;
        @IdRes
        public static final int ll_others_video_loading = 0x7f0c01b2;
        @IdRes
        public static final int ll_pick_video = 0x7f0c01b3;
        @IdRes
        public static final int ll_points = 0x7f0c01b4;
        @IdRes
        public static final int ll_price = 0x7f0c01b5;
        @IdRes
        public static final int ll_ring_price = 0x7f0c01b6;
        @IdRes
        public static final int ll_root_layout = 0x7f0c01b7;
        @IdRes
        public static final int ll_send_log = 0x7f0c01b8;
        @IdRes
        public static final int ll_server_manager = 0x7f0c01b9;
        @IdRes
        public static final int ll_server_manager_host = 0x7f0c01ba;
        @IdRes
        public static final int ll_server_manager_path = 0x7f0c01bb;
        @IdRes
        public static final int ll_server_manager_scheme = 0x7f0c01bc;
        @IdRes
        public static final int ll_share = 0x7f0c01bd;
        @IdRes
        public static final int ll_song = 0x7f0c01be;
        @IdRes
        public static final int ll_song_name = 0x7f0c01bf;
        @IdRes
        public static final int ll_step_one = 0x7f0c01c0;
        @IdRes
        public static final int ll_step_two = 0x7f0c01c1;
        @IdRes
        public static final int ll_tab1 = 0x7f0c01c2;
        @IdRes
        public static final int ll_tab2 = 0x7f0c01c3;
        @IdRes
        public static final int ll_tab3 = 0x7f0c01c4;
        @IdRes
        public static final int ll_tab4 = 0x7f0c01c5;
        @IdRes
        public static final int ll_tips = 0x7f0c01c6;
        @IdRes
        public static final int ll_tips_audit = 0x7f0c01c7;
        @IdRes
        public static final int ll_title = 0x7f0c01c8;
        @IdRes
        public static final int ll_two_btn = 0x7f0c01c9;
        @IdRes
        public static final int ll_useflows = 0x7f0c01ca;
        @IdRes
        public static final int ll_video = 0x7f0c01cb;
        @IdRes
        public static final int ll_video_diy = 0x7f0c01cc;
        @IdRes
        public static final int ll_video_function = 0x7f0c01cd;
        @IdRes
        public static final int ll_video_ring_empty_layout = 0x7f0c01ce;
        @IdRes
        public static final int ll_video_text_info = 0x7f0c01cf;
        @IdRes
        public static final int ll_voice_text_info = 0x7f0c01d0;
        @IdRes
        public static final int load_context_tv = 0x7f0c01d1;
        @IdRes
        public static final int load_empty = 0x7f0c01d2;
        @IdRes
        public static final int load_iv = 0x7f0c01d3;
        @IdRes
        public static final int load_text = 0x7f0c01d4;
        @IdRes
        public static final int loading = 0x7f0c01d5;
        @IdRes
        public static final int local_column_list = 0x7f0c01d6;
        @IdRes
        public static final int lottie_layer_name = 0x7f0c01d7;
        @IdRes
        public static final int lv_bank_card = 0x7f0c01d8;
        @IdRes
        public static final int lv_no_pwd_amount = 0x7f0c01d9;
        @IdRes
        public static final int ly_lrc = 0x7f0c01da;
        @IdRes
        public static final int ly_retry = 0x7f0c01db;
        @IdRes
        public static final int mWebView = 0x7f0c01dc;
        @IdRes
        public static final int m_line = 0x7f0c01dd;
        @IdRes
        public static final int mark_hide = 0x7f0c01de;
        @IdRes
        public static final int mark_show = 0x7f0c01df;
        @IdRes
        public static final int masked = 0x7f0c01e0;
        @IdRes
        public static final int media_actions = 0x7f0c01e1;
        @IdRes
        public static final int message = 0x7f0c01e2;
        @IdRes
        public static final int mg_crbt_player = 0x7f0c01e3;
        @IdRes
        public static final int mg_fd_statusbarutil_fake_status_bar_view = 0x7f0c01e4;
        @IdRes
        public static final int mg_fd_statusbarutil_translucent_view = 0x7f0c01e5;
        @IdRes
        public static final int mg_fd_toolbar = 0x7f0c01e6;
        @IdRes
        public static final int middle = 0x7f0c01e7;
        @IdRes
        public static final int migu_money_forget_pwd_tv = 0x7f0c01e8;
        @IdRes
        public static final int migu_money_no_pwd_cb = 0x7f0c01e9;
        @IdRes
        public static final int migu_money_pay_result_iv = 0x7f0c01ea;
        @IdRes
        public static final int migu_money_pay_result_tv = 0x7f0c01eb;
        @IdRes
        public static final int migu_pay_other_method_tv = 0x7f0c01ec;
        @IdRes
        public static final int mini = 0x7f0c01ed;
        @IdRes
        public static final int mobile_user_setting = 0x7f0c01ee;
        @IdRes
        public static final int month = 0x7f0c01ef;
        @IdRes
        public static final int mtrl_child_content_container = 0x7f0c01f0;
        @IdRes
        public static final int mtrl_internal_children_alpha_tag = 0x7f0c01f1;
        @IdRes
        public static final int multiply = 0x7f0c01f2;
        @IdRes
        public static final int musician_note_line = 0x7f0c01f3;
        @IdRes
        public static final int musician_note_time = 0x7f0c01f4;
        @IdRes
        public static final int musician_note_title = 0x7f0c01f5;
        @IdRes
        public static final int musician_right = 0x7f0c01f6;
        @IdRes
        public static final int mv_cur_videoring_cancel_tv = 0x7f0c01f7;
        @IdRes
        public static final int mv_cur_videoring_confirm_tv = 0x7f0c01f8;
        @IdRes
        public static final int mv_cur_videoring_content_tv = 0x7f0c01f9;
        @IdRes
        public static final int mv_cur_videoring_pic_iv = 0x7f0c01fa;
        @IdRes
        public static final int mv_cut_videoring_load_title_tv = 0x7f0c01fb;
        @IdRes
        public static final int mv_cut_videoring_loading_cancel_tv = 0x7f0c01fc;
        @IdRes
        public static final int mv_cut_videoring_loading_tv = 0x7f0c01fd;
        @IdRes
        public static final int mv_list_recycler_view = 0x7f0c01fe;
        @IdRes
        public static final int mv_video_ring_set_btn = 0x7f0c01ff;
        @IdRes
        public static final int my_audio_ring_not_cmcc_view_recycler = 0x7f0c0200;
        @IdRes
        public static final int my_audio_ring_recyclerview = 0x7f0c0201;
        @IdRes
        public static final int my_diy_audio_ring_march_content_ing = 0x7f0c0202;
        @IdRes
        public static final int my_diy_audio_ring_march_content_ing_ll = 0x7f0c0203;
        @IdRes
        public static final int my_diy_audio_ring_march_content_seted = 0x7f0c0204;
        @IdRes
        public static final int my_diy_audio_ring_march_content_seted_ll = 0x7f0c0205;
        @IdRes
        public static final int my_diy_ring_cancel = 0x7f0c0206;
        @IdRes
        public static final int my_diy_ring_name = 0x7f0c0207;
        @IdRes
        public static final int my_diy_ring_progress = 0x7f0c0208;
        @IdRes
        public static final int my_diy_ring_size = 0x7f0c0209;
        @IdRes
        public static final int my_diy_ring_splite = 0x7f0c020a;
        @IdRes
        public static final int my_diy_ring_totalSize = 0x7f0c020b;
        @IdRes
        public static final int my_diy_ring_uploadPart = 0x7f0c020c;
        @IdRes
        public static final int my_diy_tabLayout = 0x7f0c020d;
        @IdRes
        public static final int my_diy_video_ring_delete_rl = 0x7f0c020e;
        @IdRes
        public static final int my_diy_video_ring_delete_rl_iv = 0x7f0c020f;
        @IdRes
        public static final int my_diy_video_ring_delete_rl_tv = 0x7f0c0210;
        @IdRes
        public static final int my_diy_video_ring_empty = 0x7f0c0211;
        @IdRes
        public static final int my_diy_video_ring_include_ly = 0x7f0c0212;
        @IdRes
        public static final int my_diy_video_ring_manage = 0x7f0c0213;
        @IdRes
        public static final int my_diy_video_ring_manager_name = 0x7f0c0214;
        @IdRes
        public static final int my_diy_video_ring_manager_pic = 0x7f0c0215;
        @IdRes
        public static final int my_diy_video_ring_manager_rb = 0x7f0c0216;
        @IdRes
        public static final int my_diy_video_ring_manager_rl = 0x7f0c0217;
        @IdRes
        public static final int my_diy_video_ring_manager_singer = 0x7f0c0218;
        @IdRes
        public static final int my_diy_video_ring_march_content_author = 0x7f0c0219;
        @IdRes
        public static final int my_diy_video_ring_march_content_fail = 0x7f0c021a;
        @IdRes
        public static final int my_diy_video_ring_march_content_from_source = 0x7f0c021b;
        @IdRes
        public static final int my_diy_video_ring_march_content_ll = 0x7f0c021c;
        @IdRes
        public static final int my_diy_video_ring_march_content_overdue = 0x7f0c021d;
        @IdRes
        public static final int my_diy_video_ring_march_content_pic = 0x7f0c021e;
        @IdRes
        public static final int my_diy_video_ring_march_content_rl = 0x7f0c021f;
        @IdRes
        public static final int my_diy_video_ring_march_content_set = 0x7f0c0220;
        @IdRes
        public static final int my_diy_video_ring_march_content_seted = 0x7f0c0221;
        @IdRes
        public static final int my_diy_video_ring_march_content_seted_ll = 0x7f0c0222;
        @IdRes
        public static final int my_diy_video_ring_march_content_state = 0x7f0c0223;
        @IdRes
        public static final int my_diy_video_ring_march_content_title = 0x7f0c0224;
        @IdRes
        public static final int my_diy_video_ring_march_content_tv = 0x7f0c0225;
        @IdRes
        public static final int my_diy_video_ring_num = 0x7f0c0226;
        @IdRes
        public static final int my_diy_video_ring_recycler_view = 0x7f0c0227;
        @IdRes
        public static final int my_diy_video_ring_tips = 0x7f0c0228;
        @IdRes
        public static final int my_diy_video_ring_tips_iv = 0x7f0c0229;
        @IdRes
        public static final int my_diy_video_ring_tips_tv = 0x7f0c022a;
        @IdRes
        public static final int my_diy_viewPager = 0x7f0c022b;
        @IdRes
        public static final int my_ring_choose_more = 0x7f0c022c;
        @IdRes
        public static final int my_ring_empty_layout = 0x7f0c022d;
        @IdRes
        public static final int my_ring_not_cmcc_tab = 0x7f0c022e;
        @IdRes
        public static final int my_ring_not_cmcc_view_pager = 0x7f0c022f;
        @IdRes
        public static final int my_ring_parent_title_layout = 0x7f0c0230;
        @IdRes
        public static final int my_ring_title = 0x7f0c0231;
        @IdRes
        public static final int my_ring_viewpager = 0x7f0c0232;
        @IdRes
        public static final int my_video_ring_march_bot_de_text = 0x7f0c0233;
        @IdRes
        public static final int my_video_ring_march_diy_manager = 0x7f0c0234;
        @IdRes
        public static final int my_video_ring_march_diy_manager_tv = 0x7f0c0235;
    }
}
