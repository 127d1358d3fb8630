/*
 * Receives audio focus changes from AudioManager; the empty callback ignores every change.
 */
package com.mx.video.utils;

import android.media.AudioManager;

/**
 * 音频焦点工具类
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

  @Override
  public final void onAudioFocusChange(int focusChange) {}
}
