/*
 * Binds an ImageBean to the item_tab2_image views. It shows adContent or image depending on the
 * bean's mType, and loads a URL built from TabIndexLoader.urlPrefix plus the bean's image through
 * BindingAdapters.loadGifImage. Bits in mDirtyFlags record what changed: setBean sets 0x2, a
 * toggle of the observed mIsAction boolean sets 0x1 via onFieldChange, and invalidateAll sets 0x4.
 * executeBindings takes and clears those bits under the object lock, then re-reads the bean and
 * updates only the views whose bits are set.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ViewBindingAdapters;

import binding.BindingAdapters;

public class ItemTab2ImageBindingImpl extends ItemTab2ImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4, which passes
   * both the 0x7 and 0x6 checks, so the first executeBindings refreshes every view.
   */
  private long mDirtyFlags = -1L;

  public ItemTab2ImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array: slot 0 is the root RelativeLayout, 1 is adContent and
    // 2 is image, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTab2ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observable slot, used for the bean's mIsAction through
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.adContent.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the bean; any other id returns false so the caller knows this binding did not take
    // it.
    if (1 == variableId) {
      setBean((com.ralveza.bspt.data.bean.ImageBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.ralveza.bspt.data.bean.ImageBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells this binding's property listeners that the bean changed, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBeanMIsAction((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBeanMIsAction(androidx.databinding.ObservableBoolean BeanMIsAction, int fieldId) {
    // Only fieldId 0 sets the 0x1 bit and reports a change; every other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralveza.bspt.data.bean.ImageBean bean = mBean;
    androidx.databinding.ObservableBoolean beanMIsAction = null;
    boolean beanMTypeInvRootHat3 = false;
    boolean beanMIsAction_get = false;
    boolean beanMType = false;
    java.lang.String Bean_ = null;
    java.lang.String com_ralveza_bspt_utils_TabIndexLoader_urlPrefix = null;
    java.lang.String beanImageUrl = null;

    // Mask 0x7 matches any of the three bits, so the URL and mIsAction are re-read whenever
    // anything changed.
    if ((dirtyFlags & 0x7L) != 0) {

            // read com.ralveza.bspt.utils.TabIndexLoader.urlPrefix
            com_ralveza_bspt_utils_TabIndexLoader_urlPrefix = com.ralveza.bspt.utils.TabIndexLoader.urlPrefix;

                if(bean != null) {
                    // read Bean.mIsAction
                    beanMIsAction = bean.getMIsAction();
                    // read Bean.image
                    Bean_ = bean.getImage();
                }
            // Moves the observer to the current ObservableBoolean, or drops it when the bean is
            // null, so later toggles still reach onFieldChange.
            updateRegistration(0, beanMIsAction);

            if(beanMIsAction != null) {
                // read Bean.mIsAction.get()
                beanMIsAction_get = beanMIsAction.get();
            }
                // combine the url prefix with Bean.image
                beanImageUrl = com_ralveza_bspt_utils_TabIndexLoader_urlPrefix + Bean_;

        // Mask 0x6 excludes the mIsAction-only case: a change that sets only 0x1 leaves mType and
        // the visibility untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            if (bean != null) {
                // read Bean.mType
                beanMType = bean.getMType();
            }

            // read !Bean.mType
            beanMTypeInvRootHat3 = !beanMType;
        }
    }
    // adContent receives mType and image receives its inverse, so the two always get opposite
    // flags; a null bean reads mType as false, giving adContent false and image true.
    if ((dirtyFlags & 0x6L) != 0) {

        ViewBindingAdapters.bindVisible(this.adContent, beanMType);
        ViewBindingAdapters.bindVisible(this.image, beanMTypeInvRootHat3);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The last argument is fixed to false here, whereas the work-image binding passes the
        // bean's mIsWork.
        BindingAdapters.loadGifImage(this.image, beanImageUrl, beanMIsAction_get, false);
    }
  }
}
