/*
 * Typed access to the item_show layout, with its ad container and image view as public fields and
 * an ImageBean variable. The static inflate and bind helpers all pass R.layout.item_show to
 * ViewDataBinding's inflateInternal or bind. The overloads without a component use
 * DataBindingUtil's default. setBean and the view updates come from the subclass.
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

public abstract class ItemShowBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. The subclass switches between this container and image by the
   * bean's type.
   */
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final ImageView image;

  /**
   * Assigned only in the subclass's setBean and returned by getBean. It is null until a bean is
   * bound.
   */
  @Bindable
  protected ImageBean mBean;

  /**
   * _localFieldCount is the number of observable slots the base class reserves. The two views
   * arrive already located in the layout.
   */
  public ItemShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemShowBinding>inflateInternal(inflater, R.layout.item_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<ItemShowBinding>inflateInternal(inflater, R.layout.item_show, null, false, component);
  }

  @Deprecated
  public static ItemShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is correct only if the view was inflated from item_show, the layout id that bind
    // checks against.
    return (ItemShowBinding)bind(component, view, R.layout.item_show);
  }
}
