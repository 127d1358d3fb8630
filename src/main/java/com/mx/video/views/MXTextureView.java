/*
 * Sizes a TextureView to a video's aspect ratio under a scale mode. setVideoSize and setScale
 * store their input and call requestLayout only when it differs from what is stored. onMeasure
 * then derives the measured size from those fields and the size the parent offers.
 */
package com.mx.video.views;

import android.content.Context;
import android.view.TextureView;

import com.mx.video.beans.MXScale;

/**
 * The surface the video is drawn on. It sizes itself from the video size and the scale mode; the
 * container centres it and cuts off what overflows (CENTER_CROP).
 */
final class MXTextureView extends TextureView {

    private int videoWidth;
    private int videoHeight;
    private MXScale scale = MXScale.CENTER;

    MXTextureView(Context context) {
        super(context);
        // Not opaque: before the first frame the player's black background shows, and drawing the
        // player in software (a screenshot) does not blank it out.
        setOpaque(false);
    }

    void setVideoSize(int width, int height) {
        if (width == videoWidth && height == videoHeight) return;
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    void setScale(MXScale scale) {
        if (scale == null || scale == this.scale) return;
        this.scale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Until both video dimensions and the offered size are positive, or under FILL_PARENT, the
        // view takes the offered size as is. This check also keeps the ratio divisions below from
        // dividing by zero.
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0 || scale == MXScale.FILL_PARENT) {
            setMeasuredDimension(width, height);
            return;
        }
        float videoRatio = (float) videoWidth / videoHeight;
        boolean videoIsWider = videoRatio > (float) width / height;
        // CENTER fits the longer side, CENTER_CROP the shorter one.
        boolean fitWidth = scale == MXScale.CENTER_CROP ? !videoIsWider : videoIsWider;
        // Example: a 1920x1080 video in a 1080x1080 box has a ratio of about 1.78, wider than 1.
        // CENTER fits the width and gives 1080x608. CENTER_CROP fits the height and gives
        // 1920x1080, which the container then crops.
        if (fitWidth) {
            setMeasuredDimension(width, Math.round(width / videoRatio));
        } else {
            setMeasuredDimension(Math.round(height * videoRatio), height);
        }
    }
}
