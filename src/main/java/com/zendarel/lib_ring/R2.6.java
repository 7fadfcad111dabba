package com.zendarel.lib_ring;
import android.support.annotation.ColorRes;

/**
 * Holds only static final int fields with literal initializers, so each is a compile-time
 * constant. Javac copies the value into every class that reads it. After a value changes here,
 * classes compiled against the old one keep the old number until they are rebuilt. Because they
 * are constants, these fields can also be used where Java demands a constant expression, such as
 * annotation arguments and switch case labels. A non-final field could not be used there.
 */
public final class R2 {

    /**
     * The nested class is named in lower case so references read as R2.color.name. It declares no
     * constructor or methods and is only a namespace for the ints below. Every field here is
     * static, so no instance is needed to read them.
     */
    public static final class color {

        @ColorRes
        public static final int transparent = 2131100072;

        /**
         * Numbers run in steps of one across neighbouring names regardless of where they sit in
         * the file. For example, red is 2131099956, ring_diy_largest is 2131099957 and
         * ripple_material_dark is 2131099958. Renumbering one entry by hand can make it equal to
         * another, and the compiler does not reject two fields with the same value.
         */
        @ColorRes
        public static final int ring_diy_largest = 2131099957;
        @ColorRes
        public static final int red = 2131099956;
        @ColorRes
        public static final int outline = 2131099944;
        @ColorRes
        public static final int indexs_color = 2131099895;
        @ColorRes
        public static final int slidfragment_bg = 2131100038;
        @ColorRes
        public static final int skin_MGBgColor = 2131099966;
        @ColorRes
        public static final int main_theme_color = 2131099898;
        @ColorRes
        public static final int union_pay_black_transparency = 2131100112;
        /**
         * The hex-looking suffix is only part of the name; the int is 2131100064 and carries none
         * of those digits. Passing this field straight to a method that takes an ARGB color int,
         * such as TextView.setTextColor(int), paints the identifier's bits as a color. Resolve it
         * first, for example through ContextCompat.getColor.
         */
        @ColorRes
        public static final int text_color_CCCCCC = 2131100064;

