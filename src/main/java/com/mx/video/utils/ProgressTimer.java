/*
 * The tick runs the listener and then re-posts itself with postDelayed, so ticks form a single
 * chain on the main handler that ends once running is false.
 */
package com.mx.video.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Runs the listener on the main thread every 500 ms while running, to refresh the playing
 * position. Clearing running (or removing the handler's messages) stops it.
 */
public final class ProgressTimer {

    public boolean running;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    public Runnable listener;

    public long interval = 500L;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            Runnable current = listener;
            if (current != null) current.run();
            // interval is read on every tick, so a change applies from the next tick onward.
            handler.postDelayed(this, interval);
        }
    };

    public synchronized void start() {
        running = true;
        // Old messages are removed first, so calling start twice still leaves only one tick chain.
        handler.removeCallbacksAndMessages(null);
        handler.post(tick);
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }
}
