/*
 * Maps resource names to int ids in seven nested tables: array, attr, bool, color, dimen, drawable
 * and id. Each table keeps every value under its own prefix, which is 0x7f03, 0x7f04, 0x7f05,
 * 0x7f06, 0x7f08, 0x7f09 and 0x7f0c in that order. Because the prefixes differ, a name that recurs
 * across tables, such as divider in attr, color and id, yields three different numbers, and only
 * the qualifier picks one. Each field carries the support annotation that matches its table, so
 * lint can flag an id of one kind passed where another kind is expected. The tables hold no
 * resource content, declare no methods and share no state. A caller turns an id into a value
 * through Resources, a Theme or View.findViewById.
 */
package com.zendarel.lib_ring;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * 主Module 由于要使用 library module 的资源文件
 *
 * 这时候 可以 通过 R2 这个 方式 来 引用 library 中的 资源文件
 *
 *
 *
 * Holds this library module's resource IDs as compile-time constants, one nested class per
 * resource type, so a name is looked up as R2.attr.x, R2.bool.x or R2.color.x. Every field is a
 * static final int with a literal initializer, so javac copies the number into each class that
 * reads it instead of reading this field at run time. That is what lets these IDs appear as
 * annotation arguments and switch case labels, which a non-final field could not. It also means
 * that after a value here changes, every class compiled against the old one keeps the old number
 * until it is recompiled. At run time only the int reaches the resource lookup, so a value that no
 * longer matches the packaged resource table resolves to a different resource or throws
 * Resources.NotFoundException.
 */
public final class R2 {

	
    public static final class array {
		/**
		 * 0x7f030001 is the lowest array id. The eight array fields take 0x7f030001 through
		 * 0x7f030008, one each with no repeats, so any two of them can serve as distinct case
		 * labels in the same switch.
		 */
		@ArrayRes
		public static final int contacts_colors = 0x7f030001;
		@ArrayRes
		public static final int phone_htc_models = 0x7f030002;
		@ArrayRes
		public static final int phone_kupai_models = 0x7f030003;
		@ArrayRes
		public static final int phone_motorola_models = 0x7f030004;
		@ArrayRes
		public static final int phone_sumsung_models = 0x7f030005;
		@ArrayRes
		public static final int phone_xiaomi_models = 0x7f030006;
		/**
		 * slide_bar_value_list takes 0x7f030007 and slide_bar_value_list_hot takes 0x7f030008,
		 * following name order because a longer name sorts after its own prefix. They are two
		 * separate resources, and reading one never returns the other's entries.
		 */
		@ArrayRes
		public static final int slide_bar_value_list = 0x7f030007;
		@ArrayRes
		public static final int slide_bar_value_list_hot = 0x7f030008;
	
    }

    
  
	
    /**
     * Holds ids of attribute resources. An attr id names an attribute, not a value. It is resolved
     * against a theme, for example with Theme.resolveAttribute, which returns false when the theme
     * does not set it, or it is read from a set built by obtainStyledAttributes. The value found
     * therefore depends on the theme or style in force. Values follow the character order of the
     * names under the 0x7f04 prefix. They are written in decimal up to firstBaselineToTopHeight
     * and in hex from fixed_height onward.
     */
    public static final class attr {
        @AttrRes
        public static final int BarCharTextColor = 2130968577;
        @AttrRes
        public static final int BarCharTextSize = 2130968578;
        @AttrRes
        public static final int ContentType = 2130968579;
        @AttrRes
        public static final int DrawableAndTextGravity = 2130968580;
        /**
         * Oriental, 2130968581 or 0x7f040005, is a different attribute from orientation at
         * 0x7f04021b. The capital O puts it near the top, far from the lower-case names.
         */
        @AttrRes
        public static final int Oriental = 2130968581;
        @AttrRes
        public static final int Position = 2130968582;
        /**
         * Src, 2130968583 or 0x7f040007, and src, 0x7f040292, are distinct fields whose names
         * differ only in case. Java treats them as separate identifiers, so picking the wrong
         * spelling reads a different attribute with no compile error.
         */
        @AttrRes
        public static final int Src = 2130968583;
        /**
         * Text, 2130968584 or 0x7f040008, is likewise separate from text at 0x7f040321. The
         * lower-case form lands much later because every capitalised name is ordered ahead of
         * every lower-case one.
         */
        @AttrRes
        public static final int Text = 2130968584;
        /**
         * actionBarDivider, 2130968585 or 0x7f040009, is the first lower-case name. From here the
         * decimal values keep rising in name order.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968585;
        @AttrRes
        public static final int actionBarItemBackground = 2130968586;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968587;
        /**
         * To convert any decimal attr value here, subtract 2130968576 and write the rest in hex.
         * For example, 2130968588 minus 2130968576 is 12, or 0xc, giving 0x7f04000c. This makes
         * decimal entries comparable with the hex ones further down.
         */
        @AttrRes
        public static final int actionBarSize = 2130968588;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968589;
        @AttrRes
        public static final int actionBarStyle = 2130968590;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968591;
        @AttrRes
        public static final int actionBarTabStyle = 2130968592;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968593;
        @AttrRes
        public static final int actionBarTheme = 2130968594;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968595;
        @AttrRes
        public static final int actionButtonStyle = 2130968596;
        @AttrRes
        public static final int actionDropDownStyle = 2130968597;
        @AttrRes
        public static final int actionLayout = 2130968598;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968599;
        @AttrRes
        public static final int actionMenuTextColor = 2130968600;
        @AttrRes
        public static final int actionModeBackground = 2130968601;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968602;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968603;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968604;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968605;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968606;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968607;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968608;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968609;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968610;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968611;
        /**
         * actionModeStyle is 2130968612, which is 36 above the base, so 0x7f040024. Its neighbours
         * with longer names, such as actionModeWebSearchDrawable, sort after it and take higher
         * values.
         */
        @AttrRes
        public static final int actionModeStyle = 2130968612;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968613;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968614;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968615;
        @AttrRes
        public static final int actionProviderClass = 2130968616;
        @AttrRes
        public static final int actionViewClass = 2130968617;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968618;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968619;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968620;
        @AttrRes
        public static final int alertDialogStyle = 2130968621;
        @AttrRes
        public static final int alertDialogTheme = 2130968622;
        /**
         * align is 2130968623, or 0x7f04002f. It has no link to textAlign at 0x7f040322 or to any
         * gravity attribute; each name is its own id.
         */
        @AttrRes
        public static final int align = 2130968623;
        /**
         * all_radius is 2130968624, or 0x7f040030. It is a separate attribute from none_radius at
         * 0x7f040217 and from the four corner attributes left_top_radius, left_bottom_radius,
         * right_top_radius and right_bottom_radius, so setting one says nothing about the others.
         */
        @AttrRes
        public static final int all_radius = 2130968624;
        @AttrRes
        public static final int allowStacking = 2130968625;
        @AttrRes
        public static final int alpha = 2130968626;
        @AttrRes
        public static final int alphabeticModifiers = 2130968627;
        @AttrRes
        public static final int angle = 2130968628;
        @AttrRes
        public static final int animDuration = 2130968629;
        @AttrRes
        public static final int animDurationGap = 2130968630;
        @AttrRes
        public static final int arrowHeadLength = 2130968631;
        @AttrRes
        public static final int arrowShaftLength = 2130968632;
        @AttrRes
        public static final int assetName = 2130968633;
        /**
         * Twenty atg_ fields take 2130968634 through 2130968653, which is 0x7f04003a through
         * 0x7f04004d. The shared prefix groups them by name only. Each is its own attribute, and
         * nothing at run time links them.
         */
        @AttrRes
        public static final int atg_backgroundColor = 2130968634;
        @AttrRes
        public static final int atg_borderColor = 2130968635;
        @AttrRes
        public static final int atg_borderStrokeWidth = 2130968636;
        @AttrRes
        public static final int atg_checkedBackgroundColor = 2130968637;
        @AttrRes
        public static final int atg_checkedBorderColor = 2130968638;
        @AttrRes
        public static final int atg_checkedMarkerColor = 2130968639;
        @AttrRes
        public static final int atg_checkedTextColor = 2130968640;
        @AttrRes
        public static final int atg_dashBorderColor = 2130968641;
        @AttrRes
        public static final int atg_horizontalPadding = 2130968642;
        @AttrRes
        public static final int atg_horizontalSpacing = 2130968643;
        @AttrRes
        public static final int atg_inputHint = 2130968644;
        @AttrRes
        public static final int atg_inputHintColor = 2130968645;
        @AttrRes
        public static final int atg_inputTextColor = 2130968646;
        @AttrRes
        public static final int atg_isAppendMode = 2130968647;
        @AttrRes
        public static final int atg_maxRow = 2130968648;
        @AttrRes
        public static final int atg_pressedBackgroundColor = 2130968649;
        @AttrRes
        public static final int atg_textColor = 2130968650;
        @AttrRes
        public static final int atg_textSize = 2130968651;
        @AttrRes
        public static final int atg_verticalPadding = 2130968652;
        @AttrRes
        public static final int atg_verticalSpacing = 2130968653;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968654;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968655;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968656;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968657;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968658;
        @AttrRes
        public static final int autoSizeTextType = 2130968659;
        /**
         * auto_start, 2130968660 or 0x7f040054, comes right after autoSizeTextType at 2130968659,
         * because an upper-case S sorts before an underscore in character order.
         */
        @AttrRes
        public static final int auto_start = 2130968660;
        @AttrRes
        public static final int background = 2130968661;
        @AttrRes
        public static final int backgroundColor = 2130968662;
        @AttrRes
        public static final int backgroundSplit = 2130968663;
        @AttrRes
        public static final int backgroundStacked = 2130968664;
        @AttrRes
        public static final int backgroundTint = 2130968665;
        @AttrRes
        public static final int backgroundTintMode = 2130968666;
        @AttrRes
        public static final int barContentPadding = 2130968667;
        @AttrRes
        public static final int barLength = 2130968668;
        @AttrRes
        public static final int barPaddingLeftRight = 2130968669;
        @AttrRes
        public static final int barPaddingTopBottom = 2130968670;
        @AttrRes
        public static final int barSize = 2130968671;
        @AttrRes
        public static final int barWidth = 2130968672;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968673;
        @AttrRes
        public static final int barrierDirection = 2130968674;
        @AttrRes
        public static final int base_alpha = 2130968675;
        /**
         * behavior_autoHide is 2130968676, exactly 100 above the base, so 0x7f040064. The
         * behavior_ fields that follow climb by one each up to behavior_skipCollapsed at
         * 2130968681.
         */
        @AttrRes
        public static final int behavior_autoHide = 2130968676;
        @AttrRes
        public static final int behavior_fitToContents = 2130968677;
        @AttrRes
        public static final int behavior_hideable = 2130968678;
        @AttrRes
        public static final int behavior_overlapTop = 2130968679;
        @AttrRes
        public static final int behavior_peekHeight = 2130968680;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968681;
        @AttrRes
        public static final int borderAlpha = 2130968682;
        /**
         * borderColor, 2130968683 or 0x7f04006b, is not the same attribute as border_color at
         * 2130968686 or 0x7f04006e. A style that sets one leaves the other unset.
         */
        @AttrRes
        public static final int borderColor = 2130968683;
        @AttrRes
        public static final int borderLength = 2130968684;
        /**
         * borderWidth, 2130968685 or 0x7f04006d, and border_width, 2130968687 or 0x7f04006f, are
         * likewise two attributes. They differ only by camel case versus underscore.
         */
        @AttrRes
        public static final int borderWidth = 2130968685;
        @AttrRes
        public static final int border_color = 2130968686;
        @AttrRes
        public static final int border_width = 2130968687;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968688;
        @AttrRes
        public static final int bottomAppBarStyle = 2130968689;
        @AttrRes
        public static final int bottomNavigationStyle = 2130968690;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968691;
        @AttrRes
        public static final int bottomSheetStyle = 2130968692;
        @AttrRes
        public static final int boxBackgroundColor = 2130968693;
        @AttrRes
        public static final int boxBackgroundMode = 2130968694;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 2130968695;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 2130968696;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 2130968697;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 2130968698;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 2130968699;
        @AttrRes
        public static final int boxStrokeColor = 2130968700;
        @AttrRes
        public static final int boxStrokeWidth = 2130968701;
        /**
         * btn_bg is 2130968702, or 0x7f04007e. It sorts after boxStrokeWidth and before
         * bubbleDrawable because the comparison runs character by character: 'o' then 't' then 'u'
         * in the second place.
         */
        @AttrRes
        public static final int btn_bg = 2130968702;
        @AttrRes
        public static final int bubbleDrawable = 2130968703;
        @AttrRes
        public static final int bubbleDrawableMarginRight = 2130968704;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968705;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968706;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968707;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968708;
        @AttrRes
        public static final int buttonBarStyle = 2130968709;
        @AttrRes
        public static final int buttonGravity = 2130968710;
        @AttrRes
        public static final int buttonIconDimen = 2130968711;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968712;
        @AttrRes
        public static final int buttonStyle = 2130968713;
        @AttrRes
        public static final int buttonStyleSmall = 2130968714;
        @AttrRes
        public static final int buttonTint = 2130968715;
        @AttrRes
        public static final int buttonTintMode = 2130968716;
        /**
         * cardBackgroundColor is 2130968717, or 0x7f04008d. It is the first of seven card
         * attributes ending at cardViewStyle, 2130968723.
         */
        @AttrRes
        public static final int cardBackgroundColor = 2130968717;
        @AttrRes
        public static final int cardCornerRadius = 2130968718;
        @AttrRes
        public static final int cardElevation = 2130968719;
        @AttrRes
        public static final int cardMaxElevation = 2130968720;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968721;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968722;
        @AttrRes
        public static final int cardViewStyle = 2130968723;
        @AttrRes
        public static final int cb_color = 2130968724;
        @AttrRes
        public static final int cb_pressedRingWidth = 2130968725;
        @AttrRes
        public static final int chainUseRtl = 2130968726;
        @AttrRes
        public static final int charTextColor = 2130968727;
        @AttrRes
        public static final int checkboxStyle = 2130968728;
        @AttrRes
        public static final int checkedChip = 2130968729;
        @AttrRes
        public static final int checkedIcon = 2130968730;
        @AttrRes
        public static final int checkedIconEnabled = 2130968731;
        @AttrRes
        public static final int checkedIconVisible = 2130968732;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968733;
        /**
         * chipBackgroundColor is 2130968734, or 0x7f04009e. The chip fields climb one by one up to
         * chipStyle at 2130968751, or 0x7f0400af, in name order rather than any grouping by
         * meaning.
         */
        @AttrRes
        public static final int chipBackgroundColor = 2130968734;
        @AttrRes
        public static final int chipCornerRadius = 2130968735;
        @AttrRes
        public static final int chipEndPadding = 2130968736;
        @AttrRes
        public static final int chipGroupStyle = 2130968737;
        @AttrRes
        public static final int chipIcon = 2130968738;
        @AttrRes
        public static final int chipIconEnabled = 2130968739;
        @AttrRes
        public static final int chipIconSize = 2130968740;
        @AttrRes
        public static final int chipIconTint = 2130968741;
        @AttrRes
        public static final int chipIconVisible = 2130968742;
        @AttrRes
        public static final int chipMinHeight = 2130968743;
        @AttrRes
        public static final int chipSpacing = 2130968744;
        @AttrRes
        public static final int chipSpacingHorizontal = 2130968745;
        @AttrRes
        public static final int chipSpacingVertical = 2130968746;
        @AttrRes
        public static final int chipStandaloneStyle = 2130968747;
        @AttrRes
        public static final int chipStartPadding = 2130968748;
        @AttrRes
        public static final int chipStrokeColor = 2130968749;
        @AttrRes
        public static final int chipStrokeWidth = 2130968750;
        @AttrRes
        public static final int chipStyle = 2130968751;
        /**
         * Nine ci_ fields take 2130968752 through 2130968760, or 0x7f0400b0 through 0x7f0400b8.
         * ci_animator_reverse sorts after ci_animator because a name follows its own prefix.
         */
        @AttrRes
        public static final int ci_animator = 2130968752;
        @AttrRes
        public static final int ci_animator_reverse = 2130968753;
        @AttrRes
        public static final int ci_drawable = 2130968754;
        @AttrRes
        public static final int ci_drawable_unselected = 2130968755;
        @AttrRes
        public static final int ci_gravity = 2130968756;
        @AttrRes
        public static final int ci_height = 2130968757;
        @AttrRes
        public static final int ci_margin = 2130968758;
        @AttrRes
        public static final int ci_orientation = 2130968759;
        @AttrRes
        public static final int ci_width = 2130968760;
        /**
         * closeIcon is 2130968761, or 0x7f0400b9. It directly follows the last ci_ value, since
         * "ci_" sorts before "cl".
         */
        @AttrRes
        public static final int closeIcon = 2130968761;
        @AttrRes
        public static final int closeIconEnabled = 2130968762;
        @AttrRes
        public static final int closeIconEndPadding = 2130968763;
        @AttrRes
        public static final int closeIconSize = 2130968764;
        @AttrRes
        public static final int closeIconStartPadding = 2130968765;
        @AttrRes
        public static final int closeIconTint = 2130968766;
        @AttrRes
        public static final int closeIconVisible = 2130968767;
        @AttrRes
        public static final int closeItemLayout = 2130968768;
        @AttrRes
        public static final int collapseContentDescription = 2130968769;
        @AttrRes
        public static final int collapseDrawable = 2130968770;
        @AttrRes
        public static final int collapseIcon = 2130968771;
        @AttrRes
        public static final int collapseText = 2130968772;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968773;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968774;
        /**
         * attr.color, 2130968775 or 0x7f0400c7, is an attribute id and has nothing to do with the
         * nested color class. The qualifier R2.attr is what reaches it.
         */
        @AttrRes
        public static final int color = 2130968775;
        @AttrRes
        public static final int colorAccent = 2130968776;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968777;
        @AttrRes
        public static final int colorButtonNormal = 2130968778;
        @AttrRes
        public static final int colorControlActivated = 2130968779;
        @AttrRes
        public static final int colorControlHighlight = 2130968780;
        @AttrRes
        public static final int colorControlNormal = 2130968781;
        @AttrRes
        public static final int colorError = 2130968782;
        /**
         * attr.colorPrimary is 2130968783, or 0x7f0400cf, and differs from R2.color.colorPrimary,
         * which is 2131099717, or 0x7f060045.
         */
        @AttrRes
        public static final int colorPrimary = 2130968783;
        /**
         * attr.colorPrimaryDark is 2130968784, or 0x7f0400d0, and R2.color.colorPrimaryDark is
         * 2131099718, or 0x7f060046. These are the same name under two prefixes, so they are two
         * constants.
         */
        @AttrRes
        public static final int colorPrimaryDark = 2130968784;
        @AttrRes
        public static final int colorSecondary = 2130968785;
        @AttrRes
        public static final int colorSpace = 2130968786;
        @AttrRes
        public static final int colorSpeed = 2130968787;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968788;
        @AttrRes
        public static final int commitIcon = 2130968789;
        @AttrRes
        public static final int constraintSet = 2130968790;
        /**
         * constraint_referenced_ids, 2130968791 or 0x7f0400d7, follows constraintSet at 2130968790
         * because an upper-case S sorts before an underscore.
         */
        @AttrRes
        public static final int constraint_referenced_ids = 2130968791;
        /**
         * content is 2130968792, or 0x7f0400d8. It sorts ahead of contentDescription and every
         * other content-prefixed name, since a bare name precedes its extensions.
         */
        @AttrRes
        public static final int content = 2130968792;
        @AttrRes
        public static final int contentDescription = 2130968793;
        @AttrRes
        public static final int contentInsetEnd = 2130968794;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968795;
        @AttrRes
        public static final int contentInsetLeft = 2130968796;
        @AttrRes
        public static final int contentInsetRight = 2130968797;
        @AttrRes
        public static final int contentInsetStart = 2130968798;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968799;
        @AttrRes
        public static final int contentPadding = 2130968800;
        @AttrRes
        public static final int contentPaddingBottom = 2130968801;
        @AttrRes
        public static final int contentPaddingLeft = 2130968802;
        @AttrRes
        public static final int contentPaddingRight = 2130968803;
        @AttrRes
        public static final int contentPaddingTop = 2130968804;
        @AttrRes
        public static final int contentScrim = 2130968805;
        @AttrRes
        public static final int contentTextColor = 2130968806;
        @AttrRes
        public static final int contentTextSize = 2130968807;
        @AttrRes
        public static final int controlBackground = 2130968808;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968809;
        /**
         * cornerRadius is 2130968810, or 0x7f0400ea. It is separate from boxCornerRadius*,
         * chipCornerRadius and cardCornerRadius, each of which has its own id.
         */
        @AttrRes
        public static final int cornerRadius = 2130968810;
        @AttrRes
        public static final int counterEnabled = 2130968811;
        @AttrRes
        public static final int counterMaxLength = 2130968812;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968813;
        @AttrRes
        public static final int counterTextAppearance = 2130968814;
        @AttrRes
        public static final int currentFontSize = 2130968815;
        @AttrRes
        public static final int customNavigationLayout = 2130968816;
        @AttrRes
        public static final int dashedSpaceWidth = 2130968817;
        @AttrRes
        public static final int dashedTextSpaceWidth = 2130968818;
        @AttrRes
        public static final int debugDraw = 2130968819;
        @AttrRes
        public static final int defaultQueryHint = 2130968820;
        @AttrRes
        public static final int defaultTextColor = 2130968821;
        @AttrRes
        public static final int defaultTextSize = 2130968822;
        @AttrRes
        public static final int dialogCornerRadius = 2130968823;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968824;
        @AttrRes
        public static final int dialogTheme = 2130968825;
        @AttrRes
        public static final int disableChildrenWhenDisabled = 2130968826;
        @AttrRes
        public static final int displayOptions = 2130968827;
        /**
         * attr.divider is 2130968828, or 0x7f0400fc. The same name also appears as color.divider,
         * 2131099879 or 0x7f0600e7, and as id.divider, 0x7f0c024a. These are three constants that
         * can never be used in place of one another.
         */
        @AttrRes
        public static final int divider = 2130968828;
        @AttrRes
        public static final int dividerHorizontal = 2130968829;
        @AttrRes
        public static final int dividerPadding = 2130968830;
        @AttrRes
        public static final int dividerVertical = 2130968831;
        @AttrRes
        public static final int drawShadow = 2130968832;
        @AttrRes
        public static final int drawableSize = 2130968833;
        /**
         * drawable_src_color, 2130968834 or 0x7f040102, sits one above drawableSize at 2130968833,
         * again because an upper-case S sorts before an underscore.
         */
        @AttrRes
        public static final int drawable_src_color = 2130968834;
        @AttrRes
        public static final int drawerArrowStyle = 2130968835;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968836;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968837;
        @AttrRes
        public static final int dropoff = 2130968838;
        @AttrRes
        public static final int duration = 2130968839;
        @AttrRes
        public static final int editTextBackground = 2130968840;
        @AttrRes
        public static final int editTextColor = 2130968841;
        @AttrRes
        public static final int editTextStyle = 2130968842;
        /**
         * elevation is 2130968843, or 0x7f04010b. It is separate from cardElevation and
         * cardMaxElevation, and reading one does not read the others.
         */
        @AttrRes
        public static final int elevation = 2130968843;
        @AttrRes
        public static final int emptyVisibility = 2130968844;
        /**
         * enable, 2130968845 or 0x7f04010d, and isEnable, 0x7f040177, are two distinct attributes
         * with similar names.
         */
        @AttrRes
        public static final int enable = 2130968845;
        @AttrRes
        public static final int enforceMaterialTheme = 2130968846;
        @AttrRes
        public static final int enforceTextAppearance = 2130968847;
        @AttrRes
        public static final int errorEnabled = 2130968848;
        @AttrRes
        public static final int errorTextAppearance = 2130968849;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968850;
        @AttrRes
        public static final int expandCollapseTextColor = 2130968851;
        @AttrRes
        public static final int expandDrawable = 2130968852;
        @AttrRes
        public static final int expandText = 2130968853;
        @AttrRes
        public static final int expanded = 2130968854;
        @AttrRes
        public static final int expandedTitleGravity = 2130968855;
        @AttrRes
        public static final int expandedTitleMargin = 2130968856;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968857;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968858;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968859;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968860;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968861;
        /**
         * fabAlignmentMode is 2130968862, or 0x7f04011e. It is the first of six fab attributes,
         * which run to fabSize at 2130968867.
         */
        @AttrRes
        public static final int fabAlignmentMode = 2130968862;
        @AttrRes
        public static final int fabCradleMargin = 2130968863;
        @AttrRes
        public static final int fabCradleRoundedCornerRadius = 2130968864;
        @AttrRes
        public static final int fabCradleVerticalOffset = 2130968865;
        @AttrRes
        public static final int fabCustomSize = 2130968866;
        @AttrRes
        public static final int fabSize = 2130968867;
        @AttrRes
        public static final int fadeInFadeOut = 2130968868;
        @AttrRes
        public static final int fastScrollEnabled = 2130968869;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968870;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968871;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968872;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968873;
        @AttrRes
        public static final int finderOffset = 2130968874;
        /**
         * firstBaselineToTopHeight, 2130968875, is the last decimal attr. 2130968875 minus
         * 2130968576 is 299, or 0x12b, so its value is 0x7f04012b. The next field's 0x7f04012c
         * continues the run with no jump where the spelling changes.
         */
        @AttrRes
        public static final int firstBaselineToTopHeight = 2130968875;
    
