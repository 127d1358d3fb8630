/*
 * Routes runtime log records to two outputs: a local LogAdapter gets a one-line summary, and a
 * ReportAdapter gets each record's category and full text. One shared instance is created lazily
 * on the first getInstance call. init stores the adapters plus the debug, enabled and extra JSON
 * settings, which other code reads back through the getters. init must run before log for either
 * output to receive anything, because log skips a null adapter.
 */
package com.kwai.adclient.kscommerciallogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.adclient.kscommerciallogger.model.RtLog;

import org.json.JSONObject;

/**
 * 商业化日志单例
 */
public final class CommercialLogger {

  /**
   * 单例持有者
   */
  public static final class SingletonHolder {
    private static CommercialLogger instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CommercialLogger getInstance() {
      if (instance == null) {
        instance = new CommercialLogger((byte) 0);
      }
      return instance;
    }
  }

  // 单例模式
  public static CommercialLogger getInstance() {
    return SingletonHolder.getInstance();
  }

  /** 外部日志输出 */
  private com.kwai.adclient.kscommerciallogger.adapter.LogAdapter logger;
  /** 事件上报 */
  private com.kwai.adclient.kscommerciallogger.adapter.ReportAdapter remoteLogger;

  /** 是否debug */
  private boolean isDebug = false;

  /** 额外json */
  private JSONObject extraJson;

  private boolean enabled = false;

  private CommercialLogger(){}

  /**
   * Used by the holder. The byte argument is ignored; it only picks this overload over the private
   * no-argument constructor.
   */
  public CommercialLogger(byte ignored) {
    this();
  }

  /**
   * 初始化
   * @param extraJson 额外json
   * @param isDebug 是否是debug
   */
  public final void init(
      @NonNull com.kwai.adclient.kscommerciallogger.adapter.LogAdapter logger,
      @NonNull com.kwai.adclient.kscommerciallogger.adapter.ReportAdapter remoteLogger,
      @Nullable JSONObject extraJson,
      boolean isDebug,
      boolean enabled) {
    // Each call replaces all five settings, so a later init overrides earlier adapters and flags.
    // extraJson may be null.
    this.logger = logger;
    this.remoteLogger = remoteLogger;
    this.extraJson = extraJson;
    this.isDebug = isDebug;
    this.enabled = enabled;
  }

  /**
   * A null record is reported as an error on the local logger and goes no further. Otherwise the
   * summary line is written first, then the record goes to the remote reporter if one is set.
   */
  public final void log(RtLog rtLog) {
    if (rtLog == null) {
      logger.logError("KSCommercialLogger", "rl rtLog is null please check it");
      return;
    }
    logToLogger(rtLog);

    if (this.remoteLogger != null) {
      // The remote side gets the record's category and its toString text, not the summary built in
      // logToLogger.
      remoteLogger.report(rtLog.getCategory(), rtLog.toString());
    }
  }

  /**
   * Skipped when no logger is set. A missing action, element name or result becomes an empty
   * string, and the fields are written in one line under the log's tag.
   */
  private void logToLogger(@NonNull RtLog log) {
    if (null != logger) {
      final String tag = log.getTag();
      String action =
          ((log.getAction() == null) ? "" : log.getAction().value);
      String elementName =
          ((log.getElementName() == null) ? "" : log.getElementName().value);
      String result =
          (log.getResult() == null) ? "" : log.getResult().getValue();

      final String rtId = log.getRtId();
      final String reason = LogUtils.toLogString(log.getReason());
      final String errorMsg = LogUtils.toLogString(log.getErrorMessage());
      logger.logInfo(tag, "action: " + action + ", elementName: " + elementName + ", result: " + result
          + ", rtId: " + rtId + ", reason: " + reason + ", errorMsg: " + errorMsg);
    }
  }
  // 是否debug
  public final boolean isDebug() {
    return isDebug;
  }

  public final JSONObject getExtraJson() {
    return extraJson;
  }

  public final boolean isEnabled() {
    return enabled;
  }
}
