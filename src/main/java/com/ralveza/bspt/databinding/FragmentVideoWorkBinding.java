/*
 * Holds typed references to the views of the fragment_video_work layout, namely adView,
 * appToolbar, bar1, mxVideoStd and title, along with two bindable variables, a PageEditViewModel
 * and a VideoWorkFragment, that the layout's expressions read. Callers get an instance from
 * inflate, which builds the view tree from the layout, or from bind, which attaches to a tree
 * already inflated from it. Overloads that take no component fall back to DataBindingUtil's
 * default component. Storing mVm and mPage is left to the concrete subclass through setVm and
 * setPage, and the getters only read back the stored field, which is null until set.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bar.DoubleHeadedDragonBar;

import com.anythink.nativead.api.ATNativeView;
import com.mx.video.MXVideoStd;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.VideoWorkFragment;
import com.ralveza.bspt.module.page.vm.PageEditViewModel;

public abstract class FragmentVideoWorkBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeView adView;

  @NonNull
  public final RelativeLayout appToolbar;

  @NonNull
  public final DoubleHeadedDragonBar bar1;

  @NonNull
  public final MXVideoStd mxVideoStd;

  @NonNull
  public final TextView title;

  @Bindable
  protected PageEditViewModel mVm;

  @Bindable
  protected VideoWorkFragment mPage;

  /**
   * The subclass passes in the views it found in the layout, and they are kept in final fields.
   * _localFieldCount tells the base class how many observable fields it may track for this layout.
   */
  public FragmentVideoWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeView adView, RelativeLayout appToolbar, DoubleHeadedDragonBar bar1,
      MXVideoStd mxVideoStd, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appToolbar = appToolbar;
    this.bar1 = bar1;
    this.mxVideoStd = mxVideoStd;
    this.title = title;
  }

  /**
   * Left abstract so the concrete class decides how a new view model reaches the views. getVm only
   * returns mVm.
   */
  public abstract void setVm(@Nullable PageEditViewModel vm);

  @Nullable
  public PageEditViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract for the same reason as setVm. getPage only returns mPage.
   */
  public abstract void setPage(@Nullable VideoWorkFragment page);

  @Nullable
  public VideoWorkFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_video_work under root, attaching it only when attachToRoot is true, and
    // returns the binding the library creates for that layout. The other inflate overloads end
    // here or in the root-less form below.
    return ViewDataBinding.<FragmentVideoWorkBinding>inflateInternal(inflater, R.layout.fragment_video_work, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less form: passing a null parent and false creates the tree detached, so layout params
    // that would come from a parent are not applied.
    return ViewDataBinding.<FragmentVideoWorkBinding>inflateInternal(inflater, R.layout.fragment_video_work, null, false, component);
  }

  public static FragmentVideoWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_video_work. The cast
    // relies on the view coming from that layout.
    return (FragmentVideoWorkBinding)bind(component, view, R.layout.fragment_video_work);
  }
}
