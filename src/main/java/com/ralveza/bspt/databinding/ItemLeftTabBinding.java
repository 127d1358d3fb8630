/*
 * Gives typed access to the item_left_tab layout and its one variable, a TabSelectBean. Every
 * static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_left_tab. The shorter forms pass DataBindingUtil's default component. The concrete
 * subclass supplies setBean and the view updates.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.R;
import com.ralveza.bspt.data.bean.TabSelectBean;

public abstract class ItemLeftTabBinding extends ViewDataBinding {
  /**
   * Holds the current bean. Only setBean in the subclass writes it, and getBean returns it as is,
   * so it is null until a bean is set.
   */
  @Bindable
  protected TabSelectBean mBean;

  public ItemLeftTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable TabSelectBean bean);

  @Nullable
  public TabSelectBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemLeftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeftTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLeftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root only supplies layout parameters unless attachToRoot is true; in that case the
    // inflated view is also added to it.
    return ViewDataBinding.<ItemLeftTabBinding>inflateInternal(inflater, R.layout.item_left_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLeftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, layout parameters from the root element are not
    // applied and the view is returned unattached.
    return ViewDataBinding.<ItemLeftTabBinding>inflateInternal(inflater, R.layout.item_left_tab, null, false, component);
  }

  @Deprecated
  public static ItemLeftTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_left_tab, the layout id that bind
    // is asked to match.
    return (ItemLeftTabBinding)bind(component, view, R.layout.item_left_tab);
  }
}
