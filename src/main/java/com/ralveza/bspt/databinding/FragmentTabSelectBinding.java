/*
 * Abstract binding for fragment_tab_select. It exposes the refresh layout, its header and footer,
 * and the list as public final fields, and it holds two bindable variables, page and vm, whose
 * setters a subclass supplies. Every static inflate and bind overload ends in a ViewDataBinding
 * helper called with R.layout.fragment_tab_select, falling back to DataBindingUtil's default
 * component when none is passed.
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

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.TabSelectFragment;
import com.ralveza.bspt.module.page.vm.PageEditViewModel;

public abstract class FragmentTabSelectBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @Bindable
  protected TabSelectFragment mPage;

  @Bindable
  protected PageEditViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register. The
   * four views arrive already located by the subclass.
   */
  public FragmentTabSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter footer, ClassicsHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  public abstract void setPage(@Nullable TabSelectFragment page);

  @Nullable
  public TabSelectFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PageEditViewModel vm);

  @Nullable
  public PageEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabSelectBinding>inflateInternal(inflater, R.layout.fragment_tab_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no layout params from a parent are applied to the inflated view.
    return ViewDataBinding.<FragmentTabSelectBinding>inflateInternal(inflater, R.layout.fragment_tab_select, null, false, component);
  }

  public static FragmentTabSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_tab_select for the returned binding to match it.
    return (FragmentTabSelectBinding)bind(component, view, R.layout.fragment_tab_select);
  }
}
