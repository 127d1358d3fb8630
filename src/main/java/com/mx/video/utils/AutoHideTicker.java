/*
 * Runs onHide through an AutoHideTimer at most once per start(). The timer's listener returns
 * early unless running is set, and it clears running before calling onHide. stop() clears running
 * and removes every message from the timer's handler.
 */
package com.mx.video.utils;

/**
 * Hides the player's controls a while after the last touch. start() (re)starts the countdown;
 * stop(), or clearing running, keeps the controls up.
 */
public final class AutoHideTicker {

    public boolean running;

    public final AutoHideTimer timer = new AutoHideTimer();

    public AutoHideTicker(final Runnable onHide) {
        timer.mListener = new Runnable() {
            @Override
            public void run() {
                if (!running) return;
                running = false;
                onHide.run();
            }
        };
    }

    public synchronized void start() {
        running = true;
        timer.schedule();
    }

    public synchronized void stop() {
        running = false;
        timer.handler.removeCallbacksAndMessages(null);
    }
}
