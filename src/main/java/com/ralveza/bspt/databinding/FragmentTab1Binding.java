/*
 * Gives R.layout.fragment_tab1 a typed binding. The tab strip, the top image and the pager are
 * fixed final fields assigned once in the constructor, while page and vm are held in protected
 * @Bindable fields behind abstract setters. The static inflate and bind overloads all pass the
 * fragment_tab1 layout id to ViewDataBinding, and those without a component use the default one.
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

import com.google.android.material.tabs.TabLayout;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.Tab1Fragment;
import com.ralveza.bspt.module.page.vm.PageEditViewModel;

/**
 * Binding for R.layout.fragment_tab1: the VIP entry, the category tabs and their pager. Variables
 * page (Tab1Fragment) and vm (PageEditViewModel).
 */
public abstract class FragmentTab1Binding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected Tab1Fragment mPage;

  @Bindable
  protected PageEditViewModel mVm;

  public FragmentTab1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ImageView topImage, ViewPager2 viewPager) {
    // The views arrive already located in the inflated tree and are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.topImage = topImage;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable Tab1Fragment page);

  @Nullable
  public Tab1Fragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PageEditViewModel vm);

  @Nullable
  public PageEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a fragment's onCreateView, pass the container as root and false for attachToRoot, because
    // the fragment manager attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTab1Binding>inflateInternal(inflater, R.layout.fragment_tab1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTab1Binding>inflateInternal(inflater, R.layout.fragment_tab1, null, false, component);
  }

  public static FragmentTab1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTab1Binding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast unless the view was inflated from fragment_tab1.
    return (FragmentTab1Binding)bind(component, view, R.layout.fragment_tab1);
  }
}
