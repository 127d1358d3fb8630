/*
 * Holds the views of the out_dialog_layouts dialog: title and message TextViews, a LinearLayout
 * for the buttons, and cancel and submit QMUIRoundButtons. It has no bindable variable, so these
 * views are reachable only through the public fields. Every inflate overload resolves to
 * inflateInternal with R.layout.out_dialog_layouts, and the bind overloads attach to a view
 * already inflated from that layout. Overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ralveza.bspt.R;

public abstract class OutDialogLayoutsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogBtnLayout;

  @NonNull
  public final QMUIRoundButton dialogCancel;

  @NonNull
  public final QMUIRoundButton dialogSubmit;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Stores the views that the concrete subclass locates in the inflated tree; the subclass passes
   * them in this fixed parameter order.
   */
  public OutDialogLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogBtnLayout, QMUIRoundButton dialogCancel, QMUIRoundButton dialogSubmit,
      TextView dialogText, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnLayout = dialogBtnLayout;
    this.dialogCancel = dialogCancel;
    this.dialogSubmit = dialogSubmit;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static OutDialogLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OutDialogLayoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutDialogLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads are deprecated; the plain overloads reach them by passing
    // the default component.
    return ViewDataBinding.<OutDialogLayoutsBinding>inflateInternal(inflater, R.layout.out_dialog_layouts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OutDialogLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OutDialogLayoutsBinding>inflateInternal(inflater, R.layout.out_dialog_layouts, null, false, component);
  }

  public static OutDialogLayoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutDialogLayoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for the given view.
    return (OutDialogLayoutsBinding)bind(component, view, R.layout.out_dialog_layouts);
  }
}
