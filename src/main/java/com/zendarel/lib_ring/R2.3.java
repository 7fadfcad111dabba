package com.zendarel.lib_ring;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Every field is a static final int set from a constant, so javac copies the number into each
 * class that reads it. A caller keeps the old number until it is recompiled. Being compile-time
 * constants, these fields can also be used as annotation arguments and switch case labels, which a
 * non-final field could not. At runtime only the int reaches the resource lookup. A value that no
 * longer matches the packaged resource table resolves to a different resource or throws
 * Resources.NotFoundException.
 */
public final class R2 {

    /**
     * The IDs follow the platform's package, type and entry layout. In 0x7f080001 the top byte is
     * 0x7f, the next byte 0x08 is the type shared by every entry in this class, and the low 16
     * bits, 0x0001, are the entry index. The 265 entries run without gaps from 0x0001 to 0x0109 in
     * ASCII name order. A name inserted mid-list therefore needs every later index moved up by one
     * to keep both rules.
     */
    public static final class dimen {
        @DimenRes
        public static final int WheelIndicatorSize = 0x7f080001;
        @DimenRes
        public static final int WheelItemSpace = 0x7f080002;
        @DimenRes
        public static final int WheelItemTextSize = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_default_padding_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000f;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f080010;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080011;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080012;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080013;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080014;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080015;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080016;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f080017;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080018;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080019;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f08001a;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f08001b;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f08001c;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f08001d;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001e;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001f;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 0x7f080021;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f080022;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f080028;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080029;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f08002a;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f08002b;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f08002c;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f08002d;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f08002e;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f08002f;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f080030;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f080031;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f080032;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f080033;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f080034;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080035;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080036;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080037;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080038;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080039;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f08003a;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f08003b;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f08003c;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f08003d;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f08003e;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f08003f;
        @DimenRes
        public static final int abc_switch_padding = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f08004c;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f08004d;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f08004e;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f08004f;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080050;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f080051;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f080052;
        @DimenRes
        public static final int basic_cover_height = 0x7f080053;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f080054;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f080055;
        @DimenRes
        public static final int cardview_default_radius = 0x7f080056;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f080057;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080058;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080059;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f08005a;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f08005b;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 0x7f08005c;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 0x7f08005d;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f08005e;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f08005f;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 0x7f080060;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080061;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080062;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080063;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 0x7f080064;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080065;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f080066;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f080067;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f080068;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f080069;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08006a;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f08006b;
        @DimenRes
        public static final int design_fab_border_width = 0x7f08006c;
        @DimenRes
        public static final int design_fab_elevation = 0x7f08006d;
        @DimenRes
        public static final int design_fab_image_size = 0x7f08006e;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f08006f;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080070;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 0x7f080071;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080072;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080073;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080074;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080075;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 0x7f080076;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 0x7f080077;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f080078;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f080079;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08007a;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08007b;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f08007c;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f08007d;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08007e;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f08007f;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080080;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080081;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080082;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080083;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080084;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080085;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080086;
        @DimenRes
        public static final int design_tab_text_size = 0x7f080087;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f080088;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 0x7f080089;
        @DimenRes
        public static final int desk_lrc_height_75 = 0x7f08008a;
        @DimenRes
        public static final int desk_lrc_margin_top = 0x7f08008b;
        @DimenRes
        public static final int desk_lrc_width = 0x7f08008c;
        @DimenRes
        public static final int desk_lrc_width_270 = 0x7f08008d;
        @DimenRes
        public static final int dev_options_arrow_icon_size = 0x7f08008e;
        @DimenRes
        public static final int dev_options_divider_height = 0x7f08008f;
        @DimenRes
        public static final int dev_options_get_token_btn_width = 0x7f080090;
        @DimenRes
        public static final int dev_options_item_height = 0x7f080091;
        @DimenRes
        public static final int dev_options_margin = 0x7f080092;
        @DimenRes
        public static final int dialog_fixed_height_major = 0x7f080093;
        @DimenRes
        public static final int dialog_fixed_height_minor = 0x7f080094;
        @DimenRes
        public static final int dialog_fixed_width_major = 0x7f080095;
        @DimenRes
        public static final int dialog_fixed_width_minor = 0x7f080096;
        /**
         * dimen0_5dp and dimen_0_5dp are separate entries with separate IDs. The digit '0' sorts
         * before '_', so dimen0_5dp comes first. Nothing here says the two hold the same value, so
         * switching a caller from one to the other is not a no-op.
         */
        @DimenRes
        public static final int dimen0_5dp = 0x7f080097;
        @DimenRes
        public static final int dimen_0_5dp = 0x7f080098;
        @DimenRes
        public static final int dimen_0dp = 0x7f080099;
        @DimenRes
        public static final int dimen_100dp = 0x7f08009a;
        @DimenRes
        public static final int dimen_104dp = 0x7f08009b;
        @DimenRes
        public static final int dimen_10dp = 0x7f08009c;
        @DimenRes
        public static final int dimen_10sp = 0x7f08009d;
        /**
         * Names are compared character by character, not by the number inside them. So dimen_10sp
         * (0x9d) is followed by dimen_116dp (0x9e) and then dimen_11dp (0x9f), because "116dp" and
         * "11dp" share the prefix "11" and then '6' sorts before 'd'.
         */
        @DimenRes
        public static final int dimen_116dp = 0x7f08009e;
        @DimenRes
        public static final int dimen_11dp = 0x7f08009f;
        @DimenRes
        public static final int dimen_11sp = 0x7f0800a0;
        @DimenRes
        public static final int dimen_120dp = 0x7f0800a1;
        @DimenRes
        public static final int dimen_122dp = 0x7f0800a2;
        @DimenRes
        public static final int dimen_124dp = 0x7f0800a3;
        @DimenRes
        public static final int dimen_125dp = 0x7f0800a4;
        @DimenRes
        public static final int dimen_128dp = 0x7f0800a5;
        @DimenRes
        public static final int dimen_12dp = 0x7f0800a6;
        @DimenRes
        public static final int dimen_12sp = 0x7f0800a7;
        @DimenRes
        public static final int dimen_136dp = 0x7f0800a8;
        @DimenRes
        public static final int dimen_13dp = 0x7f0800a9;
        @DimenRes
        public static final int dimen_13sp = 0x7f0800aa;
        @DimenRes
        public static final int dimen_140dp = 0x7f0800ab;
        @DimenRes
        public static final int dimen_144dp = 0x7f0800ac;
        @DimenRes
        public static final int dimen_14dp = 0x7f0800ad;
        @DimenRes
        public static final int dimen_14sp = 0x7f0800ae;
        @DimenRes
        public static final int dimen_150dp = 0x7f0800af;
        @DimenRes
        public static final int dimen_151dp = 0x7f0800b0;
        @DimenRes
        public static final int dimen_153dp = 0x7f0800b1;
        @DimenRes
        public static final int dimen_15dp = 0x7f0800b2;
        @DimenRes
        public static final int dimen_15sp = 0x7f0800b3;
        @DimenRes
        public static final int dimen_160dp = 0x7f0800b4;
        @DimenRes
        public static final int dimen_161dp = 0x7f0800b5;
        @DimenRes
        public static final int dimen_167dp = 0x7f0800b6;
        @DimenRes
        public static final int dimen_16dp = 0x7f0800b7;
        @DimenRes
        public static final int dimen_16sp = 0x7f0800b8;
        @DimenRes
        public static final int dimen_170dp = 0x7f0800b9;
        @DimenRes
        public static final int dimen_17dp = 0x7f0800ba;
        @DimenRes
        public static final int dimen_17sp = 0x7f0800bb;
        @DimenRes
        public static final int dimen_180dp = 0x7f0800bc;
        @DimenRes
        public static final int dimen_18dp = 0x7f0800bd;
        @DimenRes
        public static final int dimen_18sp = 0x7f0800be;
        @DimenRes
        public static final int dimen_190dp = 0x7f0800bf;
        @DimenRes
        public static final int dimen_19dp = 0x7f0800c0;
        @DimenRes
        public static final int dimen_19sp = 0x7f0800c1;
        @DimenRes
        public static final int dimen_1dp = 0x7f0800c2;
        @DimenRes
        public static final int dimen_200dp = 0x7f0800c3;
        @DimenRes
        public static final int dimen_208dp = 0x7f0800c4;
        @DimenRes
        public static final int dimen_20dp = 0x7f0800c5;
        /**
         * The px ending is only part of the name. This constant holds an ID, and the unit comes
         * from the value stored for this entry in the resources.
         */
        @DimenRes
        public static final int dimen_20px = 0x7f0800c6;
        @DimenRes
        public static final int dimen_20sp = 0x7f0800c7;
        @DimenRes
        public static final int dimen_210dp = 0x7f0800c8;
        @DimenRes
        public static final int dimen_21dp = 0x7f0800c9;
        @DimenRes
        public static final int dimen_21sp = 0x7f0800ca;
        @DimenRes
        public static final int dimen_22dp = 0x7f0800cb;
        @DimenRes
        public static final int dimen_22sp = 0x7f0800cc;
        @DimenRes
        public static final int dimen_23dp = 0x7f0800cd;
        @DimenRes
        public static final int dimen_240dp = 0x7f0800ce;
        @DimenRes
        public static final int dimen_245dp = 0x7f0800cf;
        @DimenRes
        public static final int dimen_248dp = 0x7f0800d0;
        @DimenRes
        public static final int dimen_24dp = 0x7f0800d1;
        @DimenRes
        public static final int dimen_24sp = 0x7f0800d2;
        @DimenRes
        public static final int dimen_25dp = 0x7f0800d3;
        @DimenRes
        public static final int dimen_25sp = 0x7f0800d4;
        @DimenRes
        public static final int dimen_260dp = 0x7f0800d5;
        @DimenRes
        public static final int dimen_26dp = 0x7f0800d6;
        @DimenRes
        public static final int dimen_27dp = 0x7f0800d7;
        @DimenRes
        public static final int dimen_282dp = 0x7f0800d8;
        /**
         * dimen_28dip sorts before dimen_28dp because 'i' precedes 'p'. They are distinct entries
         * with their own IDs and are not aliases of each other.
         */
        @DimenRes
        public static final int dimen_28dip = 0x7f0800d9;
        @DimenRes
        public static final int dimen_28dp = 0x7f0800da;
        @DimenRes
        public static final int dimen_290dp = 0x7f0800db;
        @DimenRes
        public static final int dimen_292dp = 0x7f0800dc;
        @DimenRes
        public static final int dimen_2dp = 0x7f0800dd;
        @DimenRes
        public static final int dimen_30dp = 0x7f0800de;
        @DimenRes
        public static final int dimen_316dp = 0x7f0800df;
        @DimenRes
        public static final int dimen_31dp = 0x7f0800e0;
        @DimenRes
        public static final int dimen_320dp = 0x7f0800e1;
        @DimenRes
        public static final int dimen_322dp = 0x7f0800e2;
        @DimenRes
        public static final int dimen_326dp = 0x7f0800e3;
        @DimenRes
        public static final int dimen_32dp = 0x7f0800e4;
        @DimenRes
        public static final int dimen_335dp = 0x7f0800e5;
        @DimenRes
        public static final int dimen_34dp = 0x7f0800e6;
        @DimenRes
        public static final int dimen_35dp = 0x7f0800e7;
        @DimenRes
        public static final int dimen_35sp = 0x7f0800e8;
        @DimenRes
        public static final int dimen_36dp = 0x7f0800e9;
        @DimenRes
        public static final int dimen_36sp = 0x7f0800ea;
        @DimenRes
        public static final int dimen_370dp = 0x7f0800eb;
        @DimenRes
        public static final int dimen_38dp = 0x7f0800ec;
        @DimenRes
        public static final int dimen_3dp = 0x7f0800ed;
        @DimenRes
        public static final int dimen_400dp = 0x7f0800ee;
        @DimenRes
        public static final int dimen_40dp = 0x7f0800ef;
        @DimenRes
        public static final int dimen_412dp = 0x7f0800f0;
        @DimenRes
        public static final int dimen_41dp = 0x7f0800f1;
        @DimenRes
        public static final int dimen_42dp = 0x7f0800f2;
        @DimenRes
        public static final int dimen_438dp = 0x7f0800f3;
        @DimenRes
        public static final int dimen_43dp = 0x7f0800f4;
        @DimenRes
        public static final int dimen_44dp = 0x7f0800f5;
        @DimenRes
        public static final int dimen_45dp = 0x7f0800f6;
        @DimenRes
        public static final int dimen_46dp = 0x7f0800f7;
        @DimenRes
        public static final int dimen_47dp = 0x7f0800f8;
        @DimenRes
        public static final int dimen_48_5dp = 0x7f0800f9;
        @DimenRes
        public static final int dimen_48dp = 0x7f0800fa;
        @DimenRes
        public static final int dimen_49dp = 0x7f0800fb;
        @DimenRes
        public static final int dimen_4dp = 0x7f0800fc;
        @DimenRes
        public static final int dimen_50dp = 0x7f0800fd;
        @DimenRes
        public static final int dimen_52dp = 0x7f0800fe;
        @DimenRes
        public static final int dimen_55dp = 0x7f0800ff;
        @DimenRes
        public static final int dimen_56dp = 0x7f080100;
        @DimenRes
        public static final int dimen_59dp = 0x7f080101;
        @DimenRes
        public static final int dimen_5dp = 0x7f080102;
        @DimenRes
        public static final int dimen_60dp = 0x7f080103;
        @DimenRes
        public static final int dimen_61dp = 0x7f080104;
        @DimenRes
        public static final int dimen_64dp = 0x7f080105;
        @DimenRes
        public static final int dimen_65dp = 0x7f080106;
        @DimenRes
        public static final int dimen_66dp = 0x7f080107;
        @DimenRes
        public static final int dimen_68dp = 0x7f080108;
        @DimenRes
        public static final int dimen_69dp = 0x7f080109;
    }

