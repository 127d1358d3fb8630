/*
 * Ties an MXSystemPlayer to the controls through MXConfig. Player callbacks and user actions
 * update config.state, and the observers on state, the options and controlsVisible call
 * refreshViews, which sets every control's visibility from those values alone. ProgressTimer calls
 * refreshPosition while playing, and AutoHideTicker clears controlsVisible some time after a tap
 * has shown the controls. Two flags carry intent across asynchronous steps: startWhenPrepared
 * decides whether onPrepared goes on to play, and resumeOnStart decides whether the host's onStart
 * resumes. Fullscreen moves the view into the activity's content view and back.
 */
package com.mx.video.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mx.video.MxVideoDrawables;
import com.mx.video.MxVideoStrings;
import com.mx.video.beans.MXConfig;
import com.mx.video.beans.MXPair;
import com.mx.video.beans.MXPlaySource;
import com.mx.video.beans.MXScale;
import com.mx.video.beans.MXState;
import com.mx.video.player.MXSystemPlayer;
import com.mx.video.utils.AudioFocusListener;
import com.mx.video.utils.AutoHideTicker;
import com.mx.video.utils.NetSpeedMonitor;
import com.mx.video.utils.ObservableValue;
import com.mx.video.utils.ProgressTimer;
import com.mx.video.utils.TimeFormatter;
import com.mx.video.utils.ValueHolder;
import com.mx.video.utils.VolumeUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gesture.GestureHandler;
import gesture.PlayerCallbacks;
import kotlin.Unit;

/**
 * A video player view: the layout given by the subclass, a MediaPlayer drawing on a TextureView in
 * mxSurfaceContainer, and the controls (play/pause, times, seek bar, top bar, loading, retry and
 * replay). A tap shows or hides the controls; horizontal swipes seek, vertical swipes set the
 * brightness (left half) or the volume (right half).
 * <p>
 * Use: setSource(..) then startPlay(); pausePlay() from the host's onPause/onStop, onStart() from
 * its onStart (resumes what pausePlay stopped), release() when the host is destroyed.
 */
public abstract class MXPlayerView extends FrameLayout implements MXSystemPlayer.Listener {

    /**
     * Per-view options and state; every observer below reads from it, so changing a value here is
     * enough to update the views.
     */
    private final MXConfig config = new MXConfig();

    /** Position and duration in seconds, refreshed while playing. */
    private final ValueHolder<MXPair<Float, Float>> positionHolder = new ValueHolder<>(new MXPair<>(0F, 0F));

    /**
     * True while the controls are shown; performClick toggles it, while the auto-hide ticker and
     * stopPlayback clear it.
     */
    private final ObservableValue<Boolean> controlsVisible = new ObservableValue<>(false);

    private final Loading loading = new Loading();

    private final ViewSet viewSet;
    private final MXSystemPlayer player;
    private final ProgressTimer timer = new ProgressTimer();
    private final AutoHideTicker ticker;
    private final MXVideoContext videoContext;

    private final NetSpeedMonitor netSpeedMonitor = new NetSpeedMonitor();
    private final AudioFocusListener audioFocusListener = new AudioFocusListener();
    private final AudioManager audioManager;
    /**
     * A copy-on-write list, so a callback may add or remove callbacks while the loops below
     * iterate over it.
     */
    private final List<PlayerCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final MXTextureView textureView;

    private final GestureHandler idleGesture;
    private final GestureHandler seekGesture;
    private final GestureHandler brightnessGesture;
    private final GestureHandler volumeGesture;
    /**
     * Holds the idle handler until a move passes the touch slop; the chosen handler then keeps the
     * rest of the stroke until UP or CANCEL.
     */
    private GestureHandler currentGesture;
    /**
     * The distance in pixels a finger must move before a touch counts as a swipe instead of a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    /** Start as soon as the source is prepared. */
    private boolean startWhenPrepared;
    /** pausePlay() stopped a playing video, so onStart() resumes it. */
    private boolean resumeOnStart;

