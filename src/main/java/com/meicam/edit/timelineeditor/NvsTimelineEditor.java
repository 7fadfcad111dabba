/*
 * Builds a horizontal trim editor on a scrolling thumbnail strip. init derives the geometry from
 * the screen: 74% of the width is the visible clip area and 13% sits on each side as padding.
 * initTimelineEditor then sets the pixels-per-microsecond scale, adds the thumbnail view and turns
 * its scroll offsets into timestamps for the scroll listener. initTimelineEditor must run first,
 * because addTimeSpan rejects any span past m_timelineDuration, which starts at 0. The first
 * addTimeSpan after each init stacks a padding/span-container/padding row and the cover view above
 * the thumbnails. Span handle drags arrive in onchange, which resizes the left or right cover and
 * reports the new width.
 */
package com.meicam.edit.timelineeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.zendarel.bizz_v2.util.LogUtil;

import java.util.ArrayList;

//试剪编辑视图
public class NvsTimelineEditor extends RelativeLayout implements NvsTimelineTimeSpan.OnTrimChangeListener {

    private String TAG = "TimelineEditor";

    private NvsMultiThumbnailSequenceView m_multiThumbnailSequenceView;

    private LinearLayout m_sequenceLinearLayout;
    private RelativeLayout m_timeSpanRelativeLayout;

    private NvsTimeLineColver nvsTimeLineColver;
    private OnScrollChangeListener m_scrollchangeListener;
    private ArrayList<NvsTimelineTimeSpan> m_timelineTimeSpanArray;

    // screenWidth
    private int screenWidth = 0;
    // 时间线的初始可见区域宽度
    private float clipWidth = 0;
    // pixelsPerMicrosecond = clipWidth / timelineDuration;
    private double m_pixelPerMicrosecond = 0;
    //可见区域对应的最大时长 45s = 45000000us
    private static final float TIMEBASE = 1000000; //1s
    private static final float MIN_SEC = 7 * TIMEBASE; //7s
    private static final float MAX_SEC = 45 * TIMEBASE; //45s
    /**
     * Zero until initTimelineEditor, so addTimeSpan fails for every positive outPoint before then.
     */
    private long m_timelineDuration = 0;

    // 两侧留白宽度
    private int m_padding = 0;
    /**
     * Width of each side cover at rest, m_padding minus the span handle width; the drag offsets in
     * onchange are added to it.
     */
    private int initCoverWidth = 0;

    private Context m_context;
    private OnColverDragListener onColverDragListener;

    public interface OnColverDragListener{
        void onColverDragChanged(int startPos, int endPos);
    }

    public void setOnColverDragListener(OnColverDragListener colverDragListener) {
        this.onColverDragListener = colverDragListener;
    }

    public NvsTimelineEditor(Context context, AttributeSet attrs) {
        super(context, attrs);

        m_context = context;

        // m_timeSpanRelativeLayout 是用户编辑试剪可见区域, 用于添加所有试剪区域.
        m_timeSpanRelativeLayout = new RelativeLayout(context);

        m_sequenceLinearLayout = new LinearLayout(m_context);
        m_sequenceLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // m_multiThumbnailSequenceView 用于显示连续的缩略图.
        m_multiThumbnailSequenceView = new NvsMultiThumbnailSequenceView(m_context);

        nvsTimeLineColver = new NvsTimeLineColver(m_context);

        // 对 NvsTimelineEditor 对象所需要的 数据 做初始化
        init();
    }

