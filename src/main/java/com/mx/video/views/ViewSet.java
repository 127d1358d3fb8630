/*
 * Resolves the player layout's views by id from one root view. Each lookup is wrapped in a Kotlin
 * lazy, so findViewById runs on the first getValue and its result is reused after that. setVisible
 * maps a flag to VISIBLE or GONE and calls setVisibility only when the state actually changes.
 */
package com.mx.video.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mx.video.MxVideoIds;
import com.mx.video.utils.PlayerIds;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The views of the player layout, each looked up on first use.
 */
public final class ViewSet {

    /**
     * Every lookup searches under this root, so it must already hold the player layout before any
     * getValue. A missing id gives null, and that null is what the Lazy keeps.
     */
    public final View root;

    /**
     * These initializers run before the constructor assigns root. That works only because each
     * lambda reads root at its first getValue, not here.
     */
    public final Lazy<ViewGroup> playerRootLayout = find(PlayerIds.playerRootLay);
    public final Lazy<FrameLayout> surfaceContainer = find(MxVideoIds.mxSurfaceContainer);
    public final Lazy<ImageView> placeImage = find(MxVideoIds.mxPlaceImg);
    public final Lazy<ImageView> playPauseButton = find(MxVideoIds.mxPlayPauseBtn);
    public final Lazy<View> loading = find(MxVideoIds.mxLoading);
    public final Lazy<TextView> netSpeedText = find(MxVideoIds.mxNetSpeedTxv);

    public final Lazy<View> topLayout = find(MxVideoIds.mxTopLay);
    public final Lazy<ImageView> returnButton = find(MxVideoIds.mxReturnBtn);
    public final Lazy<TextView> titleText = find(MxVideoIds.mxTitleTxv);
    public final Lazy<ImageView> batteryImage = find(MxVideoIds.mxBatteryImg);
    public final Lazy<MXTimeTextView> systemTimeText = find(MxVideoIds.mxSystemTimeTxv);

    public final Lazy<View> bottomLayout = find(MxVideoIds.mxBottomLay);
    public final Lazy<TextView> currentPositionText = find(MxVideoIds.mxCurrentTimeTxv);
    public final Lazy<SeekBar> seekBar = find(MxVideoIds.mxSeekProgress);
    public final Lazy<TextView> totalTimeText = find(MxVideoIds.mxTotalTimeTxv);
    public final Lazy<ImageView> fullscreenButton = find(MxVideoIds.mxFullscreenBtn);
    public final Lazy<ProgressBar> bottomProgress = find(MxVideoIds.mxBottomSeekProgress);

    public final Lazy<View> retryLayout = find(MxVideoIds.mxRetryLay);
    public final Lazy<View> replayLayout = find(MxVideoIds.mxReplayLay);
    public final Lazy<ImageView> replayImage = find(MxVideoIds.mxReplayImg);

    /** Shown while a vertical swipe changes brightness or volume. */
    public final Lazy<View> volumeBrightnessLayout = find(MxVideoIds.mxVolumeLightLay);
    public final Lazy<TextView> volumeBrightnessTitle = find(MxVideoIds.mxVolumeLightTypeTxv);
    public final Lazy<TextView> volumeBrightnessValue = find(MxVideoIds.mxVolumeLightTxv);

    /** Shown while a horizontal swipe picks a new position. */
    public final Lazy<View> seekLayout = find(MxVideoIds.mxQuickSeekLay);
    public final Lazy<TextView> seekPositionText = find(MxVideoIds.mxQuickSeekCurrentTxv);
    public final Lazy<TextView> seekDurationText = find(MxVideoIds.mxQuickSeekMaxTxv);
    /**
     * Reuses the bottomProgress Lazy itself, so the seek overlay and the bottom bar drive one and
     * the same ProgressBar.
     */
    public final Lazy<ProgressBar> seekProgressBar = bottomProgress;

    public ViewSet(View root) {
        this.root = root;
    }

    public void setVisible(View view, boolean visible) {
        if (view == null) return;
        // Hidden means GONE, so a hidden view also gives up its layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    private <T extends View> Lazy<T> find(final int id) {
        // The default kotlin lazy is synchronized, so each field's findViewById runs at most once.
        return LazyKt.lazy(() -> root.findViewById(id));
    }
}
