/*
 * Moves, rotates and scales the text box when it is touched directly. Positions come from
 * layout.lastEvent, the copy MyRelativeLayout.dispatchTouchEvent keeps in the frame's coordinates,
 * and all gesture state lives in the layout's public fields. One finger drags the box; once a
 * second finger lands, the fingers' midpoint moves it, the turn of the line between them rotates
 * it and pinching scales its text. A press released without moving calls the layout listener's
 * show().
 */
package com.ralveza.bspt.module.view;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * 文本框的拖动、双指旋转和缩放
 */
public final class LayoutDragListener implements View.OnTouchListener {
    public final MyRelativeLayout layout;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // 手指第一次触碰屏幕
                layout.pressedForShow = true;
                // The id is kept rather than the index, because indices can shift as fingers land
                // and lift.
                layout.dragPointerId = event.getPointerId(event.getActionIndex());
                layout.width = layout.view.getWidth();
                layout.height = layout.view.getHeight();

                MotionEvent lastEvent = layout.lastEvent;
                if (lastEvent != null) {
                    // Offset from the touch to the box's top-left corner, e.g. a touch at
                    // (300,200) on a box at (250,180) gives (50,20).
                    layout.dragOffsetX = lastEvent.getX() - layout.view.getX();
                    layout.dragOffsetY = lastEvent.getY() - layout.view.getY();
                }
                // Enables the one-finger drag in ACTION_MOVE; it becomes true again only on the
                // next ACTION_DOWN.
                layout.dragging = true;
                break;
            }
            // 手指滑动屏幕
            case MotionEvent.ACTION_MOVE: {
                // Any move event, however small, turns the press into a drag, so ACTION_UP will
                // not call show().
                layout.pressedForShow = false;
                // 单指拖动
                if (layout.dragging) {
                    MotionEvent lastEvent = layout.lastEvent;
                    if (lastEvent != null) {
                        float newViewX = lastEvent.getX() - layout.dragOffsetX;
                        float newViewY = lastEvent.getY() - layout.dragOffsetY;
                        layout.view.setX(newViewX);
                        layout.view.setY(newViewY);
                    }
                }
                // Rotation and scaling need both ids, so with one finger the case ends after the
                // drag.
                if (layout.dragPointerId == MyRelativeLayout.INVALID_POINTER_ID || layout.dragSecondaryPointerId == MyRelativeLayout.INVALID_POINTER_ID) {
                    break;
                }

                MotionEvent lastEvent = layout.lastEvent;
                if (lastEvent == null) {
                    break;
                }

                // Indices found in event are valid for lastEvent, a copy of the same dispatched
                // event that holds the frame's coordinates.
                float firstX = lastEvent.getX(event.findPointerIndex(layout.dragPointerId));
                float firstY = layout.lastEvent.getY(event.findPointerIndex(layout.dragPointerId));
                float secondX = layout.lastEvent.getX(event.findPointerIndex(layout.dragSecondaryPointerId));
                float secondY = layout.lastEvent.getY(event.findPointerIndex(layout.dragSecondaryPointerId));

                Point mid = MyRelativeLayout.midpoint((int) secondX, (int) secondY, (int) firstX, (int) firstY);

                // Keeps the midpoint at the offset it had from the box's corner when the second
                // finger landed, e.g. midpoint (400,300) minus offset (120,80) puts the box at
                // (280,220); a non-positive result leaves that axis as it was.
                float newViewX = mid.x - layout.centerOffsetX;
                if (newViewX > 0) {
                    layout.view.setX(newViewX);
                }
                float newViewY = mid.y - layout.centerOffsetY;
                if (newViewY > 0) {
                    layout.view.setY(newViewY);
                }

                // Start points come first, then current ones, so the result is the angle turned
                // since the second finger landed; it replaces the box's rotation rather than
                // adding to it.
                layout.rotation = MyRelativeLayout.calcRotation(layout.secondPointerDownX, layout.secondPointerDownY, layout.firstPointerDownX, layout.firstPointerDownY, secondX, secondY, firstX, firstY);

                layout.view.setRotation(layout.rotation);

                float pinchDistance = MyRelativeLayout.pointerDistance(event, event.findPointerIndex(layout.dragPointerId), event.findPointerIndex(layout.dragSecondaryPointerId));
                // Ratio to the distance at which the text was last scaled, e.g. 220 / 200 = 1.1.
                layout.scale = pinchDistance / layout.lastPinchDistance;

                // Text changes only once the distance has moved more than 1 pixel from that
                // baseline, and the baseline then follows, so small jitter is ignored until it
                // adds up.
                if (pinchDistance > layout.lastPinchDistance + 1) {
                    layout.scaleText(layout.scale);
                    layout.lastPinchDistance = pinchDistance;
                }
                if (pinchDistance < layout.lastPinchDistance - 1) {
                    layout.scaleText(layout.scale);
                    layout.lastPinchDistance = pinchDistance;
                }
                break;
            }
            // 手指离开屏幕时触发
            case MotionEvent.ACTION_UP: {
                layout.dragPointerId = MyRelativeLayout.INVALID_POINTER_ID;
                // True only if no move came between down and up.
                if (layout.pressedForShow) {
                    layout.listener.show();
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                if (layout.lastEvent == null) {
                    break;
                }

                layout.dragSecondaryPointerId = event.getPointerId(event.getActionIndex());

                // Starting positions of both fingers, the baseline calcRotation compares against
                // on each move.
                layout.firstPointerDownX = layout.lastEvent.getX(event.findPointerIndex(layout.dragPointerId));
                layout.firstPointerDownY = layout.lastEvent.getY(event.findPointerIndex(layout.dragPointerId));
                layout.secondPointerDownX = layout.lastEvent.getX(event.findPointerIndex(layout.dragSecondaryPointerId));
                layout.secondPointerDownY = layout.lastEvent.getY(event.findPointerIndex(layout.dragSecondaryPointerId));

                // Stops the one-finger drag so it does not fight the midpoint positioning in
                // ACTION_MOVE.
                layout.dragging = false;

                // Offset from the fingers' midpoint to the box's corner, reused in ACTION_MOVE so
                // the box holds still relative to the fingers.
                layout.centerOffsetX = MyRelativeLayout.midpoint((int) layout.secondPointerDownX, (int) layout.secondPointerDownY, (int) layout.firstPointerDownX, (int) layout.firstPointerDownY).x - layout.view.getX();
                layout.centerOffsetY = MyRelativeLayout.midpoint((int) layout.secondPointerDownX, (int) layout.secondPointerDownY, (int) layout.firstPointerDownX, (int) layout.firstPointerDownY).y - layout.view.getY();

                layout.lastPinchDistance = MyRelativeLayout.pointerDistance(event, event.findPointerIndex(layout.dragPointerId), event.findPointerIndex(layout.dragSecondaryPointerId));

                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // When the first finger lifts, the one left down takes its place.
                if (event.getPointerId(event.getActionIndex()) == layout.dragPointerId) {
                    layout.dragPointerId = layout.dragSecondaryPointerId;
                }
                // Cleared whichever finger lifts, ending rotation and scaling; dragging stays
                // false, so the remaining finger does not move the box until a new ACTION_DOWN.
                layout.dragSecondaryPointerId = MyRelativeLayout.INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                layout.dragPointerId = MyRelativeLayout.INVALID_POINTER_ID;
                layout.dragSecondaryPointerId = MyRelativeLayout.INVALID_POINTER_ID;
                break;
            }
        }

        return true;
    }

    public LayoutDragListener(MyRelativeLayout myRelativeLayout) {
        this.layout = myRelativeLayout;
    }
}