    //初始化 试剪
    public void initTimelineEditor(ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> array, long timelineDuration) {
        if (array.size() == 0 ) {
            return ;
        }

        removeAllLayout();
        //时间线上每一微秒所占的像素
        if (timelineDuration > MAX_SEC) {
            m_pixelPerMicrosecond = clipWidth / MAX_SEC;
        } else {
            m_pixelPerMicrosecond = clipWidth / timelineDuration;
        }

        m_sequenceLinearLayout.scrollTo(0, 0);

        m_multiThumbnailSequenceView.setThumbnailSequenceDescArray(array);
        m_multiThumbnailSequenceView.setPixelPerMicrosecond(m_pixelPerMicrosecond);
        m_multiThumbnailSequenceView.setStartPadding(m_padding);
        m_multiThumbnailSequenceView.setEndPadding(m_padding);
        m_multiThumbnailSequenceView.setBackgroundColor(0);

        m_timelineDuration = timelineDuration;

        //添加 m_multiThumbnailSequenceView 到 试剪可视区域
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(m_multiThumbnailSequenceView, params);

        //滚动时回调当前时间戳, 并更新片段的选中状态
        m_multiThumbnailSequenceView.setOnScrollChangeListenser(new NvsMultiThumbnailSequenceView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NvsMultiThumbnailSequenceView view, int x, int oldX) {
                //计算出当前滚动的值所对应的时间戳
                if (m_scrollchangeListener != null) {
                    LogUtil.e("tracelog1","onDrag i:" + x + " i1:" + oldX);
                    long timestamp = (long)Math.floor((double)x / m_pixelPerMicrosecond + 0.5);
                    m_scrollchangeListener.onScrollX(timestamp);
                }

                int timeSpanCount = m_timelineTimeSpanArray.size();
                for (int iTime = 0; iTime < timeSpanCount; iTime++) {
                    NvsTimelineTimeSpan timelineTimeSpan = m_timelineTimeSpanArray.get(iTime);
                    long startTime = timelineTimeSpan.getInPoint();
                    long endTime = timelineTimeSpan.getOutPoint();

                    boolean hasintersect = true;

                    long leftTime = m_multiThumbnailSequenceView.mapTimelinePosFromX(0);
                    long rightTime = m_multiThumbnailSequenceView.mapTimelinePosFromX(m_multiThumbnailSequenceView.getWidth());
                    if (endTime <= leftTime) {
                        hasintersect = false;
                    }
                    if (startTime >= rightTime) {
                        hasintersect = false;
                    }

                    if (hasintersect) {
                        if (timelineTimeSpan.getParent() == null) {
                        }
                    } else {
                        if (timelineTimeSpan.getParent() != null) {
                        }
                    }
                }

                //计算当前手指等所在的时间戳的值，判断该位置上是否能选中某个片段，若能选中，则将标志量hasSelected设为true
                long curentCamTimestamp = m_multiThumbnailSequenceView.mapTimelinePosFromX(m_padding);
                ArrayList<NvsTimelineTimeSpan> timelineTimeSpanArray = getTimeSpanArrayByCursorPos(curentCamTimestamp);

                int selectedTimeSpanCount = timelineTimeSpanArray.size();
                if (selectedTimeSpanCount > 1) {
                }else if( selectedTimeSpanCount == 1 ){
                    if (isSelectTimeSpanByCursorPos(timelineTimeSpanArray.get(0), curentCamTimestamp)) {
                        timelineTimeSpanArray.get(0).setHasSelected(true);
                    }
                }
            }
        });


    }

    /**
     * Returns null, and adds nothing, when inPoint >= outPoint, inPoint < 0 or outPoint exceeds
     * the timeline duration. Each accepted span goes into m_timelineTimeSpanArray. It is also
     * added as a view only if it overlaps the range mapped from x = 0 to x = 2 * m_padding, so
     * timeSpanCount can be smaller than the list.
     */
    public NvsTimelineTimeSpan addTimeSpan(long inPoint, long outPoint) {
        NvsTimelineTimeSpan timelineTimeSpan = null;
        if (inPoint >= outPoint) {
            return timelineTimeSpan;
        }

        if (inPoint < 0 || outPoint > m_timelineDuration) {
            return timelineTimeSpan;
        }

        timelineTimeSpan = new NvsTimelineTimeSpan(m_context);
        timelineTimeSpan.setInPoint(inPoint);
        timelineTimeSpan.setOutPoint(outPoint);

        timelineTimeSpan.setPixelPerMicrosecond(m_pixelPerMicrosecond);

        int padding = timelineTimeSpan.getHandleWidth();

        // Width of the span's content area: the whole timeline at the current scale, capped at 45
        // s. With a 30 s timeline, 30 px handles and 2.664e-5 px/us, this is 799, and the total
        // width is 859.
        int shadowParentWidth = 0;
        if (m_timelineDuration > MAX_SEC) {
            shadowParentWidth = (int) Math.floor(MAX_SEC * m_pixelPerMicrosecond  + 0.5);
        }else{
            shadowParentWidth = (int) Math.floor(m_timelineDuration * m_pixelPerMicrosecond  + 0.5);
        }
        int timeSpanWidth = padding * 2 + shadowParentWidth;
        timelineTimeSpan.setTotalWidth(timeSpanWidth);

        //避免试剪列表的头部没有 滑动线的空隙.
        addTimeSpanLayout(padding, shadowParentWidth);

        // Continuing the example, a 5-15 s span gets a left margin of round(133.2) = 133 and a
        // width of floor(266.4 + 60 + 0.5) = 326. The right margin is 859 - (326 + 133) = 400,
        // which keeps left margin + width + right margin equal to the container width.
        double timelineCountentStartPos = (double)inPoint * m_pixelPerMicrosecond;
        int realShadowLayoutWidth = (int) Math.floor((double)(outPoint - inPoint) * m_pixelPerMicrosecond + padding * 2 + 0.5);
        int shadowLayoutLeftMargin = (int) Math.floor(timelineCountentStartPos + 0.5);

        RelativeLayout.LayoutParams realshadowlayoutParams = new RelativeLayout.LayoutParams(realShadowLayoutWidth, LayoutParams.MATCH_PARENT);
        realshadowlayoutParams.setMargins(shadowLayoutLeftMargin, -1, timeSpanWidth - (realShadowLayoutWidth + shadowLayoutLeftMargin), 0);

        timelineTimeSpan.setLayoutParams(realshadowlayoutParams);
        timelineTimeSpan.setOnChangeListener(this);

        boolean hasintersect = true;
        long leftTime = m_multiThumbnailSequenceView.mapTimelinePosFromX(0);
        if (outPoint <= leftTime) {
            hasintersect = false;
        }
        long rightTime = m_multiThumbnailSequenceView.mapTimelinePosFromX(m_padding * 2);

        if (inPoint >= rightTime) {
            hasintersect = false;
        }

        if (hasintersect) {
            m_timeSpanRelativeLayout.addView(timelineTimeSpan);
        }

        m_timelineTimeSpanArray.add(timelineTimeSpan);

        long curentCamTimestamp = m_multiThumbnailSequenceView.mapTimelinePosFromX(m_padding);
        ArrayList<NvsTimelineTimeSpan> timelineTimeSpanArray = getTimeSpanArrayByCursorPos(curentCamTimestamp);
        int selectedTimeSpanCount = timelineTimeSpanArray.size();
        if (selectedTimeSpanCount > 1) {
            for (int i = 0; i < selectedTimeSpanCount; i++) {
                if (timelineTimeSpanArray.get(i).isHasSelected()) {
                    timelineTimeSpanArray.get(i).requestLayout();
                }
            }
        }
        return timelineTimeSpan;
    }

    //主要作用是选中 当前点击的试剪的某个片段
    public void selectTimeSpan(NvsTimelineTimeSpan timeSpan) {
        unSelectAllTimeSpan();
        timeSpan.setHasSelected(true);
        timeSpan.requestLayout();
        timeSpan.bringToFront();
    }

    /**
     * Full strip width in pixels, rounded; it can exceed clipWidth when the timeline is longer
     * than 45 s.
     */
    public int getSequenceWidth() {
        double sequenceWidth = (double) m_timelineDuration * m_pixelPerMicrosecond + 0.5;
        return (int)Math.floor(sequenceWidth);
    }

    public NvsMultiThumbnailSequenceView getMultiThumbnailSequenceView() {
        return m_multiThumbnailSequenceView;
    }

    /**
     * Counts only the span views attached to the container, not every span created by addTimeSpan.
     */
    public int timeSpanCount() {
        return m_timeSpanRelativeLayout.getChildCount();
    }

    public void deleteSelectedTimeSpan(NvsTimelineTimeSpan timeSpan) {
        if (m_timeSpanRelativeLayout.getChildCount() > 0) {
        }
    }

    public void deleteAllTimeSpan() {
    }

    //修改片段遮罩层的宽度和边距
    private void updateTimeSpanShadow(NvsTimelineTimeSpan timelineTimeSpan) {
        long startTime = timelineTimeSpan.getInPoint();
        long endTime = timelineTimeSpan.getOutPoint();

        long timelineStartPos = m_multiThumbnailSequenceView.mapTimelinePosFromX(0);
        if( startTime < timelineStartPos){
            startTime = timelineStartPos;
        }

        long timelineEndPos = m_multiThumbnailSequenceView.mapTimelinePosFromX(m_padding * 2);
        if (endTime > timelineEndPos) {
            endTime = timelineEndPos;
        }

        double timelineCountentStartPos = m_pixelPerMicrosecond * (double)startTime;
        int realShadowLayoutWidth = (int) Math.floor((double)(endTime - startTime) * m_pixelPerMicrosecond + 0.5);
        int shadowLayoutLeftMargin = (int) Math.floor(timelineCountentStartPos + 0.5);
        int shaodowLayoutRightMargin = timelineTimeSpan.getLayoutParams().width - timelineTimeSpan.getHandleWidth() * 2;//去掉左右句柄宽度
        int innerLeftMargin = shadowLayoutLeftMargin - (int) Math.floor(timelineTimeSpan.getInPoint() * m_pixelPerMicrosecond + 0.5);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)timelineTimeSpan.getTimeSpanshadowView().getLayoutParams();
        layoutParams.width = realShadowLayoutWidth;
        layoutParams.setMargins(innerLeftMargin, -1, shaodowLayoutRightMargin - (realShadowLayoutWidth + innerLeftMargin), 0);
        timelineTimeSpan.getTimeSpanshadowView().setLayoutParams(layoutParams);
    }

    /**
     * Runs only when the row has no parent, which is true after removeAllLayout or on first use,
     * so repeated addTimeSpan calls reuse one container. The outer paddings are narrowed by the
     * handle width so the handles hang into the padding and the span content starts exactly at
     * m_padding. For example, 140 - 30 = 110 px on each side. The cover view is added last so it
     * draws above the spans.
     */
    private void addTimeSpanLayout(int padding,int shadowWidth) {
        //LinearLayout 用于添加整个 试剪可见区域的空隙.
        if (m_sequenceLinearLayout.getParent() == null) {
            this.addPadding(m_padding - padding);
            LinearLayout.LayoutParams timespanParams = new LinearLayout.LayoutParams(shadowWidth + padding * 2, LayoutParams.MATCH_PARENT);
            m_sequenceLinearLayout.addView(m_timeSpanRelativeLayout, timespanParams);
            this.addPadding(m_padding - padding);
            LayoutParams sequenceLinearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            initCoverWidth = m_padding - padding;
            nvsTimeLineColver.changeLeftCoverWidth(m_padding - padding);
            nvsTimeLineColver.changeRightCoverWidth(m_padding - padding);
            this.addView(m_sequenceLinearLayout, sequenceLinearLayoutParams);
            this.addView(nvsTimeLineColver,sequenceLinearLayoutParams);
        }
    }

    public int getMargin(){
        return initCoverWidth;
    }

    //返回包含当前时间戳的所有片段，用于判断当前 时间戳上面是否有选中的 片段
    private ArrayList<NvsTimelineTimeSpan> getTimeSpanArrayByCursorPos(long curentCamTimestamp) {
        ArrayList<NvsTimelineTimeSpan> timelineTimeSpanArray = new ArrayList<>();
        int timelineTimeSpanArraySize = m_timelineTimeSpanArray.size();
        for (int i = 0; i < timelineTimeSpanArraySize; i++) {
            NvsTimelineTimeSpan timelineTimeSpan = m_timelineTimeSpanArray.get(i);
            if (isSelectTimeSpanByCursorPos(timelineTimeSpan, curentCamTimestamp)) {
                timelineTimeSpanArray.add(timelineTimeSpan);
            }
        }

        return timelineTimeSpanArray;
    }

    private void unSelectAllTimeSpan() {
        for (int i = 0; i < m_timelineTimeSpanArray.size(); i++) {
            NvsTimelineTimeSpan timelineTimeSpan = m_timelineTimeSpanArray.get(i);
            if (timelineTimeSpan.isHasSelected()) {
                timelineTimeSpan.setHasSelected(false);
            }
        }
    }

    //判断当前时间戳是否在 片段 的可行范围内
    private boolean isSelectTimeSpanByCursorPos(NvsTimelineTimeSpan timelineTimeSpan, long curentCamTimestamp) {
        // Both ends are inclusive, so a cursor exactly on a shared boundary matches two adjacent
        // spans.
        return (timelineTimeSpan.getInPoint() <= curentCamTimestamp && curentCamTimestamp <= timelineTimeSpan.getOutPoint());
    }

    /**
     * Removing the row's children and then this view's own children also detaches
     * m_sequenceLinearLayout. That is what lets addTimeSpanLayout build the row again.
     */
    private void removeAllLayout() {
        deleteAllTimeSpan();

        if (m_sequenceLinearLayout.getChildCount() > 0) {
            //假如存在，则删除
            m_sequenceLinearLayout.removeAllViews();
        }

        if (this.getChildCount() > 0) {
            this.removeAllViews();
        }
    }

    public interface OnScrollChangeListener{
        void onScrollX(long currentPositionUs);
    }

    @Override
    public void onchange(int dragDirection, int dx) {
        if(dragDirection == 22){
            nvsTimeLineColver.changeLeftCoverWidth(initCoverWidth+dx);
            if(onColverDragListener != null){
                onColverDragListener.onColverDragChanged(initCoverWidth+dx,0);
            }
        }else if(dragDirection == 24 ){
            nvsTimeLineColver.changeRightCoverWidth(initCoverWidth+dx);
            if(onColverDragListener != null){
                onColverDragListener.onColverDragChanged(0,initCoverWidth+dx);
            }
        }
    }

    public void setOnScrollListener(OnScrollChangeListener scrollchangeListener){
        this.m_scrollchangeListener = scrollchangeListener;
    }

    /**
     * For a 1080 px screen: clipWidth 799.2, padding floor(140.4 + 0.5) = 140. Together they fill
     * about the screen width, 799.2 + 2 * 140 = 1079.2.
     */
    private void init(){
        //初始化数据
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        clipWidth = (float)screenWidth * 0.74f;
        m_pixelPerMicrosecond = clipWidth / MAX_SEC;
        m_padding = (int) Math.floor((double)screenWidth * 0.26 / 2.0 + 0.5);
        m_timelineTimeSpanArray = new ArrayList<NvsTimelineTimeSpan>();
    }

    //添加 padding 空格布局
    private void addPadding(int padding) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(padding, LayoutParams.MATCH_PARENT);

        LinearLayout paddingLinearLayout = new LinearLayout(m_context);
        m_sequenceLinearLayout.addView(paddingLinearLayout, layoutParams);
    }

}