    /**
     * Where the view sat before enterFullScreen, so exitFullScreen can put it back at the same
     * index with the same layout params.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    protected MXPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, @LayoutRes int layoutId) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views are already children of this view
        // before ViewSet receives it.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        viewSet = new ViewSet(this);
        // This view receives every player event through the MXSystemPlayer.Listener methods below.
        player = new MXSystemPlayer(context, this);
        // The ticker only clears controlsVisible; the observer on that value then hides the
        // controls through refreshViews.
        ticker = new AutoHideTicker(() -> controlsVisible.updateValue(false));
        videoContext = new MXVideoContext(this, viewSet, player, timer, ticker, controlsVisible);
        audioManager = new VolumeUtil(context).audioManager;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        textureView = new MXTextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceListener());
        // The TextureView fills the surface container; the size and scale observers registered
        // below pass it the frame size and scale.
        viewSet.surfaceContainer.getValue().addView(textureView,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        idleGesture = new SpeedMonitorHost(this);
        seekGesture = new SpeedListenerConfig(this, config, positionHolder);
        brightnessGesture = new BrightnessMonitorConfig(this);
        volumeGesture = new VolumeMonitorConfig(this);
        // Every touch stream starts idle; onTouchEvent picks one of the other three handlers once
        // a move passes the slop.
        currentGesture = idleGesture;
        viewSet.seekBar.getValue().setOnSeekBarChangeListener(new SpeedMonitorConfig(this, config));

        // While the timer runs, each tick updates the times, bars, positionHolder and callbacks
        // through refreshPosition.
        timer.listener = this::refreshPosition;
        netSpeedMonitor.listener = speed -> {
            viewSet.netSpeedText.getValue().setText(speed == null ? "" : speed);
            // The listener is a Kotlin function type, so the Java lambda must return Unit; a null
            // speed blanks the text.
            return Unit.INSTANCE;
        };

        // Only PLAYING pauses, and it counts as a user pause that the host's onStart won't undo;
        // every other state goes through continuePlay.
        viewSet.playPauseButton.getValue().setOnClickListener(v -> {
            if (config.getState().getValue() == MXState.PLAYING) {
                pauseByUser();
            } else {
                continuePlay();
            }
        });
        // Retry after ERROR and replay after COMPLETE both prepare the source again from the
        // start.
        viewSet.retryLayout.getValue().setOnClickListener(v -> startPlay());
        viewSet.replayLayout.getValue().setOnClickListener(v -> startPlay());
        viewSet.fullscreenButton.getValue().setOnClickListener(v -> {
            if (config.isFullScreen().getValue()) exitFullScreen(); else enterFullScreen();
        });
        viewSet.returnButton.getValue().setOnClickListener(v -> exitFullScreen());

        // addObserver calls each observer once right away, so these registrations already run
        // refreshViews and the other setters, and the controls match the initial config before the
        // first layout.
        ObservableValue.Observer<Object> refresh = value -> refreshViews();
        config.getCanFullScreen().addObserver(refresh::onChanged);
        config.getShowFullScreenButton().addObserver(refresh::onChanged);
        config.getCanShowSystemTime().addObserver(refresh::onChanged);
        config.getCanShowBottomSeekBar().addObserver(refresh::onChanged);
        config.getCanShowBatteryImg().addObserver(refresh::onChanged);
        config.getHidePlayBtnWhenNoSource().addObserver(refresh::onChanged);
        config.isFullScreen().addObserver(refresh::onChanged);
        controlsVisible.addObserver(refresh::onChanged);
        // The state observer also informs callbacks; none are registered yet during construction,
        // so at that point only refreshViews runs.
        config.getState().addObserver(state -> {
            refreshViews();
            for (PlayerCallbacks callback : callbacks) {
                callback.onStateChanged(state, viewSet);
                callback.onPlayingChanged(state == MXState.PLAYING);
            }
        });
        config.getScale().addObserver(textureView::setScale);
        config.getVideoSize().addObserver(size -> textureView.setVideoSize(size.getFirst(), size.getSecond()));
        // refreshViews reads the title text back to decide whether the top bar has anything to
        // show.
        config.getSource().addObserver(source ->
                viewSet.titleText.getValue().setText(source == null ? "" : source.getTitle()));
    }

    @NonNull
    public MXConfig getConfig() {
        return config;
    }

    @NonNull
    public MXVideoContext getVideoContext() {
        return videoContext;
    }

    @NonNull
    public Loading getLoading() {
        return loading;
    }

    @NonNull
    public ViewSet getViewSet() {
        return viewSet;
    }

    public void addCallback(@NonNull PlayerCallbacks callback) {
        callbacks.add(callback);
    }

    public void removeCallback(@NonNull PlayerCallbacks callback) {
        callbacks.remove(callback);
    }

    public void setScaleType(@NonNull MXScale scale) {
        config.getScale().updateValue(scale);
    }

    /**
     * Sets what to play; the current playback, if any, stops. Call startPlay() to play it.
     */
    public void setSource(@NonNull MXPlaySource source) {
        // Releases the old player and resets the times, size and position before the new source is
        // published.
        stopPlayback();
        config.getSource().updateValue(source);
        // Comes after the source update, so the refreshViews it triggers sees the new title; it
        // notifies nobody when the state is already NORMAL.
        config.getState().updateValue(MXState.NORMAL);
        for (PlayerCallbacks callback : callbacks) callback.onReset();
    }

