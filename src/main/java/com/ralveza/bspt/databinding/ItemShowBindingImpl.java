/*
 * Drives one show item from an ImageBean. The bean's type decides whether the ad container or the
 * image is visible. The image is loaded through BindingAdapters.loadGifImage from
 * TabIndexLoader.urlPrefix plus the bean's image, with the bean's action flag passed along.
 * setBean dirties every bean-dependent branch, while a change of the watched action flag only
 * reloads the image. executeBindings copies and clears the flags under the lock and runs just the
 * branches whose masks match.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.data.bean.ImageBean;
import com.ralveza.bspt.utils.TabIndexLoader;

import binding.BindingAdapters;
import bindingadapter.ViewBindingAdapters;

public class ItemShowBindingImpl extends ItemShowBinding {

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

    public ItemShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved. Slot 0 holds the bean's action ObservableBoolean once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.adContent.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass, so visibility and the image load happen even before a bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both the 0x7 and 0x6 masks, so visibility is set and the image is
                // loaded.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((ImageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ImageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 reaches both branches, since a new bean can differ in type as well as in image
            // and action flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the action flag registered below, so the cast matches.
                return onChangeBeanMIsAction(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeBeanMIsAction(androidx.databinding.ObservableBoolean BeanMIsAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches only the 0x7 mask. Flipping the action flag reloads the image
                    // with the new value but neither re-reads mType nor touches visibility.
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
            // Clearing inside the same lock means bits set during this pass survive for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean beanMIsAction = false;
        boolean beanTypeNotBeanTypeImage = false;
        boolean beanType = false;
        androidx.databinding.ObservableBoolean beanMIsAction1 = null;
        com.ralveza.bspt.data.bean.ImageBean bean = mBean;
        java.lang.String beanImage = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The prefix is read fresh on each pass through this branch, so a changed prefix
                // only shows once something else dirties the binding.
                java.lang.String urlPrefix = TabIndexLoader.urlPrefix;


                if (bean != null) {
                    // read bean.mIsAction
                    beanMIsAction1 = bean.getMIsAction();
                    // read bean.image
                    beanImage = bean.getImage();
                }
                // Passing null when there is no bean unregisters any earlier bean's flag, so a
                // stale bean cannot trigger rebinds here.
                updateRegistration(0, beanMIsAction1);


                if (beanMIsAction1 != null) {
                    // read bean.mIsAction.get()
                    beanMIsAction = beanMIsAction1.get();
                }


                // Runs even for a null bean, so urlPrefix is then joined with a null image.
                beanImage = urlPrefix + beanImage;
            // Example: a flag change alone gives dirtyFlags 0x1, and 0x1 & 0x6 is 0. beanType then
            // keeps its false default, and the visibility branch below is skipped as well.
            if((dirtyFlags & 0x6L) != 0) {

                    // With a null bean, beanType stays false and its negation is true.
                    if (bean != null) {
                        // read bean.mType
                        beanType = bean.getMType();
                    }
                    // read !bean.mType
                    beanTypeNotBeanTypeImage = !beanType;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // adContent receives beanType and image its negation, so exactly one of the two is
            // passed true.
            ViewBindingAdapters.bindVisible(this.adContent, beanType);
            ViewBindingAdapters.bindVisible(this.image, beanTypeNotBeanTypeImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The last argument is always false. beanMIsAction is false whenever the bean or its
            // flag is null.
            BindingAdapters.loadGifImage(this.image, beanImage, beanMIsAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bean.mIsAction
        flag 1 (0x2L): Bean
        flag 2 (0x4L): null
    flag mapping end*/
}
