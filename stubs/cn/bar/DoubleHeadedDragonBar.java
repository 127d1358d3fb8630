// Stand-in for the DoubleHeadedDragonBar range-bar library (cn.bar): a two-thumb bar over 0..max in whole units.
package cn.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A track from 0 to max with two thumbs (minValue &lt;= maxValue) and a text label above each
 * thumb. A touch moves the nearer thumb; when the finger lifts, the callback gets both values.
 */
public class DoubleHeadedDragonBar extends View {

    /** Receives the values when a drag ends. */
    public abstract static class DhdBarCallBack {
        public void onEndTouch(float minValue, float maxValue) {
        }
    }

    private static final int NONE = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private int max = 100;
    private int minValue = 0;
    private int maxValue = 100;
    private String unitStr1 = "";
    private String unitStr2 = "";
    private DhdBarCallBack callBack;
    private int dragging = NONE;

    private final float thumbRadius;
    private final float trackHeight;
    private final float labelGap;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 4 * density;
        labelGap = 6 * density;
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#FFB300"));
        rangePaint.setStrokeWidth(trackHeight);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(Color.parseColor("#FFB300"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Labels drawn above the min thumb and the max thumb. */
    public void setUnit(String unitStr1, String unitStr2) {
        this.unitStr1 = unitStr1 == null ? "" : unitStr1;
        this.unitStr2 = unitStr2 == null ? "" : unitStr2;
        invalidate();
    }

    /**
     * Not limited by the current max: a following setMax(..) clamps it.
     */
    public void setMinValue(int minValue) {
        this.minValue = Math.max(0, minValue);
        invalidate();
    }

    /**
     * Not limited by the current max: a following setMax(..) clamps it.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(0, maxValue);
        invalidate();
    }

    /** The end of the scale (the start is 0); both values are clamped into it. */
    public void setMax(int max) {
        this.max = Math.max(0, max);
        maxValue = Math.min(maxValue, this.max);
        minValue = Math.min(minValue, maxValue);
        invalidate();
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMax() {
        return max;
    }

    private float textHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(int value) {
        if (max <= 0) return trackLeft();
        float fraction = Math.min(value, max) / (float) max;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    private int valueAt(float x) {
        float width = trackRight() - trackLeft();
        if (max <= 0 || width <= 0) return 0;
        float fraction = Math.max(0F, Math.min(1F, (x - trackLeft()) / width));
        return Math.round(fraction * max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = Math.round(200 * getResources().getDisplayMetrics().density);
        int desiredHeight = Math.round(getPaddingTop() + textHeight() + labelGap + 2 * thumbRadius + getPaddingBottom());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + textHeight() + labelGap + thumbRadius;
        float minX = xOf(minValue);
        float maxX = xOf(Math.max(minValue, maxValue));
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, trackPaint);
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        for (float x : new float[]{minX, maxX}) {
            canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius - thumbStrokePaint.getStrokeWidth() / 2, thumbStrokePaint);
        }
        // Labels sit centred over their thumbs; when they would overlap, they are pushed apart.
        float leftWidth = textPaint.measureText(unitStr1);
        float rightWidth = textPaint.measureText(unitStr2);
        float leftCenter = minX;
        float rightCenter = maxX;
        float overlap = (leftCenter + leftWidth / 2 + labelGap) - (rightCenter - rightWidth / 2);
        if (overlap > 0) {
            leftCenter -= overlap / 2;
            rightCenter += overlap / 2;
        }
        leftCenter = Math.max(leftCenter, leftWidth / 2);
        rightCenter = Math.min(rightCenter, getWidth() - rightWidth / 2);
        float baseline = getPaddingTop() - textPaint.getFontMetrics().ascent;
        canvas.drawText(unitStr1, leftCenter, baseline, textPaint);
        canvas.drawText(unitStr2, rightCenter, baseline, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float minX = xOf(minValue);
                float maxX = xOf(maxValue);
                float toMin = Math.abs(x - minX);
                float toMax = Math.abs(x - maxX);
                // Thumbs on the same spot: the side of the touch decides.
                if (toMin == toMax) {
                    dragging = x > maxX ? MAX_THUMB : MIN_THUMB;
                } else {
                    dragging = toMin < toMax ? MIN_THUMB : MAX_THUMB;
                }
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging != NONE) {
                    moveThumb(x);
                    dragging = NONE;
                    performClick();
                    if (callBack != null) callBack.onEndTouch(minValue, maxValue);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveThumb(float x) {
        int value = valueAt(x);
        if (dragging == MIN_THUMB) {
            minValue = Math.min(value, maxValue);
        } else if (dragging == MAX_THUMB) {
            maxValue = Math.max(value, minValue);
        }
        invalidate();
    }
}
