/*
 * Declares the binding for the account layout: three views held as final fields, the page variable
 * and the factory methods. Every inflate overload ends in inflateInternal with
 * R.layout.activity_account. The bind overloads cast the result of binding an existing view, and
 * the shorter forms use the default binding component. setPage is left to the subclass, which
 * turns the page into click listeners.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.activity.AccountActivity;

/**
 * Binding for R.layout.activity_account: the back button and the two account rows, whose clicks
 * go to page (AccountActivity).
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backkkkk;

  @NonNull
  public final RelativeLayout delectAccountLayout;

  @NonNull
  public final RelativeLayout outLoginLayout;

  @Bindable
  protected AccountActivity mPage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backkkkk, RelativeLayout delectAccountLayout, RelativeLayout outLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backkkkk = backkkkk;
    this.delectAccountLayout = delectAccountLayout;
    this.outLoginLayout = outLoginLayout;
  }

  /**
   * Implementations store the page, whose onClick receives the clicks of the three views.
   */
  public abstract void setPage(@Nullable AccountActivity page);

  @Nullable
  public AccountActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
