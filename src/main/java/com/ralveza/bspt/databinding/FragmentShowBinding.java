/*
 * Gives typed access to the fragment_show views and carries two bindable variables. inflate and
 * bind both end in ViewDataBinding with R.layout.fragment_show, substituting the default binding
 * component when none is passed. A subclass implements setPage and setVm, while the getters here
 * only return the stored fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.anythink.nativead.api.ATNativeView;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.ShowImageFragment;
import com.ralveza.bspt.module.page.vm.PageEditViewModel;

/**
 * Binding for R.layout.fragment_show. It holds an ad native view, the previous/next arrows and a
 * ViewPager2, plus page (ShowImageFragment) and vm (PageEditViewModel).
 */
public abstract class FragmentShowBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeView adView;

  @NonNull
  public final ImageView nextAction;

  @NonNull
  public final ImageView upAction;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * getPage returns this unchanged, and it stays null until a page is set.
   */
  @Bindable
  protected ShowImageFragment mPage;

  /**
   * This shares the PageEditViewModel type with the image-work and loading-dialog bindings.
   */
  @Bindable
  protected PageEditViewModel mVm;

  /**
   * adView, nextAction, upAction and viewPager must be passed in this order, matching the order of
   * their ids.
   */
  public FragmentShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeView adView, ImageView nextAction, ImageView upAction, ViewPager2 viewPager) {
    // Two of the four view arguments are ImageViews, so swapping nextAction and upAction still
    // compiles but reverses the two fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.nextAction = nextAction;
    this.upAction = upAction;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract, so the concrete binding decides how the page is stored and applied.
   */
  public abstract void setPage(@Nullable ShowImageFragment page);

  @Nullable
  public ShowImageFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PageEditViewModel vm);

  @Nullable
  public PageEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view gets no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<FragmentShowBinding>inflateInternal(inflater, R.layout.fragment_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<FragmentShowBinding>inflateInternal(inflater, R.layout.fragment_show, null, false, component);
  }

  public static FragmentShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_show.
    return (FragmentShowBinding)bind(component, view, R.layout.fragment_show);
  }
}
