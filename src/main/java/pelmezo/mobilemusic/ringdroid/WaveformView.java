/*
 * Draws an editor-style waveform for a CheapSoundFile: setSoundFile smooths the frame gains,
 * normalizes them against a histogram and builds five zoom levels of heights, and onDraw scales
 * the current level to the view height, then draws a time ruler, sparse vertical bars stretched
 * over the view width, selection markers with a gradient fill and the playback line. start, end,
 * offset and playpoint are indexes into the current zoom level's samples, so zoomIn and zoomOut
 * rescale them by two, and pixelHeights is a cache cleared whenever the level, scale or file
 * changes. setSoundFile must run before any conversion that reads zoomScales or soundFile. Touch
 * input is left to a WaveformListener.
 */
package pelmezo.mobilemusic.ringdroid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import pelmezo.mobilemusic.soundfile.CheapSoundFile;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.lib_ring.R;

/**
 * WaveformView is an Android view that displays a visual representation
 * of an audio waveform.  It retrieves the frame gains from a CheapSoundFile
 * object and recomputes the shape contour at several zoom levels.
 *
 * This class doesn't handle selection or any of the touch interactions
 * directly, so it exposes a listener interface.
 */
public class WaveformView extends View {

    /**
     * Height of the top and bottom bands kept for the time ruler; bars, markers and the playback
     * line stay between lineOffset and height − lineOffset.
     */
    private int lineOffset = (int) DisplayUtil.dpToPx(getResources(), 15.0F);

    private Paint timecodePaint;

    private Paint backgroundPaint;

    public interface WaveformListener {
        public void waveformTouchStart(float x);
        public void waveformTouchMove(float x);
        public void waveformTouchEnd();
        public void waveformFling(float x);
        public void waveformDraw();
        public void waveformZoomIn();
        public void waveformZoomOut();
    };

    private int playFinish;

    public int getPlayFinish() {
        return playFinish;
    }

    public void setPlayFinish(int playFinish) {
        this.playFinish = playFinish;
    }

    /**
     * When onDraw sees 1 it drops the sound file, resets this to 0 and draws only the empty grid.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    
    public int getLine_offset() {
        return lineOffset;
    }

    public void setLine_offset(int line_offset) {
        lineOffset = line_offset;
    }

    // Colors
    private Paint markerPaint;
    private Paint selectedPaint;
    private Paint unselectedPaint;

    Paint gridPaint;

    private CheapSoundFile soundFile;
    /**
     * Per zoom level: sample count, heights in 0..1, and scale relative to one sample per frame
     * (2, 1, 0.5, 0.25, 0.125).
     */
    private int[] levelLengths;
    private double[][] levelSamples;
    private int zoomLevelCount;
    private double[] zoomScales;
    private int sampleRate;
    private int samplesPerFrame;
    private int zoomLevel;
    /**
     * Current level's heights in pixels; null means onDraw must recompute them for the present
     * view height.
     */
    private int[] pixelHeights;
    /**
     * Index, in the current level, of the first sample shown; never made negative by zooming.
     */
    private int offset;
    /**
     * -1 means no playback position; getPlaypoint reports 0 for it.
     */
    private int playpoint;
    private int start;
    private int end;
    private boolean ready;
    private WaveformListener listener;
    private float scale;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // We don't want keys, the markers get these
        setFocusable(false);

        markerPaint = new Paint();
        markerPaint.setColor(Color.parseColor("#4A90E2"));
        markerPaint.setAntiAlias(true);
        
        Paint maxYpaint = new Paint();
        maxYpaint.setAntiAlias(false);
        maxYpaint.setColor(getResources().getColor(R.color.grid_line));
        
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(getResources().getColor(R.color.waveform_selected));
        unselectedPaint = new Paint();
        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setColor(getResources().getColor(R.color.waveform_unselected));
        Paint unselectedBkgndPaint = new Paint();
        unselectedBkgndPaint.setAntiAlias(false);
        unselectedBkgndPaint.setColor(getResources().getColor(R.color.waveform_unselected_bkgnd_overlay));