    /**
     * fixed_height is the first hex attr. Indentation drops to four spaces here, but the field is
     * still inside attr because no brace closes that class until after zoomEnabled. Writing '='
     * without spaces is layout only.
     */
    @AttrRes
    public static final int fixed_height=0x7f04012c;
    /**
     * fixed_width, 0x7f04012d, is separate from relative_width, 0x7f04024c, and from minWidth and
     * maxWidth. Each sizing name is its own attribute.
     */
    @AttrRes
    public static final int fixed_width=0x7f04012d;
    @AttrRes
    public static final int floatingActionButtonStyle=0x7f04012e;
    @AttrRes
    public static final int flowOrientation=0x7f04012f;
    @AttrRes
    public static final int font=0x7f040130;
    @AttrRes
    public static final int fontFamily=0x7f040131;
    @AttrRes
    public static final int fontProviderAuthority=0x7f040132;
    @AttrRes
    public static final int fontProviderCerts=0x7f040133;
    @AttrRes
    public static final int fontProviderFetchStrategy=0x7f040134;
    @AttrRes
    public static final int fontProviderFetchTimeout=0x7f040135;
    @AttrRes
    public static final int fontProviderPackage=0x7f040136;
    @AttrRes
    public static final int fontProviderQuery=0x7f040137;
    @AttrRes
    public static final int fontSize=0x7f040138;
    @AttrRes
    public static final int fontStyle=0x7f040139;
    @AttrRes
    public static final int fontVariationSettings=0x7f04013a;
    @AttrRes
    public static final int fontWeight=0x7f04013b;
    @AttrRes
    public static final int foregroundInsidePadding=0x7f04013c;
    @AttrRes
    public static final int freezesAnimation=0x7f04013d;
    @AttrRes
    public static final int gap=0x7f04013e;
    @AttrRes
    public static final int gapBetweenBars=0x7f04013f;
    @AttrRes
    public static final int gifSource=0x7f040140;
    @AttrRes
    public static final int gifViewStyle=0x7f040141;
    @AttrRes
    public static final int goIcon=0x7f040142;
    @AttrRes
    public static final int gridColor=0x7f040143;
    @AttrRes
    public static final int hasHotWord=0x7f040144;
    @AttrRes
    public static final int hasShadow=0x7f040145;
    @AttrRes
    public static final int hasStickyHeaders=0x7f040146;
    @AttrRes
    public static final int headerLayout=0x7f040147;
    /**
     * height, 0x7f040148, is a different attribute from fixed_height, 0x7f04012c, from
     * relative_height, 0x7f04024b, and from unitHeight, 0x7f040380.
     */
    @AttrRes
    public static final int height=0x7f040148;
    @AttrRes
    public static final int helperText=0x7f040149;
    @AttrRes
    public static final int helperTextEnabled=0x7f04014a;
    @AttrRes
    public static final int helperTextTextAppearance=0x7f04014b;
    @AttrRes
    public static final int hideMotionSpec=0x7f04014c;
    @AttrRes
    public static final int hideOnContentScroll=0x7f04014d;
    @AttrRes
    public static final int hideOnScroll=0x7f04014e;
    @AttrRes
    public static final int highlightColor=0x7f04014f;
    @AttrRes
    public static final int hintAnimationEnabled=0x7f040150;
    @AttrRes
    public static final int hintCircleColor=0x7f040151;
    @AttrRes
    public static final int hintCircleRadius=0x7f040152;
    @AttrRes
    public static final int hintColor=0x7f040153;
    @AttrRes
    public static final int hintEnabled=0x7f040154;
    @AttrRes
    public static final int hintString=0x7f040155;
    @AttrRes
    public static final int hintTextAppearance=0x7f040156;
    @AttrRes
    public static final int hintTextColor=0x7f040157;
    @AttrRes
    public static final int hintTextMarginRight=0x7f040158;
    @AttrRes
    public static final int hintTextSize=0x7f040159;
    @AttrRes
    public static final int homeAsUpIndicator=0x7f04015a;
    @AttrRes
    public static final int homeLayout=0x7f04015b;
    @AttrRes
    public static final int horizontalSpacing=0x7f04015c;
    @AttrRes
    public static final int hoveredFocusedTranslationZ=0x7f04015d;
    /**
     * attr.icon, 0x7f04015e, is not id.icon, 0x7f0c011e. The same name under different prefixes
     * gives different numbers, and only the annotations let lint tell a misuse apart.
     */
    @AttrRes
    public static final int icon=0x7f04015e;
    @AttrRes
    public static final int iconEndPadding=0x7f04015f;
    @AttrRes
    public static final int iconGravity=0x7f040160;
    @AttrRes
    public static final int iconPadding=0x7f040161;
    @AttrRes
    public static final int iconSize=0x7f040162;
    @AttrRes
    public static final int iconStartPadding=0x7f040163;
    @AttrRes
    public static final int iconTint=0x7f040164;
    @AttrRes
    public static final int iconTintMode=0x7f040165;
    @AttrRes
    public static final int iconifiedByDefault=0x7f040166;
    @AttrRes
    public static final int imageButtonStyle=0x7f040167;
    @AttrRes
    public static final int imgsrc=0x7f040168;
    @AttrRes
    public static final int indeterminateProgressStyle=0x7f040169;
    @AttrRes
    public static final int indexBarBackground=0x7f04016a;
    @AttrRes
    public static final int indexBarIndexStringType=0x7f04016b;
    @AttrRes
    public static final int indexBarPressBackground=0x7f04016c;
    @AttrRes
    public static final int indexBarTextSize=0x7f04016d;
    @AttrRes
    public static final int indexTextColor=0x7f04016e;
    @AttrRes
    public static final int indexTextSize=0x7f04016f;
    @AttrRes
    public static final int indicatorColor=0x7f040170;
    @AttrRes
    public static final int indicatorName=0x7f040171;
    @AttrRes
    public static final int initialActivityCount=0x7f040172;
    @AttrRes
    public static final int insetForeground=0x7f040173;
    @AttrRes
    public static final int intensity=0x7f040174;
    @AttrRes
    public static final int isConvertDaysToHours=0x7f040175;
    @AttrRes
    public static final int isDrawingListUnderStickyHeader=0x7f040176;
    @AttrRes
    public static final int isEnable=0x7f040177;
    @AttrRes
    public static final int isHideTimeBackground=0x7f040178;
    @AttrRes
    public static final int isLightTheme=0x7f040179;
    @AttrRes
    public static final int isOpaque=0x7f04017a;
    /**
     * isOpen, 0x7f04017b, and isOpened, 0x7f04017c, are adjacent values but separate attributes. A
     * theme or style that sets one does not set the other.
     */
    @AttrRes
    public static final int isOpen=0x7f04017b;
    @AttrRes
    public static final int isOpened=0x7f04017c;
    /**
     * Five isShow fields, from isShowDay at 0x7f04017d to isShowSecond at 0x7f040181, follow
     * alphabetical order: Day, Hour, Millisecond, Minute, Second. Their values therefore say
     * nothing about the size of the unit.
     */
    @AttrRes
    public static final int isShowDay=0x7f04017d;
    @AttrRes
    public static final int isShowHour=0x7f04017e;
    @AttrRes
    public static final int isShowMillisecond=0x7f04017f;
    @AttrRes
    public static final int isShowMinute=0x7f040180;
    @AttrRes
    public static final int isShowSecond=0x7f040181;
    @AttrRes
    public static final int isShowTimeBgBorder=0x7f040182;
    @AttrRes
    public static final int isShowTimeBgDivisionLine=0x7f040183;
    @AttrRes
    public static final int isSuffixTextBold=0x7f040184;
    @AttrRes
    public static final int isTimeTextBold=0x7f040185;
    @AttrRes
    public static final int isTouchable=0x7f040186;
    @AttrRes
    public static final int itemBackground=0x7f040187;
    @AttrRes
    public static final int itemHorizontalPadding=0x7f040188;
    @AttrRes
    public static final int itemHorizontalTranslationEnabled=0x7f040189;
    @AttrRes
    public static final int itemIconPadding=0x7f04018a;
    @AttrRes
    public static final int itemIconSize=0x7f04018b;
    @AttrRes
    public static final int itemIconTint=0x7f04018c;
    @AttrRes
    public static final int itemNumber=0x7f04018d;
    @AttrRes
    public static final int itemPadding=0x7f04018e;
    @AttrRes
    public static final int itemSpacing=0x7f04018f;
    @AttrRes
    public static final int itemTextAppearance=0x7f040190;
    @AttrRes
    public static final int itemTextAppearanceActive=0x7f040191;
    @AttrRes
    public static final int itemTextAppearanceInactive=0x7f040192;
    @AttrRes
    public static final int itemTextColor=0x7f040193;
    @AttrRes
    public static final int keylines=0x7f040194;
    @AttrRes
    public static final int labelVisibilityMode=0x7f040195;
    @AttrRes
    public static final int laserColor=0x7f040196;
    @AttrRes
    public static final int laserEnabled=0x7f040197;
    @AttrRes
    public static final int lastBaselineToBottomHeight=0x7f040198;
    /**
     * layout, 0x7f040199, is followed by layoutManager at 0x7f04019a and then layout_anchor at
     * 0x7f04019b, because an upper-case M sorts before an underscore.
     */
    @AttrRes
    public static final int layout=0x7f040199;
    @AttrRes
    public static final int layoutManager=0x7f04019a;
    @AttrRes
    public static final int layout_anchor=0x7f04019b;
    @AttrRes
    public static final int layout_anchorGravity=0x7f04019c;
    @AttrRes
    public static final int layout_behavior=0x7f04019d;
    @AttrRes
    public static final int layout_collapseMode=0x7f04019e;
    @AttrRes
    public static final int layout_collapseParallaxMultiplier=0x7f04019f;
    @AttrRes
    public static final int layout_constrainedHeight=0x7f0401a0;
    @AttrRes
    public static final int layout_constrainedWidth=0x7f0401a1;
    /**
     * The layout_constraint fields take 0x7f0401a2 through 0x7f0401c8 in name order. Each side and
     * property has its own id, so a style must name the exact one it means.
     */
    @AttrRes
    public static final int layout_constraintBaseline_creator=0x7f0401a2;
    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf=0x7f0401a3;
    @AttrRes
    public static final int layout_constraintBottom_creator=0x7f0401a4;
    @AttrRes
    public static final int layout_constraintBottom_toBottomOf=0x7f0401a5;
    @AttrRes
    public static final int layout_constraintBottom_toTopOf=0x7f0401a6;
    @AttrRes
    public static final int layout_constraintCircle=0x7f0401a7;
    @AttrRes
    public static final int layout_constraintCircleAngle=0x7f0401a8;
    @AttrRes
    public static final int layout_constraintCircleRadius=0x7f0401a9;
    @AttrRes
    public static final int layout_constraintDimensionRatio=0x7f0401aa;
    @AttrRes
    public static final int layout_constraintEnd_toEndOf=0x7f0401ab;
    @AttrRes
    public static final int layout_constraintEnd_toStartOf=0x7f0401ac;
    @AttrRes
    public static final int layout_constraintGuide_begin=0x7f0401ad;
    @AttrRes
    public static final int layout_constraintGuide_end=0x7f0401ae;
    @AttrRes
    public static final int layout_constraintGuide_percent=0x7f0401af;
    @AttrRes
    public static final int layout_constraintHeight_default=0x7f0401b0;
    @AttrRes
    public static final int layout_constraintHeight_max=0x7f0401b1;
    @AttrRes
    public static final int layout_constraintHeight_min=0x7f0401b2;
    @AttrRes
    public static final int layout_constraintHeight_percent=0x7f0401b3;
    @AttrRes
    public static final int layout_constraintHorizontal_bias=0x7f0401b4;
    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle=0x7f0401b5;
    @AttrRes
    public static final int layout_constraintHorizontal_weight=0x7f0401b6;
    @AttrRes
    public static final int layout_constraintLeft_creator=0x7f0401b7;
    @AttrRes
    public static final int layout_constraintLeft_toLeftOf=0x7f0401b8;
    @AttrRes
    public static final int layout_constraintLeft_toRightOf=0x7f0401b9;
    @AttrRes
    public static final int layout_constraintRight_creator=0x7f0401ba;
    @AttrRes
    public static final int layout_constraintRight_toLeftOf=0x7f0401bb;
    @AttrRes
    public static final int layout_constraintRight_toRightOf=0x7f0401bc;
    @AttrRes
    public static final int layout_constraintStart_toEndOf=0x7f0401bd;
    @AttrRes
    public static final int layout_constraintStart_toStartOf=0x7f0401be;
    @AttrRes
    public static final int layout_constraintTop_creator=0x7f0401bf;
    @AttrRes
    public static final int layout_constraintTop_toBottomOf=0x7f0401c0;
    @AttrRes
    public static final int layout_constraintTop_toTopOf=0x7f0401c1;
    @AttrRes
    public static final int layout_constraintVertical_bias=0x7f0401c2;
    @AttrRes
    public static final int layout_constraintVertical_chainStyle=0x7f0401c3;
    @AttrRes
    public static final int layout_constraintVertical_weight=0x7f0401c4;
    @AttrRes
    public static final int layout_constraintWidth_default=0x7f0401c5;
    @AttrRes
    public static final int layout_constraintWidth_max=0x7f0401c6;
    @AttrRes
    public static final int layout_constraintWidth_min=0x7f0401c7;
    @AttrRes
    public static final int layout_constraintWidth_percent=0x7f0401c8;
    @AttrRes
    public static final int layout_dodgeInsetEdges=0x7f0401c9;
    @AttrRes
    public static final int layout_editor_absoluteX=0x7f0401ca;
    @AttrRes
    public static final int layout_editor_absoluteY=0x7f0401cb;
    @AttrRes
    public static final int layout_goneMarginBottom=0x7f0401cc;
    @AttrRes
    public static final int layout_goneMarginEnd=0x7f0401cd;
    @AttrRes
    public static final int layout_goneMarginLeft=0x7f0401ce;
    @AttrRes
    public static final int layout_goneMarginRight=0x7f0401cf;
    @AttrRes
    public static final int layout_goneMarginStart=0x7f0401d0;
    @AttrRes
    public static final int layout_goneMarginTop=0x7f0401d1;
    @AttrRes
    public static final int layout_horizontalSpacing=0x7f0401d2;
    @AttrRes
    public static final int layout_insetEdge=0x7f0401d3;
    @AttrRes
    public static final int layout_keyline=0x7f0401d4;
    @AttrRes
    public static final int layout_newLine=0x7f0401d5;
    @AttrRes
    public static final int layout_optimizationLevel=0x7f0401d6;
    @AttrRes
    public static final int layout_scrollFlags=0x7f0401d7;
    @AttrRes
    public static final int layout_scrollInterpolator=0x7f0401d8;
    @AttrRes
    public static final int layout_verticalSpacing=0x7f0401d9;
    @AttrRes
    public static final int left_bottom_radius=0x7f0401da;
    @AttrRes
    public static final int left_image=0x7f0401db;
    @AttrRes
    public static final int left_text=0x7f0401dc;
    @AttrRes
    public static final int left_text_drawable_left=0x7f0401dd;
    @AttrRes
    public static final int left_text_drawable_right=0x7f0401de;
    @AttrRes
    public static final int left_top_radius=0x7f0401df;
    @AttrRes
    public static final int liftOnScroll=0x7f0401e0;
    @AttrRes
    public static final int lineColor=0x7f0401e1;
    @AttrRes
    public static final int lineCount=0x7f0401e2;
    @AttrRes
    public static final int lineHeight=0x7f0401e3;
    @AttrRes
    public static final int lineSpace=0x7f0401e4;
    @AttrRes
    public static final int lineSpacing=0x7f0401e5;
    @AttrRes
    public static final int lineWidth=0x7f0401e6;
    @AttrRes
    public static final int listChoiceBackgroundIndicator=0x7f0401e7;
    @AttrRes
    public static final int listDividerAlertDialog=0x7f0401e8;
    @AttrRes
    public static final int listItemLayout=0x7f0401e9;
    @AttrRes
    public static final int listLayout=0x7f0401ea;
    @AttrRes
    public static final int listMenuViewStyle=0x7f0401eb;
    @AttrRes
    public static final int listPopupWindowStyle=0x7f0401ec;
    @AttrRes
    public static final int listPreferredItemHeight=0x7f0401ed;
    @AttrRes
    public static final int listPreferredItemHeightLarge=0x7f0401ee;
    @AttrRes
    public static final int listPreferredItemHeightSmall=0x7f0401ef;
    @AttrRes
    public static final int listPreferredItemPaddingLeft=0x7f0401f0;
    @AttrRes
    public static final int listPreferredItemPaddingRight=0x7f0401f1;
    @AttrRes
    public static final int logo=0x7f0401f2;
    @AttrRes
    public static final int logoDescription=0x7f0401f3;
    @AttrRes
    public static final int lottie_autoPlay=0x7f0401f4;
    @AttrRes
    public static final int lottie_cacheStrategy=0x7f0401f5;
    @AttrRes
    public static final int lottie_colorFilter=0x7f0401f6;
    @AttrRes
    public static final int lottie_enableMergePathsForKitKatAndAbove=0x7f0401f7;
    @AttrRes
    public static final int lottie_fileName=0x7f0401f8;
    @AttrRes
    public static final int lottie_imageAssetsFolder=0x7f0401f9;
    @AttrRes
    public static final int lottie_loop=0x7f0401fa;
    @AttrRes
    public static final int lottie_progress=0x7f0401fb;
    @AttrRes
    public static final int lottie_scale=0x7f0401fc;
    @AttrRes
    public static final int mark=0x7f0401fd;
    @AttrRes
    public static final int mark_text=0x7f0401fe;
    @AttrRes
    public static final int maskColor=0x7f0401ff;
    @AttrRes
    public static final int maskHeight=0x7f040200;
    @AttrRes
    public static final int materialButtonStyle=0x7f040201;
    @AttrRes
    public static final int materialCardViewStyle=0x7f040202;
    /**
     * max, 0x7f040203, is a bare name and sorts before every longer name that starts with it, such
     * as maxActionInlineWidth at 0x7f040204.
     */
    @AttrRes
    public static final int max=0x7f040203;
    @AttrRes
    public static final int maxActionInlineWidth=0x7f040204;
    @AttrRes
    public static final int maxButtonHeight=0x7f040205;
    @AttrRes
    public static final int maxCollapsedLines=0x7f040206;
    @AttrRes
    public static final int maxHeight=0x7f040207;
    @AttrRes
    public static final int maxImageSize=0x7f040208;
    @AttrRes
    public static final int maxLength=0x7f040209;
    @AttrRes
    public static final int maxWidth=0x7f04020a;
    /**
     * max_tag_num, 0x7f04020b, comes after maxWidth at 0x7f04020a because an upper-case W sorts
     * before an underscore.
     */
    @AttrRes
    public static final int max_tag_num=0x7f04020b;
    @AttrRes
    public static final int measureWithLargestChild=0x7f04020c;
    @AttrRes
    public static final int menu=0x7f04020d;
    @AttrRes
    public static final int middleBarArrowSize=0x7f04020e;
    @AttrRes
    public static final int minHeight=0x7f04020f;
    @AttrRes
    public static final int minWidth=0x7f040210;
    @AttrRes
    public static final int multiChoiceItemLayout=0x7f040211;
    @AttrRes
    public static final int navigationContentDescription=0x7f040212;
    @AttrRes
    public static final int navigationIcon=0x7f040213;
    @AttrRes
    public static final int navigationMode=0x7f040214;
    @AttrRes
    public static final int navigationViewStyle=0x7f040215;
    @AttrRes
    public static final int noEmpty=0x7f040216;
    @AttrRes
    public static final int none_radius=0x7f040217;
    @AttrRes
    public static final int normalTextColor=0x7f040218;
    @AttrRes
    public static final int normalTextSize=0x7f040219;
    @AttrRes
    public static final int numericModifiers=0x7f04021a;
    /**
     * orientation, 0x7f04021b, is a separate attribute from the capitalised Oriental at
     * 2130968581.
     */
    @AttrRes
    public static final int orientation=0x7f04021b;
    @AttrRes
    public static final int outerColor=0x7f04021c;
    @AttrRes
    public static final int overlapAnchor=0x7f04021d;
    @AttrRes
    public static final int paddingBottomNoButtons=0x7f04021e;
    @AttrRes
    public static final int paddingEnd=0x7f04021f;
    @AttrRes
    public static final int paddingStart=0x7f040220;
    @AttrRes
    public static final int paddingTopNoTitle=0x7f040221;
    @AttrRes
    public static final int panEnabled=0x7f040222;
    @AttrRes
    public static final int panelBackground=0x7f040223;
    @AttrRes
    public static final int panelMenuListTheme=0x7f040224;
    @AttrRes
    public static final int panelMenuListWidth=0x7f040225;
    @AttrRes
    public static final int passwordLength=0x7f040226;
    @AttrRes
    public static final int passwordToggleContentDescription=0x7f040227;
    @AttrRes
    public static final int passwordToggleDrawable=0x7f040228;
    @AttrRes
    public static final int passwordToggleEnabled=0x7f040229;
    @AttrRes
    public static final int passwordToggleTint=0x7f04022a;
    @AttrRes
    public static final int passwordToggleTintMode=0x7f04022b;
    @AttrRes
    public static final int passwordTransformation=0x7f04022c;
    @AttrRes
    public static final int passwordType=0x7f04022d;
    @AttrRes
    public static final int popupMenuStyle=0x7f04022e;
    @AttrRes
    public static final int popupPromptView=0x7f04022f;
    @AttrRes
    public static final int popupTheme=0x7f040230;
    @AttrRes
    public static final int popupWindowStyle=0x7f040231;
    @AttrRes
    public static final int preserveIconSpacing=0x7f040232;
    @AttrRes
    public static final int pressedTranslationZ=0x7f040233;
    @AttrRes
    public static final int primaryColor=0x7f040234;
    @AttrRes
    public static final int primaryColorDark=0x7f040235;
    @AttrRes
    public static final int progressBarPadding=0x7f040236;
    @AttrRes
    public static final int progressBarStyle=0x7f040237;
    @AttrRes
    public static final int prompt=0x7f040238;
    @AttrRes
    public static final int punctuationConvert=0x7f040239;
    @AttrRes
    public static final int queryBackground=0x7f04023a;
    @AttrRes
    public static final int queryHint=0x7f04023b;
    @AttrRes
    public static final int quickScaleEnabled=0x7f04023c;
    @AttrRes
    public static final int radioButtonStyle=0x7f04023d;
    @AttrRes
    public static final int ratingBarStyle=0x7f04023e;
    @AttrRes
    public static final int ratingBarStyleIndicator=0x7f04023f;
    @AttrRes
    public static final int ratingBarStyleSmall=0x7f040240;
    /**
     * Seven rb_ fields take 0x7f040241 through 0x7f040247, from rb_color to rb_type. Each is read
     * separately, and none of them sets a default for another.
     */
    @AttrRes
    public static final int rb_color=0x7f040241;
    @AttrRes
    public static final int rb_duration=0x7f040242;
    @AttrRes
    public static final int rb_radius=0x7f040243;
    @AttrRes
    public static final int rb_rippleAmount=0x7f040244;
    @AttrRes
    public static final int rb_scale=0x7f040245;
    @AttrRes
    public static final int rb_strokeWidth=0x7f040246;
    @AttrRes
    public static final int rb_type=0x7f040247;
    @AttrRes
    public static final int realtimeBlurRadius=0x7f040248;
    @AttrRes
    public static final int realtimeDownsampleFactor=0x7f040249;
    @AttrRes
    public static final int realtimeOverlayColor=0x7f04024a;
    @AttrRes
    public static final int relative_height=0x7f04024b;
    @AttrRes
    public static final int relative_width=0x7f04024c;
    @AttrRes
    public static final int repeat_count=0x7f04024d;
    @AttrRes
    public static final int repeat_delay=0x7f04024e;
    @AttrRes
    public static final int repeat_mode=0x7f04024f;
    @AttrRes
    public static final int reverseLayout=0x7f040250;
    /**
     * right_bottom_radius, 0x7f040251, and right_top_radius, 0x7f040256, are separate from
     * left_bottom_radius, 0x7f0401da, and left_top_radius, 0x7f0401df. Each corner needs its own
     * attribute.
     */
    @AttrRes
    public static final int right_bottom_radius=0x7f040251;
    @AttrRes
    public static final int right_image=0x7f040252;
    @AttrRes
    public static final int right_text=0x7f040253;
    @AttrRes
    public static final int right_text_drawable_left=0x7f040254;
    @AttrRes
    public static final int right_text_drawable_right=0x7f040255;
    @AttrRes
    public static final int right_top_radius=0x7f040256;
    /**
     * ringColor, ringProgressColor, ringTextColor and ringWidth take the four consecutive values
     * 0x7f040257 through 0x7f04025a.
     */
    @AttrRes
    public static final int ringColor=0x7f040257;
    @AttrRes
    public static final int ringProgressColor=0x7f040258;
    @AttrRes
    public static final int ringTextColor=0x7f040259;
    @AttrRes
    public static final int ringWidth=0x7f04025a;
    @AttrRes
    public static final int rippleColor=0x7f04025b;
    @AttrRes
    public static final int root_view_bg=0x7f04025c;
    @AttrRes
    public static final int roundedCorner=0x7f04025d;
    @AttrRes
    public static final int scrimAnimationDuration=0x7f04025e;
    @AttrRes
    public static final int scrimBackground=0x7f04025f;
    @AttrRes
    public static final int scrimVisibleHeightTrigger=0x7f040260;
    @AttrRes
    public static final int scrollTouch=0x7f040261;
    @AttrRes
    public static final int searchHintIcon=0x7f040262;
    @AttrRes
    public static final int searchIcon=0x7f040263;
    @AttrRes
    public static final int searchViewStyle=0x7f040264;
    @AttrRes
    public static final int seekBarStyle=0x7f040265;
    @AttrRes
    public static final int selectTextColor=0x7f040266;
    @AttrRes
    public static final int selectTextSize=0x7f040267;
    @AttrRes
    public static final int selectableItemBackground=0x7f040268;
    @AttrRes
    public static final int selectableItemBackgroundBorderless=0x7f040269;
    @AttrRes
    public static final int selectedTextColor=0x7f04026a;
    @AttrRes
    public static final int selectedTextSize=0x7f04026b;
    /**
     * shape, 0x7f04026c, and shape1, 0x7f04026d, are two separate attributes that differ only by
     * the trailing digit.
     */
    @AttrRes
    public static final int shape=0x7f04026c;
    @AttrRes
    public static final int shape1=0x7f04026d;
    @AttrRes
    public static final int shouldScaleToFill=0x7f04026e;
    @AttrRes
    public static final int showAsAction=0x7f04026f;
    /**
     * showBubble, 0x7f040270, is the last four-space-indented field. The tab-indented run that
     * follows continues the same attr class with the next value.
     */
    @AttrRes
    public static final int showBubble=0x7f040270;
  
