/*
 * Concrete player view: both constructors hand the standard controls layout to MXPlayerView, which
 * inflates it and builds the player; the one-argument form passes no attributes.
 */
package com.mx.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mx.video.views.MXPlayerView;

/**
 * The standard player: MXPlayerView with the mx_video_layout_std controls.
 */
public class MXVideoStd extends MXPlayerView {

    public MXVideoStd(@NonNull Context context) {
        this(context, null);
    }

    public MXVideoStd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, MxVideoLayouts.mx_video_layout_std);
    }
}
