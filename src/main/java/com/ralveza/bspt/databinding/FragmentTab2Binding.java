/*
 * Gives R.layout.fragment_tab2 a typed binding with two public final views, recyclerViewV and
 * viewPager, assigned once in the constructor. The page and vm variables sit in protected
 * @Bindable fields behind abstract setters and plain getters. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind with the
 * fragment_tab2 id, using the default component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.Tab2Fragment;
import com.ralveza.bspt.module.page.vm.PageEditViewModel;

/**
 * Binding for R.layout.fragment_tab2: the category list on the left and the pager of grids.
 * Variables page (Tab2Fragment) and vm (PageEditViewModel) are only stored.
 */
public abstract class FragmentTab2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewV;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected Tab2Fragment mPage;

  @Bindable
  protected PageEditViewModel mVm;

  public FragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewV, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable slots to keep;
    // FragmentTab2BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewV = recyclerViewV;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable Tab2Fragment page);

  @Nullable
  public Tab2Fragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PageEditViewModel vm);

  @Nullable
  public PageEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the fragment's container as root with attachToRoot false gives the view correct
    // layout params without adding it twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTab2Binding>inflateInternal(inflater, R.layout.fragment_tab2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated form taking an explicit component and inflating without a parent.
    return ViewDataBinding.<FragmentTab2Binding>inflateInternal(inflater, R.layout.fragment_tab2, null, false, component);
  }

  public static FragmentTab2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTab2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_tab2 yields a valid cast.
    return (FragmentTab2Binding)bind(component, view, R.layout.fragment_tab2);
  }
}
