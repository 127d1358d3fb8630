/*
 * Hosts a movable text box: on the first layout it inflates layout_text, keeps its TextView and
 * background view, adds the box hidden at child index 1 and gives it a LayoutDragListener. Gesture
 * state sits in public fields that the listener and this class's onTouchEvent both read and write,
 * and each dispatched event is copied into lastEvent first so the listener sees frame coordinates.
 * Touches the box does not take run a second two-finger handler that rotates the box and scales
 * its text when the fingers' midpoint lies inside it, and a press released without moving calls
 * listener.hide().
 */
package com.ralveza.bspt.module.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralveza.bspt.R;

import java.util.ArrayList;

public class MyRelativeLayout extends FrameLayout {
    public final Context context;
    /**
     * 文本编辑主体框
     */
    public RelativeLayout view;

    public View bgView;

    /**
     * Set on ACTION_DOWN to the box's size by the listener, or to the TextView's size by
     * onTouchEvent.
     */
    public int width, height;
    /**
     * dragOffsetX/Y drive the listener's one-finger drag; viewStartX/Y hold the box position at
     * the frame's own ACTION_DOWN.
     */
    public float dragOffsetX, dragOffsetY, viewStartX, viewStartY;
    public boolean dragging = false;

    /**
     * firstDown and secondDown fields are the frame handler's finger start points,
     * firstPointerDown and secondPointerDown fields the listener's, and centerOffsetX/Y the
     * listener's midpoint-to-corner offset.
     */
    public float firstDownX, firstDownY, secondDownX, secondDownY, firstPointerDownX, firstPointerDownY, secondPointerDownX, secondPointerDownY, centerOffsetX, centerOffsetY;
    public float rotation, scale;
    /**
     * primaryPointerId and secondaryPointerId belong to the frame's handler, dragPointerId and
     * dragSecondaryPointerId to the listener; each is INVALID_POINTER_ID when no finger holds that
     * role.
     */
    public int primaryPointerId, secondaryPointerId, dragPointerId, dragSecondaryPointerId;

    /**
     * Copy owned by this class; each new copy recycles the previous one, so it must not be held
     * across events.
     */
    public MotionEvent lastEvent;

    public VisibilityListener listener;
    /**
     * Shared by both handlers as the baseline for the next scale factor.
     */
    public float lastPinchDistance = 0;
    /**
     * Tap flags: each is set on its own handler's ACTION_DOWN and cleared by any ACTION_MOVE
     * there.
     */
    public boolean pressedForHide = false;
    public boolean pressedForShow = false;
    public TextView textView;
    /**
     * Zero means not read yet; the first event dispatched after the TextView exists fills it from
     * getTextSize(), in pixels.
     */
    public float baseTextSize = 0;


    public ArrayList<View> views;

    public TextView getTextView() {
        return textView;
    }

    public View getView() {
        return view;
    }

