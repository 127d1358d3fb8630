/*
 * Sets the view's text to the current time in its date format, then re-posts itself on the view's
 * handler every 3 seconds, even after an error.
 */
package com.mx.video.views;

import java.util.Date;

public final class TimeUpdater implements Runnable {
  public final MXTimeTextView view;

  public TimeUpdater(MXTimeTextView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      view.setText(view.dateFormat.format(new Date(System.currentTimeMillis())));
    }catch(Exception e) {
      e.printStackTrace();
    } finally {
      view.handler.postDelayed(this, 3 * 1000);
    }
  }
}
