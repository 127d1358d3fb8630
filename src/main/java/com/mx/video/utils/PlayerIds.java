package com.mx.video.utils;

import com.mx.video.MxVideoIds;

/** 播放相关ids */
public final class PlayerIds {

  /** 最外层容器 */
  public static final int playerRootLay = MxVideoIds.mxPlayerRootLay;
}