		/**
		 * showDividers, 0x7f040271, goes back to tab indentation and spaced '='. These are
		 * formatting changes only, with no effect on membership or value.
		 */
		@AttrRes
		public static final int showDividers = 0x7f040271;
		@AttrRes
		public static final int showMotionSpec = 0x7f040272;
		@AttrRes
		public static final int showText = 0x7f040273;
		@AttrRes
		public static final int showTitle = 0x7f040274;
		@AttrRes
		public static final int showWave = 0x7f040275;
		@AttrRes
		public static final int silAutoSaveKeyboardHeight = 0x7f040276;
		@AttrRes
		public static final int silDefaultKeyboardHeight = 0x7f040277;
		/** the inputPaneView res */
		@AttrRes
		public static final int silInputPane = 0x7f040278;
		/** the inputTextView res */
		@AttrRes
		public static final int silInputView = 0x7f040279;
		@AttrRes
		public static final int silMinKeyboardHeight = 0x7f04027a;
		@AttrRes
		public static final int singleChoiceItemLayout = 0x7f04027b;
		@AttrRes
		public static final int singleLine = 0x7f04027c;
		@AttrRes
		public static final int singleSelection = 0x7f04027d;
		@AttrRes
		public static final int skin_gif_src_color = 0x7f04027e;
		/** 皮肤Activity背景颜色的值 */
		@AttrRes
		public static final int skin_img_background_color = 0x7f04027f;
		/** 皮肤Activity图标按钮颜色 */
		@AttrRes
		public static final int skin_src_color = 0x7f040280;
		@AttrRes
		public static final int slideStrokeColor = 0x7f040281;
		@AttrRes
		public static final int slide_bg_color = 0x7f040282;
		@AttrRes
		public static final int slide_check_drawable = 0x7f040283;
		@AttrRes
		public static final int slide_check_position_drawable = 0x7f040284;
		@AttrRes
		public static final int slide_is_show_progress = 0x7f040285;
		@AttrRes
		public static final int slide_radius = 0x7f040286;
		@AttrRes
		public static final int slide_uncheck_drawable = 0x7f040287;
		@AttrRes
		public static final int small_text_size = 0x7f040288;
		@AttrRes
		public static final int snackbarButtonStyle = 0x7f040289;
		@AttrRes
		public static final int snackbarStyle = 0x7f04028a;
		@AttrRes
		public static final int spanCount = 0x7f04028b;
		@AttrRes
		public static final int spinBars = 0x7f04028c;
		@AttrRes
		public static final int spinnerDropDownItemStyle = 0x7f04028d;
		@AttrRes
		public static final int spinnerMode = 0x7f04028e;
		@AttrRes
		public static final int spinnerStyle = 0x7f04028f;
		@AttrRes
		public static final int splitTrack = 0x7f040290;
		@AttrRes
		public static final int squaredFinder = 0x7f040291;
		/**
		 * src, 0x7f040292, is the lower-case counterpart of Src at 2130968583. srcCompat follows
		 * at 0x7f040293 because a name precedes its extensions.
		 */
		@AttrRes
		public static final int src = 0x7f040292;
		@AttrRes
		public static final int srcCompat = 0x7f040293;
		/** 强调颜色 */
		@AttrRes
		public static final int srlAccentColor = 0x7f040294;
		/**
		 * The srl fields run from srlAccentColor at 0x7f040294 to srlReboundDuration at
		 * 0x7f0402b5, which is thirty-four consecutive values in name order.
		 */
		@AttrRes
		public static final int srlDisableContentWhenLoading = 0x7f040295;
		@AttrRes
		public static final int srlDisableContentWhenRefresh = 0x7f040296;
		@AttrRes
		public static final int srlDragRate = 0x7f040297;
		@AttrRes
		public static final int srlEnableAutoLoadMore = 0x7f040298;
		@AttrRes
		public static final int srlEnableClipFooterWhenFixedBehind = 0x7f040299;
		@AttrRes
		public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f04029a;
		@AttrRes
		public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f04029b;
		@AttrRes
		public static final int srlEnableFooterTranslationContent = 0x7f04029c;
		@AttrRes
		public static final int srlEnableHeaderTranslationContent = 0x7f04029d;
		@AttrRes
		public static final int srlEnableLoadMore = 0x7f04029e;
		@AttrRes
		public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f04029f;
		@AttrRes
		public static final int srlEnableNestedScrolling = 0x7f0402a0;
		@AttrRes
		public static final int srlEnableOverScrollBounce = 0x7f0402a1;
		@AttrRes
		public static final int srlEnableOverScrollDrag = 0x7f0402a2;
		@AttrRes
		public static final int srlEnablePreviewInEditMode = 0x7f0402a3;
		@AttrRes
		public static final int srlEnablePureScrollMode = 0x7f0402a4;
		@AttrRes
		public static final int srlEnableRefresh = 0x7f0402a5;
		@AttrRes
		public static final int srlEnableScrollContentWhenLoaded = 0x7f0402a6;
		@AttrRes
		public static final int srlEnableScrollContentWhenRefreshed = 0x7f0402a7;
		@AttrRes
		public static final int srlFixedFooterViewId = 0x7f0402a8;
		@AttrRes
		public static final int srlFixedHeaderViewId = 0x7f0402a9;
		@AttrRes
		public static final int srlFooterHeight = 0x7f0402aa;
		@AttrRes
		public static final int srlFooterInsetStart = 0x7f0402ab;
		@AttrRes
		public static final int srlFooterMaxDragRate = 0x7f0402ac;
		@AttrRes
		public static final int srlFooterTranslationViewId = 0x7f0402ad;
		@AttrRes
		public static final int srlFooterTriggerRate = 0x7f0402ae;
		@AttrRes
		public static final int srlHeaderHeight = 0x7f0402af;
		@AttrRes
		public static final int srlHeaderInsetStart = 0x7f0402b0;
		@AttrRes
		public static final int srlHeaderMaxDragRate = 0x7f0402b1;
		@AttrRes
		public static final int srlHeaderTranslationViewId = 0x7f0402b2;
		@AttrRes
		public static final int srlHeaderTriggerRate = 0x7f0402b3;
		/** 主要颜色 */
		@AttrRes
		public static final int srlPrimaryColor = 0x7f0402b4;
		@AttrRes
		public static final int srlReboundDuration = 0x7f0402b5;
		/**
		 * sso_backGroundColor, 0x7f0402b6, and sso_backGroundColors, 0x7f0402b7, are distinct
		 * attributes that differ only by the trailing s. The same holds for sso_pressedColor and
		 * sso_pressedColors at 0x7f0402c0 and 0x7f0402c1.
		 */
		@AttrRes
		public static final int sso_backGroundColor = 0x7f0402b6;
		@AttrRes
		public static final int sso_backGroundColors = 0x7f0402b7;
		@AttrRes
		public static final int sso_backGroundStrokeColor = 0x7f0402b8;
		@AttrRes
		public static final int sso_buttonRadius = 0x7f0402b9;
		@AttrRes
		public static final int sso_first_item = 0x7f0402ba;
		@AttrRes
		public static final int sso_in_login = 0x7f0402bb;
		@AttrRes
		public static final int sso_login_page = 0x7f0402bc;
		@AttrRes
		public static final int sso_notEnableColor = 0x7f0402bd;
		@AttrRes
		public static final int sso_notEnableStrokeColor = 0x7f0402be;
		@AttrRes
		public static final int sso_only_stroke = 0x7f0402bf;
		@AttrRes
		public static final int sso_pressedColor = 0x7f0402c0;
		@AttrRes
		public static final int sso_pressedColors = 0x7f0402c1;
		@AttrRes
		public static final int sso_pressedStrokeColor = 0x7f0402c2;
		@AttrRes
		public static final int sso_show_left_icon = 0x7f0402c3;
		@AttrRes
		public static final int sso_show_underline = 0x7f0402c4;
		@AttrRes
		public static final int sso_show_userIcon = 0x7f0402c5;
		@AttrRes
		public static final int sso_textNormalColor = 0x7f0402c6;
		@AttrRes
		public static final int sso_textNotEnableColor = 0x7f0402c7;
		@AttrRes
		public static final int sso_textPressedColor = 0x7f0402c8;
		@AttrRes
		public static final int sso_title_text = 0x7f0402c9;
		/**
		 * sso_underlineColor, 0x7f0402ca, and sso_underline_color, 0x7f0402cb, are adjacent but
		 * separate attributes that differ only in word joining.
		 */
		@AttrRes
		public static final int sso_underlineColor = 0x7f0402ca;
		@AttrRes
		public static final int sso_underline_color = 0x7f0402cb;
		@AttrRes
		public static final int stackFromEnd = 0x7f0402cc;
		@AttrRes
		public static final int state_above_anchor = 0x7f0402cd;
		@AttrRes
		public static final int state_collapsed = 0x7f0402ce;
		@AttrRes
		public static final int state_collapsible = 0x7f0402cf;
		@AttrRes
		public static final int state_liftable = 0x7f0402d0;
		@AttrRes
		public static final int state_lifted = 0x7f0402d1;
		@AttrRes
		public static final int statusBarBackground = 0x7f0402d2;
		@AttrRes
		public static final int statusBarScrim = 0x7f0402d3;
		@AttrRes
		public static final int stickyListHeadersListViewStyle = 0x7f0402d4;
		/** 文字边框的颜色 */
		@AttrRes
		public static final int strokeColor = 0x7f0402d5;
		/** 文字边框的宽度 */
		@AttrRes
		public static final int strokeWidth = 0x7f0402d6;
		@AttrRes
		public static final int style = 0x7f0402d7;
		@AttrRes
		public static final int subMenuArrow = 0x7f0402d8;
		@AttrRes
		public static final int submitBackground = 0x7f0402d9;
		@AttrRes
		public static final int subtitle = 0x7f0402da;
		@AttrRes
		public static final int subtitleTextAppearance = 0x7f0402db;
		@AttrRes
		public static final int subtitleTextColor = 0x7f0402dc;
		@AttrRes
		public static final int subtitleTextStyle = 0x7f0402dd;
		/**
		 * suffix, 0x7f0402de, precedes suffixDay and the other suffix fields, which run to
		 * suffixTextSize at 0x7f0402f0. Each margin and text setting is an independent attribute.
		 */
		@AttrRes
		public static final int suffix = 0x7f0402de;
		@AttrRes
		public static final int suffixDay = 0x7f0402df;
		@AttrRes
		public static final int suffixDayLeftMargin = 0x7f0402e0;
		@AttrRes
		public static final int suffixDayRightMargin = 0x7f0402e1;
		@AttrRes
		public static final int suffixGravity = 0x7f0402e2;
		@AttrRes
		public static final int suffixHour = 0x7f0402e3;
		@AttrRes
		public static final int suffixHourLeftMargin = 0x7f0402e4;
		@AttrRes
		public static final int suffixHourRightMargin = 0x7f0402e5;
		@AttrRes
		public static final int suffixLRMargin = 0x7f0402e6;
		@AttrRes
		public static final int suffixMillisecond = 0x7f0402e7;
		@AttrRes
		public static final int suffixMillisecondLeftMargin = 0x7f0402e8;
		@AttrRes
		public static final int suffixMinute = 0x7f0402e9;
		@AttrRes
		public static final int suffixMinuteLeftMargin = 0x7f0402ea;
		@AttrRes
		public static final int suffixMinuteRightMargin = 0x7f0402eb;
		@AttrRes
		public static final int suffixSecond = 0x7f0402ec;
		@AttrRes
		public static final int suffixSecondLeftMargin = 0x7f0402ed;
		@AttrRes
		public static final int suffixSecondRightMargin = 0x7f0402ee;
		@AttrRes
		public static final int suffixTextColor = 0x7f0402ef;
		@AttrRes
		public static final int suffixTextSize = 0x7f0402f0;
		@AttrRes
		public static final int suggestionRowLayout = 0x7f0402f1;
		@AttrRes
		public static final int switchMinWidth = 0x7f0402f2;
		@AttrRes
		public static final int switchPadding = 0x7f0402f3;
		@AttrRes
		public static final int switchStyle = 0x7f0402f4;
		@AttrRes
		public static final int switchTextAppearance = 0x7f0402f5;
		@AttrRes
		public static final int tabBackground = 0x7f0402f6;
		@AttrRes
		public static final int tabContentStart = 0x7f0402f7;
		@AttrRes
		public static final int tabGravity = 0x7f0402f8;
		@AttrRes
		public static final int tabIconTint = 0x7f0402f9;
		@AttrRes
		public static final int tabIconTintMode = 0x7f0402fa;
		@AttrRes
		public static final int tabIndicator = 0x7f0402fb;
		@AttrRes
		public static final int tabIndicatorAnimationDuration = 0x7f0402fc;
		@AttrRes
		public static final int tabIndicatorColor = 0x7f0402fd;
		@AttrRes
		public static final int tabIndicatorFullWidth = 0x7f0402fe;
		@AttrRes
		public static final int tabIndicatorGravity = 0x7f0402ff;
		@AttrRes
		public static final int tabIndicatorHeight = 0x7f040300;
		@AttrRes
		public static final int tabInlineLabel = 0x7f040301;
		@AttrRes
		public static final int tabMaxWidth = 0x7f040302;
		@AttrRes
		public static final int tabMinWidth = 0x7f040303;
		@AttrRes
		public static final int tabMode = 0x7f040304;
		@AttrRes
		public static final int tabPadding = 0x7f040305;
		@AttrRes
		public static final int tabPaddingBottom = 0x7f040306;
		@AttrRes
		public static final int tabPaddingEnd = 0x7f040307;
		@AttrRes
		public static final int tabPaddingStart = 0x7f040308;
		@AttrRes
		public static final int tabPaddingTop = 0x7f040309;
		@AttrRes
		public static final int tabRippleColor = 0x7f04030a;
		@AttrRes
		public static final int tabSelectedTextColor = 0x7f04030b;
		@AttrRes
		public static final int tabStyle = 0x7f04030c;
		@AttrRes
		public static final int tabTextAppearance = 0x7f04030d;
		@AttrRes
		public static final int tabTextColor = 0x7f04030e;
		@AttrRes
		public static final int tabUnboundedRipple = 0x7f04030f;
		@AttrRes
		public static final int tagGroupStyle = 0x7f040310;
		/** 缓存的key，多个address_recyle使用同一个key可以实现删除一个有记忆的选择其他 */
		@AttrRes
		public static final int tag_sp_key = 0x7f040311;
		/**
		 * The tcv fields take 0x7f040312 through 0x7f040320 in name order. The capitalised segment
		 * after the prefix decides their order.
		 */
		@AttrRes
		public static final int tcvBackground = 0x7f040312;
		@AttrRes
		public static final int tcvBorder = 0x7f040313;
		@AttrRes
		public static final int tcvBorderItem = 0x7f040314;
		@AttrRes
		public static final int tcvBorderLeft = 0x7f040315;
		@AttrRes
		public static final int tcvCanTagClick = 0x7f040316;
		@AttrRes
		public static final int tcvEndText = 0x7f040317;
		@AttrRes
		public static final int tcvItemBorderHorizontal = 0x7f040318;
		@AttrRes
		public static final int tcvItemBorderVertical = 0x7f040319;
		@AttrRes
		public static final int tcvRightResId = 0x7f04031a;
		@AttrRes
		public static final int tcvShowEndText = 0x7f04031b;
		@AttrRes
		public static final int tcvShowRightImg = 0x7f04031c;
		/** 直接是否换行 */
		@AttrRes
		public static final int tcvSingleLine = 0x7f04031d;
		/** 左侧图标 */
		@AttrRes
		public static final int tcvTagResId = 0x7f04031e;
		@AttrRes
		public static final int tcvTextColor = 0x7f04031f;
		@AttrRes
		public static final int tcvTextSize = 0x7f040320;
		/**
		 * text, 0x7f040321, is the lower-case counterpart of Text at 2130968584. Java keeps them
		 * as different fields, so a reader must use the exact case.
		 */
		@AttrRes
		public static final int text = 0x7f040321;
		@AttrRes
		public static final int textAlign = 0x7f040322;
		@AttrRes
		public static final int textAllCaps = 0x7f040323;
		@AttrRes
		public static final int textAppearanceBody1 = 0x7f040324;
		@AttrRes
		public static final int textAppearanceBody2 = 0x7f040325;
		@AttrRes
		public static final int textAppearanceButton = 0x7f040326;
		@AttrRes
		public static final int textAppearanceCaption = 0x7f040327;
		@AttrRes
		public static final int textAppearanceHeadline1 = 0x7f040328;
		@AttrRes
		public static final int textAppearanceHeadline2 = 0x7f040329;
		@AttrRes
		public static final int textAppearanceHeadline3 = 0x7f04032a;
		@AttrRes
		public static final int textAppearanceHeadline4 = 0x7f04032b;
		@AttrRes
		public static final int textAppearanceHeadline5 = 0x7f04032c;
		@AttrRes
		public static final int textAppearanceHeadline6 = 0x7f04032d;
		@AttrRes
		public static final int textAppearanceLargePopupMenu = 0x7f04032e;
		@AttrRes
		public static final int textAppearanceListItem = 0x7f04032f;
		@AttrRes
		public static final int textAppearanceListItemSecondary = 0x7f040330;
		@AttrRes
		public static final int textAppearanceListItemSmall = 0x7f040331;
		@AttrRes
		public static final int textAppearanceOverline = 0x7f040332;
		@AttrRes
		public static final int textAppearancePopupMenuHeader = 0x7f040333;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle = 0x7f040334;
		@AttrRes
		public static final int textAppearanceSearchResultTitle = 0x7f040335;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu = 0x7f040336;
		@AttrRes
		public static final int textAppearanceSubtitle1 = 0x7f040337;
		@AttrRes
		public static final int textAppearanceSubtitle2 = 0x7f040338;
		/**
		 * textColor is 0x7f040339, while text_color is 0x7f040342. Camel case and underscore give
		 * two separate attributes, and so do defaultTextColor and normalTextColor.
		 */
		@AttrRes
		public static final int textColor = 0x7f040339;
		@AttrRes
		public static final int textColorAlertDialogListItem = 0x7f04033a;
		@AttrRes
		public static final int textColorError = 0x7f04033b;
		@AttrRes
		public static final int textColorSearchUrl = 0x7f04033c;
		@AttrRes
		public static final int textEndPadding = 0x7f04033d;
		@AttrRes
		public static final int textInputStyle = 0x7f04033e;
		@AttrRes
		public static final int textIsShow = 0x7f04033f;
		@AttrRes
		public static final int textSize = 0x7f040340;
		@AttrRes
		public static final int textStartPadding = 0x7f040341;
		/**
		 * text_color, 0x7f040342, sorts after textStartPadding because an underscore sorts after
		 * every upper-case letter.
		 */
		@AttrRes
		public static final int text_color = 0x7f040342;
		@AttrRes
		public static final int theme = 0x7f040343;
		@AttrRes
		public static final int themeColor = 0x7f040344;
		/** Stroke width */
		@AttrRes
		public static final int thickness = 0x7f040345;
		@AttrRes
		public static final int thumbTextBackground = 0x7f040346;
		@AttrRes
		public static final int thumbTextColor = 0x7f040347;
		@AttrRes
		public static final int thumbTextOffSetY = 0x7f040348;
		@AttrRes
		public static final int thumbTextOrientation = 0x7f040349;
		@AttrRes
		public static final int thumbTextPadding = 0x7f04034a;
		@AttrRes
		public static final int thumbTextSize = 0x7f04034b;
		@AttrRes
		public static final int thumbTextUnit = 0x7f04034c;
		@AttrRes
		public static final int thumbTint = 0x7f04034d;
		@AttrRes
		public static final int thumbTintMode = 0x7f04034e;
		@AttrRes
		public static final int tickMark = 0x7f04034f;
		@AttrRes
		public static final int tickMarkTint = 0x7f040350;
		@AttrRes
		public static final int tickMarkTintMode = 0x7f040351;
		@AttrRes
		public static final int tileBackgroundColor = 0x7f040352;
		@AttrRes
		public static final int tilt = 0x7f040353;
		/** 时间背景边框的颜色 */
		@AttrRes
		public static final int timeBgBorderColor = 0x7f040354;
		/** 时间背景的边框半径 */
		@AttrRes
		public static final int timeBgBorderRadius = 0x7f040355;
		/** 时间背景的边框大小 */
		@AttrRes
		public static final int timeBgBorderSize = 0x7f040356;
		/** 时间背景的颜色 */
		@AttrRes
		public static final int timeBgColor = 0x7f040357;
		/** 时间背景分割线颜色 */
		@AttrRes
		public static final int timeBgDivisionLineColor = 0x7f040358;
		/** 时间背景分割线大小 */
		@AttrRes
		public static final int timeBgDivisionLineSize = 0x7f040359;
		/** 时间背景半径 */
		@AttrRes
		public static final int timeBgRadius = 0x7f04035a;
		/** 时间背景的大小 */
		@AttrRes
		public static final int timeBgSize = 0x7f04035b;
		/** 时间字体颜色 */
		@AttrRes
		public static final int timeTextColor = 0x7f04035c;
		/** 时间字体大小 */
		@AttrRes
		public static final int timeTextSize = 0x7f04035d;
		@AttrRes
		public static final int tint = 0x7f04035e;
		@AttrRes
		public static final int tintMode = 0x7f04035f;
		@AttrRes
		public static final int tip_msg = 0x7f040360;
		/**
		 * attr.title, 0x7f040361, differs from id.title, 0x7f0c0287. Passing one where the other
		 * is expected compiles, and only the annotations let lint flag it.
		 */
		@AttrRes
		public static final int title = 0x7f040361;
		@AttrRes
		public static final int titleEnabled = 0x7f040362;
		@AttrRes
		public static final int titleMargin = 0x7f040363;
		@AttrRes
		public static final int titleMarginBottom = 0x7f040364;
		@AttrRes
		public static final int titleMarginEnd = 0x7f040365;
		@AttrRes
		public static final int titleMarginStart = 0x7f040366;
		@AttrRes
		public static final int titleMarginTop = 0x7f040367;
		@AttrRes
		public static final int titleMargins = 0x7f040368;
		@AttrRes
		public static final int titleTextAppearance = 0x7f040369;
		@AttrRes
		public static final int titleTextColor = 0x7f04036a;
		@AttrRes
		public static final int titleTextStyle = 0x7f04036b;
		/** The title drawable of the left. */
		@AttrRes
		public static final int title_drawable_left = 0x7f04036c;
		/** The title drawable of the right. */
		@AttrRes
		public static final int title_drawable_right = 0x7f04036d;
		/** The title gravity in this NavBar. */
		@AttrRes
		public static final int title_gravity = 0x7f04036e;
		/** The title height in this NavBar. */
		@AttrRes
		public static final int title_height = 0x7f04036f;
		@AttrRes
		public static final int title_name = 0x7f040370;
		@AttrRes
		public static final int title_text_color = 0x7f040371;
		@AttrRes
		public static final int title_text_size = 0x7f040372;
		@AttrRes
		public static final int toolbarId = 0x7f040373;
		@AttrRes
		public static final int toolbarNavigationButtonStyle = 0x7f040374;
		@AttrRes
		public static final int toolbarStyle = 0x7f040375;
		@AttrRes
		public static final int tooltipForegroundColor = 0x7f040376;
		@AttrRes
		public static final int tooltipFrameBackground = 0x7f040377;
		@AttrRes
		public static final int tooltipText = 0x7f040378;
		@AttrRes
		public static final int topBottomBarArrowSize = 0x7f040379;
		@AttrRes
		public static final int track = 0x7f04037a;
		@AttrRes
		public static final int trackTint = 0x7f04037b;
		@AttrRes
		public static final int trackTintMode = 0x7f04037c;
		@AttrRes
		public static final int ttcIndex = 0x7f04037d;
		/** the line color */
		@AttrRes
		public static final int underlineColor = 0x7f04037e;
		/** the line's width */
		@AttrRes
		public static final int underlineWidth = 0x7f04037f;
		@AttrRes
		public static final int unitHeight = 0x7f040380;
		/**
		 * Fifteen up_ fields take 0x7f040381 through 0x7f04038f. Names that mirror the sso_ fields
		 * still have their own ids, so styling one set does not style the other.
		 */
		@AttrRes
		public static final int up_backGroundColor = 0x7f040381;
		@AttrRes
		public static final int up_backGroundStrokeColor = 0x7f040382;
		@AttrRes
		public static final int up_buttonRadius = 0x7f040383;
		@AttrRes
		public static final int up_notEnableColor = 0x7f040384;
		@AttrRes
		public static final int up_notEnableStrokeColor = 0x7f040385;
		@AttrRes
		public static final int up_only_stroke = 0x7f040386;
		@AttrRes
		public static final int up_pressedColor = 0x7f040387;
		@AttrRes
		public static final int up_pressedStrokeColor = 0x7f040388;
		@AttrRes
		public static final int up_show_underline = 0x7f040389;
		@AttrRes
		public static final int up_show_userIcon = 0x7f04038a;
		@AttrRes
		public static final int up_textNormalColor = 0x7f04038b;
		@AttrRes
		public static final int up_textNotEnableColor = 0x7f04038c;
		@AttrRes
		public static final int up_textPressedColor = 0x7f04038d;
		@AttrRes
		public static final int up_title_text = 0x7f04038e;
		@AttrRes
		public static final int up_underlineColor = 0x7f04038f;
		@AttrRes
		public static final int useCompatPadding = 0x7f040390;
		@AttrRes
		public static final int verticalSpacing = 0x7f040391;
		@AttrRes
		public static final int viewInflaterClass = 0x7f040392;
		/** 语音那边的图标 */
		@AttrRes
		public static final int voiceIcon = 0x7f040393;
		@AttrRes
		public static final int waveColor = 0x7f040394;
		@AttrRes
		public static final int waveRadius = 0x7f040395;
		@AttrRes
		public static final int windowActionBar = 0x7f040396;
		@AttrRes
		public static final int windowActionBarOverlay = 0x7f040397;
		@AttrRes
		public static final int windowActionModeOverlay = 0x7f040398;
		@AttrRes
		public static final int windowFixedHeightMajor = 0x7f040399;
		@AttrRes
		public static final int windowFixedHeightMinor = 0x7f04039a;
		@AttrRes
		public static final int windowFixedWidthMajor = 0x7f04039b;
		@AttrRes
		public static final int windowFixedWidthMinor = 0x7f04039c;
		@AttrRes
		public static final int windowMinWidthMajor = 0x7f04039d;
		@AttrRes
		public static final int windowMinWidthMinor = 0x7f04039e;
		@AttrRes
		public static final int windowNoTitle = 0x7f04039f;
		/**
		 * Seven wlv fields take 0x7f0403a0 through 0x7f0403a6, from wlvBackgroundColor to
		 * wlvThickLineWidth.
		 */
		@AttrRes
		public static final int wlvBackgroundColor = 0x7f0403a0;
		@AttrRes
		public static final int wlvFineLineWidth = 0x7f0403a1;
		@AttrRes
		public static final int wlvLineColor = 0x7f0403a2;
		@AttrRes
		public static final int wlvMoveSpeed = 0x7f0403a3;
		@AttrRes
		public static final int wlvSamplingSize = 0x7f0403a4;
		@AttrRes
		public static final int wlvSensibility = 0x7f0403a5;
		@AttrRes
		public static final int wlvThickLineWidth = 0x7f0403a6;
		/**
		 * zoomEnabled, 0x7f0403a7, is the highest attr value.
		 */
		@AttrRes
		public static final int zoomEnabled = 0x7f0403a7;

	
    }

    
    /**
     * Holds ids of boolean resources in nine fields, 2131034113 through 2131034121, which is
     * 0x7f050001 to 0x7f050009. Resources.getBoolean reads one. Like any resource it may have
     * configuration-specific values, so reading it through the current Resources gives the answer
     * for the current configuration.
     */
    public static final class bool {
        /**
         * 2131034113 minus 2131034112, which is 0x7f050000, leaves 1, so this is 0x7f050001, the
         * lowest bool id.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
        /**
         * 2131034121 is 0x7f050009, the highest bool id. It follows every abc_ name because 'm'
         * sorts after 'a'.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 2131034121;
    
    }

    
    
    
    public static final class color {
        /**
         * 2131099649 minus 2131099648, which is 0x7f060000, leaves 1, so this is 0x7f060001, the
         * lowest color id.
         */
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
        /**
         * bg_color_3CA0D2, 2131099685 or 0x7f060025, precedes bg_color_3f000000 at 2131099686
         * because an upper-case C sorts before a lower-case f. The order is by character code
         * alone.
         */
        @ColorRes
        public static final int bg_color_3CA0D2 = 2131099685;
        @ColorRes
        public static final int bg_color_3f000000 = 2131099686;
        @ColorRes
        public static final int bg_color_6ecbed = 2131099687;
        /**
         * bg_color_7F7F7F, 2131099688, precedes bg_color_7e000000, 2131099689, because an
         * upper-case F sorts before a lower-case e.
         */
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
        /**
         * bg_color_actoinbar, 2131099696, follows bg_color_FF3366 at 2131099695, because every
         * upper-case name sorts ahead of a lower-case one.
         */
        @ColorRes
        public static final int bg_color_actoinbar = 2131099696;
        @ColorRes
        public static final int bg_color_common_title = 2131099697;
        @ColorRes
        public static final int bg_color_e400077 = 2131099698;
        @ColorRes
        public static final int bg_color_for_dividing_line = 2131099699;
        /**
         * black is 2131099700, which is 52 above the base, so 0x7f060034.
         */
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
        /**
         * color.colorAccent is 2131099716, or 0x7f060044, a color resource. attr.colorAccent is
         * the theme attribute at 0x7f0400c8. The two are not interchangeable.
         */
        @ColorRes
        public static final int colorAccent = 2131099716;
        @ColorRes
        public static final int colorPrimary = 2131099717;
        @ColorRes
        public static final int colorPrimaryDark = 2131099718;
        /**
         * The color_ run starts here at 2131099719, or 0x7f060047, and runs to color_ffffff at
         * 2131099843, or 0x7f0600c3.
         */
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
         * color_80FFFFFF, 2131099764, and color_80ffffff, 2131099765, differ only in case. They
         * are two fields and two resources with different ids.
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
         * color_E91E63 is 2131099778, color_FFE91E63 is 2131099799, color_e91d63 is 2131099822 and
         * color_e91e63 is 2131099823. These are four separate ids. Names that look alike do not
         * share a value.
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
        /**
         * color_FB2F2F is 2131099787, color_FFFB2F2F is 2131099801, color_fb2f2f is 2131099830 and
         * color_ff2f2f is 2131099836. The upper-case forms sit far from the lower-case ones
         * because of character order.
         */
        @ColorRes
        public static final int color_FB2F2F = 2131099787;
        @ColorRes
        public static final int color_FBA593 = 2131099788;
        @ColorRes
        public static final int color_FEF7E7 = 2131099789;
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
        /**
         * color_app_theme, 2131099802, directly follows color_FFFB2F2F at 2131099801, since the
         * last upper-case name precedes the first lower-case one.
         */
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
        /**
         * color_song_state, 2131099844, follows color_ffffff at 2131099843 because 's' sorts after
         * 'f'.
         */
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
        /**
         * color.divider is 2131099879, or 0x7f0600e7. It differs from attr.divider and id.divider
         * even though all three share the name.
         */
        @ColorRes
        public static final int divider = 2131099879;
        @ColorRes
        public static final int download_progress_bar_second_progress_color = 2131099880;
        /**
         * color.error is 2131099881, or 0x7f0600e9, not id.error at 0x7f0c00f0. It is also
         * separate from design_error at 2131099854 and error_color_material at 2131099882.
         */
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
        @ColorRes
        public static final int gray = 2131099887;
        @ColorRes
        public static final int grey = 2131099888;
        @ColorRes
        public static final int grid_line = 2131099889;
        /**
         * grid_password_view_line_color is 2131099890, or 0x7f0600f2. It is the last field before
         * the out-of-order block. The sorted listing resumes at highlighted_text_material_dark
         * with 2131099891.
         */
        @ColorRes
        public static final int grid_password_view_line_color = 2131099890;
    
