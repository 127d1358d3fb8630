/*
 * Typed handle on the item_roll layout. It exposes the layout's image and text views as public
 * fields and holds a RollBean variable. Each static inflate or bind resolves to inflateInternal or
 * bind with R.layout.item_roll. The forms without a component pass the default one. The subclass
 * implements setBean and fills the views.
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
import com.ralveza.bspt.data.bean.RollBean;

public abstract class ItemRollBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views, so callers can reach the image without
   * searching the view tree.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Written only by the subclass's setBean and read back by getBean. It is null until a bean is
   * set.
   */
  @Bindable
  protected RollBean mBean;

  /**
   * _localFieldCount tells the base class how many observable slots it may watch. image and text
   * are the views found in the layout.
   */
  public ItemRollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public abstract void setBean(@Nullable RollBean bean);

  @Nullable
  public RollBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemRollBinding>inflateInternal(inflater, R.layout.item_roll, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned view and supply layout
    // parameters.
    return ViewDataBinding.<ItemRollBinding>inflateInternal(inflater, R.layout.item_roll, null, false, component);
  }

  @Deprecated
  public static ItemRollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_roll, the layout id passed to bind.
    return (ItemRollBinding)bind(component, view, R.layout.item_roll);
  }
}
