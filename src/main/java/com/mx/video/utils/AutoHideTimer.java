/*
 * Runs a listener once after a delay, and each schedule call restarts the countdown. schedule
 * marks a run as pending, drops anything already posted on its main-thread handler, and posts
 * hideRunnable after delayTime, which defaults to 4000 ms. When that fires, the listener in
 * mListener runs and pending is cleared.
 */
package com.mx.video.utils;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *自动隐藏控件工具类
 */
public final class AutoHideTimer {
    /**
     * Read at each schedule call, so a change applies to the next countdown, not to one already
     * posted.
     */
    public long delayTime = 4000L;

    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean pending;

    @Nullable
    public Runnable mListener;

    @NotNull
    public final Runnable hideRunnable =
            new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        // Fires the listener at most once per schedule, because pending is cleared
                        // after it runs.
                        if (pending && mListener != null) {
                            Runnable listener = mListener;
                            if (listener != null) listener.run();
                            pending = false;
                            return;
                        }
                    }
                }
            };

    public AutoHideTimer() {
        super();
    }

    public final void schedule() {
        synchronized (this) {
            this.pending = true;
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.hideRunnable, this.delayTime);
        }
    }

}
