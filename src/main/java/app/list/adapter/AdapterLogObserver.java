/*
 * Logs adapter data-change notifications through AppLogger, one message per callback with its
 * arguments, after first passing each call to the base observer. It only logs and leaves the
 * adapter and its items unchanged, so registering it on an adapter traces inserts, removals, moves
 * and changes as they are announced.
 */
package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

import logging.AppLogger;

public final class AdapterLogObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        // The base version forwards to the two-argument onItemRangeChanged, so a change with a
        // payload also logs a second line without the payload.
        super.onItemRangeChanged(positionStart, itemCount, payload);
        StringBuilder message = new StringBuilder("onItemRangeChanged() called with: positionStart = [").append(positionStart).append("], itemCount = [").append(itemCount).append("], payload = [");
        // A null payload is appended as the text null.
        message.append(payload);
        message.append(']');
        AppLogger.log(message.toString());
    }


    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        StringBuilder message = new StringBuilder("onItemRangeMoved() called with: fromPosition = [").append(fromPosition).append("], toPosition = [").append(toPosition).append("], itemCount = [");
        AppLogger.log(message.append(itemCount).append(']').toString());
    }


    @Override
    public final void onChanged() {
        super.onChanged();
        // onChanged carries no positions, so only a fixed label is logged.
        AppLogger.log("onChanged: ");
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        AppLogger.log("onItemRangeChanged() called with: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]");
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        AppLogger.log("onItemRangeInserted() called with: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]");
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        AppLogger.log("onItemRangeRemoved() called with: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]");
    }


}