    /**
     * Prepares the source from the start and plays it.
     */
    public void startPlay() {
        MXPlaySource source = config.getSource().getValue();
        // Without a source only a toast shows, and the state and player stay as they are.
        if (source == null) {
            Toast.makeText(getContext(), MxVideoStrings.mx_video_source_not_set, Toast.LENGTH_SHORT).show();
            return;
        }
        // Besides releasing the old player, stopPlayback resets the timers, loading, times and
        // size.
        stopPlayback();
        resumeOnStart = false;
        // Makes onPrepared go straight on to playing; pausePlay clears this flag if the host stops
        // during preparation.
        startWhenPrepared = true;
        // Set before prepare because prepare reports a failed setDataSource through onError at
        // once; in the other order, PREPARING would overwrite ERROR.
        config.getState().updateValue(MXState.PREPARING);
        loading.show();
        // Focus is requested for the music stream before preparing and given up again in
        // stopPlayback.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        player.prepare(source);
    }

    /**
     * Pauses a playing (or preparing) video; onStart() resumes it.
     */
    public void pausePlay() {
        // Any state other than the two below changes nothing, not even resumeOnStart.
        MXState state = config.getState().getValue();
        // Example: PLAYING at the host's onStop becomes PAUSE with resumeOnStart set, and the next
        // onStart plays on from the same position.
        if (state == MXState.PLAYING) {
            resumeOnStart = true;
            player.pause();
            timer.stop();
            config.getState().updateValue(MXState.PAUSE);
        } else if (state == MXState.PREPARING) {
            resumeOnStart = true;
            startWhenPrepared = false;
        }
    }

    /**
     * Plays on from a pause; anything else starts the source from the beginning.
     */
    public void continuePlay() {
        MXState state = config.getState().getValue();
        resumeOnStart = false;
        // PREPARED and PAUSE have a ready player, so start() plays from the current position
        // without preparing again.
        if (state == MXState.PAUSE || state == MXState.PREPARED) {
            player.start();
            config.getState().updateValue(MXState.PLAYING);
            timer.start();
        } else if (state == MXState.PREPARING) {
            // Still preparing: onPrepared will call continuePlay again once the player is ready.
            startWhenPrepared = true;
        } else if (state != MXState.PLAYING) {
            // NORMAL, IDLE, COMPLETE and ERROR prepare the source anew from the beginning; PLAYING
            // falls through and does nothing.
            startPlay();
        }
    }

    /** Host lifecycle: resumes a video that pausePlay() stopped. */
    public void onStart() {
        if (!resumeOnStart) return;
        // Cleared first; continuePlay also clears it, so a resume happens only once per pausePlay.
        resumeOnStart = false;
        continuePlay();
    }

    /** Host lifecycle: pauses and remembers to resume in onStart(). */
    public void onStop() {
        pausePlay();
    }

    /**
     * Frees the player; the view shows its idle state. The source is kept, so startPlay() can
     * play it again.
     */
    public void release() {
        // Fullscreen is left first, so the view is back in its own parent before the player is
        // freed.
        exitFullScreen();
        stopPlayback();
        resumeOnStart = false;
        // stopPlayback leaves the state alone, so IDLE is set here; the kept source lets startPlay
        // run again.
        config.getState().updateValue(MXState.IDLE);
        for (PlayerCallbacks callback : callbacks) callback.onReset();
    }

    public boolean isPlaying() {
        return config.getState().getValue() == MXState.PLAYING;
    }

    /** Jumps to the given second. */
    public void seekTo(int seconds) {
        // No seek happens before the source is prepared, after an error, or for a stream with
        // duration 0.
        if (!config.sourceCanSeek()) return;
        player.seekTo(seconds);
        // Shows the requested time at once; onSeekComplete refreshes again with the position the
        // player reports.
        refreshPosition();
    }

    private void pauseByUser() {
        pausePlay();
        // pausePlay set resumeOnStart; clearing it keeps the host's next onStart from undoing a
        // user's pause.
        resumeOnStart = false;
    }

