package com.zendarel.lib_ring;
import android.support.annotation.DimenRes;

/**
 * Resource ID constants for this module's dimension resources. Every field is static final with a
 * literal value, so the compiler copies each value into any code that reads it. Changing a value
 * here does nothing for callers that were already compiled until they are rebuilt.
 */
public final class R2 {

    /**
     * All values follow the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x08 for every entry in this class, and the entry index in the low 16 bits. For example,
     * dimen_6dp = 0x7f08010a has entry index 0x010a = 266.
     */
    public static final class dimen {
        @DimenRes
        public static final int dimen_6dp = 0x7f08010a;

        /**
         * Fields are sorted by name in plain character order, and each entry index is one more
         * than the one before. So dimen_6dp (0x010a) comes right before dimen_70dp (0x010b),
         * because '6' sorts before '7' no matter how long the number is.
         */
        @DimenRes
        public static final int dimen_70dp = 0x7f08010b;

        @DimenRes
        public static final int dimen_72dp = 0x7f08010c;

        @DimenRes
        public static final int dimen_74dp = 0x7f08010d;

        @DimenRes
        public static final int dimen_75dp = 0x7f08010e;

        @DimenRes
        public static final int dimen_76dp = 0x7f08010f;

        @DimenRes
        public static final int dimen_79dp = 0x7f080110;

        @DimenRes
        public static final int dimen_7dp = 0x7f080111;

        @DimenRes
        public static final int dimen_80dp = 0x7f080112;

        @DimenRes
        public static final int dimen_82dp = 0x7f080113;

        @DimenRes
        public static final int dimen_84dp = 0x7f080114;

        @DimenRes
        public static final int dimen_85dp = 0x7f080115;

        @DimenRes
        public static final int dimen_86dp = 0x7f080116;

        @DimenRes
        public static final int dimen_88dp = 0x7f080117;

        @DimenRes
        public static final int dimen_8dp = 0x7f080118;

        @DimenRes
        public static final int dimen_90dp = 0x7f080119;

        @DimenRes
        public static final int dimen_94dp = 0x7f08011a;

        @DimenRes
        public static final int dimen_95dp = 0x7f08011b;

        @DimenRes
        public static final int dimen_97dp = 0x7f08011c;

        @DimenRes
        public static final int dimen_9dp = 0x7f08011d;

        @DimenRes
        public static final int dimen_9sp = 0x7f08011e;

        /**
         * dimen_n2dp comes after dimen_9sp because lowercase letters sort after digits, even
         * though it looks out of place in a numeric run.
         */
        @DimenRes
        public static final int dimen_n2dp = 0x7f08011f;

        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f080120;

        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f080121;

        @DimenRes
        public static final int dp_0 = 0x7f080122;

        @DimenRes
        public static final int dp_1 = 0x7f080123;

        /**
         * Digit-by-digit ordering puts dp_10 and dp_100 right after dp_1 and before dp_104, not in
         * numeric order. Inserting a new name anywhere in this class moves the index of every
         * later field up by one, so the values after it have to change together.
         */
        @DimenRes
        public static final int dp_10 = 0x7f080124;

        @DimenRes
        public static final int dp_100 = 0x7f080125;

        @DimenRes
        public static final int dp_104 = 0x7f080126;

        @DimenRes
        public static final int dp_107 = 0x7f080127;

        @DimenRes
        public static final int dp_108 = 0x7f080128;

        @DimenRes
        public static final int dp_11 = 0x7f080129;

        @DimenRes
        public static final int dp_110 = 0x7f08012a;

        @DimenRes
        public static final int dp_112 = 0x7f08012b;

        @DimenRes
        public static final int dp_115 = 0x7f08012c;

        @DimenRes
        public static final int dp_12 = 0x7f08012d;

        @DimenRes
        public static final int dp_120 = 0x7f08012e;

        @DimenRes
        public static final int dp_121 = 0x7f08012f;

        @DimenRes
        public static final int dp_127 = 0x7f080130;

        @DimenRes
        public static final int dp_13 = 0x7f080131;

        @DimenRes
        public static final int dp_130 = 0x7f080132;

        @DimenRes
        public static final int dp_131 = 0x7f080133;

        @DimenRes
        public static final int dp_134 = 0x7f080134;

        @DimenRes
        public static final int dp_135 = 0x7f080135;

        @DimenRes
        public static final int dp_14 = 0x7f080136;

        @DimenRes
        public static final int dp_140 = 0x7f080137;

        @DimenRes
        public static final int dp_141 = 0x7f080138;