        /**
         * transparent is 2131100072, or 0x7f0601a8, falling between tooltip_background_light at
         * 2131100071 and transparent_10 at 2131100073. It differs from drawable.transparent at
         * 0x7f090318. Where a field appears in the listing has no bearing on its value.
         */
        @ColorRes
        public static final int transparent = 2131100072;

        /**
         * ring_diy_largest is 2131099957, or 0x7f060135. It falls between red and
         * ripple_material_dark at 2131099958.
         */
        @ColorRes
        public static final int ring_diy_largest = 2131099957;
        /**
         * red is 2131099956, or 0x7f060134, one above radiobutton_textcolor at 2131099955. Listing
         * it after ring_diy_largest changes nothing, because values are literals and are not tied
         * to field order.
         */
        @ColorRes
        public static final int red = 2131099956;
        /**
         * outline is 2131099944, or 0x7f060128. It fits between open_vip_btn_color_DBB565 at
         * 2131099943 and paint_bg_color at 2131099945.
         */
        @ColorRes
        public static final int outline = 2131099944;
        /**
         * indexs_color is 2131099895, or 0x7f0600f7. It fits between
         * hint_foreground_material_light at 2131099894 and link_text_material_dark at 2131099896.
         */
        @ColorRes
        public static final int indexs_color = 2131099895;
        /**
         * slidfragment_bg is 2131100038, or 0x7f060186. It fits between skin_page_bg_color at
         * 2131100037 and sliding_menu_act at 2131100039.
         */
        @ColorRes
        public static final int slidfragment_bg = 2131100038;
        /**
         * skin_MGBgColor is 2131099966, or 0x7f06013e. It fits between skin_FullScreenPgBarBgColor
         * at 2131099965 and skin_MGBgFullPlayerMenu at 2131099967, because a name precedes its own
         * extensions.
         */
        @ColorRes
        public static final int skin_MGBgColor = 2131099966;
        /**
         * main_theme_color is 2131099898, or 0x7f0600fa. It fits between link_text_material_light
         * at 2131099897 and material_blue_grey_800 at 2131099899.
         */
        @ColorRes
        public static final int main_theme_color = 2131099898;
        @ColorRes
        public static final int union_pay_black_transparency = 2131100112;
        /**
         * text_color_CCCCCC is 2131100064, or 0x7f0601a0. It fits between text_color_C6C6C6 at
         * 2131100063 and text_color_DDDDDD at 2131100065.
         */
        @ColorRes
        public static final int text_color_CCCCCC = 2131100064;

