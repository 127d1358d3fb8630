/*
 * Loads a bean's picture into the single ImageView of item_work_image. It concatenates
 * TabIndexLoader.urlPrefix with the bean's image and hands the result to
 * BindingAdapters.loadGifImage, along with the mIsAction state and the mIsWork flag. Changes are
 * tracked as bits in mDirtyFlags: 0x1 from an mIsAction toggle, 0x2 from setBean and 0x4 from
 * invalidateAll. executeBindings consumes them in one pass, clearing them under the object lock
 * before it reads the bean.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.utils.TabIndexLoader;

import binding.BindingAdapters;

public class ItemWorkImageBindingImpl extends ItemWorkImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x4, which still
   * passes the 0x7 check and forces the first full bind.
   */
  private long mDirtyFlags = -1L;

  public ItemWorkImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has a single slot: the root view itself is the ImageView, cast in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemWorkImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[0]
        );
    this.image.setTag(null);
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
    if (1 == variableId) {
      // Only id 1 maps to the bean; the cast throws ClassCastException if a non-ImageBean object
      // is passed under that id.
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
    // A change with fieldId 0 sets the 0x1 bit so the next bind re-reads the boolean; any other id
    // returns false.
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
    java.lang.String beanImage = null;
    boolean beanMIsAction_get = false;
    androidx.databinding.ObservableBoolean beanMIsAction = null;
    java.lang.String ComRalvezaBsptUtilsTabIndexLoaderUrlPrefixBeanImage = null;
    boolean beanMIsWork = false;

    // Every dirty bit leads here, so any change re-reads all three bean values and reloads the
    // image.
    if ((dirtyFlags & 0x7L) != 0) {


                if (bean != null) {
                    // read Bean.image
                    beanImage = bean.getImage();
                    // read Bean.mIsAction
                    beanMIsAction = bean.getMIsAction();
                    // read Bean.mIsWork
                    beanMIsWork = bean.getMIsWork();
                }
        // Moves the observer to the current ObservableBoolean, or drops it when the bean is null,
        // so mIsAction toggles keep triggering onFieldChange.
        updateRegistration(0, beanMIsAction);


        // read com.ralveza.bspt.utils.TabIndexLoader.urlPrefix + (Bean.image)
        ComRalvezaBsptUtilsTabIndexLoaderUrlPrefixBeanImage = TabIndexLoader.urlPrefix + (beanImage);

                if(beanMIsAction != null) {
                    // read Bean.mIsAction.get()
                    beanMIsAction_get = beanMIsAction.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With a null bean both flags stay false, so loadGifImage receives false for both
        // booleans.
        BindingAdapters.loadGifImage(this.image, ComRalvezaBsptUtilsTabIndexLoaderUrlPrefixBeanImage, beanMIsAction_get, beanMIsWork);
    }
  }
}