        @DimenRes
        public static final int dp_142 = 0x7f080139;

        @DimenRes
        public static final int dp_144 = 0x7f08013a;

        @DimenRes
        public static final int dp_15 = 0x7f08013b;

        @DimenRes
        public static final int dp_150 = 0x7f08013c;

        @DimenRes
        public static final int dp_155 = 0x7f08013d;

        @DimenRes
        public static final int dp_157 = 0x7f08013e;

        @DimenRes
        public static final int dp_158 = 0x7f08013f;

        @DimenRes
        public static final int dp_16 = 0x7f080140;

        @DimenRes
        public static final int dp_160 = 0x7f080141;

        @DimenRes
        public static final int dp_163 = 0x7f080142;

        @DimenRes
        public static final int dp_164 = 0x7f080143;

        @DimenRes
        public static final int dp_165 = 0x7f080144;

        @DimenRes
        public static final int dp_168 = 0x7f080145;

        @DimenRes
        public static final int dp_17 = 0x7f080146;

        @DimenRes
        public static final int dp_170 = 0x7f080147;

        @DimenRes
        public static final int dp_172 = 0x7f080148;

        @DimenRes
        public static final int dp_175 = 0x7f080149;

        @DimenRes
        public static final int dp_176 = 0x7f08014a;

        @DimenRes
        public static final int dp_18 = 0x7f08014b;

        @DimenRes
        public static final int dp_180 = 0x7f08014c;

        @DimenRes
        public static final int dp_191 = 0x7f08014d;

        @DimenRes
        public static final int dp_192 = 0x7f08014e;

        @DimenRes
        public static final int dp_194 = 0x7f08014f;

        /**
         * dp_1_5 follows dp_194 because '_' (0x5F) sorts after every digit. The same rule places
         * dp_3_5 after dp_38 and dp_8_5 after dp_88.
         */
        @DimenRes
        public static final int dp_1_5 = 0x7f080150;

        @DimenRes
        public static final int dp_2 = 0x7f080151;

        @DimenRes
        public static final int dp_20 = 0x7f080152;

        @DimenRes
        public static final int dp_200 = 0x7f080153;

        @DimenRes
        public static final int dp_202 = 0x7f080154;

        @DimenRes
        public static final int dp_205 = 0x7f080155;

        @DimenRes
        public static final int dp_206 = 0x7f080156;

        @DimenRes
        public static final int dp_21 = 0x7f080157;

        @DimenRes
        public static final int dp_216 = 0x7f080158;

        @DimenRes
        public static final int dp_22 = 0x7f080159;

        @DimenRes
        public static final int dp_220 = 0x7f08015a;

        @DimenRes
        public static final int dp_225 = 0x7f08015b;

        @DimenRes
        public static final int dp_228 = 0x7f08015c;

        @DimenRes
        public static final int dp_23 = 0x7f08015d;

        @DimenRes
        public static final int dp_230 = 0x7f08015e;

        @DimenRes
        public static final int dp_235 = 0x7f08015f;

        @DimenRes
        public static final int dp_238 = 0x7f080160;

        @DimenRes
        public static final int dp_24 = 0x7f080161;

        @DimenRes
        public static final int dp_240 = 0x7f080162;

        @DimenRes
        public static final int dp_242 = 0x7f080163;

        @DimenRes
        public static final int dp_25 = 0x7f080164;

        @DimenRes
        public static final int dp_250 = 0x7f080165;

        @DimenRes
        public static final int dp_255 = 0x7f080166;

        @DimenRes
        public static final int dp_257 = 0x7f080167;

        @DimenRes
        public static final int dp_26 = 0x7f080168;

        @DimenRes
        public static final int dp_260 = 0x7f080169;

        @DimenRes
        public static final int dp_268 = 0x7f08016a;

        @DimenRes
        public static final int dp_27 = 0x7f08016b;

        @DimenRes
        public static final int dp_28 = 0x7f08016c;

        @DimenRes
        public static final int dp_286 = 0x7f08016d;

        @DimenRes
        public static final int dp_290 = 0x7f08016e;

        @DimenRes
        public static final int dp_3 = 0x7f08016f;

        @DimenRes
        public static final int dp_30 = 0x7f080170;

        @DimenRes
        public static final int dp_300 = 0x7f080171;

        @DimenRes
        public static final int dp_31 = 0x7f080172;

        @DimenRes
        public static final int dp_32 = 0x7f080173;

        @DimenRes
        public static final int dp_320 = 0x7f080174;

