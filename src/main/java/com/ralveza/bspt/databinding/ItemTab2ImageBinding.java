/*
 * Declares the typed handle for the item_tab2_image layout. It exposes the FrameLayout adContent
 * and the ImageView image, and holds the ImageBean that a concrete subclass pushes into those
 * views. Every inflate overload ends in inflateInternal with R.layout.item_tab2_image, and the
 * bind overloads wrap a view that is already inflated. Variants without a component fill in
 * DataBindingUtil's default component. Callers hand over data through setBean, which the subclass
 * must implement so that the change is scheduled for a rebind.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.R;
import com.ralveza.bspt.data.bean.ImageBean;

public abstract class ItemTab2ImageBinding extends ViewDataBinding {
  @Bindable
  protected ImageBean mBean;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final ImageView image;

  public ItemTab2ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContent, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.image = image;
  }

  public abstract void setBean(@Nullable ImageBean bean);

  @Nullable
  public ImageBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemTab2ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTab2ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTab2ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are deprecated; the plain overloads above reach them by
    // passing the default component.
    return ViewDataBinding.<ItemTab2ImageBinding>inflateInternal(inflater, R.layout.item_tab2_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTab2ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemTab2ImageBinding>inflateInternal(inflater, R.layout.item_tab2_image, null, false, component);
  }

  public static ItemTab2ImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTab2ImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTab2ImageBinding)bind(component, view, R.layout.item_tab2_image);
  }
}
