package com.zendarel.lib_ring;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every constant in this class is a static final int with a literal initializer, so javac treats
 * it as a compile-time constant. The value is copied into each class that reads it, not looked up
 * here at run time. If a value here changes, every user must be recompiled, or it will keep
 * resolving the old ID. Being constant is also what lets these IDs appear in annotation arguments
 * and switch case labels, which a non-final field cannot.
 */
public final class R2 {

    /**
     * Color IDs follow the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
     * index. 2131099649 is 0x7F060001: package 0x7F, type 0x06, entry 1. Every constant in this
     * class shares the 0x7F06 prefix, and no entry may appear twice.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int ac_alpha95_c1 = 2131099674;
        @ColorRes
        public static final int ac_white = 2131099675;
        @ColorRes
        public static final int accent_material_dark = 2131099676;
        @ColorRes
        public static final int accent_material_light = 2131099677;
        @ColorRes
        public static final int actionbar_button_p = 2131099678;
        @ColorRes
        public static final int actionbar_menu_divitem = 2131099679;
        @ColorRes
        public static final int actionbar_menuandbar_divider = 2131099680;
        @ColorRes
        public static final int background_floating_material_dark = 2131099681;
        @ColorRes
        public static final int background_floating_material_light = 2131099682;
        @ColorRes
        public static final int background_material_dark = 2131099683;
        @ColorRes
        public static final int background_material_light = 2131099684;
        @ColorRes
        public static final int bg_color_3CA0D2 = 2131099685;
        @ColorRes
        public static final int bg_color_3f000000 = 2131099686;
        @ColorRes
        public static final int bg_color_6ecbed = 2131099687;
        @ColorRes
        public static final int bg_color_7F7F7F = 2131099688;
        @ColorRes
        public static final int bg_color_7e000000 = 2131099689;
        @ColorRes
        public static final int bg_color_C7CDD2 = 2131099690;
        @ColorRes
        public static final int bg_color_D6DADB = 2131099691;
        @ColorRes
        public static final int bg_color_E6E6E6 = 2131099692;
        @ColorRes
        public static final int bg_color_F2F4F5 = 2131099693;
        @ColorRes
        public static final int bg_color_F4F2F3 = 2131099694;
        @ColorRes
        public static final int bg_color_FF3366 = 2131099695;
        @ColorRes
        public static final int bg_color_actoinbar = 2131099696;
        @ColorRes
        public static final int bg_color_common_title = 2131099697;
        @ColorRes
        public static final int bg_color_e400077 = 2131099698;
        @ColorRes
        public static final int bg_color_for_dividing_line = 2131099699;
        @ColorRes
        public static final int black = 2131099700;
        @ColorRes
        public static final int black_transparency = 2131099701;
        @ColorRes
        public static final int black_transparency_one = 2131099702;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099703;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099704;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099705;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099706;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099707;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099708;
        @ColorRes
        public static final int button_material_dark = 2131099709;
        @ColorRes
        public static final int button_material_light = 2131099710;
        @ColorRes
        public static final int cardview_dark_background = 2131099711;
        @ColorRes
        public static final int cardview_light_background = 2131099712;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099713;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099714;
        @ColorRes
        public static final int cc22292c = 2131099715;
        @ColorRes
        public static final int colorAccent = 2131099716;
        @ColorRes
        public static final int colorPrimary = 2131099717;
        @ColorRes
        public static final int colorPrimaryDark = 2131099718;
        @ColorRes
        public static final int color_04BDBC = 2131099719;
        @ColorRes
        public static final int color_0d0d0d = 2131099720;
        @ColorRes
        public static final int color_10ffffff = 2131099721;
        @ColorRes
        public static final int color_19000000 = 2131099722;
        @ColorRes
        public static final int color_191919 = 2131099723;
        @ColorRes
        public static final int color_19ffff = 2131099724;
        @ColorRes
        public static final int color_1D2730 = 2131099725;
        @ColorRes
        public static final int color_1FC6B3 = 2131099726;
        @ColorRes
        public static final int color_1affffff = 2131099727;
        @ColorRes
        public static final int color_1e1e1e = 2131099728;
        @ColorRes
        public static final int color_1f2b42 = 2131099729;
        @ColorRes
        public static final int color_2196f3 = 2131099730;
        @ColorRes
        public static final int color_232439 = 2131099731;
        @ColorRes
        public static final int color_242237 = 2131099732;
        @ColorRes
        public static final int color_26000000 = 2131099733;
        @ColorRes
        public static final int color_2e1123 = 2131099734;
        @ColorRes
        public static final int color_33000000 = 2131099735;
        @ColorRes
        public static final int color_33e2e2e2 = 2131099736;
        @ColorRes
        public static final int color_33ffffff = 2131099737;
        @ColorRes
        public static final int color_37b753 = 2131099738;
        @ColorRes
        public static final int color_3a3a3a = 2131099739;
        @ColorRes
        public static final int color_3b89b8 = 2131099740;
        @ColorRes
        public static final int color_3f3f3f = 2131099741;
        @ColorRes
        public static final int color_42e91e63 = 2131099742;
        @ColorRes
        public static final int color_44000000 = 2131099743;
        @ColorRes
        public static final int color_44cccccc = 2131099744;
        @ColorRes
        public static final int color_48ffffff = 2131099745;
        @ColorRes
        public static final int color_4a86ec = 2131099746;
        @ColorRes
        public static final int color_4a90e2 = 2131099747;
        @ColorRes
        public static final int color_4d000000 = 2131099748;
        @ColorRes
        public static final int color_50cfcfcf = 2131099749;
        @ColorRes
        public static final int color_50ffffff = 2131099750;
        @ColorRes
        public static final int color_529ee4 = 2131099751;
        @ColorRes
        public static final int color_55c3d5 = 2131099752;
        @ColorRes
        public static final int color_58DB9F = 2131099753;
        @ColorRes
        public static final int color_5e5e5e = 2131099754;
        @ColorRes
        public static final int color_60b2ec = 2131099755;
        @ColorRes
        public static final int color_62cf87 = 2131099756;
        @ColorRes
        public static final int color_669900 = 2131099757;
        @ColorRes
        public static final int color_6d6d6d = 2131099758;
        @ColorRes
        public static final int color_75A5DC = 2131099759;
        @ColorRes
        public static final int color_7E7E7E = 2131099760;
        @ColorRes
        public static final int color_7f000000 = 2131099761;
        @ColorRes
        public static final int color_7fffffff = 2131099762;
        @ColorRes
        public static final int color_80000000 = 2131099763;
        /**
         * This name and color_80ffffff on the next constant differ only in letter case. Java and
         * the resource table both treat them as separate names, and here they have separate IDs,
         * 2131099764 and 2131099765. Swapping one for the other in code changes which resource is
         * loaded. Nothing here shows that the two resolve to the same color.
         */
        @ColorRes
        public static final int color_80FFFFFF = 2131099764;
        @ColorRes
        public static final int color_80ffffff = 2131099765;
        @ColorRes
        public static final int color_88e2e2e2 = 2131099766;
        @ColorRes
        public static final int color_900d0d0d = 2131099767;
        @ColorRes
        public static final int color_949494 = 2131099768;
        @ColorRes
        public static final int color_969696 = 2131099769;
        @ColorRes
        public static final int color_979797 = 2131099770;
        @ColorRes
        public static final int color_999999 = 2131099771;
        @ColorRes
        public static final int color_99bbbbbb = 2131099772;
        @ColorRes
        public static final int color_9A9ABA = 2131099773;
        @ColorRes
        public static final int color_9d9d9d = 2131099774;
        @ColorRes
        public static final int color_A0E91E63 = 2131099775;
        @ColorRes
        public static final int color_AAAAAA = 2131099776;
        @ColorRes
        public static final int color_C4C4C4 = 2131099777;
        /**
         * color_e91e63 further down is a different constant with its own ID, 2131099823, because
         * names are case-sensitive. The same holds for color_FB2F2F and color_fb2f2f, and for
         * color_FF1E1E1E and color_ff1e1e1e.
         */
        @ColorRes
        public static final int color_E91E63 = 2131099778;
        @ColorRes
        public static final int color_E9453C = 2131099779;
        @ColorRes
        public static final int color_EA9635 = 2131099780;
        @ColorRes
        public static final int color_EF5050 = 2131099781;
        @ColorRes
        public static final int color_F0F0F0 = 2131099782;
        @ColorRes
        public static final int color_F14444 = 2131099783;
        @ColorRes
        public static final int color_F1709C = 2131099784;
        @ColorRes
        public static final int color_F3F3F3 = 2131099785;
        @ColorRes
        public static final int color_FA6866 = 2131099786;
        @ColorRes
        public static final int color_FB2F2F = 2131099787;
        @ColorRes
        public static final int color_FBA593 = 2131099788;
        @ColorRes
        public static final int color_FEF7E7 = 2131099789;
        /**
         * Differs from color_ff1e1e1e (2131099834) only in case, so the two are distinct IDs.
         * color_1e1e1e (2131099728) is yet another name.
         */
        @ColorRes
        public static final int color_FF1E1E1E = 2131099790;
        @ColorRes
        public static final int color_FF5E5E5E = 2131099791;
        @ColorRes
        public static final int color_FF7E7E7E = 2131099792;
        @ColorRes
        public static final int color_FF999999 = 2131099793;
        @ColorRes
        public static final int color_FFB63F = 2131099794;
        @ColorRes
        public static final int color_FFD9D1 = 2131099795;
        @ColorRes
        public static final int color_FFDBB565 = 2131099796;
        @ColorRes
        public static final int color_FFE2E2E2 = 2131099797;
        @ColorRes
        public static final int color_FFE8B6 = 2131099798;
        @ColorRes
        public static final int color_FFE91E63 = 2131099799;
        @ColorRes
        public static final int color_FFF3F3F3 = 2131099800;
        @ColorRes
        public static final int color_FFFB2F2F = 2131099801;
        @ColorRes
        public static final int color_app_theme = 2131099802;
        @ColorRes
        public static final int color_b2ffffff = 2131099803;
        @ColorRes
        public static final int color_b3000000 = 2131099804;
        @ColorRes
        public static final int color_b4b4b4 = 2131099805;
        @ColorRes
        public static final int color_b542db = 2131099806;
        @ColorRes
        public static final int color_b6b6b6 = 2131099807;
        @ColorRes
        public static final int color_ba184f = 2131099808;
        @ColorRes
        public static final int color_bbbbbb = 2131099809;
        @ColorRes
        public static final int color_bdbdbd = 2131099810;
        @ColorRes
        public static final int color_bfffffff = 2131099811;
        @ColorRes
        public static final int color_c953e1 = 2131099812;
        @ColorRes
        public static final int color_cc000000 = 2131099813;
        @ColorRes
        public static final int color_cccccc = 2131099814;
        @ColorRes
        public static final int color_cfcfcf = 2131099815;
        @ColorRes
        public static final int color_d33a31 = 2131099816;
        @ColorRes
        public static final int color_d4d4d4 = 2131099817;
        @ColorRes
        public static final int color_daffffff = 2131099818;
        @ColorRes
        public static final int color_dd000000 = 2131099819;
        @ColorRes
        public static final int color_e1e1e1 = 2131099820;
        @ColorRes
        public static final int color_e2e2e2 = 2131099821;
        @ColorRes
        public static final int color_e91d63 = 2131099822;
        @ColorRes
        public static final int color_e91e63 = 2131099823;
        @ColorRes
        public static final int color_efffffff = 2131099824;
        @ColorRes
        public static final int color_f3a042 = 2131099825;
        @ColorRes
        public static final int color_f3f3f3 = 2131099826;
        @ColorRes
        public static final int color_f4f4f4 = 2131099827;
        @ColorRes
        public static final int color_f8f8f8 = 2131099828;
        @ColorRes
        public static final int color_fafafa = 2131099829;
        @ColorRes
        public static final int color_fb2f2f = 2131099830;
        @ColorRes
        public static final int color_fea746 = 2131099831;
        @ColorRes
        public static final int color_feecec = 2131099832;
        @ColorRes
        public static final int color_ff0000 = 2131099833;
        @ColorRes
        public static final int color_ff1e1e1e = 2131099834;
        @ColorRes
        public static final int color_ff2d55 = 2131099835;
        @ColorRes
        public static final int color_ff2f2f = 2131099836;
        @ColorRes
        public static final int color_ff4d4d = 2131099837;
        @ColorRes
        public static final int color_ff507daf = 2131099838;
        @ColorRes
        public static final int color_ff5787 = 2131099839;
        @ColorRes
        public static final int color_ff6ab2e4 = 2131099840;
        @ColorRes
        public static final int color_ffae00 = 2131099841;
        @ColorRes
        public static final int color_ffbc42 = 2131099842;
        @ColorRes
        public static final int color_ffffff = 2131099843;
        @ColorRes
        public static final int color_song_state = 2131099844;
        @ColorRes
        public static final int color_txt_diy_fade = 2131099845;
        @ColorRes
        public static final int common_text_color_small = 2131099846;
        @ColorRes
        public static final int darker_gray = 2131099847;
        @ColorRes
        public static final int default_background_color = 2131099848;
        @ColorRes
        public static final int default_item_icon_bg_color = 2131099849;
        @ColorRes
        public static final int default_status_bar = 2131099850;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099851;
        @ColorRes
        public static final int design_default_color_primary = 2131099852;
        @ColorRes
        public static final int design_default_color_primary_dark = 2131099853;
        @ColorRes
        public static final int design_error = 2131099854;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099855;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099856;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099857;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099858;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099859;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099860;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099861;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099862;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131099863;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131099864;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099865;
        @ColorRes
        public static final int desk_lrc_bg_color = 2131099866;
        @ColorRes
        public static final int desk_lrc_color_00fff6 = 2131099867;
        @ColorRes
        public static final int desk_lrc_color_60b2ec = 2131099868;
        @ColorRes
        public static final int desk_lrc_color_62cf87 = 2131099869;
        @ColorRes
        public static final int desk_lrc_color_fea746 = 2131099870;
        @ColorRes
        public static final int desk_lrc_color_feeb46 = 2131099871;
        @ColorRes
        public static final int desk_lrc_divide_color = 2131099872;
        @ColorRes
        public static final int dev_options_background_color = 2131099873;
        @ColorRes
        public static final int dev_options_divider_color = 2131099874;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099875;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099876;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099877;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099878;
        @ColorRes
        public static final int divider = 2131099879;
        @ColorRes
        public static final int download_progress_bar_second_progress_color = 2131099880;
        @ColorRes
        public static final int error = 2131099881;
        @ColorRes
        public static final int error_color_material = 2131099882;
        @ColorRes
        public static final int error_color_material_dark = 2131099883;
        @ColorRes
        public static final int error_color_material_light = 2131099884;
        @ColorRes
        public static final int foreground_material_dark = 2131099885;
        @ColorRes
        public static final int foreground_material_light = 2131099886;
        /**
         * gray and grey on the next constant are separate names with adjacent IDs, 2131099887 and
         * 2131099888. Code must use whichever name it means, since they are not aliases of one ID.
         */
        @ColorRes
        public static final int gray = 2131099887;
        @ColorRes
        public static final int grey = 2131099888;
        @ColorRes
        public static final int grid_line = 2131099889;
        /**
         * This closes the run at entry 0x00F2 (2131099890 - 2131099649 = 241 steps past entry 1).
         * A new color sorted after this name would take 2131099891.
         */
        @ColorRes
        public static final int grid_password_view_line_color = 2131099890;
    }

    /**
     * Dimension IDs use the same layout with a different type byte. 2131231306 is 0x7F08024A:
     * package 0x7F, type 0x08, entry 0x024A (586). All constants in this class share the 0x7F08
     * prefix.
     */
    public static final class dimen {
        @DimenRes
        public static final int up_dimen_22dp = 2131231306;
        @DimenRes
        public static final int up_dimen_22sp = 2131231307;
        @DimenRes
        public static final int up_dimen_23dp = 2131231308;
        @DimenRes
        public static final int up_dimen_240dp = 2131231309;
        @DimenRes
        public static final int up_dimen_245dp = 2131231310;
        @DimenRes
        public static final int up_dimen_248dp = 2131231311;
        @DimenRes
        public static final int up_dimen_24dp = 2131231312;
        @DimenRes
        public static final int up_dimen_25dp = 2131231313;
        /**
         * up_dimen_25sp is a distinct name from up_dimen_25dp, with its own ID. Code must pick the
         * one whose resource it needs. The name alone does not decide how the size is scaled.
         */
        @DimenRes
        public static final int up_dimen_25sp = 2131231314;
        @DimenRes
        public static final int up_dimen_260dp = 2131231315;
        @DimenRes
        public static final int up_dimen_26dp = 2131231316;
        @DimenRes
        public static final int up_dimen_27dp = 2131231317;
        @DimenRes
        public static final int up_dimen_282dp = 2131231318;
        /**
         * up_dimen_28dip and up_dimen_28dp on the next constant are separate names with separate
         * IDs, 2131231319 and 2131231320. Referring to one does not reach the other.
         */
        @DimenRes
        public static final int up_dimen_28dip = 2131231319;
        @DimenRes
        public static final int up_dimen_28dp = 2131231320;
        @DimenRes
        public static final int up_dimen_292dp = 2131231321;
        @DimenRes
        public static final int up_dimen_2dp = 2131231322;
        @DimenRes
        public static final int up_dimen_30dp = 2131231323;
        @DimenRes
        public static final int up_dimen_316dp = 2131231324;
        @DimenRes
        public static final int up_dimen_31dp = 2131231325;
        @DimenRes
        public static final int up_dimen_320dp = 2131231326;
        @DimenRes
        public static final int up_dimen_326dp = 2131231327;
        @DimenRes
        public static final int up_dimen_32dp = 2131231328;
        @DimenRes
        public static final int up_dimen_34dp = 2131231329;
        @DimenRes
        public static final int up_dimen_35dp = 2131231330;
        @DimenRes
        public static final int up_dimen_35sp = 2131231331;
        @DimenRes
        public static final int up_dimen_36dp = 2131231332;
        @DimenRes
        public static final int up_dimen_36sp = 2131231333;
        @DimenRes
        public static final int up_dimen_370dp = 2131231334;
        @DimenRes
        public static final int up_dimen_38dp = 2131231335;
        @DimenRes
        public static final int up_dimen_3dp = 2131231336;
        @DimenRes
        public static final int up_dimen_400dp = 2131231337;
        @DimenRes
        public static final int up_dimen_40dp = 2131231338;
        @DimenRes
        public static final int up_dimen_412dp = 2131231339;
        @DimenRes
        public static final int up_dimen_41dp = 2131231340;
        @DimenRes
        public static final int up_dimen_42dp = 2131231341;
        @DimenRes
        public static final int up_dimen_43dp = 2131231342;
        @DimenRes
        public static final int up_dimen_44dp = 2131231343;
        @DimenRes
        public static final int up_dimen_45dp = 2131231344;
        @DimenRes
        public static final int up_dimen_47dp = 2131231345;
        @DimenRes
        public static final int up_dimen_48dp = 2131231346;
        @DimenRes
        public static final int up_dimen_49dp = 2131231347;
        @DimenRes
        public static final int up_dimen_4dp = 2131231348;
        @DimenRes
        public static final int up_dimen_50dp = 2131231349;
        @DimenRes
        public static final int up_dimen_52dp = 2131231350;
        @DimenRes
        public static final int up_dimen_55dp = 2131231351;
        @DimenRes
        public static final int up_dimen_59dp = 2131231352;
        @DimenRes
        public static final int up_dimen_5dp = 2131231353;
        @DimenRes
        public static final int up_dimen_60dp = 2131231354;
        @DimenRes
        public static final int up_dimen_61dp = 2131231355;
        @DimenRes
        public static final int up_dimen_64dp = 2131231356;
        @DimenRes
        public static final int up_dimen_65dp = 2131231357;
        @DimenRes
        public static final int up_dimen_68dp = 2131231358;
        @DimenRes
        public static final int up_dimen_6dp = 2131231359;
        @DimenRes
        public static final int up_dimen_72dp = 2131231360;
        @DimenRes
        public static final int up_dimen_74dp = 2131231361;
        @DimenRes
        public static final int up_dimen_75dp = 2131231362;
        @DimenRes
        public static final int up_dimen_79dp = 2131231363;
        @DimenRes
        public static final int up_dimen_7dp = 2131231364;
        @DimenRes
        public static final int up_dimen_80dp = 2131231365;
        @DimenRes
        public static final int up_dimen_82dp = 2131231366;
        @DimenRes
        public static final int up_dimen_84dp = 2131231367;
        @DimenRes
        public static final int up_dimen_85dp = 2131231368;
        @DimenRes
        public static final int up_dimen_86dp = 2131231369;
        @DimenRes
        public static final int up_dimen_88dp = 2131231370;
        @DimenRes
        public static final int up_dimen_8dp = 2131231371;
        @DimenRes
        public static final int up_dimen_90dp = 2131231372;
        @DimenRes
        public static final int up_dimen_94dp = 2131231373;
        @DimenRes
        public static final int up_dimen_95dp = 2131231374;
        @DimenRes
        public static final int up_dimen_97dp = 2131231375;
        @DimenRes
        public static final int up_dimen_9dp = 2131231376;
        /**
         * The last dimension entry, 0x0291. A name sorting after up_dimen_n2dp would get
         * 2131231378.
         */
        @DimenRes
        public static final int up_dimen_n2dp = 2131231377;
    }
}
