/*
 * Abstract binding for fragment_video_show. It holds the layout's native ad view and one ImageView
 * as public final fields, plus bindable page and vm variables whose setters are left to a
 * subclass. Every static inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_video_show, using DataBindingUtil's default component when none is given.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeView;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.VideoWorkShowFragment;
import com.ralveza.bspt.module.page.vm.PageEditViewModel;

public abstract class FragmentVideoShowBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeView adView;

  @NonNull
  public final ImageView mxVideoStd;

  @Bindable
  protected VideoWorkShowFragment mPage;

  @Bindable
  protected PageEditViewModel mVm;

  /**
   * The two views arrive already located by the subclass; _localFieldCount sets how many
   * observable slots the base class reserves.
   */
  public FragmentVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeView adView, ImageView mxVideoStd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.mxVideoStd = mxVideoStd;
  }

  public abstract void setPage(@Nullable VideoWorkShowFragment page);

  @Nullable
  public VideoWorkShowFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PageEditViewModel vm);

  @Nullable
  public PageEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoShowBinding>inflateInternal(inflater, R.layout.fragment_video_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no layout params from a parent are applied.
    return ViewDataBinding.<FragmentVideoShowBinding>inflateInternal(inflater, R.layout.fragment_video_show, null, false, component);
  }

  public static FragmentVideoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_video_show for the returned binding to match it.
    return (FragmentVideoShowBinding)bind(component, view, R.layout.fragment_video_show);
  }
}
