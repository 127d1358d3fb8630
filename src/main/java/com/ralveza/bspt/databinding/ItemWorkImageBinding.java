/*
 * Declares the typed handle for the item_work_image layout, exposing its single ImageView image
 * and the ImageBean that a subclass binds to it. Every inflate overload ends in inflateInternal
 * with R.layout.item_work_image, and both bind overloads reuse a view that is already inflated.
 * Variants without a component pass DataBindingUtil's default component. setBean is left to the
 * subclass, which must store the bean and schedule the rebind.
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

import com.ralveza.bspt.R;
import com.ralveza.bspt.data.bean.ImageBean;

public abstract class ItemWorkImageBinding extends ViewDataBinding {
  @Bindable
  protected ImageBean mBean;

  @NonNull
  public final ImageView image;

  public ItemWorkImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setBean(@Nullable ImageBean bean);

  @Nullable
  public ImageBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWorkImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are deprecated; the plain overloads reach them with the
    // default component.
    return ViewDataBinding.<ItemWorkImageBinding>inflateInternal(inflater, R.layout.item_work_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<ItemWorkImageBinding>inflateInternal(inflater, R.layout.item_work_image, null, false, component);
  }

  public static ItemWorkImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorkImageBinding)bind(component, view, R.layout.item_work_image);
  }
}