        @DimenRes
        public static final int dp_335 = 0x7f080175;

        @DimenRes
        public static final int dp_34 = 0x7f080176;

        @DimenRes
        public static final int dp_35 = 0x7f080177;

        @DimenRes
        public static final int dp_36 = 0x7f080178;

        @DimenRes
        public static final int dp_37 = 0x7f080179;

        @DimenRes
        public static final int dp_38 = 0x7f08017a;

        @DimenRes
        public static final int dp_3_5 = 0x7f08017b;

        @DimenRes
        public static final int dp_4 = 0x7f08017c;

        @DimenRes
        public static final int dp_40 = 0x7f08017d;

        @DimenRes
        public static final int dp_41 = 0x7f08017e;

        @DimenRes
        public static final int dp_410 = 0x7f08017f;

        @DimenRes
        public static final int dp_42 = 0x7f080180;

        @DimenRes
        public static final int dp_44 = 0x7f080181;

        @DimenRes
        public static final int dp_45 = 0x7f080182;

        @DimenRes
        public static final int dp_46 = 0x7f080183;

        @DimenRes
        public static final int dp_47 = 0x7f080184;

        @DimenRes
        public static final int dp_48 = 0x7f080185;

        @DimenRes
        public static final int dp_49 = 0x7f080186;

        @DimenRes
        public static final int dp_5 = 0x7f080187;

        @DimenRes
        public static final int dp_50 = 0x7f080188;

        @DimenRes
        public static final int dp_51 = 0x7f080189;

        @DimenRes
        public static final int dp_54 = 0x7f08018a;

        @DimenRes
        public static final int dp_55 = 0x7f08018b;

        @DimenRes
        public static final int dp_56 = 0x7f08018c;

        @DimenRes
        public static final int dp_58 = 0x7f08018d;

        @DimenRes
        public static final int dp_6 = 0x7f08018e;

        @DimenRes
        public static final int dp_60 = 0x7f08018f;

        @DimenRes
        public static final int dp_62 = 0x7f080190;

        @DimenRes
        public static final int dp_64 = 0x7f080191;

        @DimenRes
        public static final int dp_66 = 0x7f080192;

        @DimenRes
        public static final int dp_68 = 0x7f080193;

        @DimenRes
        public static final int dp_7 = 0x7f080194;

        @DimenRes
        public static final int dp_70 = 0x7f080195;

        @DimenRes
        public static final int dp_74 = 0x7f080196;

        @DimenRes
        public static final int dp_75 = 0x7f080197;

        @DimenRes
        public static final int dp_77 = 0x7f080198;

        @DimenRes
        public static final int dp_78 = 0x7f080199;

        @DimenRes
        public static final int dp_8 = 0x7f08019a;

        @DimenRes
        public static final int dp_80 = 0x7f08019b;

        @DimenRes
        public static final int dp_85 = 0x7f08019c;

        @DimenRes
        public static final int dp_88 = 0x7f08019d;

        @DimenRes
        public static final int dp_8_5 = 0x7f08019e;

        @DimenRes
        public static final int dp_9 = 0x7f08019f;

        @DimenRes
        public static final int dp_90 = 0x7f0801a0;

        @DimenRes
        public static final int dp_97 = 0x7f0801a1;

        /**
         * The dp__ names follow dp_97 for the same reason: a second '_' sorts after any digit in
         * that position.
         */
        @DimenRes
        public static final int dp__15 = 0x7f0801a2;

        @DimenRes
        public static final int dp__2_5 = 0x7f0801a3;

        @DimenRes
        public static final int dp__30 = 0x7f0801a4;

        @DimenRes
        public static final int dp__48 = 0x7f0801a5;

        @DimenRes
        public static final int dp__65 = 0x7f0801a6;

        @DimenRes
        public static final int dp__7 = 0x7f0801a7;

        /**
         * dp_half comes after the whole dp__ group because lowercase letters sort after '_'.
         */
        @DimenRes
        public static final int dp_half = 0x7f0801a8;

        /**
         * Names with other prefixes continue the same sequence. The entry index does not restart
         * per prefix, so fab_margin is simply 0x01a9, one past dp_half.
         */
        @DimenRes
        public static final int fab_margin = 0x7f0801a9;

        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0801aa;

        @DimenRes
        public static final int fastscroll_margin = 0x7f0801ab;

        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0801ac;

        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0801ad;

        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0801ae;

        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0801af;

        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0801b0;

        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0801b1;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0801b2;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0801b3;

        @DimenRes
        public static final int interval_grid_item = 0x7f0801b4;