        /**
         * highlighted_text_material_dark, 2131099891, picks up the sorted listing one above
         * grid_password_view_line_color.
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
        /**
         * material_blue_grey_800 is 2131099899, or 0x7f0600fb. The material_ fields are ordered by
         * the text of their numbers, which here matches their numeric order.
         */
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
        /**
         * primary_material_dark is 2131099949, or 0x7f06012d. Its light counterpart is the next
         * value.
         */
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
        /**
         * skin_MGTitleColor, 2131099988 or 0x7f060154, and skin_MGTitleColor_transparent,
         * 2131099989, are separate resources, not one color with a variant.
         */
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
        /**
         * switch_thumb_material_light is 2131100057, or 0x7f060199, the last of six switch_thumb
         * fields.
         */
        @ColorRes
        public static final int switch_thumb_material_light = 2131100057;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131100058;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131100059;
        /**
         * text_color_111111 is 2131100060, or 0x7f06019c, the first text_color field. The run
         * continues through text_color_DDDDDD at 2131100065, and text_color_CCCCCC is placed in
         * its gap from the block above.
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
        /**
         * tooltip_background_dark is 2131100070, or 0x7f0601a6. The light variant follows, and
         * then the out-of-order transparent at 2131100072.
         */
        @ColorRes
        public static final int tooltip_background_dark = 2131100070;
        @ColorRes
        public static final int tooltip_background_light = 2131100071;
        /**
         * transparent_10 is 2131100073, or 0x7f0601a9, the first of the transparent_ fields. They
         * end at transparent_80f with 2131100090, or 0x7f0601ba.
         */
        @ColorRes
        public static final int transparent_10 = 2131100073;
        @ColorRes
        public static final int transparent_20 = 2131100074;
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
        /**
         * transparent_5, 2131100082, comes after transparent_45f and before transparent_50. The
         * order compares characters, so "5" follows "45f", and the suffix is not read as a number.
         */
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
        /**
         * transparent_70_black, 2131100088, sits between transparent_70 and transparent_70f,
         * because an underscore sorts before a lower-case f.
         */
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
        @ColorRes
        public static final int union_pay_white = 2131100177;
    
