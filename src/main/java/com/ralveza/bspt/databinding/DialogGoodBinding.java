/*
 * Declares the typed views and bindable variables of R.layout.dialog_good, plus the factories that
 * build it. The constructor stores ten views, including the QMUIRoundLinearLayout rows aliPay and
 * wxPay, two QMUIRoundButton fields and three text views. The five variables live in protected
 * @Bindable fields whose setters are abstract, so updating views and scheduling rebinds falls to a
 * subclass. Getters return the stored reference and are null until the matching setter runs.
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
import androidx.lifecycle.MutableLiveData;

import com.ahzy.common.data.bean.GoodInfoWrap;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.vm.VipPromoViewModel;

/**
 * Binding for R.layout.dialog_good, the offer dialog: countdown, prices, pay channels, buy and
 * close. Variables: countDown, onClickClose, onClickPay, viewModel (the offered good) and vm.
 */
public abstract class DialogGoodBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton action;

  @NonNull
  public final QMUIRoundButton actions;

  @NonNull
  public final QMUIRoundLinearLayout aliPay;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final QMUIRoundLinearLayout wxPay;

  @Bindable
  protected MutableLiveData<Long> mCountDown;

  @Bindable
  protected View.OnClickListener mOnClickClose;

  @Bindable
  protected View.OnClickListener mOnClickPay;

  @Bindable
  protected GoodInfoWrap mViewModel;

  @Bindable
  protected VipPromoViewModel mVm;

  public DialogGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton action, QMUIRoundButton actions, QMUIRoundLinearLayout aliPay,
      RelativeLayout bottomLayout, ImageView centerImage, TextView centerText, TextView leftText,
      LinearLayout payTypeLayout, TextView rightText, QMUIRoundLinearLayout wxPay) {
    // Each view argument must come from the inflated dialog_good tree and is stored exactly as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actions = actions;
    this.aliPay = aliPay;
    this.bottomLayout = bottomLayout;
    this.centerImage = centerImage;
    this.centerText = centerText;
    this.leftText = leftText;
    this.payTypeLayout = payTypeLayout;
    this.rightText = rightText;
    this.wxPay = wxPay;
  }

  /**
   * Milliseconds left on the offer; observed while set.
   */
  public abstract void setCountDown(@Nullable MutableLiveData<Long> countDown);

  @Nullable
  public MutableLiveData<Long> getCountDown() {
    return mCountDown;
  }

  public abstract void setOnClickClose(@Nullable View.OnClickListener onClickClose);

  @Nullable
  public View.OnClickListener getOnClickClose() {
    return mOnClickClose;
  }

  public abstract void setOnClickPay(@Nullable View.OnClickListener onClickPay);

  @Nullable
  public View.OnClickListener getOnClickPay() {
    return mOnClickPay;
  }

  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  public abstract void setVm(@Nullable VipPromoViewModel vm);

  @Nullable
  public VipPromoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the root in a dialog window or container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component routes binding adapters through a custom DataBindingComponent; the shorter
    // overloads pass the default one.
    return ViewDataBinding.<DialogGoodBinding>inflateInternal(inflater, R.layout.dialog_good, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGoodBinding>inflateInternal(inflater, R.layout.dialog_good, null, false, component);
  }

  public static DialogGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_good.
    return (DialogGoodBinding)bind(component, view, R.layout.dialog_good);
  }
}