        @DimenRes
        public static final int interval_grid_view = 0x7f0801b5;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0801b6;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0801b7;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0801b8;

        @DimenRes
        public static final int miniplayer_height = 0x7f0801b9;

        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0801ba;

        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0801bb;

        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0801bc;

        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0801bd;

        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f0801be;

        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0801bf;

        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0801c0;

        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0801c1;

        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0801c2;

        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0801c3;

        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0801c4;

        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0801c5;

        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0801c6;

        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0801c7;

        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0801c8;

        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0801c9;

        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0801ca;

        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0801cb;

        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0801cc;

        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0801cd;

        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0801ce;

        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0801cf;

        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0801d0;

        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0801d1;

        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0801d2;

        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f0801d3;

        @DimenRes
        public static final int mtrl_btn_z = 0x7f0801d4;

        @DimenRes
        public static final int mtrl_card_elevation = 0x7f0801d5;

        @DimenRes
        public static final int mtrl_card_spacing = 0x7f0801d6;

        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f0801d7;

        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f0801d8;

        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f0801d9;

        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0801da;

        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f0801db;

        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f0801dc;

        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f0801dd;

        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f0801de;

        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f0801df;

        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f0801e0;

        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f0801e1;

        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0801e2;

        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f0801e3;

        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0801e4;

        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f0801e5;

        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f0801e6;

        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0801e7;

        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0801e8;

        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f0801e9;

        @DimenRes
        public static final int notification_action_icon_size = 0x7f0801ea;

        @DimenRes
        public static final int notification_action_text_size = 0x7f0801eb;

        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0801ec;

        @DimenRes
        public static final int notification_content_margin_start = 0x7f0801ed;

        @DimenRes
        public static final int notification_large_icon_height = 0x7f0801ee;

        @DimenRes
        public static final int notification_large_icon_width = 0x7f0801ef;

        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0801f0;

        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0801f1;

        @DimenRes
        public static final int notification_right_icon_size = 0x7f0801f2;

        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0801f3;

        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0801f4;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0801f5;

        @DimenRes
        public static final int notification_subtext_size = 0x7f0801f6;

        @DimenRes
        public static final int notification_top_pad = 0x7f0801f7;

        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0801f8;

        @DimenRes
        public static final int px_1 = 0x7f0801f9;

        /**
         * px_1_ sits directly after px_1 because a name that extends another by one character
         * sorts right behind it.
         */
        @DimenRes
        public static final int px_1_ = 0x7f0801fa;

        @DimenRes
        public static final int px_2 = 0x7f0801fb;

        @DimenRes
        public static final int ring_tabs_height = 0x7f0801fc;

        @DimenRes
        public static final int ripple_radius = 0x7f0801fd;

        @DimenRes
        public static final int setting_short_line_1_px = 0x7f0801fe;

        /**
         * The ID carries no size or unit. A name such as sp_10 lives in the same type, 0x08, as
         * the dp names, and what it resolves to at run time comes from the resource value, not
         * from this constant.
         */
        @DimenRes
        public static final int sp_10 = 0x7f0801ff;

        @DimenRes
        public static final int sp_12 = 0x7f080200;

        @DimenRes
        public static final int sp_14 = 0x7f080201;

        @DimenRes
        public static final int sp_15 = 0x7f080202;

        @DimenRes
        public static final int sp_16 = 0x7f080203;

        @DimenRes
        public static final int sp_18 = 0x7f080204;

        @DimenRes
        public static final int sp_22 = 0x7f080205;

        @DimenRes
        public static final int sp_9 = 0x7f080206;

        @DimenRes
        public static final int subtitle_corner_radius = 0x7f080207;

        @DimenRes
        public static final int subtitle_outline_width = 0x7f080208;

        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f080209;

        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f08020a;

        /**
         * The sunshine_ names are ordered among the rest by their full name, not grouped by
         * meaning, so related names can end up far apart in this list.
         */
        @DimenRes
        public static final int sunshine_dimen_268dp = 0x7f08020b;

        @DimenRes
        public static final int sunshine_dimen_30sp = 0x7f08020c;

        @DimenRes
        public static final int sunshine_dimen_5dp = 0x7f08020d;

        @DimenRes
        public static final int sunshine_dimen_74dp = 0x7f08020e;

        @DimenRes
        public static final int sunshine_dimen_86dp = 0x7f08020f;

        @DimenRes
        public static final int tab_concert_height = 0x7f080210;

        @DimenRes
        public static final int text_10_dp = 0x7f080211;

