/*
 * Declares the binding for the fragment_buy layout. It exposes eleven child views and holds two
 * bindable variables: a BuyFragment page and a VipPromoViewModel vm. Callers get an instance
 * through inflate or bind, which all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_buy. They then set page and vm through the abstract setters that a subclass
 * implements.
 */
package com.ralveza.bspt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.BuyFragment;
import com.ralveza.bspt.module.page.vm.VipPromoViewModel;

public abstract class FragmentBuyBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout aliPay;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView myIsVip;

  @NonNull
  public final QMUIRoundLinearLayout payAction;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final TextView privce;

  @NonNull
  public final RecyclerView recyclerViewRoll;

  @NonNull
  public final RecyclerView recyclerviewGoods;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final QMUIRoundLinearLayout wxPay;

  /**
   * getPage returns this unchanged, and it stays null until a page is set.
   */
  @Bindable
  protected BuyFragment mPage;

  /**
   * getVm returns this unchanged, and it stays null until a view model is set.
   */
  @Bindable
  protected VipPromoViewModel mVm;

  /**
   * Views are stored in parameter order. Several arguments share a type, such as the three
   * QMUIRoundLinearLayouts and the two RecyclerViews, so a misordered call compiles but binds the
   * wrong view to a field.
   */
  public FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout aliPay, ImageView imageClose, LinearLayout layout, TextView myIsVip,
      QMUIRoundLinearLayout payAction, LinearLayout payTypeLayout, TextView privce,
      RecyclerView recyclerViewRoll, RecyclerView recyclerviewGoods, RelativeLayout topLayout,
      QMUIRoundLinearLayout wxPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPay = aliPay;
    this.imageClose = imageClose;
    this.layout = layout;
    this.myIsVip = myIsVip;
    this.payAction = payAction;
    this.payTypeLayout = payTypeLayout;
    this.privce = privce;
    this.recyclerViewRoll = recyclerViewRoll;
    this.recyclerviewGoods = recyclerviewGoods;
    this.topLayout = topLayout;
    this.wxPay = wxPay;
  }

  /**
   * Left abstract, so the concrete binding decides how the page is stored and applied.
   */
  public abstract void setPage(@Nullable BuyFragment page);

  @Nullable
  public BuyFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable VipPromoViewModel vm);

  @Nullable
  public VipPromoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent, unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<FragmentBuyBinding>inflateInternal(inflater, R.layout.fragment_buy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyBinding>inflateInternal(inflater, R.layout.fragment_buy, null, false, component);
  }

  public static FragmentBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_buy.
    return (FragmentBuyBinding)bind(component, view, R.layout.fragment_buy);
  }
}
