/*
 * Displays the current time as HH:mm through a TimeUpdater run on a main-thread Handler. Attaching
 * to a window posts the updater. Detaching removes every pending callback and message from that
 * handler, so no update runs while the view is off screen.
 */
package com.mx.video.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows the wall-clock time ("HH:mm") and keeps it current while attached to a window.
 */
public class MXTimeTextView extends TextView {

    public DateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public final Handler handler = new Handler(Looper.getMainLooper());

    private final TimeUpdater updater = new TimeUpdater(this);

    public MXTimeTextView(Context context) {
        super(context);
    }

    public MXTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a repeated attach from queueing a second updater.
        handler.removeCallbacksAndMessages(null);
        handler.post(updater);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