    private void stopPlayback() {
        // Returns every part to its state before preparing: timers off, loading hidden, player and
        // focus released, duration 0, position and video size (0, 0), controls hidden and both
        // times 00:00. The state itself is left to the caller.
        timer.stop();
        ticker.stop();
        loading.hide();
        startWhenPrepared = false;
        player.release();
        audioManager.abandonAudioFocus(audioFocusListener);
        config.setDuration(0);
        positionHolder.reset();
        config.getVideoSize().updateValue(new MXPair<>(0, 0));
        controlsVisible.updateValue(false);
        showTimes(0, 0);
    }

    // MXSystemPlayer.Listener

    @Override
    public void onPrepared() {
        loading.hide();
        // The player reports whole seconds; both bars use that value as their max, so their
        // progress is the playing second.
        config.setDuration(player.getDuration());
        viewSet.seekBar.getValue().setMax(config.getDuration());
        viewSet.bottomProgress.getValue().setMax(config.getDuration());
        // PREPARED is set first because continuePlay starts the player only from PREPARED or
        // PAUSE.
        config.getState().updateValue(MXState.PREPARED);
        refreshPosition();
        // Example: startPlay set the flag, so a ready source goes from PREPARED to PLAYING; after
        // pausePlay during preparation it stays at PREPARED.
        if (startWhenPrepared) {
            startWhenPrepared = false;
            continuePlay();
        }
    }

    @Override
    public void onCompletion() {
        timer.stop();
        int duration = config.getDuration();
        // Completion shows the full length whatever position was last reported, e.g. a duration of
        // 90 shows 01:30 for both times, and both bars are full.
        positionHolder.updateValue(new MXPair<>((float) duration, (float) duration));
        showTimes(duration, duration);
        config.getState().updateValue(MXState.COMPLETE);
    }

