/*
 * Measures this app's download speed by sampling the platform's received-byte counter for its own
 * uid every 500 ms on the main thread. Each measured speed goes to listener as a formatted string.
 * start resets the previous sample, sends null to the listener and posts pollTask. pollTask keeps
 * rescheduling itself while running is true.
 */
package com.mx.video.utils;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网速监听
 */
public final class NetSpeedMonitor {

    /** 回调 */
    @Nullable
    public Function1<? super String, Unit> listener;

    /**
     * Stops start from launching a second polling loop. pollTask stops rescheduling only once it
     * sees this false.
     */
    public boolean running;

    /**
     * 应用uid
     */
    public final int uid = android.os.Process.myUid();

    /**
     * Previous sample. Zero means none yet, so the next poll only records a baseline.
     */
    public long lastRxBytes;
    public long lastTimeMillis;

    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());

    public NetSpeedMonitor() {
        super();
    }

    public final void start() {
        if (this.running) return;
        this.running = true;
        this.lastRxBytes = 0L;
        this.lastTimeMillis = 0L;
        // Drops any pollTask still queued from earlier, so only one loop runs after the post
        // below.
        this.handler.removeCallbacksAndMessages(null);
        Function1<? super String, Unit> listener = this.listener;
        // Null goes out first, so the listener sees a reset before any measured value.
        if (listener != null) listener.invoke(null);
        this.handler.post(this.pollTask);
    }

    @NotNull
    public final Runnable pollTask =
            new Runnable() {
                @Override
                public void run() {
                    if (!running) return;
                    try {
                        long rx = TrafficStats.getUidRxBytes(uid);
                        long now = System.currentTimeMillis();
                        Function1<? super String, Unit> listener = NetSpeedMonitor.this.listener;
                        long lastRx = NetSpeedMonitor.this.lastRxBytes;
                        long lastTime = NetSpeedMonitor.this.lastTimeMillis;
                        // Reports only when a previous sample exists. If the platform returns a
                        // negative count for an unsupported uid, nothing is ever reported. A counter
                        // that dropped (reset) skips the sample; the next poll measures from it.
                        if (lastRx > 0L
                                && lastTime > 0L
                                && rx >= lastRx
                                && listener != null) {
                            // The absolute time difference keeps a clock step from producing a
                            // negative speed.
                            long rxDelta = rx - lastRx;
                            long timeDelta =
                                    Math.abs(now - lastTime);
                            // For example, 512000 new bytes over 500 ms gives 0.5 s and 1024000
                            // bytes per second. A zero byte delta or zero elapsed time reports 0.
                            float elapsedSeconds = (float) timeDelta / 1000F;
                            float bytesPerSecond = 0.0F;
                            if (elapsedSeconds > 0F &&
                                    rxDelta > 0L) {
                                bytesPerSecond = (float) rxDelta / elapsedSeconds;
                            }
                            String speedText = FormatUtils.formatSpeed(MathKt.roundToLong(bytesPerSecond));
                            listener.invoke(speedText);
                        }
                        NetSpeedMonitor.this.lastRxBytes = rx;
                        NetSpeedMonitor.this.lastTimeMillis = now;
                    } catch (Exception ignored) {
                    } finally {
                        // Posted from finally, so a thrown exception skips this sample but polling
                        // continues every 500 ms.
                        handler.postDelayed(this, 500L);
                    }

                }
            };
}
