/*
 * Binds one image row by building a URL from TabIndexLoader.urlPrefix followed by bean.image and
 * handing it to BindingAdapters.loadGifImage for the root ImageView. The call also passes the
 * bean's MIsAction value and a fixed false. MIsAction is observed as local field 0, so toggling it
 * makes the next pass call loadGifImage again with the new value without replacing the bean.
 * setBean and invalidateAll set dirty bits and request a rebind. executeBindings takes a snapshot
 * of the bits, clears them, and recomputes everything whenever any of the three bits is set.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemImageBindingImpl extends ItemImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one tracked view; index 0 is the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ImageView is passed up to the superclass, which stores it in image.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        // Schedules the first bind so loadGifImage runs even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, inside the 0x7 mask that drives the single
                // update.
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
        // Only id 1 is handled, cast to ImageBean; other ids return false.
        if (1 == variableId) {
            setBean((com.ralveza.bspt.data.bean.ImageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralveza.bspt.data.bean.ImageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks the bean as replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the MIsAction ObservableBoolean registered during
                // executeBindings.
                return onChangeBeanMIsAction((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanMIsAction(androidx.databinding.ObservableBoolean BeanMIsAction, int fieldId) {
        // fieldId 0 is the change ObservableBoolean.set raises. Returning true lets the base class
        // schedule the rebind.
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
            // Snapshot and clear under the lock so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanMIsAction = false;
        java.lang.String urlPrefixBeanImage = null;
        androidx.databinding.ObservableBoolean beanMIsAction1 = null;
        com.ralveza.bspt.data.bean.ImageBean bean = mBean;
        java.lang.String beanImage = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read TabIndexLoader.urlPrefix
                java.lang.String urlPrefix = com.ralveza.bspt.utils.TabIndexLoader.urlPrefix;

                if (bean != null) {
                    // read bean.image
                    beanImage = bean.getImage();
                    // read bean.MIsAction
                    beanMIsAction1 = bean.getMIsAction();
                }
                // Moves the listener to the current bean's MIsAction; a null bean leaves field 0
                // unobserved.
                updateRegistration(0, beanMIsAction1);

                // This is plain string concatenation, so prefix "p/" and image "a.gif" give
                // "p/a.gif". A null image appends the text "null".
                urlPrefixBeanImage = urlPrefix + beanImage;

                if (beanMIsAction1 != null) {
                    // read bean.MIsAction.get()
                    beanMIsAction = beanMIsAction1.get();
                }
        }
        // All three bits share one mask, so any change calls loadGifImage with both the URL and
        // the action flag.
        if ((dirtyFlags & 0x7L) != 0) {

            binding.BindingAdapters.loadGifImage(this.image, urlPrefixBeanImage, beanMIsAction, false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.MIsAction
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