        /**
         * This is the start of a run of entries whose numbers rise in step with the alphabetical
         * order of their names. That run begins at 2131099891 for highlighted_text_material_dark.
         * The few entries above this run are out of that order but still fall inside the same
         * numeric span.
         */
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099891;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099892;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099893;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099894;
        @ColorRes
        public static final int link_text_material_dark = 2131099896;
        @ColorRes
        public static final int link_text_material_light = 2131099897;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099899;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099900;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099901;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099902;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099903;
        @ColorRes
        public static final int material_grey_100 = 2131099904;
        @ColorRes
        public static final int material_grey_300 = 2131099905;
        @ColorRes
        public static final int material_grey_50 = 2131099906;
        @ColorRes
        public static final int material_grey_600 = 2131099907;
        @ColorRes
        public static final int material_grey_800 = 2131099908;
        @ColorRes
        public static final int material_grey_850 = 2131099909;
        @ColorRes
        public static final int material_grey_900 = 2131099910;
        @ColorRes
        public static final int migubutton_color_disable = 2131099911;
        @ColorRes
        public static final int migubutton_color_pressed = 2131099912;
        @ColorRes
        public static final int migubutton_color_pressed_alpha10 = 2131099913;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 2131099914;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 2131099915;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 2131099916;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 2131099917;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 2131099918;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 2131099919;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 2131099920;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 2131099921;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 2131099922;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 2131099923;
        @ColorRes
        public static final int mtrl_chip_background_color = 2131099924;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 2131099925;
        @ColorRes
        public static final int mtrl_chip_ripple_color = 2131099926;
        @ColorRes
        public static final int mtrl_chip_text_color = 2131099927;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 2131099928;
        @ColorRes
        public static final int mtrl_scrim_color = 2131099929;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 2131099930;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 2131099931;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 2131099932;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 2131099933;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 2131099934;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 2131099935;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 2131099936;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 2131099937;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 2131099938;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 2131099939;
        @ColorRes
        public static final int notification_action_color_filter = 2131099940;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099941;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099942;
        /**
         * The trailing DBB565 is part of the identifier, not a value stored in the field. Changing
         * the color it resolves to does not require renaming this constant, and renaming it breaks
         * every reference at compile time.
         */
        @ColorRes
        public static final int open_vip_btn_color_DBB565 = 2131099943;
        @ColorRes
        public static final int paint_bg_color = 2131099945;
        @ColorRes
        public static final int playback_indicator = 2131099946;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099947;
        @ColorRes
        public static final int primary_dark_material_light = 2131099948;
        @ColorRes
        public static final int primary_material_dark = 2131099949;
        @ColorRes
        public static final int primary_material_light = 2131099950;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099951;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099952;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099953;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099954;
        @ColorRes
        public static final int radiobutton_textcolor = 2131099955;
        @ColorRes
        public static final int ripple_material_dark = 2131099958;
        @ColorRes
        public static final int ripple_material_light = 2131099959;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099960;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099961;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099962;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099963;
        @ColorRes
        public static final int selection_border = 2131099964;
        @ColorRes
        public static final int skin_FullScreenPgBarBgColor = 2131099965;
        @ColorRes
        public static final int skin_MGBgFullPlayerMenu = 2131099967;
        @ColorRes
        public static final int skin_MGBgMusicListFirst = 2131099968;
        @ColorRes
        public static final int skin_MGBgMusicListSecond = 2131099969;
        @ColorRes
        public static final int skin_MGBlockBgColor = 2131099970;
        @ColorRes
        public static final int skin_MGBoundaryLineColor = 2131099971;
        @ColorRes
        public static final int skin_MGDisableColor = 2131099972;
        @ColorRes
        public static final int skin_MGGoldenColor = 2131099973;
        @ColorRes
        public static final int skin_MGGrayBgColor = 2131099974;
        @ColorRes
        public static final int skin_MGHighlightColor = 2131099975;
        @ColorRes
        public static final int skin_MGHomeTabBarTitleSelectedColor = 2131099976;
        @ColorRes
        public static final int skin_MGImgPlaceHolderColor = 2131099977;
        @ColorRes
        public static final int skin_MGLightTextColor = 2131099978;
        @ColorRes
        public static final int skin_MGMiniPlayerBgColor = 2131099979;
        @ColorRes
        public static final int skin_MGRedColor = 2131099980;
        @ColorRes
        public static final int skin_MGShowUpDisableColor = 2131099981;
        @ColorRes
        public static final int skin_MGSubIconColor = 2131099982;
        @ColorRes
        public static final int skin_MGSubTitleColor = 2131099983;
        @ColorRes
        public static final int skin_MGTableTouchDownColor = 2131099984;
        @ColorRes
        public static final int skin_MGTextBlockColor = 2131099985;
        @ColorRes
        public static final int skin_MGTextBoundaryBlockColor = 2131099986;
        @ColorRes
        public static final int skin_MGTextBoundaryLineColor = 2131099987;
        @ColorRes
        public static final int skin_MGTitleColor = 2131099988;
        @ColorRes
        public static final int skin_MGTitleColor_transparent = 2131099989;
        @ColorRes
        public static final int skin_MGTopbarBgColor = 2131099990;
        @ColorRes
        public static final int skin_MGTopbarLineColor = 2131099991;
        @ColorRes
        public static final int skin_MGTopbarTitleColor = 2131099992;
        @ColorRes
        public static final int skin_bg_color_for_main_view_dividing_line = 2131099993;
        @ColorRes
        public static final int skin_color_already_set_text = 2131099994;
        @ColorRes
        public static final int skin_color_app_theme = 2131099995;
        @ColorRes
        public static final int skin_color_audio_search_tab = 2131099996;
        @ColorRes
        public static final int skin_color_bg_btn_video_ad = 2131099997;
        @ColorRes
        public static final int skin_color_bg_search_divider = 2131099998;
        @ColorRes
        public static final int skin_color_bg_status_bar = 2131099999;
        @ColorRes
        public static final int skin_color_finish = 2131100000;
        @ColorRes
        public static final int skin_color_finish_btn = 2131100001;
        @ColorRes
        public static final int skin_color_head_artist_end_color = 2131100002;
        @ColorRes
        public static final int skin_color_head_artist_start_color = 2131100003;
        @ColorRes
        public static final int skin_color_header_border_end = 2131100004;
        @ColorRes
        public static final int skin_color_icon_generic = 2131100005;
        @ColorRes
        public static final int skin_color_icon_navibar = 2131100006;
        @ColorRes
        public static final int skin_color_localmusic_stroke_add = 2131100007;
        @ColorRes
        public static final int skin_color_main_search = 2131100008;
        @ColorRes
        public static final int skin_color_miniplayer_divider = 2131100009;
        @ColorRes
        public static final int skin_color_miniplayer_icon = 2131100010;
        @ColorRes
        public static final int skin_color_miniplayer_text = 2131100011;
        @ColorRes
        public static final int skin_color_miniplayer_text_singer = 2131100012;
        @ColorRes
        public static final int skin_color_order_end_color = 2131100013;
        @ColorRes
        public static final int skin_color_order_start_color = 2131100014;
        @ColorRes
        public static final int skin_color_order_stroke_color = 2131100015;
        @ColorRes
        public static final int skin_color_radar_view_end_color = 2131100016;
        @ColorRes
        public static final int skin_color_radar_view_ring_color = 2131100017;
        @ColorRes
        public static final int skin_color_search_icon = 2131100018;
        @ColorRes
        public static final int skin_color_slide_bottom_text = 2131100019;
        @ColorRes
        public static final int skin_color_slide_sec_text = 2131100020;
        @ColorRes
        public static final int skin_color_song_list_tab = 2131100021;
        @ColorRes
        public static final int skin_color_text_audio_search_tab_selected = 2131100022;
        @ColorRes
        public static final int skin_color_text_download_fail = 2131100023;
        @ColorRes
        public static final int skin_color_text_download_pay = 2131100024;
        @ColorRes
        public static final int skin_color_text_hint_search = 2131100025;
        @ColorRes
        public static final int skin_color_text_navibar = 2131100026;
        @ColorRes
        public static final int skin_color_text_navibar_selected = 2131100027;
        @ColorRes
        public static final int skin_color_text_navibar_transparent = 2131100028;
        @ColorRes
        public static final int skin_color_text_search_bar = 2131100029;
        @ColorRes
        public static final int skin_color_theme_and_white = 2131100030;
        @ColorRes
        public static final int skin_gradient_end_color = 2131100031;
        @ColorRes
        public static final int skin_main_color_search_icon = 2131100032;
        @ColorRes
        public static final int skin_main_search_text = 2131100033;
        @ColorRes
        public static final int skin_main_top_bar = 2131100034;
        @ColorRes
        public static final int skin_navigation_bar_dark = 2131100035;
        @ColorRes
        public static final int skin_navigation_bar_light = 2131100036;
        @ColorRes
        public static final int skin_page_bg_color = 2131100037;
        @ColorRes
        public static final int sliding_menu_act = 2131100039;
        @ColorRes
        public static final int sso_color_bg = 2131100040;
        @ColorRes
        public static final int sso_color_black = 2131100041;
        @ColorRes
        public static final int sso_color_e5e5e5 = 2131100042;
        @ColorRes
        public static final int sso_color_maintheme = 2131100043;
        @ColorRes
        public static final int sso_color_notenable = 2131100044;
        @ColorRes
        public static final int sso_color_pressed = 2131100045;
        @ColorRes
        public static final int sso_color_pressed_alpha10 = 2131100046;
        @ColorRes
        public static final int sunshine_keyboard_key_fucos_bg = 2131100047;
        @ColorRes
        public static final int sunshine_keyboard_key_fucos_border = 2131100048;
        @ColorRes
        public static final int sunshine_keyboard_key_label = 2131100049;
        @ColorRes
        public static final int sunshine_keyboard_key_normal_bg = 2131100050;
        @ColorRes
        public static final int sunshine_keyboard_key_normal_border = 2131100051;
        @ColorRes
        public static final int sunshine_keyboard_key_special_bg = 2131100052;
        @ColorRes
        public static final int sunshine_keyboard_key_special_border = 2131100053;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131100054;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131100055;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131100056;
        @ColorRes
        public static final int switch_thumb_material_light = 2131100057;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131100058;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131100059;
        /**
         * The text_color_ entries are numbered 2131100060 to 2131100065 in name order, with
         * text_color_CCCCCC at 2131100064 declared separately above. Moving a declaration within
         * the file does not alter any of these numbers.
         */
        @ColorRes
        public static final int text_color_111111 = 2131100060;
        @ColorRes
        public static final int text_color_321E1E = 2131100061;
        @ColorRes
        public static final int text_color_666666 = 2131100062;
        @ColorRes
        public static final int text_color_C6C6C6 = 2131100063;
        @ColorRes
        public static final int text_color_DDDDDD = 2131100065;
        @ColorRes
        public static final int text_color_search_key = 2131100066;
        @ColorRes
        public static final int text_common_color = 2131100067;
        @ColorRes
        public static final int timecode = 2131100068;
        @ColorRes
        public static final int timecode_shadow = 2131100069;
        @ColorRes
        public static final int tooltip_background_dark = 2131100070;
        @ColorRes
        public static final int tooltip_background_light = 2131100071;
        /**
         * The number after transparent_ is only part of the name, and the int does not carry an
         * alpha value. For example, transparent_10 is 2131100073 and transparent_20 is 2131100074.
         * Any opacity has to come from resolving the color, not from the suffix or the field's
         * value.
         */
        @ColorRes
        public static final int transparent_10 = 2131100073;
        @ColorRes
        public static final int transparent_20 = 2131100074;
        /**
         * Names that differ only by a trailing letter, such as transparent_20, transparent_20f and
         * transparent_20r, are separate constants with separate numbers: 2131100074, 2131100075
         * and 2131100076. Code that builds one of these names from a string at run time must match
         * the exact suffix.
         */
        @ColorRes
        public static final int transparent_20f = 2131100075;
        @ColorRes
        public static final int transparent_20r = 2131100076;
        @ColorRes
        public static final int transparent_25f = 2131100077;
        @ColorRes
        public static final int transparent_30 = 2131100078;
        @ColorRes
        public static final int transparent_40 = 2131100079;
        @ColorRes
        public static final int transparent_45 = 2131100080;
        @ColorRes
        public static final int transparent_45f = 2131100081;
        @ColorRes
        public static final int transparent_5 = 2131100082;
        @ColorRes
        public static final int transparent_50 = 2131100083;
        @ColorRes
        public static final int transparent_50f = 2131100084;
        @ColorRes
        public static final int transparent_50r = 2131100085;
        @ColorRes
        public static final int transparent_65f = 2131100086;
        @ColorRes
        public static final int transparent_70 = 2131100087;
        @ColorRes
        public static final int transparent_70_black = 2131100088;
        @ColorRes
        public static final int transparent_70f = 2131100089;
        @ColorRes
        public static final int transparent_80f = 2131100090;
        @ColorRes
        public static final int union_cashier_main_color = 2131100091;
        @ColorRes
        public static final int union_cashier_secondary_color = 2131100092;
        @ColorRes
        public static final int union_pay__color_titlebar_underline = 2131100093;
        @ColorRes
        public static final int union_pay_bg = 2131100094;
        /**
         * As with the other hex-suffixed names, 0F000000 is part of the identifier, while the
         * field's value is 2131100095. Treat the int only as a key to resolve, never as an ARGB
         * literal, even where the name looks like one.
         */
        @ColorRes
        public static final int union_pay_bg_color_0F000000 = 2131100095;
        @ColorRes
        public static final int union_pay_bg_color_1A000000 = 2131100096;
        @ColorRes
        public static final int union_pay_bg_color_2ACDB3 = 2131100097;
        @ColorRes
        public static final int union_pay_bg_color_43D4BD = 2131100098;
        @ColorRes
        public static final int union_pay_bg_color_51A4FF = 2131100099;
        @ColorRes
        public static final int union_pay_bg_color_6BA3F9 = 2131100100;
        @ColorRes
        public static final int union_pay_bg_color_87B7FF = 2131100101;
        @ColorRes
        public static final int union_pay_bg_color_BA64DE = 2131100102;
        @ColorRes
        public static final int union_pay_bg_color_C77BE7 = 2131100103;
        @ColorRes
        public static final int union_pay_bg_color_F5F5F9 = 2131100104;
        @ColorRes
        public static final int union_pay_bg_color_F7F7F7 = 2131100105;
        @ColorRes
        public static final int union_pay_bg_color_F96F6F = 2131100106;
        @ColorRes
        public static final int union_pay_bg_color_F98B51 = 2131100107;
        @ColorRes
        public static final int union_pay_bg_color_FB7C7B = 2131100108;
        @ColorRes
        public static final int union_pay_bg_color_FCFCFC = 2131100109;
        @ColorRes
        public static final int union_pay_bg_color_FE9760 = 2131100110;
        @ColorRes
        public static final int union_pay_bg_color_FFFEF4 = 2131100111;
        @ColorRes
        public static final int union_pay_cashier_bg_endColor = 2131100113;
        @ColorRes
        public static final int union_pay_cashier_bg_startColor = 2131100114;
        @ColorRes
        public static final int union_pay_cashier_disable_text_color = 2131100115;
        @ColorRes
        public static final int union_pay_cashier_main_text_color = 2131100116;
        @ColorRes
        public static final int union_pay_cashier_sub_text_color = 2131100117;
        @ColorRes
        public static final int union_pay_color_979BA2 = 2131100118;
        @ColorRes
        public static final int union_pay_color_9b9b9b = 2131100119;
        @ColorRes
        public static final int union_pay_color_C0C4C7 = 2131100120;
        @ColorRes
        public static final int union_pay_color_CFCFCF = 2131100121;
        @ColorRes
        public static final int union_pay_color_D8D8D8 = 2131100122;
        @ColorRes
        public static final int union_pay_color_background = 2131100123;
        @ColorRes
        public static final int union_pay_color_bg_open_status = 2131100124;
        @ColorRes
        public static final int union_pay_color_cashier_view_text = 2131100125;
        @ColorRes
        public static final int union_pay_color_dialog_button_bg = 2131100126;
        @ColorRes
        public static final int union_pay_color_dialog_button_pressed = 2131100127;
        @ColorRes
        public static final int union_pay_color_dialog_divider = 2131100128;
        @ColorRes
        public static final int union_pay_color_divider = 2131100129;
        @ColorRes
        public static final int union_pay_color_form = 2131100130;
        @ColorRes
        public static final int union_pay_color_main_text = 2131100131;
        @ColorRes
        public static final int union_pay_color_main_theme = 2131100132;
        @ColorRes
        public static final int union_pay_color_outline = 2131100133;
        @ColorRes
        public static final int union_pay_color_outline_capacity = 2131100134;
        @ColorRes
        public static final int union_pay_color_remider = 2131100135;
        /**
         * This name contains both a word and a hex-like suffix. It is a separate constant from
         * union_pay_color_remider declared just above it, with the numbers 2131100136 and
         * 2131100135. Removing either constant breaks its own callers at compile time, not the
         * other's.
         */
        @ColorRes
        public static final int union_pay_color_remider_FF8C10 = 2131100136;
        @ColorRes
        public static final int union_pay_color_state_not_set = 2131100137;
        @ColorRes
        public static final int union_pay_color_subtitle = 2131100138;
        @ColorRes
        public static final int union_pay_color_titlebar_disable = 2131100139;
        @ColorRes
        public static final int union_pay_color_titlebar_pressed = 2131100140;
        @ColorRes
        public static final int union_pay_color_titlebar_title = 2131100141;
        @ColorRes
        public static final int union_pay_color_toast_bg = 2131100142;
        @ColorRes
        public static final int union_pay_color_white = 2131100143;
        @ColorRes
        public static final int union_pay_common_bt_unable_text = 2131100144;
        @ColorRes
        public static final int union_pay_common_btn_bg_normal = 2131100145;
        @ColorRes
        public static final int union_pay_common_btn_bg_press = 2131100146;
        @ColorRes
        public static final int union_pay_common_btn_tv_normal = 2131100147;
        @ColorRes
        public static final int union_pay_common_btn_unable_bg = 2131100148;
        @ColorRes
        public static final int union_pay_common_edit_frame = 2131100149;
        @ColorRes
        public static final int union_pay_common_edit_hint_color = 2131100150;
        @ColorRes
        public static final int union_pay_divider_line = 2131100151;
        @ColorRes
        public static final int union_pay_fail = 2131100152;
        @ColorRes
        public static final int union_pay_fonts_shadow_color = 2131100153;
        @ColorRes
        public static final int union_pay_grey_other = 2131100154;
        @ColorRes
        public static final int union_pay_main_text_color = 2131100155;
        @ColorRes
        public static final int union_pay_main_theme_color = 2131100156;
        @ColorRes
        public static final int union_pay_migu_money_tag_bg = 2131100157;
        @ColorRes
        public static final int union_pay_migu_money_tag_text = 2131100158;
        @ColorRes
        public static final int union_pay_migubutton_color_disable = 2131100159;
        @ColorRes
        public static final int union_pay_migubutton_color_pressed = 2131100160;
        @ColorRes
        public static final int union_pay_recharge_amount_text_color = 2131100161;
        @ColorRes
        public static final int union_pay_recharge_fee_text_color = 2131100162;
        @ColorRes
        public static final int union_pay_secondary_text_color = 2131100163;
        @ColorRes
        public static final int union_pay_stroke_color_3E8AFF = 2131100164;
        @ColorRes
        public static final int union_pay_success = 2131100165;
        @ColorRes
        public static final int union_pay_tv_border_color_B1BFCD = 2131100166;
        @ColorRes
        public static final int union_pay_tv_color_31363E = 2131100167;
        @ColorRes
        public static final int union_pay_tv_color_3778FF = 2131100168;
        @ColorRes
        public static final int union_pay_tv_color_464C56 = 2131100169;
        @ColorRes
        public static final int union_pay_tv_color_656E7E = 2131100170;
        @ColorRes
        public static final int union_pay_tv_color_B0B3B5 = 2131100171;
        @ColorRes
        public static final int union_pay_tv_color_DBDDDF = 2131100172;
        @ColorRes
        public static final int union_pay_tv_color_one = 2131100173;
        @ColorRes
        public static final int union_pay_tv_color_red = 2131100174;
        @ColorRes
        public static final int union_pay_tv_color_three = 2131100175;
        @ColorRes
        public static final int union_pay_tv_color_two = 2131100176;
        /**
         * This last declaration holds the highest value in the class, 2131100177, well below
         * Integer.MAX_VALUE. Appending more entries does not by itself change any existing number.
         */
        @ColorRes
        public static final int union_pay_white = 2131100177;
    }
}
