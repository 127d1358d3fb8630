/*
 * Declares the binding for the fragment_image_work layout. It exposes fourteen child views,
 * including an EditText, three RecyclerViews, a TabLayout and a MyRelativeLayout, and holds a
 * bindable ImageWorkFragment page and PageEditViewModel vm. The inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.fragment_image_work, using the
 * default component unless one is passed. page and vm are then set through abstract setters.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.ImageWorkFragment;
import com.ralveza.bspt.module.page.vm.PageEditViewModel;
import com.ralveza.bspt.module.view.MyRelativeLayout;

public abstract class FragmentImageWorkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContent;

  /**
   * content and contents are separate views of different types, and their names differ by one
   * letter.
   */
  @NonNull
  public final MyRelativeLayout content;

  @NonNull
  public final FrameLayout contents;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewFonts;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textColor;

  @NonNull
  public final TextView textStyle;

  @NonNull
  public final LinearLayout textStyleLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * getPage returns this unchanged, and it stays null until a page is supplied.
   */
  @Bindable
  protected ImageWorkFragment mPage;

  /**
   * This uses the same view-model type as DialogLoadingBinding, so one PageEditViewModel instance
   * can be given to both bindings.
   */
  @Bindable
  protected PageEditViewModel mVm;

  /**
   * Fields are assigned in parameter order. The three RecyclerViews, the two FrameLayouts and the
   * four TextViews share types, so a misordered call compiles but swaps views.
   */
  public FragmentImageWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContent, MyRelativeLayout content, FrameLayout contents, ImageView image,
      EditText input, RecyclerView recyclerView, RecyclerView recyclerViewColor,
      RecyclerView recyclerViewFonts, TabLayout tabLayout, TextView textColor, TextView textStyle,
      LinearLayout textStyleLayout, TextView title, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContent = bannerContent;
    this.content = content;
    this.contents = contents;
    this.image = image;
    this.input = input;
    this.recyclerView = recyclerView;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewFonts = recyclerViewFonts;
    this.tabLayout = tabLayout;
    this.textColor = textColor;
    this.textStyle = textStyle;
    this.textStyleLayout = textStyleLayout;
    this.title = title;
    this.title2 = title2;
  }

  /**
   * Implemented by the concrete subclass, which decides how the page reaches the views.
   */
  public abstract void setPage(@Nullable ImageWorkFragment page);

  @Nullable
  public ImageWorkFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PageEditViewModel vm);

  @Nullable
  public PageEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentImageWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the view is created with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImageWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<FragmentImageWorkBinding>inflateInternal(inflater, R.layout.fragment_image_work, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentImageWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageWorkBinding>inflateInternal(inflater, R.layout.fragment_image_work, null, false, component);
  }

  public static FragmentImageWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_image_work.
    return (FragmentImageWorkBinding)bind(component, view, R.layout.fragment_image_work);
  }
}
