/*
 * Declares the typed view loadMoreText and the bindable holder loadMoreState for
 * R.layout.base_load_more_layout. setLoadMoreState is abstract, so registering the holder and
 * scheduling a rebind fall to the implementation. Only a three-argument inflate and a single bind
 * exist, and both use the default component.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ahzy.base.arch.list.loadmore.LoadMoreState;
import com.ralveza.bspt.R;

/**
 * Binding for R.layout.base_load_more_layout, the list adapter's load-more footer: its text shows
 * the adapter's loadMoreState.
 */
public abstract class BaseLoadMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadMoreText;

  @Bindable
  protected ObservableField<LoadMoreState> mLoadMoreState;

  public BaseLoadMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreText = loadMoreText;
  }

  public abstract void setLoadMoreState(@Nullable ObservableField<LoadMoreState> loadMoreState);

  @Nullable
  public ObservableField<LoadMoreState> getLoadMoreState() {
    // Returns the holder last passed to setLoadMoreState, or null before the first call.
    return mLoadMoreState;
  }

  @NonNull
  public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // There is no parentless overload, so callers always state a parent, possibly null, and
    // attachToRoot.
    return ViewDataBinding.<BaseLoadMoreLayoutBinding>inflateInternal(inflater, R.layout.base_load_more_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseLoadMoreLayoutBinding bind(@NonNull View view) {
    return (BaseLoadMoreLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_load_more_layout);
  }
}
