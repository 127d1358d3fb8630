/*
 * Gives typed access to the fourteen views of the fragment_tab4 layout and to two binding
 * variables, the page fragment and the subscribe view model. The views include a native ad view, a
 * radius image view, text rows and the VIP layouts. They are fixed in the constructor and never
 * change. The setters for page and vm are abstract, so the getters return only what an
 * implementing subclass put into mPage and mVm, and null until then. All inflate and bind
 * overloads resolve to ViewDataBinding with R.layout.fragment_tab4, using the default binding
 * component when none is passed.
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

import com.anythink.nativead.api.ATNativeAdView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.Tab4Fragment;
import com.ralveza.bspt.module.page.vm.SubscribeViewModel;

/**
 * Binding for R.layout.fragment_tab4, the mine tab: user block, VIP block, settings rows and the
 * native ad. Variables page (Tab4Fragment) and vm (SubscribeViewModel).
 */
public abstract class FragmentTab4Binding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adView;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final TextView dealTv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final TextView goUpdate;

  @NonNull
  public final QMUIRadiusImageView iamge;

  @NonNull
  public final TextView outlines;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView update;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final LinearLayout vipContentLayout;

  @NonNull
  public final RelativeLayout vipLayout;

  @Bindable
  protected Tab4Fragment mPage;

  @Bindable
  protected SubscribeViewModel mVm;

  /**
   * Parameters come in alphabetical order of the view ids, as the fields do. Most are TextViews,
   * so a swapped pair here would compile and quietly wire the wrong rows.
   */
  public FragmentTab4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adView, TextView callTv, TextView dealTv, TextView feedbackTv,
      TextView goUpdate, QMUIRadiusImageView iamge, TextView outlines, TextView privacyTv,
      TextView title, LinearLayout titleLayout, TextView update, ImageView vip,
      LinearLayout vipContentLayout, RelativeLayout vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.callTv = callTv;
    this.dealTv = dealTv;
    this.feedbackTv = feedbackTv;
    this.goUpdate = goUpdate;
    this.iamge = iamge;
    this.outlines = outlines;
    this.privacyTv = privacyTv;
    this.title = title;
    this.titleLayout = titleLayout;
    this.update = update;
    this.vip = vip;
    this.vipContentLayout = vipContentLayout;
    this.vipLayout = vipLayout;
  }

  public abstract void setPage(@Nullable Tab4Fragment page);

  @Nullable
  public Tab4Fragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable SubscribeViewModel vm);

  @Nullable
  public SubscribeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is also added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate form ends here, and the layout id is fixed, so this binding only ever wraps
    // fragment_tab4.
    return ViewDataBinding.<FragmentTab4Binding>inflateInternal(inflater, R.layout.fragment_tab4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTab4Binding>inflateInternal(inflater, R.layout.fragment_tab4, null, false, component);
  }

  public static FragmentTab4Binding bind(@NonNull View view) {
    // Takes a view already inflated from fragment_tab4; the cast in the two-argument form assumes
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTab4Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTab4Binding)bind(component, view, R.layout.fragment_tab4);
  }
}