    /**
     * Every pointer id starts invalid, so two-finger handling stays off until fingers are seen.
     */
    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        primaryPointerId = INVALID_POINTER_ID;
        secondaryPointerId = INVALID_POINTER_ID;
        dragPointerId = INVALID_POINTER_ID;
        dragSecondaryPointerId = INVALID_POINTER_ID;
        views = new ArrayList<>();
    }

    static final int INVALID_POINTER_ID = -1;


    // 两点的中点
    public static Point midpoint(int first_x, int first_y, int second_x, int second_y) {
        // Integer division truncates, e.g. x values 3 and 4 give 3.
        int x = (first_x + second_x) / 2;
        int y = (first_y + second_y) / 2;
        return new Point(x, y);
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Inflation runs once; later layouts find view set and skip it.
        if (view == null) {
            if (view != null) {
                return;
            }
            // Inflated without a parent, so its layout params are set by hand below before
            // addView.
            view = (RelativeLayout) inflate(context, R.layout.layout_text, null);
            // 文本内容区
            textView = view.findViewById(R.id.tv_content);
            // 背景
            bgView = view.findViewById(R.id.bg_view);
            textView.setTag(System.currentTimeMillis());
            textView.setText("请输入文本");
            textView.setTextSize(25);
            // The box starts hidden until setViewGone(false) is called.
            setViewGone(true);
            final RelativeLayout.LayoutParams textLp =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final LayoutParams rootLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Wrap-content frame params centered horizontally, so the box first appears at the top
            // middle of the frame.
            rootLp.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(textLp);
            view.setLayoutParams(rootLp);
            textView.setTextColor(Color.BLACK);
            // Touches that land on the box go to LayoutDragListener instead of this class's
            // onTouchEvent.
            view.setOnTouchListener(new LayoutDragListener(this));
            // 保存到数据列表
            views.add(textView);
            // 添加到父View
            addView(view, 1);
        }


    }


    // 两指连线从按下时到当前转过的角度，范围 -180~180
    public static float calcRotation(float firstStartX, float firstStartY, float firstEndX, float firstEndY, float secondStartX, float secondStartY, float secondEndX, float secondEndY) {
        float first_radian = (float) Math.atan2(firstStartY - firstEndY, firstStartX - firstEndX);
        float second_radian = (float) Math.atan2(secondStartY - secondEndY, secondStartX - secondEndX);
        // E.g. a start line along +x (0°) and a current line along +y (90°) give a delta of -90,
        // returned as 90: a clockwise turn on screen, where y grows downward, matching
        // View.setRotation's clockwise degrees.
        float rotation_delta = first_radian - second_radian;
        // The remainder lies in (-360,360); the two checks fold it into -180..180, e.g. 340
        // becomes -20 and is returned as 20.
        float rotation_degrees = (float) Math.toDegrees(rotation_delta) % 360;
        if (rotation_degrees < -180.f) {
            rotation_degrees += 360.f;
        }
        if (rotation_degrees > 180.f) {
            rotation_degrees -= 360.f;
        }
        return -rotation_degrees;
    }


    public View getBgView() {
        return bgView;
    }

    public interface VisibilityListener {
        void show();

        void hide();
    }

    /**
     * The same listener serves both taps, show() from the box and hide() from the frame, so it has
     * to be set before a tap reaches ACTION_UP.
     */
    public void setOnClick(VisibilityListener listener) {
        this.listener = listener;
    }


    // 两个触点之间的距离
    public static float pointerDistance(MotionEvent event, int p1, int p2) {
        // p1 and p2 are indices into the same event, not ids; e.g. differences of 3 and 4 give 5.
        float x = event.getX(p1) - event.getX(p2);
        float y = event.getY(p1) - event.getY(p2);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 缩小和放大文字大小
     *
     * @param factor
     */
    public final void scaleText(float factor) {
        // Non-positive factors are ignored. Factors compound: 20 × 1.1 = 22, then × 0.9 = 19.8. The
        // size is in pixels, as getTextSize() gave it.
        if (factor > 0) {
            baseTextSize *= factor;  // 重新计算新的大小
            // The pixel unit matches getTextSize(); the one-argument setTextSize would read the
            // value as sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
    }

    //为 true 时隐藏文本框，否则显示
    public void setViewGone(Boolean gone) {
        // view is created in the first onLayout, so this needs a layout pass before it is called.
        view.setVisibility(gone?GONE:VISIBLE);
    }

    /** Keeps a copy of the frame's event in lastEvent, recycling only the copy kept before. */
    private void keepLastEvent(MotionEvent event) {
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        // A copy is kept because the system may recycle the dispatched event once handling ends.
        lastEvent = MotionEvent.obtain(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Set before super so LayoutDragListener, which runs inside super's dispatch, reads this
        // event in the frame's coordinates: a copy, since super may shift ev into the box's.
        keepLastEvent(ev);
        // 初始化状态（尚未记录基础大小）
        if (baseTextSize == 0) {
            // Checked on every event because textView exists only after the first layout.
            if (textView != null) {
                baseTextSize = textView.getTextSize(); // 获取当前默认值
            }
        }
        // Super offers the event to the children first, so the box's listener runs inside this
        // call, and falls back to onTouchEvent when none takes it.
        return super.dispatchTouchEvent(ev);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        keepLastEvent(event);

        // 初始化状态（尚未记录基础大小）
        if (baseTextSize == 0) {
            if (textView != null) {
                baseTextSize = textView.getTextSize(); // 获取当前默认值
            }
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {  // 主点按压
                pressedForHide = true;
                // Records the finger id; its index is looked up again on each later event.
                primaryPointerId = event.getPointerId(event.getActionIndex());
                if (textView != null) {
                    width = textView.getWidth();
                    height = textView.getHeight();

                    viewStartX = view.getX();
                    viewStartY = view.getY();

                    if (event.getX() > viewStartX + width || event.getX() < viewStartX || event.getY() > viewStartY + height || event.getY() < viewStartY) {
                        // the click is outside of the view
                    } else {
                        event.getX();
                        event.getY();
                    }
                }

                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {  // 副点按压
                // Start points and pinch distance for this gesture; the rotation baseline stays
                // fixed until another second finger lands.
                secondaryPointerId = event.getPointerId(event.getActionIndex());
                firstDownX = event.getX(event.findPointerIndex(primaryPointerId));
                firstDownY = event.getY(event.findPointerIndex(primaryPointerId));
                secondDownX = event.getX(event.findPointerIndex(secondaryPointerId));
                secondDownY = event.getY(event.findPointerIndex(secondaryPointerId));
                lastPinchDistance = pointerDistance(event, event.findPointerIndex(primaryPointerId), event.findPointerIndex(secondaryPointerId));

                break;
            }

            case MotionEvent.ACTION_MOVE: {  // 按压后移动
                // Any move cancels the pending hide tap.
                pressedForHide = false;
                // Both fingers and the text view are needed before rotating or scaling.
                if (textView == null || primaryPointerId == INVALID_POINTER_ID || secondaryPointerId == INVALID_POINTER_ID) {
                    break;
                }
                float firstX = event.getX(event.findPointerIndex(primaryPointerId));
                float firstY = event.getY(event.findPointerIndex(primaryPointerId));
                float secondX = event.getX(event.findPointerIndex(secondaryPointerId));
                float secondY = event.getY(event.findPointerIndex(secondaryPointerId));

                View pressedView = view;
                Point mid = midpoint((int) secondX, (int) secondY, (int) firstX, (int) firstY);

                int viewWidth = pressedView.getWidth();
                int viewHeight = pressedView.getHeight();
                float viewX = pressedView.getX();
                float viewY = pressedView.getY();
                // Strict bounds test on the unrotated box, e.g. a box at (100,100) sized 200×80
                // contains midpoint (150,120) but not (100,120) on its edge.
                boolean inView = mid.x < viewWidth + viewX && mid.x > viewX && mid.y < viewHeight + viewY && mid.y > viewY;
                if (inView) {  // 两指中点落在文本框内时才旋转和缩放
                    // Angle turned since the second finger landed, set directly as the box's
                    // rotation.
                    rotation = calcRotation(secondDownX, secondDownY, firstDownX, firstDownY, secondX, secondY, firstX, firstY);
                    pressedView.setRotation((rotation));
                    float pinchDistance = pointerDistance(event, event.findPointerIndex(primaryPointerId), event.findPointerIndex(secondaryPointerId));
                    // Same 1-pixel threshold as the listener: e.g. 200 to 190 gives 0.95 and
                    // shrinks the text, while 200 to 200.5 changes nothing.
                    scale = pinchDistance / lastPinchDistance;

                    if (pinchDistance > lastPinchDistance + 1) {
                        scaleText(scale);
                        lastPinchDistance = pinchDistance;
                    }
                    if (pinchDistance < lastPinchDistance - 1) {
                        scaleText(scale);
                        lastPinchDistance = pinchDistance;

                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {  // 主点抬起
                primaryPointerId = INVALID_POINTER_ID;
                if (pressedForHide) {
                    // A press with no move hides the box through the listener.
                    listener.hide();

                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {  // 副点抬起
                // Cleared whichever finger lifts, stopping rotate and scale until another finger
                // lands; when the first finger lifts, the one left down becomes the primary.
                if (event.getPointerId(event.getActionIndex()) == primaryPointerId) {
                    primaryPointerId = secondaryPointerId;
                }
                secondaryPointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {  // 取消
                primaryPointerId = INVALID_POINTER_ID;
                secondaryPointerId = INVALID_POINTER_ID;
                break;
            }
        }

        // Returning true for ACTION_DOWN keeps the gesture's later events coming here.
        return true;
    }
}
