/*
 * Typed access to the item_tab1_image layout, exposing the ad container and image view and holding
 * an ImageBean variable. All static inflate and bind paths reach inflateInternal or bind with
 * R.layout.item_tab1_image. The component-less overloads substitute DataBindingUtil's default
 * component. The subclass provides setBean and the code that updates the views.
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

public abstract class ItemTab1ImageBinding extends ViewDataBinding {
  /**
   * Filled by the constructor from the located views. The subclass toggles between this container
   * and image by the bean's type.
   */
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final ImageView image;

  /**
   * Changed only through the subclass's setBean. getBean returns null until a bean has been set.
   */
  @Bindable
  protected ImageBean mBean;

  /**
   * _localFieldCount reserves observable slots in the base class. adContent and image are already
   * found in the inflated layout.
   */
  public ItemTab1ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemTab1ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTab1ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTab1ImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTab1ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root just provides layout
    // parameters.
    return ViewDataBinding.<ItemTab1ImageBinding>inflateInternal(inflater, R.layout.item_tab1_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTab1ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent returns a detached view whose root layout parameters are not
    // applied.
    return ViewDataBinding.<ItemTab1ImageBinding>inflateInternal(inflater, R.layout.item_tab1_image, null, false, component);
  }

  @Deprecated
  public static ItemTab1ImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for views inflated from item_tab1_image, the layout id handed to bind.
    return (ItemTab1ImageBinding)bind(component, view, R.layout.item_tab1_image);
  }
}
