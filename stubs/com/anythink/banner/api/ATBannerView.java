// Stand-in for the AnyThink (TopOn) ad SDK: an empty banner view; each load ends in onBannerFailed.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The placement id, local extras and status listener are ignored here; the SDK's banner view
     * uses the id to choose which placement to load.
     */
    public void setPlacementId(String placementId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener statusListener) {
    }

    /** After a null listener no callback is delivered, even one already posted. */
    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** Posts onBannerFailed on the main looper; the view stays empty. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerFailed(new AdError("4001", "no fill (ad SDK stand-in)"));
            }
        });
    }

    /** Releases the view's ad: no callback is delivered after it. */
    public void destroy() {
        listener = null;
    }
}
