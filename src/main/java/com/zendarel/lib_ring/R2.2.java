package com.zendarel.lib_ring;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as compile-time constants. Every field is static final int with a
 * literal initializer, so javac copies the number into each class that reads it instead of reading
 * this field at run time. After any value here changes, every module that uses it must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * Only static constants live here, so neither this class nor the outer one is ever
     * instantiated. Because each value is a constant expression, it can be used where Java demands
     * one, such as annotation arguments and switch case labels.
     */
    public final static class drawable {

        /**
         * The ID follows the Android 0xPPTTEEEE layout: package 0x7f, type 0x09, entry 0x02a5. The
         * entry is 677 in decimal. Each value must match the resource table packed with the app.
         * Asking Resources for an ID missing from that table throws Resources.NotFoundException,
         * and an ID that belongs to another entry silently loads the wrong image.
         */
        @DrawableRes
        public static final int ring_icon_play_default=0x7f0902a5;

        @DrawableRes
        public static final int ring_icon_refresh=0x7f0902a6;

        @DrawableRes
        public static final int ring_icon_refresh_red=0x7f0902a7;

        @DrawableRes
        public static final int ring_icon_ringtone_co2=0x7f0902a8;

        @DrawableRes
        public static final int ring_icon_step_number=0x7f0902a9;

        @DrawableRes
        public static final int ring_model_con_inport_co2=0x7f0902aa;

        @DrawableRes
        public static final int ring_model_con_setup_co2=0x7f0902ab;

        @DrawableRes
        public static final int ring_model_icon_left_help=0x7f0902ac;

        @DrawableRes
        public static final int ring_tone_label=0x7f0902ad;

        @DrawableRes
        public static final int ring_tone_load=0x7f0902ae;

        /**
         * Names here go up in plain character order, and each ID is one more than the one before.
         * '_' sorts before 't', so "ring_tone_load" (0x02ae) comes just before "ringtonebox"
         * (0x02af). If a drawable is added or removed and the table renumbers, every later ID here
         * moves by the same amount.
         */
        @DrawableRes
        public static final int ringtonebox=0x7f0902af;

        /**
         * The step from 0x02af to 0x02b0 is an ordinary hex carry, not a gap. The entry numbers in
         * this class have no holes.
         */
        @DrawableRes
        public static final int ringtong_switch_left=0x7f0902b0;

        @DrawableRes
        public static final int ringtong_switch_right=0x7f0902b1;

        @DrawableRes
        public static final int ripple_effect=0x7f0902b2;

        @DrawableRes
        public static final int rotate=0x7f0902b3;

        @DrawableRes
        public static final int round_can_use_time=0x7f0902b4;

        @DrawableRes
        public static final int round_my_diy_video_ring_renew_bg=0x7f0902b5;

        @DrawableRes
        public static final int round_my_diy_video_ring_set_bg=0x7f0902b6;

        @DrawableRes
        public static final int round_pay_prop_presenter=0x7f0902b7;

        @DrawableRes
        public static final int round_pay_prop_presenter_enable=0x7f0902b8;

        @DrawableRes
        public static final int round_pay_prop_presenter_selector=0x7f0902b9;

        @DrawableRes
        public static final int round_uploaded_video=0x7f0902ba;

        @DrawableRes
        public static final int round_video_ring_march_time=0x7f0902bb;

        @DrawableRes
        public static final int round_video_ring_march_top=0x7f0902bc;

        @DrawableRes
        public static final int round_video_ring_renew_subscription=0x7f0902bd;

        @DrawableRes
        public static final int round_video_ring_renew_subscription_ing_bg=0x7f0902be;

        @DrawableRes
        public static final int save_only=0x7f0902bf;

        @DrawableRes
        public static final int scan_108=0x7f0902c0;

        @DrawableRes
        public static final int search_history_list_item_bg=0x7f0902c1;

        @DrawableRes
        public static final int search_icon_delete_co1=0x7f0902c2;

        @DrawableRes
        public static final int searchnew_back=0x7f0902c3;

        @DrawableRes
        public static final int seekbar_style_diy=0x7f0902c4;

        @DrawableRes
        public static final int set_ring_btn=0x7f0902c5;

        @DrawableRes
        public static final int shape_diy_bg=0x7f0902c6;

        @DrawableRes
        public static final int shape_diy_tip_bg=0x7f0902c7;

        @DrawableRes
        public static final int shape_f8_bg_50dp=0x7f0902c8;

        @DrawableRes
        public static final int shape_ring_function_bg=0x7f0902c9;

        @DrawableRes
        public static final int shape_ring_player_controller=0x7f0902ca;

        @DrawableRes
        public static final int shape_ring_player_progress_drawable=0x7f0902cb;

        @DrawableRes
        public static final int shape_side_bar_bg=0x7f0902cc;

        @DrawableRes
        public static final int shape_white_bg_12dp=0x7f0902cd;

        @DrawableRes
        public static final int share_copy_link=0x7f0902ce;

        @DrawableRes
        public static final int sina=0x7f0902cf;

        @DrawableRes
        public static final int sina_h=0x7f0902d0;

        @DrawableRes
        public static final int skin_bg_all_pages=0x7f0902d1;

        @DrawableRes
        public static final int skin_bg_banner_skin=0x7f0902d2;

        @DrawableRes
        public static final int skin_bg_change_model=0x7f0902d3;

        @DrawableRes
        public static final int skin_bg_e91e63_empty_1height=0x7f0902d4;

        @DrawableRes
        public static final int skin_bg_friendedit_1height=0x7f0902d5;

        @DrawableRes
        public static final int skin_bg_give_ring_2corner_2height_white=0x7f0902d6;

        @DrawableRes
        public static final int skin_bg_give_ring_btn=0x7f0902d7;

        @DrawableRes
        public static final int skin_bg_input_card_edit=0x7f0902d8;

        @DrawableRes
        public static final int skin_bg_interact_btn_3corner_2height_selected=0x7f0902d9;

        @DrawableRes
        public static final int skin_bg_interact_btn_round=0x7f0902da;

        @DrawableRes
        public static final int skin_bg_mine_search=0x7f0902db;

        @DrawableRes
        public static final int skin_bg_order_ring_3corner_2height_red=0x7f0902dc;

        @DrawableRes
        public static final int skin_bg_order_ring_3corner_2height_white=0x7f0902dd;

        @DrawableRes
        public static final int skin_bg_play_more_icon=0x7f0902de;

        @DrawableRes
        public static final int skin_bg_round_shape=0x7f0902df;

        @DrawableRes
        public static final int skin_bg_save_renewing_ring=0x7f0902e0;

        @DrawableRes
        public static final int skin_bg_save_ring=0x7f0902e1;

        @DrawableRes
        public static final int skin_bg_set_mv_ring=0x7f0902e2;

        @DrawableRes
        public static final int skin_bg_set_ring=0x7f0902e3;

        @DrawableRes
        public static final int skin_bg_theme_f3_progress_drawable=0x7f0902e4;

        @DrawableRes
        public static final int skin_bg_thumb_seekbar_progress=0x7f0902e5;

        @DrawableRes
        public static final int skin_btn_bg_half_50dp=0x7f0902e6;

        @DrawableRes
        public static final int skin_btn_bg_redius_gradient=0x7f0902e7;

        @DrawableRes
        public static final int skin_btn_bg_redius_gradient_has_order=0x7f0902e8;

        @DrawableRes
        public static final int skin_crbtrecord_seekbar_progress_style=0x7f0902e9;

        @DrawableRes
        public static final int skin_icon_back_co2=0x7f0902ea;

        @DrawableRes
        public static final int skin_icon_playing_point=0x7f0902eb;

        @DrawableRes
        public static final int skin_icon_playing_point_s=0x7f0902ec;

        @DrawableRes
        public static final int skin_local_scan_btn=0x7f0902ed;

        @DrawableRes
        public static final int skin_my_bg=0x7f0902ee;

        @DrawableRes
        public static final int skin_my_ring_top_bg=0x7f0902ef;

        @DrawableRes
        public static final int skin_network_error=0x7f0902f0;

        @DrawableRes
        public static final int skin_no_wifi=0x7f0902f1;

        @DrawableRes
        public static final int skin_nothing=0x7f0902f2;

        @DrawableRes
        public static final int skin_nothing_videobell=0x7f0902f3;

        @DrawableRes
        public static final int skin_nothing_yingpin=0x7f0902f4;

        @DrawableRes
        public static final int skin_player_seekbar_progress_style=0x7f0902f5;

        @DrawableRes
        public static final int skin_projection_tab=0x7f0902f6;

        @DrawableRes
        public static final int skin_ring_progressbar_bg=0x7f0902f7;

        @DrawableRes
        public static final int skin_round_can_use_time=0x7f0902f8;

        @DrawableRes
        public static final int skin_round_corner_line_order=0x7f0902f9;

        @DrawableRes
        public static final int skin_searchall_list_item_bg=0x7f0902fa;

        @DrawableRes
        public static final int skin_searchbar_bg=0x7f0902fb;

        @DrawableRes
        public static final int skin_statusbar_bg=0x7f0902fc;

        @DrawableRes
        public static final int skin_video_ring_simulate_player_bg=0x7f0902fd;

        @DrawableRes
        public static final int slider_video=0x7f0902fe;

        /**
         * Two-letter name used as it stands. Only its ID is known here: entry 0x02ff, the last one
         * before the third hex digit turns over.
         */
        @DrawableRes
        public static final int sp=0x7f0902ff;

        /**
         * Entry 0x0300 directly follows 0x02ff (767 then 768), so this is still the same run of
         * IDs counting up by one.
         */
        @DrawableRes
        public static final int sp_mark=0x7f090300;

        @DrawableRes
        public static final int sso_avatar_from_album=0x7f090301;

        @DrawableRes
        public static final int sso_avatar_from_camera=0x7f090302;

        @DrawableRes
        public static final int sso_down=0x7f090303;

        @DrawableRes
        public static final int sso_loading=0x7f090304;

        /**
         * These four IDs are consecutive, 0x0305 to 0x0308, which matches the order of their
         * numeric name suffixes. Code that builds one of these from a base ID plus an offset
         * depends on this order staying unchanged.
         */
        @DrawableRes
        public static final int sso_pro_0=0x7f090305;

        @DrawableRes
        public static final int sso_pro_1=0x7f090306;

        @DrawableRes
        public static final int sso_pro_2=0x7f090307;

        @DrawableRes
        public static final int sso_pro_3=0x7f090308;

        @DrawableRes
        public static final int sso_shape_cursor=0x7f090309;

        @DrawableRes
        public static final int sso_success=0x7f09030a;

        @DrawableRes
        public static final int sso_up=0x7f09030b;

        @DrawableRes
        public static final int sunshine_focus_key_background=0x7f09030c;

        @DrawableRes
        public static final int sunshine_icon_clear=0x7f09030d;

        @DrawableRes
        public static final int sunshine_icon_delete=0x7f09030e;

        @DrawableRes
        public static final int sunshine_normal_key_background=0x7f09030f;

        @DrawableRes
        public static final int sunshine_special_key_background=0x7f090310;

        @DrawableRes
        public static final int switch_bg=0x7f090311;

        @DrawableRes
        public static final int switch_mask=0x7f090312;

        @DrawableRes
        public static final int tag_ringtone_vip=0x7f090313;

        @DrawableRes
        public static final int thumb_seekbar_progress=0x7f090314;

        @DrawableRes
        public static final int tooltip_frame_dark=0x7f090315;

        @DrawableRes
        public static final int tooltip_frame_light=0x7f090316;

        @DrawableRes
        public static final int topic_titlebar_bg=0x7f090317;

        @DrawableRes
        public static final int transparent=0x7f090318;

        @DrawableRes
        public static final int trim01=0x7f090319;

        @DrawableRes
        public static final int trim01_h=0x7f09031a;

        @DrawableRes
        public static final int trim02=0x7f09031b;

        @DrawableRes
        public static final int trim02_h=0x7f09031c;

        /**
         * Two-letter name used as it stands. Like its "_mark" partner on the next field, it is
         * only an ID in this class.
         */
        @DrawableRes
        public static final int uk=0x7f09031d;

        @DrawableRes
        public static final int uk_mark=0x7f09031e;

        @DrawableRes
        public static final int uncheck=0x7f09031f;

        /**
         * From here on, the IDs keep climbing by one through every "union_" name, still in name
         * order. A new "union_" drawable would shift this whole block and everything after it.
         */
        @DrawableRes
        public static final int union_arrow_right=0x7f090320;

        /**
         * Most icons here come as a base name plus an "_s" or "_d" variant with the next ID. Each
         * variant is its own resource, so selecting one means picking the matching constant, not
         * adding a flag to the base ID.
         */
        @DrawableRes
        public static final int union_cashier_icon_alipay=0x7f090321;

        @DrawableRes
        public static final int union_cashier_icon_alipay_s=0x7f090322;

        @DrawableRes
        public static final int union_cashier_icon_chinamobile=0x7f090323;

        @DrawableRes
        public static final int union_cashier_icon_chinamobile_d=0x7f090324;

        @DrawableRes
        public static final int union_cashier_icon_chinamobile_s=0x7f090325;

        @DrawableRes
        public static final int union_cashier_icon_hebao=0x7f090326;

        @DrawableRes
        public static final int union_cashier_icon_hebao_s=0x7f090327;

        @DrawableRes
        public static final int union_cashier_icon_migucoin=0x7f090328;

        @DrawableRes
        public static final int union_cashier_icon_migucoin_s=0x7f090329;

        @DrawableRes
        public static final int union_cashier_icon_wechat=0x7f09032a;

        @DrawableRes
        public static final int union_cashier_icon_wechat_s=0x7f09032b;

        @DrawableRes
        public static final int union_control_disable=0x7f09032c;

        @DrawableRes
        public static final int union_dialog_button_selector=0x7f09032d;

        /**
         * Each "_disable" variant sits directly after its enabled partner. Choosing between the
         * two by adding 1 to the base ID works only as long as both names keep sorting next to
         * each other.
         */
        @DrawableRes
        public static final int union_huawei_pay=0x7f09032e;

        @DrawableRes
        public static final int union_huawei_pay_disable=0x7f09032f;

        @DrawableRes
        public static final int union_icon_arrow_right=0x7f090330;

        @DrawableRes
        public static final int union_icon_back_default=0x7f090331;

        @DrawableRes
        public static final int union_icon_back_pressed=0x7f090332;

        @DrawableRes
        public static final int union_icon_back_white_default=0x7f090333;

        @DrawableRes
        public static final int union_mi_pay=0x7f090334;

        @DrawableRes
        public static final int union_mi_pay_disable=0x7f090335;

        @DrawableRes
        public static final int union_pay_alipay_icon=0x7f090336;

        @DrawableRes
        public static final int union_pay_arrow_down=0x7f090337;

        @DrawableRes
        public static final int union_pay_arrow_left=0x7f090338;

        @DrawableRes
        public static final int union_pay_arrow_right=0x7f090339;

        @DrawableRes
        public static final int union_pay_arrow_up=0x7f09033a;

        @DrawableRes
        public static final int union_pay_back_default=0x7f09033b;

        @DrawableRes
        public static final int union_pay_back_pressed=0x7f09033c;

        @DrawableRes
        public static final int union_pay_bank_bg_blue=0x7f09033d;

        @DrawableRes
        public static final int union_pay_bank_bg_green=0x7f09033e;

        @DrawableRes
        public static final int union_pay_bank_bg_purple=0x7f09033f;

        @DrawableRes
        public static final int union_pay_bank_bg_red=0x7f090340;

        @DrawableRes
        public static final int union_pay_bank_bg_yellow=0x7f090341;

        @DrawableRes
        public static final int union_pay_bank_card_state=0x7f090342;

        @DrawableRes
        public static final int union_pay_bank_check_state=0x7f090343;

        @DrawableRes
        public static final int union_pay_bank_not_open=0x7f090344;

        @DrawableRes
        public static final int union_pay_benefit_tag=0x7f090345;

        @DrawableRes
        public static final int union_pay_bg_bank_icon=0x7f090346;

        @DrawableRes
        public static final int union_pay_bg_benefit_reminder=0x7f090347;

        @DrawableRes
        public static final int union_pay_bg_cashier_view_item=0x7f090348;

        @DrawableRes
        public static final int union_pay_bg_cashier_view_item_normal=0x7f090349;

        @DrawableRes
        public static final int union_pay_bg_cashier_view_item_select=0x7f09034a;

        @DrawableRes
        public static final int union_pay_bg_checked=0x7f09034b;

        @DrawableRes
        public static final int union_pay_bg_circle_white=0x7f09034c;

        @DrawableRes
        public static final int union_pay_bg_edit=0x7f09034d;

        @DrawableRes
        public static final int union_pay_bg_migu_icon=0x7f09034e;

        @DrawableRes
        public static final int union_pay_bg_normal=0x7f09034f;

        @DrawableRes
        public static final int union_pay_bg_price_symbol=0x7f090350;

        @DrawableRes
        public static final int union_pay_bg_recharge_button=0x7f090351;

        @DrawableRes
        public static final int union_pay_bg_recharge_fee=0x7f090352;

        @DrawableRes
        public static final int union_pay_bg_recharge_num=0x7f090353;

        @DrawableRes
        public static final int union_pay_bg_repay_button=0x7f090354;

        @DrawableRes
        public static final int union_pay_bg_stroke_recharge_button=0x7f090355;

        @DrawableRes
        public static final int union_pay_bg_stroke_themecolor=0x7f090356;

        @DrawableRes
        public static final int union_pay_cashier_back=0x7f090357;

        @DrawableRes
        public static final int union_pay_cashier_bg=0x7f090358;

        @DrawableRes
        public static final int union_pay_cashier_phonepay=0x7f090359;

        @DrawableRes
        public static final int union_pay_cmb_bg=0x7f09035a;

        @DrawableRes
        public static final int union_pay_cmb_icon=0x7f09035b;

        @DrawableRes
        public static final int union_pay_cmcc_pay=0x7f09035c;

        @DrawableRes
        public static final int union_pay_color_cursor=0x7f09035d;

        @DrawableRes
        public static final int union_pay_common_btn_bg=0x7f09035e;

        @DrawableRes
        public static final int union_pay_common_btn_bg_press=0x7f09035f;

        /**
         * The selector and its separate background states each have their own ID. Referring to the
         * selector does not stop the individual state drawables from needing valid entries.
         */
        @DrawableRes
        public static final int union_pay_common_btn_selector=0x7f090360;

        @DrawableRes
        public static final int union_pay_common_btn_unable_bg=0x7f090361;

        @DrawableRes
        public static final int union_pay_contract_ali=0x7f090362;

        @DrawableRes
        public static final int union_pay_contract_wechat=0x7f090363;

        @DrawableRes
        public static final int union_pay_credit_icon=0x7f090364;

        @DrawableRes
        public static final int union_pay_credit_not_open=0x7f090365;

        @DrawableRes
        public static final int union_pay_delete=0x7f090366;

        @DrawableRes
        public static final int union_pay_detail_migubi=0x7f090367;

        @DrawableRes
        public static final int union_pay_dialog_background=0x7f090368;

        @DrawableRes
        public static final int union_pay_dialog_button_selector=0x7f090369;

        @DrawableRes
        public static final int union_pay_discount_tag=0x7f09036a;

        @DrawableRes
        public static final int union_pay_edit=0x7f09036b;

        @DrawableRes
        public static final int union_pay_edit_bg=0x7f09036c;

        @DrawableRes
        public static final int union_pay_edit_bg_red=0x7f09036d;

        @DrawableRes
        public static final int union_pay_edit_delete=0x7f09036e;

        @DrawableRes
        public static final int union_pay_edittext_bg_nor=0x7f09036f;

        @DrawableRes
        public static final int union_pay_face_del_icon=0x7f090370;

        @DrawableRes
        public static final int union_pay_failure=0x7f090371;

        @DrawableRes
        public static final int union_pay_frame=0x7f090372;

        @DrawableRes
        public static final int union_pay_head_texture=0x7f090373;

        @DrawableRes
        public static final int union_pay_hobby_item_normal_bg=0x7f090374;

        @DrawableRes
        public static final int union_pay_ic_activity=0x7f090375;

        @DrawableRes
        public static final int union_pay_ic_back=0x7f090376;

        @DrawableRes
        public static final int union_pay_ic_book=0x7f090377;

        @DrawableRes
        public static final int union_pay_ic_default=0x7f090378;

        @DrawableRes
        public static final int union_pay_ic_detail=0x7f090379;

        @DrawableRes
        public static final int union_pay_ic_doubt=0x7f09037a;

        @DrawableRes
        public static final int union_pay_ic_exchange=0x7f09037b;

        @DrawableRes
        public static final int union_pay_ic_game=0x7f09037c;

        @DrawableRes
        public static final int union_pay_ic_information=0x7f09037d;

        @DrawableRes
        public static final int union_pay_ic_money=0x7f09037e;

        @DrawableRes
        public static final int union_pay_ic_movie=0x7f09037f;

        @DrawableRes
        public static final int union_pay_ic_music=0x7f090380;

        @DrawableRes
        public static final int union_pay_ic_recharge=0x7f090381;

        @DrawableRes
        public static final int union_pay_ic_setting=0x7f090382;

        @DrawableRes
        public static final int union_pay_ic_shop=0x7f090383;

        @DrawableRes
        public static final int union_pay_info_gray=0x7f090384;

        @DrawableRes
        public static final int union_pay_info_gray_new=0x7f090385;

        @DrawableRes
        public static final int union_pay_infor_war=0x7f090386;

        @DrawableRes
        public static final int union_pay_input_nomral_bg=0x7f090387;

        @DrawableRes
        public static final int union_pay_input_press_bg=0x7f090388;

        @DrawableRes
        public static final int union_pay_line_left=0x7f090389;

        @DrawableRes
        public static final int union_pay_line_right=0x7f09038a;

        @DrawableRes
        public static final int union_pay_loading=0x7f09038b;

        @DrawableRes
        public static final int union_pay_mask=0x7f09038c;

        @DrawableRes
        public static final int union_pay_migu_icon=0x7f09038d;

        @DrawableRes
        public static final int union_pay_migu_money_exchange_bg=0x7f09038e;

        /**
         * The check-state entry and its checked and unchecked drawables are three consecutive IDs,
         * 0x038f to 0x0391. Only the names tie them together here. No field links one to another.
         */
        @DrawableRes
        public static final int union_pay_nopassword_check_state=0x7f09038f;

        @DrawableRes
        public static final int union_pay_nopassword_checked=0x7f090390;

        @DrawableRes
        public static final int union_pay_nopassword_unchecked=0x7f090391;

        @DrawableRes
        public static final int union_pay_preferential_tag=0x7f090392;

        @DrawableRes
        public static final int union_pay_price_symbol=0x7f090393;

        @DrawableRes
        public static final int union_pay_price_symbol_black=0x7f090394;

        @DrawableRes
        public static final int union_pay_price_symbol_white=0x7f090395;

        @DrawableRes
        public static final int union_pay_quick_pass=0x7f090396;

        @DrawableRes
        public static final int union_pay_quick_pass_disable=0x7f090397;

        @DrawableRes
        public static final int union_pay_remind_tag=0x7f090398;

        @DrawableRes
        public static final int union_pay_right_close=0x7f090399;

        @DrawableRes
        public static final int union_pay_safety=0x7f09039a;

        @DrawableRes
        public static final int union_pay_select_pay_card_bg=0x7f09039b;

        @DrawableRes
        public static final int union_pay_selector_gride=0x7f09039c;

        @DrawableRes
        public static final int union_pay_selector_recharge_edit=0x7f09039d;

        @DrawableRes
        public static final int union_pay_sex_box_bg=0x7f09039e;

        @DrawableRes
        public static final int union_pay_sex_boxline_bg=0x7f09039f;

        @DrawableRes
        public static final int union_pay_shape_toast_bg=0x7f0903a0;

        @DrawableRes
        public static final int union_pay_success=0x7f0903a1;

        @DrawableRes
        public static final int union_pay_toast_bg=0x7f0903a2;

        @DrawableRes
        public static final int union_pay_toast_shape=0x7f0903a3;

        @DrawableRes
        public static final int union_pay_tranparent_btn_bg=0x7f0903a4;

        @DrawableRes
        public static final int union_pay_tv_border=0x7f0903a5;

        @DrawableRes
        public static final int union_pay_upcash=0x7f0903a6;

        @DrawableRes
        public static final int union_pay_verification_refresh=0x7f0903a7;

        @DrawableRes
        public static final int union_pay_wechat_icon=0x7f0903a8;

        @DrawableRes
        public static final int union_quick_pass_4_hw=0x7f0903a9;

        @DrawableRes
        public static final int union_quick_pass_4_hw_disable=0x7f0903aa;

        @DrawableRes
        public static final int union_quick_pass_4_mi=0x7f0903ab;

        @DrawableRes
        public static final int union_quick_pass_4_mi_disable=0x7f0903ac;

        @DrawableRes
        public static final int union_quick_pass_4_samsung=0x7f0903ad;

        @DrawableRes
        public static final int union_quick_pass_4_samsung_disable=0x7f0903ae;

        @DrawableRes
        public static final int union_samsung_pay=0x7f0903af;

        @DrawableRes
        public static final int union_samsung_pay_disable=0x7f0903b0;

        @DrawableRes
        public static final int union_shape_dialog_background=0x7f0903b1;

        @DrawableRes
        public static final int update_install_diolog=0x7f0903b2;

        @DrawableRes
        public static final int user_giveaway_migubi_toast=0x7f0903b3;

        @DrawableRes
        public static final int video_light=0x7f0903b4;

        @DrawableRes
        public static final int video_play_default=0x7f0903b5;

        @DrawableRes
        public static final int video_reverse_vertical=0x7f0903b6;

        @DrawableRes
        public static final int video_ring_cut_back=0x7f0903b7;

        @DrawableRes
        public static final int video_ring_edit_shape=0x7f0903b8;

        @DrawableRes
        public static final int video_ring_march_icon_delete_32=0x7f0903b9;

        @DrawableRes
        public static final int video_ring_march_icon_scissors_32=0x7f0903ba;

        @DrawableRes
        public static final int video_ring_prefectrue_make_button=0x7f0903bb;

        @DrawableRes
        public static final int video_ring_simulate_add=0x7f0903bc;

        @DrawableRes
        public static final int video_ring_simulate_bohao=0x7f0903bd;

        @DrawableRes
        public static final int video_ring_simulate_hangup=0x7f0903be;

        @DrawableRes
        public static final int video_ring_simulate_mianti=0x7f0903bf;

        @DrawableRes
        public static final int video_ring_simulate_mute=0x7f0903c0;

        @DrawableRes
        public static final int video_ring_simulate_shipin=0x7f0903c1;

        @DrawableRes
        public static final int video_ring_simulate_stop_call_pic=0x7f0903c2;

        /**
         * This is the last entry, 0x03c3 (963). With the first at 0x02a5 (677), the class holds
         * 963 - 677 + 1 = 287 constants, one per field, with no skipped numbers.
         */
        @DrawableRes
        public static final int video_ringtone_popup_pic=0x7f0903c3;

    }

}
