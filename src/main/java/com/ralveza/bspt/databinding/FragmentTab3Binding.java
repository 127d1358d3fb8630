/*
 * Gives typed access to the three views of the fragment_tab3 layout and to its two binding
 * variables, the page fragment and the edit view model. The view fields are set once in the
 * constructor. The variable setters are abstract, so getPage and getVm return only what an
 * implementing subclass stored in mPage and mVm, and they return null before any set. Every static
 * inflate and bind path ends in ViewDataBinding with R.layout.fragment_tab3, using the default
 * binding component unless one is passed.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.Tab3Fragment;
import com.ralveza.bspt.module.page.vm.PageEditViewModel;

/**
 * Binding for R.layout.fragment_tab3: the two entries to the video-to-GIF and image editors.
 * Variables page (Tab3Fragment) and vm (PageEditViewModel).
 */
public abstract class FragmentTab3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  @Bindable
  protected Tab3Fragment mPage;

  @Bindable
  protected PageEditViewModel mVm;

  /**
   * Parameters follow the alphabetical order of the view ids, as the fields do; two ImageViews
   * swapped here would still compile but wire the wrong views.
   */
  public FragmentTab3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, TextView title, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.title = title;
    this.topImage = topImage;
  }

  public abstract void setPage(@Nullable Tab3Fragment page);

  @Nullable
  public Tab3Fragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PageEditViewModel vm);

  @Nullable
  public PageEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the root comes back detached and the caller must
    // add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated forms call inflateInternal directly; the other forms only supply the default
    // component.
    return ViewDataBinding.<FragmentTab3Binding>inflateInternal(inflater, R.layout.fragment_tab3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTab3Binding>inflateInternal(inflater, R.layout.fragment_tab3, null, false, component);
  }

  public static FragmentTab3Binding bind(@NonNull View view) {
    // The view must be the root of a fragment_tab3 inflation, because the cast below takes the
    // result as this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTab3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTab3Binding)bind(component, view, R.layout.fragment_tab3);
  }
}