    /**
     * Drawable IDs carry type byte 0x09 instead of 0x08. Here they run from entry 0x03c4 to
     * 0x03e7, which is 36 consecutive indices, again in ASCII name order of the field names.
     */
    public static final class drawable {
        @DrawableRes
        public static final int video_ringtone_preloading = 0x7f0903c4;
        @DrawableRes
        public static final int video_speed_vertical = 0x7f0903c5;
        @DrawableRes
        public static final int video_voice_close_vertical = 0x7f0903c6;
        @DrawableRes
        public static final int video_voice_open_vertical = 0x7f0903c7;
        @DrawableRes
        public static final int videobell = 0x7f0903c8;
        @DrawableRes
        public static final int videoplayer_oversea_bg = 0x7f0903c9;
        @DrawableRes
        public static final int videoring_flows_bg = 0x7f0903ca;
        @DrawableRes
        public static final int videoring_player_play_normal = 0x7f0903cb;
        /**
         * The name is used exactly as it stands. Renaming the field alone would leave the ID
         * unchanged while breaking every caller that refers to it by this name.
         */
        @DrawableRes
        public static final int vidio_ring_tab = 0x7f0903cc;
        @DrawableRes
        public static final int view_new_tips_red_point = 0x7f0903cd;
        @DrawableRes
        public static final int wave_zoom_in = 0x7f0903ce;
        @DrawableRes
        public static final int wave_zoom_out = 0x7f0903cf;
        @DrawableRes
        public static final int wechat = 0x7f0903d0;
        @DrawableRes
        public static final int wechat_h = 0x7f0903d1;
        @DrawableRes
        public static final int weibosdk_common_shadow_top = 0x7f0903d2;
        @DrawableRes
        public static final int weibosdk_empty_failed = 0x7f0903d3;
        @DrawableRes
        public static final int white_corner_bg = 0x7f0903d4;
        @DrawableRes
        public static final int widget_fav = 0x7f0903d5;
        @DrawableRes
        public static final int widget_fav_local = 0x7f0903d6;
        @DrawableRes
        public static final int widget_next = 0x7f0903d7;
        @DrawableRes
        public static final int widget_next_f = 0x7f0903d8;
        @DrawableRes
        public static final int widget_next_n = 0x7f0903d9;
        @DrawableRes
        public static final int widget_pause = 0x7f0903da;
        @DrawableRes
        public static final int widget_play = 0x7f0903db;
        @DrawableRes
        public static final int widget_prev = 0x7f0903dc;
        @DrawableRes
        public static final int widget_prev_f = 0x7f0903dd;
        @DrawableRes
        public static final int widget_prev_n = 0x7f0903de;
        @DrawableRes
        public static final int widget_un_fav = 0x7f0903df;
        /**
         * xy and xy_mark are two entries with adjacent IDs. A name sorts before any longer name it
         * is a prefix of, so each plain name here comes directly before its _mark counterpart.
         */
        @DrawableRes
        public static final int xy = 0x7f0903e0;
        @DrawableRes
        public static final int xy_mark = 0x7f0903e1;
        @DrawableRes
        public static final int zc = 0x7f0903e2;
        @DrawableRes
        public static final int zc_mark = 0x7f0903e3;
        @DrawableRes
        public static final int zo = 0x7f0903e4;
        @DrawableRes
        public static final int zo_mark = 0x7f0903e5;
        @DrawableRes
        public static final int zx = 0x7f0903e6;
        @DrawableRes
        public static final int zx_mark = 0x7f0903e7;
    }
}
