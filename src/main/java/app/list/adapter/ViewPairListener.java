package app.list.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a non-null row view and the view clicked, with the row's item and its position.
 */
public interface ViewPairListener<T>  {
    void onItemClick(@NotNull View itemView, @NotNull View view, T item, int position);

}