        /**
         * upload_status_00 is 2131100178, or 0x7f060212. The three upload_status fields are
         * consecutive.
         */
        @ColorRes
        public static final int upload_status_00 = 2131100178;
        @ColorRes
        public static final int upload_status_01 = 2131100179;
        @ColorRes
        public static final int upload_status_02 = 2131100180;
        /**
         * waveform_selected is 2131100181, or 0x7f060215. Each selected and unselected variant,
         * with and without the overlay suffix, has its own id.
         */
        @ColorRes
        public static final int waveform_selected = 2131100181;
        @ColorRes
        public static final int waveform_selected_bkgnd_overlay = 2131100182;
        @ColorRes
        public static final int waveform_unselected = 2131100183;
        @ColorRes
        public static final int waveform_unselected_bkgnd_overlay = 2131100184;
        /**
         * white is 2131100185, or 0x7f060219.
         */
        @ColorRes
        public static final int white = 2131100185;
        /**
         * white_press is 2131100186, or 0x7f06021a, the highest color id.
         */
        @ColorRes
        public static final int white_press = 2131100186;
    
    }

    
    
    
    /**
     * Holds ids of dimension resources under 0x7f08. They are written in hex from 0x7f080001
     * through up_dimen_21sp at 0x7f080249, and in decimal from up_dimen_22dp onward. A name such
     * as dimen_10dp is only a key, and the size comes from the resource. Resources.getDimension
     * returns a float in pixels. getDimensionPixelSize rounds and turns any non-zero size into at
     * least one pixel. getDimensionPixelOffset truncates.
     */
    public static final class dimen {
        /**
         * WheelIndicatorSize, 0x7f080001, and the two Wheel fields after it come first because
         * their names start with a capital.
         */
        @DimenRes
        public static final int WheelIndicatorSize = 0x7f080001;
        @DimenRes
        public static final int WheelItemSpace = 0x7f080002;
        @DimenRes
        public static final int WheelItemTextSize = 0x7f080003;
        /**
         * abc_action_bar_content_inset_material, 0x7f080004, is the first lower-case dimen name.
         */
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
        /**
         * basic_cover_height is 0x7f080053, the first name after the abc_ run.
         */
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
         * dimen0_5dp, 0x7f080097, and dimen_0_5dp, 0x7f080098, are separate resources. The first
         * sorts ahead because '0' comes before an underscore.
         */
        @DimenRes
        public static final int dimen0_5dp = 0x7f080097;
        @DimenRes
        public static final int dimen_0_5dp = 0x7f080098;
        @DimenRes
        public static final int dimen_0dp = 0x7f080099;
        /**
         * dimen_100dp, 0x7f08009a, comes before dimen_10dp at 0x7f08009c. Names are compared
         * character by character, so "100" precedes "10d", and the order says nothing about size.
         */
        @DimenRes
        public static final int dimen_100dp = 0x7f08009a;
        @DimenRes
        public static final int dimen_104dp = 0x7f08009b;
        @DimenRes
        public static final int dimen_10dp = 0x7f08009c;
        @DimenRes
        public static final int dimen_10sp = 0x7f08009d;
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
         * dimen_20px, 0x7f0800c6, falls between dimen_20dp and dimen_20sp by the letters of its
         * suffix. The suffix is part of the name only.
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
         * dimen_28dip, 0x7f0800d9, and dimen_28dp, 0x7f0800da, are two resources. "dip" sorts
         * before "dp" because 'i' comes before 'p'.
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
        /**
         * dimen_69dp is 0x7f080109, and dimen_6dp follows at 0x7f08010a because '9' sorts before
         * 'd'.
         */
        @DimenRes
        public static final int dimen_69dp = 0x7f080109;
    