    @Override
    public void onError(@NonNull String message) {
        // Stops progress and loading; the ERROR state then shows the retry layout through
        // refreshViews.
        timer.stop();
        loading.hide();
        startWhenPrepared = false;
        config.getState().updateValue(MXState.ERROR);
        MXPlaySource source = config.getSource().getValue();
        if (source != null) {
            for (PlayerCallbacks callback : callbacks) callback.onError(source, message);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // The same size again notifies nobody, because MXPair is a data class compared by value.
        config.getVideoSize().updateValue(new MXPair<>(width, height));
        for (PlayerCallbacks callback : callbacks) callback.onSizeChanged(width, height);
    }

    @Override
    public void onBuffering(boolean buffering) {
        // Buffering start and end from MediaPlayer show and hide the spinner together with its net
        // speed text.
        if (buffering) loading.show(); else loading.hide();
    }

    @Override
    public void onSeekComplete() {
        // A seek may have started buffering, so completion hides the spinner and shows the
        // position the player now reports.
        loading.hide();
        refreshPosition();
    }

    // Position and views

    private void refreshPosition() {
        int duration = config.getDuration();
        // The position is capped at the duration, e.g. 61 with a duration of 60 shows 60; with a
        // duration of 0 it always shows 0.
        int position = Math.min(player.getPosition(), Math.max(duration, 0));
        // Stored as floats, e.g. (30.0, 120.0), for the seek gesture that was given
        // positionHolder.
        positionHolder.updateValue(new MXPair<>((float) position, (float) duration));
        showTimes(position, duration);
        for (PlayerCallbacks callback : callbacks) callback.onProgress(position, duration);
    }

    private void showTimes(int position, int duration) {
        viewSet.currentPositionText.getValue().setText(TimeFormatter.format(position));
        viewSet.totalTimeText.getValue().setText(TimeFormatter.format(duration));
        // Progress is in seconds, matching the max set in onPrepared.
        viewSet.seekBar.getValue().setProgress(position);
        viewSet.bottomProgress.getValue().setProgress(position);
    }

    /** Sets every control's visibility from the state, the options and controlsVisible. */
    private void refreshViews() {
        MXState state = config.getState().getValue();
        boolean hasSource = config.getSource().getValue() != null;
        boolean controls = controlsVisible.getValue();
        boolean fullScreen = config.isFullScreen().getValue();
        // Only these states have a prepared player; they decide the bottom controls, the bottom
        // progress line and the cover image.
        boolean active = state == MXState.PREPARED || state == MXState.PLAYING || state == MXState.PAUSE;

        boolean showPlay;
        // Example: with no source, the play button shows only if hidePlayBtnWhenNoSource is false;
        // while PLAYING it follows the controls; NORMAL, PREPARED and PAUSE always show it;
        // PREPARING, COMPLETE and ERROR hide it.
        if (!hasSource || state == MXState.IDLE) {
            showPlay = !config.getHidePlayBtnWhenNoSource().getValue();
        } else if (state == MXState.PLAYING) {
            showPlay = controls;
        } else {
            showPlay = state == MXState.NORMAL || state == MXState.PREPARED || state == MXState.PAUSE;
        }
        viewSet.setVisible(viewSet.playPauseButton.getValue(), showPlay);
        // The same button shows the pause icon while playing and the play icon in every other
        // state.
        viewSet.playPauseButton.getValue().setImageResource(state == MXState.PLAYING
                ? MxVideoDrawables.mx_video_icon_player_pause : MxVideoDrawables.mx_video_icon_player_play);

        String title = viewSet.titleText.getValue().getText().toString();
        boolean showTime = config.getCanShowSystemTime().getValue();
        boolean showBattery = config.getCanShowBatteryImg().getValue();
        viewSet.setVisible(viewSet.topLayout.getValue(),
                controls && (fullScreen || showTime || showBattery || !TextUtils.isEmpty(title)));
        viewSet.setVisible(viewSet.returnButton.getValue(), fullScreen);
        viewSet.setVisible(viewSet.systemTimeText.getValue(), showTime);
        viewSet.setVisible(viewSet.batteryImage.getValue(), showBattery);
        // The battery icon is read only when refreshViews runs, not when the battery changes.
        if (showBattery) viewSet.batteryImage.getValue().setImageResource(batteryIcon());

        // The seek bar and times appear with the controls, and the thin bottom line takes their
        // place while the controls are hidden.
        viewSet.setVisible(viewSet.bottomLayout.getValue(), controls && active);
        viewSet.setVisible(viewSet.fullscreenButton.getValue(),
                config.getCanFullScreen().getValue() && config.getShowFullScreenButton().getValue());
        viewSet.fullscreenButton.getValue().setImageResource(fullScreen
                ? MxVideoDrawables.mx_video_icon_small_screen : MxVideoDrawables.mx_video_icon_full_screen);
        viewSet.setVisible(viewSet.bottomProgress.getValue(),
                !controls && active && config.getCanShowBottomSeekBar().getValue());

        // The cover image shows before and during preparation and after an error, and hides once a
        // player is ready or has finished.
        viewSet.setVisible(viewSet.placeImage.getValue(), !active && state != MXState.COMPLETE);
        viewSet.setVisible(viewSet.retryLayout.getValue(), state == MXState.ERROR);
        viewSet.setVisible(viewSet.replayLayout.getValue(), state == MXState.COMPLETE);
    }

    private int batteryIcon() {
        // A null receiver returns the last sticky battery broadcast without registering anything;
        // a null result falls back to the full icon.
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return MxVideoDrawables.mx_video_icon_battery_v5;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) return MxVideoDrawables.mx_video_icon_battery_charge;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
        // A scale below 1 becomes 1 to avoid dividing by zero; e.g. level 30 of 100 gives 30 % and
        // the second icon.
        int scale = Math.max(battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100), 1);
        int percent = level * 100 / scale;
        if (percent < 15) return MxVideoDrawables.mx_video_icon_battery_v1;
        if (percent < 40) return MxVideoDrawables.mx_video_icon_battery_v2;
        if (percent < 60) return MxVideoDrawables.mx_video_icon_battery_v3;
        if (percent < 85) return MxVideoDrawables.mx_video_icon_battery_v4;
        return MxVideoDrawables.mx_video_icon_battery_v5;
    }

    // Touch: tap toggles the controls, swipes go to the gesture handlers

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Deltas are measured from the down point, so every update carries the whole movement of
        // the stroke, not the step since the last event.
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every stroke starts idle, so a handler never carries over from the previous
                // stroke.
                downX = event.getX();
                downY = event.getY();
                currentGesture = idleGesture;
                // Claiming the down event makes the system send this view the MOVE and UP events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentGesture == idleGesture) {
                    // With gestures off, moves are ignored and the release still counts as a tap.
                    if (!config.getGestureEnable().getValue()) return true;
                    // Below the slop in both directions, the touch can still be a tap.
                    if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) return true;
                    if (Math.abs(dx) > Math.abs(dy)) {
                        currentGesture = seekGesture;
                    } else {
                        // Vertical strokes are split by where the finger went down: on a 1000 px
                        // wide view, a touch down at x 300 adjusts brightness and one at 700
                        // adjusts volume.
                        currentGesture = downX < getWidth() / 2F ? brightnessGesture : volumeGesture;
                    }
                    ViewParent parent = getParent();
                    // The parent may no longer intercept, so a scrolling parent does not take over
                    // the swipe.
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    currentGesture.onGestureBegin();
                }
                currentGesture.onGestureUpdate(gestureDelta(dx, dy));
                return true;
            case MotionEvent.ACTION_UP:
                if (currentGesture == idleGesture) {
                    // An UP with no handler chosen is a tap, routed through performClick to toggle
                    // the controls.
                    performClick();
                } else {
                    currentGesture.onGestureEnd(gestureDelta(dx, dy));
                }
                currentGesture = idleGesture;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends a running handler with the last delta but never counts as a tap.
                if (currentGesture != idleGesture) currentGesture.onGestureEnd(gestureDelta(dx, dy));
                currentGesture = idleGesture;
                return true;
            default:
                return true;
        }
    }

    private float gestureDelta(float dx, float dy) {
        // Seeking uses the fraction of the width, positive to the right; e.g. 250 px right on a
        // 1000 px view gives 0.25, and a width of 0 gives 0.
        if (currentGesture == seekGesture) return getWidth() > 0 ? dx / getWidth() : 0F;
        // The other handlers use the fraction of the height with y inverted, so an upward drag is
        // positive: 200 px up on 800 px gives 0.25.
        return getHeight() > 0 ? -dy / getHeight() : 0F;
    }

    @Override
    public boolean performClick() {
        // Calling super keeps accessibility events and any set click listener working.
        super.performClick();
        boolean show = !controlsVisible.getValue();
        controlsVisible.updateValue(show);
        // Showing the controls starts the auto-hide countdown; hiding them by tap stops it, so no
        // later hide fires.
        if (show) ticker.start(); else ticker.stop();
        return true;
    }

    // Full screen: the view moves into the activity's content view and back

    public void enterFullScreen() {
        if (config.isFullScreen().getValue() || !config.getCanFullScreen().getValue()) return;
        Activity activity = findActivity();
        ViewParent parent = getParent();
        // It needs an activity for the content view and a ViewGroup parent to return to; otherwise
        // nothing changes.
        if (activity == null || !(parent instanceof ViewGroup)) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) parent;
        // Index and params are saved before removal so exitFullScreen can reinsert the view where
        // it was.
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Hides the status and navigation bars; the sticky immersive flag lets a swipe show them
        // briefly without clearing the flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        config.isFullScreen().updateValue(true);
    }

    public void exitFullScreen() {
        if (!config.isFullScreen().getValue()) return;
        ViewParent parent = getParent();
        // The view leaves the content view before going back to its saved parent.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        if (normalParent != null) {
            // The saved index is capped at the child count, e.g. index 3 in a parent that now
            // holds 2 children appends the view at 2.
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        normalParent = null;
        normalParams = null;
        Activity activity = findActivity();
        // Clearing the flags shows the system bars again.
        if (activity != null) activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        config.isFullScreen().updateValue(false);
    }

    @Nullable
    private Activity findActivity() {
        Context context = getContext();
        // Unwraps wrappers, such as a theme wrapper around the activity, until an Activity or a
        // context that is not a wrapper is found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The loading spinner, with the download speed under it while it shows. */
    public final class Loading {

        public void show() {
            viewSet.setVisible(viewSet.loading.getValue(), true);
            viewSet.setVisible(viewSet.netSpeedText.getValue(), true);
            // The net speed text is updated only while the spinner shows.
            netSpeedMonitor.start();
        }

        public void hide() {
            viewSet.setVisible(viewSet.loading.getValue(), false);
            viewSet.setVisible(viewSet.netSpeedText.getValue(), false);
            // Stopping works on the monitor's fields directly: running is set to false and all of
            // its handler messages are removed.
            netSpeedMonitor.running = false;
            netSpeedMonitor.handler.removeCallbacksAndMessages(null);
        }
    }

    private final class SurfaceListener implements TextureView.SurfaceTextureListener {
        private Surface surface;

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            // One Surface is made per SurfaceTexture; the player keeps it and passes it to every
            // player it prepares later.
            surface = new Surface(texture);
            player.setSurface(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            // The player lets go of the surface before the surface is released.
            player.setSurface(null);
            if (surface != null) surface.release();
            surface = null;
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        }
    }
}
