package com.zendarel.lib_ring;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds compile-time constant copies of this library module's resource IDs. Each field is static
 * final with a constant initializer, so javac inlines the number into every class that reads it.
 * That lets these values appear in annotation arguments and switch cases. It also means a class
 * compiled against an older copy keeps the old numbers until it is recompiled.
 */
public final class R2 {
	/**
	 * Holds attribute IDs, each of the form 0x7fTTEEEE: package byte 0x7f (the app's own package,
	 * not the framework's 0x01), type byte 0x04 for attributes, and a 16-bit entry index. Down
	 * this list the names run in ASCII order and each value is one more than the one before.
	 * Adding or removing an attribute therefore renumbers every name after it, so these numbers
	 * should not be stored or compared across builds.
	 */
	public static final class attr {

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
		/**
		 * silDefaultKeyboardHeight and silMinKeyboardHeight (0x7f04027a) are separate attributes.
		 * Nothing in these constants ties their values to each other.
		 */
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
		/**
		 * In ASCII, uppercase letters sort before '_'. So slideStrokeColor (0x7f040281) comes
		 * before slide_bg_color (0x7f040282), and the camel-case name always takes the lower ID.
		 */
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
		@AttrRes
		public static final int src = 0x7f040292;
		@AttrRes
		public static final int srcCompat = 0x7f040293;
		/** 强调颜色 */
		@AttrRes
		public static final int srlAccentColor = 0x7f040294;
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
		 * sso_backGroundColor (0x7f0402b6) and sso_backGroundColors (0x7f0402b7) differ only by a
		 * trailing s, yet they are separate attributes with separate IDs. A value given for one is
		 * not the value of the other.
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
		/**
		 * sso_pressedColor (0x7f0402c0) and sso_pressedColors (0x7f0402c1) are likewise two
		 * attributes, not one name in two spellings.
		 */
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
		 * sso_underlineColor (0x7f0402ca) and sso_underline_color (0x7f0402cb) are distinct
		 * attributes. Reading one ID never yields a value that layout XML set under the other
		 * name.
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
		 * textColor (0x7f040339) and text_color (0x7f040342) are separate attributes of this
		 * package. Neither one is the framework's textColor, whose ID has package byte 0x01.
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
		@AttrRes
		public static final int text_color = 0x7f040342;
		/**
		 * theme here is this package's own attribute, 0x7f040343, separate from android:theme in
		 * the framework package 0x01. Styles must name the right one.
		 */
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
		/**
		 * titleTextColor (0x7f04036a) and title_text_color (0x7f040371) are separate attributes
		 * with different IDs, so swapping one name for the other in XML changes which attribute is
		 * set.
		 */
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
		 * The up_* attributes parallel many sso_* names but have their own IDs from 0x7f040381
		 * upward. A style setting sso_* values does not set the matching up_* ones.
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
		 * The wlv* attributes run from 0x7f0403a0 to 0x7f0403a6 as seven consecutive IDs in name
		 * order. Inserting another wlv-prefixed name would shift every later entry, including
		 * zoomEnabled.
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
		@AttrRes
		public static final int zoomEnabled = 0x7f0403a7;

	}
	/**
	 * Holds array IDs, with type byte 0x03. That is lower than the attribute type 0x04, so every
	 * array ID is numerically below every attribute ID even though this class is declared later.
	 * Declaration order in this file has no effect on the values. The entries go up by one in name
	 * order: contacts_colors is entry 1 and slide_bar_value_list_hot is entry 8.
	 */
	public static final class array {
		@ArrayRes
		public static final int contacts_colors = 0x7f030001;
		/**
		 * The phone_*_models arrays are separate resources with one ID each, ordered by full name.
		 * A lookup has to pick the right constant; there is no single combined list here.
		 */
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
		 * slide_bar_value_list (0x7f030007) and slide_bar_value_list_hot (0x7f030008) are two
		 * separate arrays. The shorter name sorts first, so the _hot variant gets the next ID.
		 */
		@ArrayRes
		public static final int slide_bar_value_list = 0x7f030007;
		@ArrayRes
		public static final int slide_bar_value_list_hot = 0x7f030008;
	}
}