        @DimenRes
        public static final int dimen_6dp = 0x7f08010a;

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
         * dimen_n2dp, 0x7f08011f, is the last dimen_ entry, since 'n' sorts after every digit.
         */
        @DimenRes
        public static final int dimen_n2dp = 0x7f08011f;

        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f080120;

        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f080121;

        /**
         * dp_0, 0x7f080122, opens the dp_ run, which continues through dp_half at 0x7f0801a8.
         */
        @DimenRes
        public static final int dp_0 = 0x7f080122;

        @DimenRes
        public static final int dp_1 = 0x7f080123;

        /**
         * dp_10, 0x7f080124, follows dp_1 at 0x7f080123 and precedes dp_100 at 0x7f080125, by
         * character order.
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
         * dp_1_5, 0x7f080150, sits between dp_194 at 0x7f08014f and dp_2 at 0x7f080151. An
         * underscore sorts after '9', so "1_5" follows "194".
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
         * dp__15, 0x7f0801a2, follows dp_97 at 0x7f0801a1, because a second underscore sorts after
         * any digit.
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
         * dp_half, 0x7f0801a8, comes after dp__7 at 0x7f0801a7, because an underscore sorts before
         * a lower-case h.
         */
        @DimenRes
        public static final int dp_half = 0x7f0801a8;

        /**
         * fab_margin, 0x7f0801a9, directly follows the dp_ run.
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

        /**
         * px_1, 0x7f0801f9, and px_1_, 0x7f0801fa, are distinct resources whose names differ only
         * by the trailing underscore.
         */
        @DimenRes
        public static final int px_1 = 0x7f0801f9;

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
         * sp_10, 0x7f0801ff, opens the sp_ run, which ends at sp_9 with 0x7f080206, because '9'
         * sorts after '1' and '2'.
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
         * The sunshine_dimen fields take 0x7f08020b through 0x7f08020f. They are separate from the
         * dimen_ fields that carry the same suffixes.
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

        /**
         * text_10_dp, 0x7f080211, is a different resource from dimen_10dp and dp_10, even though
         * the names share digits.
         */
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

        /**
         * tooltip_y_offset_touch, 0x7f08021b, is the field right before up_dimen_0_5dp.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f08021b;

        /**
         * up_dimen_0_5dp, 0x7f08021c, opens the up_dimen run. It is a separate resource from
         * dimen_0_5dp at 0x7f080098.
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

        /**
         * up_dimen_20px, 0x7f080247, sits between up_dimen_20dp and up_dimen_20sp, as in the
         * dimen_ run.
         */
        @DimenRes
        public static final int up_dimen_20px = 0x7f080247;

        @DimenRes
        public static final int up_dimen_20sp = 0x7f080248;

        /**
         * up_dimen_21sp, 0x7f080249, is the last hex-written dimen.
         */
        @DimenRes
        public static final int up_dimen_21sp = 0x7f080249;
    
        /**
         * 2131231306 minus 2131230720, which is 0x7f080000, leaves 586, or 0x24a. The value is
         * 0x7f08024a, one above up_dimen_21sp, so the run continues where the spelling switches to
         * decimal.
         */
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
         * up_dimen_28dip is 2131231319, or 0x7f080257, and up_dimen_28dp is 2131231320, or
         * 0x7f080258. These are two resources.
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
        /**
         * up_dimen_6dp is 2131231359, or 0x7f08027f. It follows up_dimen_68dp at 0x7f08027e
         * because '8' sorts before 'd'.
         */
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
         * up_dimen_n2dp is 2131231377, or 0x7f080291, the highest dimen id.
         */
        @DimenRes
        public static final int up_dimen_n2dp = 2131231377;
    
    }

    
    
    /**
     * Holds ids of drawable resources under 0x7f09, in hex and in name order, from
     * ring_icon_play_default at 0x7f0902a5 to zx_mark at 0x7f0903e7. ContextCompat.getDrawable or
     * Resources.getDrawable turns an id into a Drawable. Drawables loaded from the same id share
     * constant state, so changing one's tint or alpha without calling mutate() first can show up
     * in the others.
     */
    public static final class drawable {
        /**
         * ring_icon_play_default, 0x7f0902a5, is the lowest drawable id.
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
         * ringtonebox, 0x7f0902af, comes after ring_tone_load at 0x7f0902ae, because an underscore
         * sorts before a lower-case t.
         */
        @DrawableRes
        public static final int ringtonebox=0x7f0902af;

        /**
         * ringtong_switch_left, 0x7f0902b0, and ringtong_switch_right, 0x7f0902b1, are two
         * drawables that differ only in the last word.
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

        /**
         * skin_icon_playing_point, 0x7f0902eb, and skin_icon_playing_point_s, 0x7f0902ec, are two
         * separate drawables, not two states of one drawable.
         */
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

        @DrawableRes
        public static final int sp=0x7f0902ff;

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

        /**
         * drawable.transparent, 0x7f090318, is a drawable id. color.transparent, 2131100072, is a
         * color id, and passing one where the other is expected loads a different kind of
         * resource.
         */
        @DrawableRes
        public static final int transparent=0x7f090318;

        /**
         * trim01, trim01_h, trim02 and trim02_h take 0x7f090319 through 0x7f09031c. Each _h name
         * sorts right after its base name.
         */
        @DrawableRes
        public static final int trim01=0x7f090319;

        @DrawableRes
        public static final int trim01_h=0x7f09031a;

        @DrawableRes
        public static final int trim02=0x7f09031b;

        @DrawableRes
        public static final int trim02_h=0x7f09031c;

        @DrawableRes
        public static final int uk=0x7f09031d;

        @DrawableRes
        public static final int uk_mark=0x7f09031e;

        @DrawableRes
        public static final int uncheck=0x7f09031f;

