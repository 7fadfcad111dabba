package com.meicam.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

/**
 * Stand-in for the Meishe video SDK (native, not served): a horizontal strip standing for the
 * media of a timeline, scaled by pixels per microsecond between a start and an end padding, that
 * maps a scrolled x position to a timeline position. The stand-in decodes no thumbnails: the
 * strip is a plain grey band.
 */
public class NvsMultiThumbnailSequenceView extends HorizontalScrollView {

    public static class ThumbnailSequenceDesc {
        public String mediaFilePath;
        public long inPoint;
        public long outPoint;
        public long trimIn;
        public long trimOut;
        public boolean stillImageHint;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(NvsMultiThumbnailSequenceView view, int x, int oldX);
    }

    private final View strip;
    private ArrayList<ThumbnailSequenceDesc> descArray = new ArrayList<>();
    private double pixelPerMicrosecond;
    private int startPadding;
    private int endPadding;
    private OnScrollChangeListener scrollChangeListener;

    public NvsMultiThumbnailSequenceView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        strip = new View(context);
        strip.setBackgroundColor(0xFF555555);
        addView(strip, new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setThumbnailSequenceDescArray(ArrayList<ThumbnailSequenceDesc> array) {
        descArray = array == null ? new ArrayList<ThumbnailSequenceDesc>() : array;
        updateStripWidth();
    }

    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        this.pixelPerMicrosecond = pixelPerMicrosecond;
        updateStripWidth();
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
        updateStripWidth();
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
        updateStripWidth();
    }

    public void setOnScrollChangeListenser(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    /** The timeline position (microseconds) under the given x of this view, scroll included. */
    public long mapTimelinePosFromX(int x) {
        if (pixelPerMicrosecond <= 0) {
            return 0;
        }
        return (long) Math.floor((getScrollX() + x - startPadding) / pixelPerMicrosecond + 0.5);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, l, oldl);
        }
    }

    private void updateStripWidth() {
        long end = 0;
        for (ThumbnailSequenceDesc desc : descArray) {
            end = Math.max(end, desc.outPoint);
        }
        ViewGroup.LayoutParams params = strip.getLayoutParams();
        params.width = startPadding + (int) Math.floor(end * pixelPerMicrosecond + 0.5) + endPadding;
        strip.setLayoutParams(params);
    }
}
