package com.zendarel.lib_ring;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Each nested class holds the integer resource IDs of one resource type, so a name is looked up as
 * R2.attr.x, R2.bool.x or R2.color.x. Every field is static final and set to a literal, so it is a
 * compile-time constant. That lets these values appear as annotation arguments and switch case
 * labels. It also means javac copies the number into every class that reads it. If a value here
 * changes, classes compiled against the old number keep using it until they are recompiled.
 */
public final class R2 {
    /**
     * Attribute IDs. Read as hexadecimal, each value splits into a package byte, a type byte and a
     * 16-bit entry index (0xPPTTEEEE). For example, 2130968577 is 0x7F040001: package 0x7F, type
     * 0x04, entry 0x0001. Every value in this class shares the prefix 0x7F04 and differs only in
     * the entry. A value is only useful if it equals the ID the packaged resource table gives the
     * same attribute. A number that names no resource fails at lookup, and one that names a
     * different attribute silently reads that attribute instead.
     */
    public static final class attr {
        /**
         * Entries run in steps of exactly one in the order the fields are listed. Here
         * BarCharTextColor = 0x7F040001 and BarCharTextSize = 0x7F040002. Putting a new name in
         * the middle shifts the number of every name after it, so it is not enough to edit one
         * line.
         */
        @AttrRes
        public static final int BarCharTextColor = 2130968577;
        @AttrRes
        public static final int BarCharTextSize = 2130968578;
        @AttrRes
        public static final int ContentType = 2130968579;
        @AttrRes
        public static final int DrawableAndTextGravity = 2130968580;
        @AttrRes
        public static final int Oriental = 2130968581;
        @AttrRes
        public static final int Position = 2130968582;
        @AttrRes
        public static final int Src = 2130968583;
        @AttrRes
        public static final int Text = 2130968584;
        /**
         * The listing is sorted by character code, not case-insensitively. Uppercase letters sort
         * before lowercase ones, so the capitalised names from BarCharTextColor to Text take
         * entries 0x0001 to 0x0008. The first lowercase name, actionBarDivider, then gets 0x0009 =
         * 2130968585.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968585;
        @AttrRes
        public static final int actionBarItemBackground = 2130968586;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968587;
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
        @AttrRes
        public static final int align = 2130968623;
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
         * The atg_ names form one contiguous run from 0x7F04003A (2130968634) to 0x7F04004D
         * (2130968653), twenty entries in all. The order inside the run is still plain character
         * order, for example atg_checkedTextColor before atg_dashBorderColor.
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
        /**
         * Names that differ only in spelling are separate attributes with separate IDs.
         * borderColor is 0x7F04006B (2130968683) and border_color is 0x7F04006E (2130968686).
         * Underscore (0x5F) sorts after every uppercase letter and before every lowercase one, so
         * the order is borderAlpha, borderColor, borderLength, borderWidth, border_color,
         * border_width, borderlessButtonStyle. Using one name where the other is meant reads a
         * different attribute.
         */
        @AttrRes
        public static final int borderAlpha = 2130968682;
        @AttrRes
        public static final int borderColor = 2130968683;
        @AttrRes
        public static final int borderLength = 2130968684;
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
         * The plain name color is an attribute entry, 0x7F0400C7 = 2130968775. It is separate from
         * the nested class color further down, which holds color resources. Java allows both
         * because a field and a nested class live in different namespaces.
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
        @AttrRes
        public static final int colorPrimary = 2130968783;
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
        @AttrRes
        public static final int constraint_referenced_ids = 2130968791;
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
        @AttrRes
        public static final int elevation = 2130968843;
        @AttrRes
        public static final int emptyVisibility = 2130968844;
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
         * This is the last attribute listed: entry 0x012B, which is 299 decimal. 2130968875 minus
         * the base 2130968576 (0x7F040000) gives the same 299, a quick check that the run has no
         * gaps or repeats.
         */
        @AttrRes
        public static final int firstBaselineToTopHeight = 2130968875;
    }

    /**
     * Boolean resource IDs. They use type byte 0x05, so the base is 0x7F050000 = 2131034112. A
     * bool ID and an attr ID can never be equal even when their entry indexes match, because the
     * type byte differs. For example, entry 0x0001 is 2130968577 as an attr and 2131034113 as a
     * bool.
     */
    public static final class bool {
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
         * This is the ninth and last bool entry: 0x7F050009 = 2131034121. The mtrl_ name follows
         * all the abc_ names because 'm' sorts after 'a'.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 2131034121;
    }

    /**
     * Color resource IDs. They use type byte 0x06, so the base is 0x7F060000 = 2131099648. The
     * entries listed here do not start at 0x0001. upload_status_00 is 0x7F060212, entry 530, since
     * 2131100178 minus 2131099648 is 530. Any color name added that sorts before upload_status_00
     * changes that starting number, along with every value below it.
     */
    public static final class color {
        /**
         * The three upload_status entries are consecutive, 0x0212 to 0x0214. Their numeric
         * suffixes sort as text, so _00, _01, _02 keep that order only while the suffixes stay
         * zero-padded to the same width. A hypothetical _10 would sort before _2.
         */
        @ColorRes
        public static final int upload_status_00 = 2131100178;
        @ColorRes
        public static final int upload_status_01 = 2131100179;
        @ColorRes
        public static final int upload_status_02 = 2131100180;
        /**
         * In the waveform pair, the shorter name sorts first. waveform_selected (0x0215) comes
         * before waveform_selected_bkgnd_overlay (0x0216), because a string sorts ahead of any
         * longer string that starts with it.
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
         * white is 0x7F060219 = 2131100185. It is a resource ID, not an ARGB color value. Code
         * that hands this number straight to a paint or view as a color draws whatever those bits
         * mean as ARGB, not white. It has to be resolved through the Resources or Context color
         * lookup first.
         */
        @ColorRes
        public static final int white = 2131100185;
        /**
         * white_press is the last color entry listed, 0x021A. It follows white because the shorter
         * name sorts first. Its value is exactly one more than white's, 2131100186.
         */
        @ColorRes
        public static final int white_press = 2131100186;
    }

}