        @DrawableRes
        public static final int union_arrow_right=0x7f090320;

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
         * video_ringtone_popup_pic, 0x7f0903c3, is the last drawable written without spaces around
         * '='.
         */
        @DrawableRes
        public static final int video_ringtone_popup_pic=0x7f0903c3;

    
        /**
         * video_ringtone_preloading, 0x7f0903c4, begins the spaced style. It is the same class
         * with the next value.
         */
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
        /**
         * widget_next, 0x7f0903d7, widget_next_f and widget_next_n are three drawables. The
         * suffixes are part of the names only.
         */
        @DrawableRes
        public static final int widget_next = 0x7f0903d7;
        @DrawableRes
        public static final int widget_next_f = 0x7f0903d8;
        @DrawableRes
        public static final int widget_next_n = 0x7f0903d9;
        /**
         * widget_pause, 0x7f0903da, and widget_play, 0x7f0903db, are separate ids, so switching
         * between them means loading a different drawable each time.
         */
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
        /**
         * widget_un_fav, 0x7f0903df, is separate from widget_fav at 0x7f0903d5 and
         * widget_fav_local at 0x7f0903d6.
         */
        @DrawableRes
        public static final int widget_un_fav = 0x7f0903df;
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
        /**
         * zx_mark, 0x7f0903e7, is the highest drawable id.
         */
        @DrawableRes
        public static final int zx_mark = 0x7f0903e7;
    
    }

    
    /**
     * Holds view ids under 0x7f0c, used as a view's id and with View.findViewById. That call
     * returns the first match in the hierarchy it searches, or null when there is none, so a later
     * cast or method call on the result then throws. The values form two runs, each in its own
     * name order: 0x7f0c00e7 to 0x7f0c0235, and 0x7f0c0236 to 0x7f0c02ac. Value order agrees with
     * name order inside a run but not across the two. A switch over these ids needs distinct
     * values, since a duplicate case label fails to compile.
     */
    public static final class id {
        /**
         * empty_view_video_ring_upload, 0x7f0c00e7, is the lowest id.
         */
        @IdRes
        public static final int empty_view_video_ring_upload = 0x7f0c00e7;
        @IdRes
        public static final int empty_view_video_ring_upload_content = 0x7f0c00e8;
        @IdRes
        public static final int empty_white = 0x7f0c00e9;
        /**
         * end is 0x7f0c00ea, and end_padder then endmarker follow. An underscore sorts before a
         * lower-case m.
         */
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
        /**
         * id.error, 0x7f0c00f0, is a view id, unrelated to color.error at 2131099881.
         */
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
        /**
         * id.icon, 0x7f0c011e, differs from attr.icon at 0x7f04015e.
         */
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
        /**
         * image_collect_anim_1, 0x7f0c0124, and image_collect_anim_2 are separate from
         * collect_anim1 and collect_anim2 at 0x7f0c0241 and 0x7f0c0242 in the second run.
         */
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
        /**
         * iv_tab1 through iv_tab4 take the consecutive values 0x7f0c0177 to 0x7f0c017a. ll_tab1
         * through ll_tab4 take 0x7f0c01c2 to 0x7f0c01c5.
         */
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
        /**
         * ll_normal_give_notice, 0x7f0c01ae, belongs to the first run. The normal_give_ ids appear
         * later in the second run with their own values.
         */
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
        /**
         * loading, 0x7f0c01d5, comes after load_context_tv, load_empty, load_iv and load_text,
         * because an underscore sorts before a lower-case i.
         */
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
        /**
         * my_video_ring_march_diy_manager_tv, 0x7f0c0235, is the highest id of the first run.
         */
        @IdRes
        public static final int my_video_ring_march_diy_manager_tv = 0x7f0c0235;
    
        /**
         * Ids that the delegates bind and that the table above, a slice of the full id list, lacks.
         * They follow its last entry, in name order.
         */
        @IdRes
        public static final int appBar = 0x7f0c0236;
        /**
         * back, 0x7f0c0237, has a higher value than every id in the first run even though its name
         * sorts earlier, because it belongs to the second run.
         */
        @IdRes
        public static final int back = 0x7f0c0237;
        @IdRes
        public static final int back_bar = 0x7f0c0238;
        /**
         * base_ui_view_empty, 0x7f0c0239, base_ui_view_empty_error, 0x7f0c023a, and
         * base_ui_view_error_empty, 0x7f0c023b, are three different ids. Reordering the words
         * gives a new name and a new value.
         */
        @IdRes
        public static final int base_ui_view_empty = 0x7f0c0239;
        @IdRes
        public static final int base_ui_view_empty_error = 0x7f0c023a;
        @IdRes
        public static final int base_ui_view_error_empty = 0x7f0c023b;
        @IdRes
        public static final int btn_back = 0x7f0c023c;
        @IdRes
        public static final int cancel = 0x7f0c023d;
        @IdRes
        public static final int capturelayout = 0x7f0c023e;
        @IdRes
        public static final int checkbox = 0x7f0c023f;
        @IdRes
        public static final int collapsing = 0x7f0c0240;
        @IdRes
        public static final int collect_anim1 = 0x7f0c0241;
        @IdRes
        public static final int collect_anim2 = 0x7f0c0242;
        @IdRes
        public static final int collect_btn = 0x7f0c0243;
        @IdRes
        public static final int collect_fl = 0x7f0c0244;
        @IdRes
        public static final int crdt_time = 0x7f0c0245;
        @IdRes
        public static final int custom_input_scroll = 0x7f0c0246;
        @IdRes
        public static final int custom_title_back_img = 0x7f0c0247;
        @IdRes
        public static final int dialogRootLayout = 0x7f0c0248;
        /**
         * divide_line, 0x7f0c0249, precedes divider, 0x7f0c024a, because an underscore sorts
         * before a lower-case r.
         */
        @IdRes
        public static final int divide_line = 0x7f0c0249;
        @IdRes
        public static final int divider = 0x7f0c024a;
        /**
         * empty, 0x7f0c024b, along with empty_layout and empty_view at 0x7f0c024d, sorts before
         * empty_view_video_ring_upload by name, yet all three have higher values because they sit
         * in the second run.
         */
        @IdRes
        public static final int empty = 0x7f0c024b;
        @IdRes
        public static final int empty_layout = 0x7f0c024c;
        @IdRes
        public static final int empty_view = 0x7f0c024d;
        @IdRes
        public static final int expiration_date = 0x7f0c024e;
        @IdRes
        public static final int finishCancel = 0x7f0c024f;
        @IdRes
        public static final int finishLayout = 0x7f0c0250;
        @IdRes
        public static final int head_image = 0x7f0c0251;
        @IdRes
        public static final int inputLayout = 0x7f0c0252;
        @IdRes
        public static final int layout_no_data_content = 0x7f0c0253;
        @IdRes
        public static final int line_snap_video = 0x7f0c0254;
        @IdRes
        public static final int listen_icon = 0x7f0c0255;
        @IdRes
        public static final int listen_num = 0x7f0c0256;
        @IdRes
        public static final int mSampleWindow = 0x7f0c0257;
        @IdRes
        public static final int main_content = 0x7f0c0258;
        @IdRes
        public static final int mediacontroller_progress = 0x7f0c0259;
        @IdRes
        public static final int mobilemusic_view_custom_title_bar = 0x7f0c025a;
        @IdRes
        public static final int monthly_vip_icon = 0x7f0c025b;
        /**
         * normal_give_Singer heads twelve normal_give_ ids, 0x7f0c025c through 0x7f0c0267. The
         * capital S places it ahead of normal_give_contactNum.
         */
        @IdRes
        public static final int normal_give_Singer = 0x7f0c025c;
        @IdRes
        public static final int normal_give_contactNum = 0x7f0c025d;
        @IdRes
        public static final int normal_give_friendPhoneNum = 0x7f0c025e;
        @IdRes
        public static final int normal_give_giveDiscription = 0x7f0c025f;
        @IdRes
        public static final int normal_give_listen_count = 0x7f0c0260;
        @IdRes
        public static final int normal_give_name = 0x7f0c0261;
        @IdRes
        public static final int normal_give_phone_error_notice = 0x7f0c0262;
        @IdRes
        public static final int normal_give_price = 0x7f0c0263;
        @IdRes
        public static final int normal_give_price_name = 0x7f0c0264;
        @IdRes
        public static final int normal_give_price_origin = 0x7f0c0265;
        @IdRes
        public static final int normal_give_song_name = 0x7f0c0266;
        @IdRes
        public static final int normal_give_time = 0x7f0c0267;
        @IdRes
        public static final int ok = 0x7f0c0268;
        @IdRes
        public static final int open_empty_view_new = 0x7f0c0269;
        @IdRes
        public static final int original_price = 0x7f0c026a;
        @IdRes
        public static final int other_video_ring_march_empty = 0x7f0c026b;
        @IdRes
        public static final int other_video_ring_march_recycler_view = 0x7f0c026c;
        /**
         * playNum, 0x7f0c026d, playProgress, 0x7f0c026e, and play_btn_img, 0x7f0c026f, follow
         * character order: N, then P, then an underscore.
         */
        @IdRes
        public static final int playNum = 0x7f0c026d;
        @IdRes
        public static final int playProgress = 0x7f0c026e;
        @IdRes
        public static final int play_btn_img = 0x7f0c026f;
        @IdRes
        public static final int price_name = 0x7f0c0270;
        @IdRes
        public static final int price_sign = 0x7f0c0271;
        @IdRes
        public static final int progressbar_normal_recommend = 0x7f0c0272;
        @IdRes
        public static final int publicLayout = 0x7f0c0273;
        @IdRes
        public static final int recyclerView = 0x7f0c0274;
        @IdRes
        public static final int rl = 0x7f0c0275;
        @IdRes
        public static final int rl_play_area_video_ring_tone = 0x7f0c0276;
        @IdRes
        public static final int rlv_music_video = 0x7f0c0277;
        @IdRes
        public static final int rv = 0x7f0c0278;
        @IdRes
        public static final int scrollview = 0x7f0c0279;
        @IdRes
        public static final int show_empty_ring = 0x7f0c027a;
        @IdRes
        public static final int singer_name = 0x7f0c027b;
        @IdRes
        public static final int skin_custom_bar = 0x7f0c027c;
        @IdRes
        public static final int skin_custom_bar_empty = 0x7f0c027d;
        @IdRes
        public static final int skin_open_title_bar = 0x7f0c027e;
        @IdRes
        public static final int smart_refresh_view = 0x7f0c027f;
        @IdRes
        public static final int song_name = 0x7f0c0280;
        @IdRes
        public static final int song_name_tv = 0x7f0c0281;
        @IdRes
        public static final int sv = 0x7f0c0282;
        @IdRes
        public static final int tab_layout = 0x7f0c0283;
        @IdRes
        public static final int time_current = 0x7f0c0284;
        @IdRes
        public static final int time_total = 0x7f0c0285;
        @IdRes
        public static final int tips = 0x7f0c0286;
        /**
         * id.title, 0x7f0c0287, comes before title_bar, 0x7f0c0288, and title_bar_empty,
         * 0x7f0c0289. It differs from attr.title at 0x7f040361.
         */
        @IdRes
        public static final int title = 0x7f0c0287;
        @IdRes
        public static final int title_bar = 0x7f0c0288;
        @IdRes
        public static final int title_bar_empty = 0x7f0c0289;
        @IdRes
        public static final int tl_ring_type = 0x7f0c028a;
        @IdRes
        public static final int toolbar = 0x7f0c028b;
        @IdRes
        public static final int tv_desc = 0x7f0c028c;
        @IdRes
        public static final int tv_explain = 0x7f0c028d;
        @IdRes
        public static final int tv_open = 0x7f0c028e;
        @IdRes
        public static final int tv_open_notice_content = 0x7f0c028f;
        @IdRes
        public static final int tv_open_notice_title = 0x7f0c0290;
        @IdRes
        public static final int tv_permission_content = 0x7f0c0291;
        @IdRes
        public static final int tv_permission_title = 0x7f0c0292;
        @IdRes
        public static final int tv_price = 0x7f0c0293;
        @IdRes
        public static final int tv_ring_notice = 0x7f0c0294;
        @IdRes
        public static final int tv_ring_price = 0x7f0c0295;
        @IdRes
        public static final int tv_ring_price_unit = 0x7f0c0296;
        @IdRes
        public static final int tv_ring_type = 0x7f0c0297;
        @IdRes
        public static final int tv_step = 0x7f0c0298;
        @IdRes
        public static final int tv_tong_quan_tips = 0x7f0c0299;
        @IdRes
        public static final int updateTime = 0x7f0c029a;
        @IdRes
        public static final int upload_edit = 0x7f0c029b;
        @IdRes
        public static final int upload_video_ring_upload_balance = 0x7f0c029c;
        @IdRes
        public static final int upload_video_ring_view_recycler = 0x7f0c029d;
        /**
         * uploadingCancel, uploadingLayout, uploadingProgress and uploadingTitle take 0x7f0c029e
         * through 0x7f0c02a1.
         */
        @IdRes
        public static final int uploadingCancel = 0x7f0c029e;
        @IdRes
        public static final int uploadingLayout = 0x7f0c029f;
        @IdRes
        public static final int uploadingProgress = 0x7f0c02a0;
        @IdRes
        public static final int uploadingTitle = 0x7f0c02a1;
        /**
         * video_ring_onlysave_btn, 0x7f0c02a2, begins the video_ring ids, which run to
         * video_ring_tone_order_tv at 0x7f0c02aa.
         */
        @IdRes
        public static final int video_ring_onlysave_btn = 0x7f0c02a2;
        @IdRes
        public static final int video_ring_recommend_empty_view = 0x7f0c02a3;
        @IdRes
        public static final int video_ring_recommend_recycler = 0x7f0c02a4;
        @IdRes
        public static final int video_ring_set_btn = 0x7f0c02a5;
        @IdRes
        public static final int video_ring_simulate_play_top = 0x7f0c02a6;
        @IdRes
        public static final int video_ring_simulate_player = 0x7f0c02a7;
        @IdRes
        public static final int video_ring_tone_comment_tv = 0x7f0c02a8;
        @IdRes
        public static final int video_ring_tone_detail_desc_ll = 0x7f0c02a9;
        @IdRes
        public static final int video_ring_tone_order_tv = 0x7f0c02aa;
        @IdRes
        public static final int viewPager = 0x7f0c02ab;
        /**
         * vip_price, 0x7f0c02ac, is the highest id in the class.
         */
        @IdRes
        public static final int vip_price = 0x7f0c02ac;
    }
}
