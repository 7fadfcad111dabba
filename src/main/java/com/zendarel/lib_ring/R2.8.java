package com.zendarel.lib_ring;

import android.support.annotation.AttrRes;

/**
 * Holds resource identifiers as int constants. Every field here is static final with a literal
 * initializer, so each one is a compile-time constant expression. That lets the fields be used as
 * annotation arguments and as switch case labels, which fields without a constant initializer
 * cannot be. The Java compiler copies such constants into every class that reads them. If a value
 * here changes, those classes keep the old number until they are recompiled too.
 */
public final class R2 {
  /**
   * Attribute identifiers only. Entries run in ascending character-code order of their names, and
   * each value is exactly one more than the one before it, so no two names in this class share a
   * value. Refer to an entry by its name, never by its number, because a number only means
   * something through its position in this sequence.
   */
  public static final class attr {
    /**
     * The AttrRes annotation lets lint report an int from this class when it is passed where
     * another resource kind is expected, such as a layout or string id, and the reverse. It is a
     * static-analysis hint and changes nothing when the code runs.
     */
    @AttrRes
    public static final int fixed_height=0x7f04012c;
    /**
     * Worked example of the step of one: fixed_height is 0x7f04012c and fixed_width, the next name
     * in order, is 0x7f04012d.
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
    /**
     * Uppercase letters sort before lowercase ones, so iconTintMode (0x7f040165) comes directly
     * before iconifiedByDefault (0x7f040166). In a case-insensitive order the two would swap,
     * because "iconi" would precede "icont".
     */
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
    /**
     * Names that read like flags or sizes, such as isConvertDaysToHours or the isShow entries
     * below, still hold only the identifier of the attribute. The flag or size a layout gives it
     * is looked up with this id and is not stored here.
     */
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
    @AttrRes
    public static final int isOpen=0x7f04017b;
    @AttrRes
    public static final int isOpened=0x7f04017c;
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
    @AttrRes
    public static final int layout=0x7f040199;
    /**
     * The underscore sorts after uppercase letters, so layoutManager (0x7f04019a) falls between
     * layout (0x7f040199) and layout_anchor (0x7f04019b).
     */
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
     * The layout_constraint names share a prefix, so they form one unbroken run from 0x7f0401a2 to
     * 0x7f0401c8. That is 0x26 + 1 = 39 entries, ending just before layout_dodgeInsetEdges at
     * 0x7f0401c9.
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
     * For the same reason max_tag_num follows maxWidth: 0x7f04020a becomes 0x7f04020b, because "_"
     * sorts after "W".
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
    @AttrRes
    public static final int shape=0x7f04026c;
    /**
     * A name that is a prefix of another sorts first, so shape is 0x7f04026c and shape1 is
     * 0x7f04026d. The digit is part of the name as declared.
     */
    @AttrRes
    public static final int shape1=0x7f04026d;
    @AttrRes
    public static final int shouldScaleToFill=0x7f04026e;
    @AttrRes
    public static final int showAsAction=0x7f04026f;
    /**
     * This is the last entry. showBubble is 0x7f040270, which is 0x144 (324) above fixed_height at
     * 0x7f04012c. With a step of one, that accounts for all 325 entries in this class.
     */
    @AttrRes
    public static final int showBubble=0x7f040270;
  }

}