        Paint borderLinePaint = new Paint();
        borderLinePaint.setAntiAlias(true);
        borderLinePaint.setStrokeWidth(1.5f);
        // 虚线效果，3代表虚线线段的长度，2代表线段间的空隙，0为偏移量.
        borderLinePaint.setPathEffect(new DashPathEffect(new float []{
        		3,2},0));
        borderLinePaint.setColor(getResources().getColor(R.color.selection_border));
        Paint playbackIndicatorPaint = new Paint();
        playbackIndicatorPaint.setAntiAlias(false);
        playbackIndicatorPaint.setColor(getResources().getColor(R.color.playback_indicator));
        
        timecodePaint = new Paint();
        timecodePaint.setTextSize(12);
        timecodePaint.setAntiAlias(true);
        timecodePaint.setColor(getResources().getColor(R.color.timecode));
        timecodePaint.setShadowLayer(2, 1, 1, getResources().getColor(R.color.timecode_shadow));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(false);

        // Until setSoundFile runs, onDraw draws only the white background, the middle line and the
        // band lines.
        soundFile = null;
        levelLengths = null;
        levelSamples = null;
        pixelHeights = null;
        offset = 0;
        playpoint = -1;
        start = 0;
        end = 0;
        scale = 1.0f;
        ready = false;
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }
    /**
     * 设置音频文件，实现音频点向量化图形波形。
     */ 
    public void setSoundFile(CheapSoundFile soundFile) {
        // soundFile must not be null here, since its rate and frame size are read right away;
        // computeWaveform also resets zoomLevel from the frame count.
        this.soundFile = soundFile;
        sampleRate = this.soundFile.getSampleRate();
        samplesPerFrame = this.soundFile.getSamplesPerFrame();
        computeWaveform();
        pixelHeights = null;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isInitialized() { return isReady(); }

    public int getZoomLevel() {
        return zoomLevel;
    }
    /**
     * 设置波形缩放级别。
     */ 
    public void setZoomLevel(int zoomLevel) {
        // Steps one level at a time so start, end and offset are rescaled at each step.
        while (this.zoomLevel > zoomLevel) {
            zoomOut();
        }
        //简单循环实现级别控制。
        while (this.zoomLevel < zoomLevel) {
            zoomIn();
        }
    }

    public boolean canZoomOut() {
        return zoomLevel > 0;
    }
    /**
     * 波形缩放级别减一，波形起始，波形结束，偏移量变为之前的两倍
     */
    public void zoomOut() {
        if (!canZoomOut())
            return;
        zoomLevel--;
        start *= 2;
        end *= 2;
        pixelHeights = null;
        // Going to the lower level doubles the sample count, so the offset is recomputed to keep
        // the centre sample under the view centre: width 400 and offset 100 give centre 300, which
        // becomes 600, so offset becomes 400.
        offset = 2 * (offset + (getMeasuredWidth() / 2)) - (getMeasuredWidth() / 2);
        if (offset < 0)
            offset = 0;
        invalidate();
    }

    public boolean canZoomIn() {
        return (zoomLevel < zoomLevelCount - 1);
    }
    /**
     * 波形缩放级别加一，波形起始，波形结束，偏移量变为之前的一半
     */
    public void zoomIn() {
        if (!canZoomIn())
            return;
        zoomLevel++;
        start /= 2;
        end /= 2;
        // Halves around the view centre: width 400 and offset 100 give (300 / 2) − 200 = −50,
        // clamped to 0.
        offset = (offset + (getMeasuredWidth() / 2)) / 2 - (getMeasuredWidth() / 2);
        if (offset < 0)
            offset = 0;
        pixelHeights = null;
        invalidate();
    }
    /**
     * 获取指定波形缩放级别的向量图形总长度。
     */ 
    public int getZoomLength() {
        // Before any file is loaded this gives 1, so the divisions by the zoom length in drawing
        // get a nonzero divisor.
        return levelLengths != null ? levelLengths[zoomLevel] : 1;
    }

    public int maxPos() { return getZoomLength(); }
    /**
     * 音频波形向量换算为像素
     */ 
    public int framesToPixels(double frames) {
        // Multiplies by frames per second and rounds, treating the argument as seconds at scale 1:
        // 2 s at 44100 Hz with 1024 samples per frame gives 86.
        return (int) (1.0 * frames * sampleRate / samplesPerFrame + 0.5);
    }

    public int secondsToFrames(double seconds) { return framesToPixels(seconds); }
    /**
     * 音频波形向量按照指定缩放级别换算。
     */
    public int framesToZoomedPixels(double frames) {
        // Same as framesToPixels times the level scale: the 2 s example gives 172 at level 0.
        return (int) (1.0 * frames * zoomScales[zoomLevel]
                * sampleRate / samplesPerFrame + 0.5);
    }

    public int secondsToPixels(double seconds) { return framesToZoomedPixels(seconds); }
    public double pixelsToFrames(int pixels) {
        double scale = zoomScales[zoomLevel];
        // Inverse of framesToZoomedPixels, unrounded.
        return 1.0 * pixels * samplesPerFrame / (scale * sampleRate);
    }

    public double pixelsToSeconds(int pixels) { return pixelsToFrames(pixels); }
    /**
     * 音频毫秒单位换算为像素。
     */ 
    public int millisToPixels(int millis) {
        // 1000 ms at 44100 Hz, 1024 samples per frame and scale 1 gives 43.07 + 0.5, truncated to
        // 43.
        return (int) (1.0 * millis * sampleRate * zoomScales[zoomLevel] /
                (1000.0 * samplesPerFrame) + 0.5);
    }

    public int millisecsToPixels(int millis) { return millisToPixels(millis); }
    /**
     * 像素单位换算为音频毫秒值。
     */
    public int pixelsToMillis(int pixels) {
        double scale = zoomScales[zoomLevel];
        // Inverse of millisToPixels, rounded to the nearest millisecond.
        return (int) (pixels * (1000.0 * samplesPerFrame) /
                (scale * sampleRate) + 0.5);
    }

    public int pixelsToMillisecs(int pixels) { return pixelsToMillis(pixels); }

    public int getDurationMillis() {
        double scale = zoomScales[zoomLevel];
        // Length of the whole file, independent of zoom: 4307 frames × 1024 × 1000 / 44100 gives
        // about 100008 ms.
        return (int) (soundFile.getNumFrames() * 1 * (1000.0 * samplesPerFrame) /
                (sampleRate * 1) + 0.5);
    }

    public int getDurationMs() { return getDurationMillis(); }
    /**
     * 选择初始位置（规定），波形截取结束位置（规定），偏移量（规定）。
     */ 
    public void setParameters(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
    //移动时，设置波形截取起始位置（规定），波形截取结束位置（规定）。
    public void setParameters(int start, int end) {
        this.start = start;
        this.end = end;
        invalidate();
    }
    
    //移动时，规定波形截取起始位置。
    public int getStart() {
        return start;
    }
    //移动时，规定波形截取结束位置。
    public int getEnd() {
        return end;
    }
    //获取偏移量，用于波形第一个采样的显示。
    public int getOffset() {
        return offset;
    }

    public int getPlaypoint() {
        if (playpoint != -1)
            return playpoint;
        return 0;
    }

    public void setPlayback(int p) {
        playpoint = p;
    }
    /**
     * 手势缩放时，设置比例大小，重置向量高度并更新文字大小。
     */ 
    public void setScale(float scale) {
        // Heights are dropped so the next draw rebuilds them; the timecode text size follows as 12
        // × scale.
        pixelHeights = null;
        this.scale = scale;
        timecodePaint.setTextSize((int)(12 * scale));
        invalidate();
    }

    public void setDensity(float density) { setScale(density); }
    /**
     * 绘制波形图形向量点间距线。
     */ 
    protected void drawColumnLine(Canvas canvas, int x, int y0, int y1, Paint paint) {
        // Maps sample index x to screen x by width / zoom length, so the whole level spans the
        // view: 800 samples on a 400 px view put sample 100 at x 50.
        int length = getZoomLength();
        float f = (float) getMeasuredWidth() / (float) length;
        canvas.drawLine(x * f, y0, x * f, y1, paint);
    }

    /**
     * Pixels per sample, the same factor drawColumnLine applies.
     */
    public float getPosPercent() {
        int i = getZoomLength();
        int j = getMeasuredWidth();
        float f = (float) j / (float) i;
        return f;
    }
    
    /**
     *更新image
     */ 
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // A vertical gradient between two translucent blues, used to fill the selected span
        // between the markers.
        backgroundPaint.setShader(new LinearGradient(0, 0, 0, measuredHeight,//设置渐变色
                new int[] { Color.parseColor("#664A90E2"),Color.parseColor("#1A4A90E2")}, null, Shader.TileMode.CLAMP));

        // Drawing height between the bands; the middle line sits at lineOffset / 2 plus half of
        // it.
        int measuredHeight2 = measuredHeight - lineOffset;
        canvas.drawARGB(255, 255, 255, 255);
        Paint middleLine = new Paint();//波形中间线
        middleLine.setColor(Color.parseColor("#E2E2E2"));
        canvas.drawLine(0, (float)(measuredHeight2 * 0.5 + lineOffset / 2), measuredWidth,
                (float)(lineOffset / 2 + measuredHeight2 * 0.5), middleLine);
        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#CCCCCC"));
        gridPaint.setStrokeWidth(1);
        canvas.drawLine(0, lineOffset, measuredWidth, lineOffset, gridPaint);
        canvas.drawLine(0, measuredHeight - lineOffset, measuredWidth, measuredHeight - lineOffset, gridPaint);

        // State 1 clears the file during the draw, so later draws stop at the soundFile check
        // until a new file is set.
        if (state == 1) {//状态为1时清除音频文件并复位状态
            soundFile = null;
            state = 0;
            return;
        } else if (soundFile == null) {
            return;
        }

        // Built lazily here because the measured height is only reliable once the view is laid
        // out.
        if (pixelHeights == null) {
            computeHeights();
        }

        int offsetStart = offset;
        int width = pixelHeights.length - offsetStart;
        int ctr = measuredHeight / 2;

        if (width > measuredWidth)
            width = measuredWidth;
        drawTimeScale(canvas);
        // Draw waveform

        double pixel_to_frame = pixelsToFrames(1);
        double total_frame = offset * pixel_to_frame;
        
        int i = 0;
        int start2 = (int) total_frame;
        
        while(i < width){
            ++i;
            total_frame += pixel_to_frame;
            int end2 = (int)(total_frame);
            end2 = end2 == start2 ? start2 : end2;
            start2 = end2;
        }
        
        // Screen x of the start marker, or -1 until the loop reaches start.
        float pixel_to_pos = -1.0F;
        // Walks from offset to the end of the level; screen positions use i2, the index relative
        // to offset, not the absolute sample.
        for (int i2 = 0; i2 < getZoomLength() - offset; i2++) {
                Paint cuttingPaint;
                if (i2 + offset >= start &&  i2+ offset < end) {
                    cuttingPaint = selectedPaint;
                } else {
                    cuttingPaint = unselectedPaint;
                }
                cuttingPaint.setColor(Color.parseColor("#9E9E9E"));
                cuttingPaint.setStrokeWidth(1);
                // Bar spacing by duration: up to 15 s every 2nd sample, 15–30 s every 3rd, 30–60 s
                // every 5th, 60–120 s every 10th, otherwise every 15th, exact 30, 60 and 120 s
                // included.
                int time_total = getDurationMillis();
                int TIME_TMP = 15;
                if (time_total <= (15 * 1000)) {
                    TIME_TMP = 2;
                } else if ((15 * 1000) < time_total && time_total < (30 * 1000)) {
                    TIME_TMP = 3;
                } else if ((30 * 1000) < time_total && time_total < (60 * 1000)) {
                    TIME_TMP = 5;
                } else if ((60 * 1000) < time_total && time_total < (2 * 60 * 1000)) {
                    TIME_TMP = 10;
                }
                if (i2 % TIME_TMP == 0) {//按间隔绘制波形竖线
                    // Bars are clipped to 5 px inside the ruler bands.
                    int ytop = ctr - pixelHeights[offset + i2];
                    if (ytop <= lineOffset) {
                        ytop =  lineOffset + 5;
                    }
                    // The extra pixel keeps a zero-height sample visible as a 1 px line.
                    int ybottom = ctr + 1 + pixelHeights[offset + i2];
                    if (ybottom >= measuredHeight - lineOffset) {
                        ybottom =  measuredHeight - lineOffset - 5;
                    }
                    drawColumnLine(canvas, i2, ytop, ybottom, cuttingPaint);
                }

                // Integer arithmetic, so the marker x is truncated to whole pixels.
                if (i2 + offset == start) {
                    pixel_to_pos = getMeasuredWidth() * i2 / getZoomLength();
                }

                // At the end marker the fill spans from the saved start x; if start lies before
                // offset, pixel_to_pos stays -1 and only the end marker is drawn.
                if (i2 + offset == start || i2 + offset == end - 1) {
                    drawMarker(canvas, getMeasuredWidth() * i2 / getZoomLength());
                    if(pixel_to_pos != -1){
                    	drawMarker(canvas, pixel_to_pos);
                    	canvas.drawRect(pixel_to_pos, lineOffset, getMeasuredWidth() * i2 / getZoomLength(), measuredHeight - lineOffset, backgroundPaint);
                    }
                }

                // The playback line is skipped for positions before the selection start.
                if (i2 + offset == playpoint && i2+offset>=start ) {
                    canvas.drawLine(getMeasuredWidth() * i2 / getZoomLength(), lineOffset, getMeasuredWidth() * i2 / getZoomLength(), getMeasuredHeight() - lineOffset, markerPaint);
                }

        }

        if (listener != null) {
            listener.waveformDraw();
        }
    }

    /**
     * Draw the marker at the given x-coordinate.
     */
    private void drawMarker(Canvas canvas, float x) {
        canvas.drawCircle(x, lineOffset, lineOffset / 4, markerPaint);
        canvas.drawCircle(x, getMeasuredHeight() - lineOffset, lineOffset / 4, markerPaint);
        canvas.drawLine(x, lineOffset, x, getMeasuredHeight() - lineOffset, markerPaint);
    }

    /**
     * Picks a major interval from the duration (2, 5, 10, 20 or 40 s), splits it into five minor
     * ticks and spreads time_total / minor interval ticks over the view width plus 10 dp; each
     * fifth tick is taller and labelled. For 50 s: major 10 s, minor 2000 ms, 25 ticks, labels
     * every 10 s.
     */
    private void drawTimeScale(Canvas canvas) {

        int time_total = getDurationMillis();

        int scale_tmp = 1000 * 60;
        int time_tmp = 5;

        if (time_total <= (15 * 1000)) {
            scale_tmp = 1000 * 2;
        } else if ((15 * 1000) < time_total && time_total < (30 * 1000)) {
            scale_tmp = 1000 * 5;
        } else if ((30 * 1000) < time_total && time_total < (60 * 1000)) {
            scale_tmp = 1000 * 10;
        } else if ((60 * 1000) < time_total && time_total < (2 * 60 * 1000)) {
            scale_tmp = 1000 * 20;
        } else if ((2 * 60 * 1000) < time_total && time_total < (4 * 60 * 1000)) {
            scale_tmp = 1000 * 40;
        } else if ((4 * 60 * 1000) >= time_total) {
            // Exact 30, 60, 120 and 240 s and any other unmatched length up to 4 min land here and
            // get no ruler; longer files keep the 60 s default.
            scale_tmp = 0;
        }

        int temp_x = scale_tmp / time_tmp;

        if (temp_x == 0) {
            return;
        }

        int time_line = time_total / temp_x;

        int width = 0;

        if (time_line > 0) {
        
        	// Integer division, so tick spacing is rounded down to whole pixels.
        	width = (int) (getMeasuredWidth()+DisplayUtil.dpToPx(getResources(), 10.0F)) / time_line;
        }

        if(canvas != null){
            Paint paint = new Paint();
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(DisplayUtil.dip2px(10.0F));
            for (int i = 0; i < time_line + 1; i++) {
                if (i % time_tmp == 0) {
                    canvas.drawLine(width * i, lineOffset / 2, width * i, lineOffset, paint);
                    // The label is the tick's time in whole seconds.
                    canvas.drawText(formatTime(i * temp_x / 1000), width * i, lineOffset / 2, paint);
                } else {
                    canvas.drawLine(width * i, (float) (lineOffset * 0.75), width * i, lineOffset, paint);
                }
            }

        }
    }
    
    /**
     * Formats seconds as m:ss under an hour with unpadded minutes (75 gives "1:15"), as hh:mm:ss
     * from one hour (3725 gives "01:02:05"), "00:00" for zero or less, and an empty string above
     * 99 hours.
     */
    public static String formatTime(int time) {
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		if (time <= 0)
			return "00:00";
		else {
			minute = time / 60;
			if (minute < 60) {
				second = time % 60;
				timeStr = formatNumber(false, minute) + ":" + formatNumber(true, second);
			} else {
				hour = minute / 60;
				if (hour > 99)
					return "";
				minute = minute % 60;
				second = time - hour * 3600 - minute * 60;
				timeStr = formatNumber(true, hour) + ":" + formatNumber(true, minute) + ":" + formatNumber(true, second);
			}
		}
		return timeStr;
	}

	/**
	 * Pads a leading zero only when asked and only for 0..9.
	 */
	public static String formatNumber(boolean add0, int n) {
	String retStr;
	if (add0 && n >= 0 && n < 10)
		retStr = "0" + Integer.toString(n);
	else
		retStr = "" + n;
	return retStr;
}

    private void computeWaveform() {
        int num_frames_tmp = soundFile.getNumFrames();
        int[] frameGains = soundFile.getFrameGains();
        // Three-point moving average with two-point averages at the ends: gains 0, 30, 60 give 15,
        // 30, 45.
        double[] smoothedGains = new double[num_frames_tmp];
        if (num_frames_tmp == 1) {
            smoothedGains[0] = frameGains[0];
        } else if (num_frames_tmp == 2) {
            smoothedGains[0] = frameGains[0];
            smoothedGains[1] = frameGains[1];
        } else if (num_frames_tmp > 2) {
            smoothedGains[0] = (double)((frameGains[0] / 2.0) +(frameGains[1] / 2.0));
            for (int i = 1; i < num_frames_tmp - 1; i++) {
                smoothedGains[i] = (double)( (frameGains[i - 1] / 3.0) + (frameGains[i] / 3.0) + (frameGains[i + 1] /3.0));
            }
            smoothedGains[num_frames_tmp - 1] = (double)((frameGains[num_frames_tmp - 2] / 2.0) +
                    (frameGains[num_frames_tmp - 1] / 2.0));
        }

        // Make sure the range is no more than 0 - 255
        double maxGain = 1.0;
        for (int i = 0; i < num_frames_tmp; i++) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i];
            }
        }
        double scaleFactor = 1.0;
        if (maxGain > 255.0) {
            scaleFactor = 255 / maxGain;
        }

        // Build histogram of 256 bins and figure out the new scaled max
        maxGain = 0;
        // Counts frames per scaled gain, clamped into the 256 bins.
        int gainHist[] = new int[256];
        for (int i = 0; i < num_frames_tmp; i++) {
            int smoothedGain = (int) (smoothedGains[i] * scaleFactor);
            if (smoothedGain < 0)
                smoothedGain = 0;
            if (smoothedGain > 255)
                smoothedGain = 255;

            if (smoothedGain > maxGain)
                maxGain = smoothedGain;

            gainHist[smoothedGain]++;
        }

        // Re-calibrate the min to be 5%
        double minGain = 0;
        int sum = 0;
        // Raises the floor until the bins passed hold 5% of the frames; minGain ends one past the
        // last bin counted, e.g. at least 50 of 1000 frames.
        while (minGain < 255 && sum < num_frames_tmp / 20) {
            sum += gainHist[(int) minGain];
            minGain++;
        }

        // Re-calibrate the max to be 99%
        sum = 0;
        // Lowers the peak until 1% of frames lie above it, never below 2.
        while (maxGain > 2 && sum < num_frames_tmp / 100) {
            sum += gainHist[(int) maxGain];
            maxGain--;
        }
        // The peak is then replaced: 50 or less becomes 80, 51–119 becomes 142, and 120 or more
        // gets 10 added.
        if (maxGain <= 50) {
            maxGain = 50 + 30;
        } else if (50 < maxGain && maxGain < 120) {
            maxGain = 142;
        }else{
            maxGain = maxGain + 10;
        }

        // Compute the heights
        double[] heights = new double[num_frames_tmp];
        double range = maxGain - minGain;
        for (int i = 0; i < num_frames_tmp; i++) {
            // Normalizes to 0..1 and squares, so quiet parts shrink more: 0.5 becomes 0.25.
            double value = (smoothedGains[i] * scaleFactor - minGain) / range;
            if (value < 0.0)
                value = 0.0;
            if (value > 1.0)
                value = 1.0;
            heights[i] = value * value;
        }
        // Level 0 doubles the frames with midpoints, level 1 is one sample per frame, and levels
        // 2–4 each average pairs of the level above: 1000 frames give 2000, 1000, 500, 250, 125;
        // an odd length drops its last sample.
        zoomLevelCount = 5;
        levelLengths = new int[zoomLevelCount];
        zoomScales = new double[zoomLevelCount];
        levelSamples = new double[zoomLevelCount][];
        // Level 0 is doubled, with interpolated values
        levelLengths[0] = num_frames_tmp*2;
        System.out.println("ssnum" + num_frames_tmp);
        zoomScales[0] = 2.0 ;
        levelSamples[0] = new double[levelLengths[0]];
        if (num_frames_tmp > 0) {
            // The first pair rises from half the first height, as if interpolating from zero.
            levelSamples[0][0] = 0.5 * heights[0];
            levelSamples[0][1] = heights[0];
        }
        for (int i = 1; i < num_frames_tmp; i++) {
            levelSamples[0][2 * i] = 0.5 * (heights[i - 1] + heights[i]);
            levelSamples[0][2 * i+1] = heights[i];
        }
        levelLengths[1] = num_frames_tmp;
        levelSamples[1] = new double[levelLengths[1]];
        zoomScales[1] = 1.0;
        System.arraycopy(heights,0,levelSamples[1],0,levelLengths[1]);

        for (int j = 2; j < zoomLevelCount ; j++) {
            levelLengths[j] = levelLengths[j-1]/2;
            levelSamples[j] = new double[levelLengths[j]];
            zoomScales[j]= zoomScales[j-1]/2;
            for (int i = 0; i < levelLengths[j]; i++) {
                levelSamples[j][i] = 0.5 * (levelSamples[j-1][2*i] + levelSamples[j-1][2*i+1]);
            }
        }

        // Starting level by frame count: over 5000 is level 3, over 1000 level 2, over 300 level
        // 1, else level 0.
        if (num_frames_tmp > 5000) {
            zoomLevel = 3;
        } else if (num_frames_tmp > 1000) {
            zoomLevel = 2;
        } else if (num_frames_tmp > 300) {
            zoomLevel = 1;
        } else {
            zoomLevel = 0;
        }
        ready = true;
    }

    /**
     * Scales 0..1 heights by half the view height minus 1: a 201 px view allows bars up to 99 px
     * on each side of the centre.
     */
    private void computeHeights() {
        double[] heights = levelSamples[zoomLevel];
        double halfHeight = (getMeasuredHeight() / 2 - 1);
        pixelHeights = new int[levelLengths[zoomLevel]];
        for (int i = 0; i < levelLengths[zoomLevel]; i++) {
            pixelHeights[i] = (int) (heights[i] * halfHeight);
        }
    }

}
