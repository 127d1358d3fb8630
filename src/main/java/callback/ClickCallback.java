/*
 * Forwards each click to one listener together with the fixed source id given at construction, so
 * one listener can serve many views and tell them apart by id.
 */
package callback;

import android.view.View;

/**
 * The click listener a binding hands to a view: it reports the click to the binding together with
 * the id of the expression that asked for it.
 */
public final class ClickCallback implements View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public ClickCallback(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
