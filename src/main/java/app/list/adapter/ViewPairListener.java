package app.list.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a non-null left and right view with one item and its index.
 */
public interface ViewPairListener<T>  {
    void bindPair(@NotNull View leftView, @NotNull View rightView, T data, int index);

}