        @DimenRes
        public static final int text_12_dp = 0x7f080212;

        @DimenRes
        public static final int text_16_dp = 0x7f080213;

        @DimenRes
        public static final int tooltip_corner_radius = 0x7f080214;

        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f080215;

        @DimenRes
        public static final int tooltip_margin = 0x7f080216;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f080217;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f080218;

        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f080219;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f08021a;

        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f08021b;

        /**
         * The up_dimen_ names follow the same digit-by-digit rule as the dp_ names: up_dimen_0_5dp
         * precedes up_dimen_0dp because '_' sorts before 'd'.
         */
        @DimenRes
        public static final int up_dimen_0_5dp = 0x7f08021c;

        @DimenRes
        public static final int up_dimen_0dp = 0x7f08021d;

        @DimenRes
        public static final int up_dimen_100dp = 0x7f08021e;

        @DimenRes
        public static final int up_dimen_104dp = 0x7f08021f;

        @DimenRes
        public static final int up_dimen_10dp = 0x7f080220;

        @DimenRes
        public static final int up_dimen_10sp = 0x7f080221;

        @DimenRes
        public static final int up_dimen_116dp = 0x7f080222;

        @DimenRes
        public static final int up_dimen_11dp = 0x7f080223;

        @DimenRes
        public static final int up_dimen_11sp = 0x7f080224;

        @DimenRes
        public static final int up_dimen_120dp = 0x7f080225;

        @DimenRes
        public static final int up_dimen_122dp = 0x7f080226;

        @DimenRes
        public static final int up_dimen_124dp = 0x7f080227;

        @DimenRes
        public static final int up_dimen_125dp = 0x7f080228;

        @DimenRes
        public static final int up_dimen_12dp = 0x7f080229;

        @DimenRes
        public static final int up_dimen_12sp = 0x7f08022a;

        @DimenRes
        public static final int up_dimen_136dp = 0x7f08022b;

        @DimenRes
        public static final int up_dimen_13dp = 0x7f08022c;

        @DimenRes
        public static final int up_dimen_13sp = 0x7f08022d;

        @DimenRes
        public static final int up_dimen_140dp = 0x7f08022e;

        @DimenRes
        public static final int up_dimen_14dp = 0x7f08022f;

        @DimenRes
        public static final int up_dimen_14sp = 0x7f080230;

        @DimenRes
        public static final int up_dimen_150dp = 0x7f080231;

        @DimenRes
        public static final int up_dimen_151dp = 0x7f080232;

        @DimenRes
        public static final int up_dimen_153dp = 0x7f080233;

        @DimenRes
        public static final int up_dimen_15dp = 0x7f080234;

        @DimenRes
        public static final int up_dimen_15sp = 0x7f080235;

        @DimenRes
        public static final int up_dimen_160dp = 0x7f080236;

        @DimenRes
        public static final int up_dimen_161dp = 0x7f080237;

        @DimenRes
        public static final int up_dimen_16dp = 0x7f080238;

        @DimenRes
        public static final int up_dimen_16sp = 0x7f080239;

        @DimenRes
        public static final int up_dimen_170dp = 0x7f08023a;

        @DimenRes
        public static final int up_dimen_17dp = 0x7f08023b;

        @DimenRes
        public static final int up_dimen_17sp = 0x7f08023c;

        @DimenRes
        public static final int up_dimen_180dp = 0x7f08023d;

        @DimenRes
        public static final int up_dimen_18dp = 0x7f08023e;

        @DimenRes
        public static final int up_dimen_18sp = 0x7f08023f;

        @DimenRes
        public static final int up_dimen_190dp = 0x7f080240;

        @DimenRes
        public static final int up_dimen_19dp = 0x7f080241;

        @DimenRes
        public static final int up_dimen_19sp = 0x7f080242;

        @DimenRes
        public static final int up_dimen_1dp = 0x7f080243;

        @DimenRes
        public static final int up_dimen_200dp = 0x7f080244;

        @DimenRes
        public static final int up_dimen_208dp = 0x7f080245;

        @DimenRes
        public static final int up_dimen_20dp = 0x7f080246;

        @DimenRes
        public static final int up_dimen_20px = 0x7f080247;

        @DimenRes
        public static final int up_dimen_20sp = 0x7f080248;

        /**
         * This is the last entry, index 0x0249 = 585. With the first at 0x010a = 266, the class
         * holds 585 − 266 + 1 = 320 constants with no gaps in the sequence.
         */
        @DimenRes
        public static final int up_dimen_21sp = 0x7f080249;
    }
}
