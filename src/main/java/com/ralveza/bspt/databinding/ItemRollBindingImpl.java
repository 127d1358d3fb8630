/*
 * Fills one roll item from a RollBean: the image view is loaded through
 * ViewBindingAdapters.loadImage with the bean's image name, and the text view gets the bean's text
 * content. The bean is read through plain getters, so nothing inside it is watched. Only setBean
 * and invalidateAll dirty the binding and request a rebind. executeBindings then copies and clears
 * the flags under the lock and updates both views together.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.data.bean.RollBean;

import bindingadapter.ViewBindingAdapters;

public class ItemRollBindingImpl extends ItemRollBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemRollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root and its two tagged children into a 3-slot array. Index 0 is
        // the LinearLayout, 1 the image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: a change inside a bean that is already set only shows after
        // setBean or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Starts a full pass, so both views are written even before a bean arrives, with a null
        // image name and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass rewrites both views.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one accepted. Other ids leave the binding unchanged and return
        // false.
        if (1 == variableId) {
            setBean((RollBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable RollBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 also passes the 0x3 mask, and both views share one branch, so any new bean
            // rewrites image and text together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can reach a case, and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step keeps a concurrent setBean from
            // being swallowed by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String beanImageName = null;
        com.ralveza.bspt.data.bean.RollBean bean = mBean;
        java.lang.String beanTextContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both values null, and they are still passed to the adapters
                // below.
                if (bean != null) {
                    // read bean.imageName
                    beanImageName = bean.getImageName();
                    // read bean.textContent
                    beanTextContent = bean.getTextContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadImage(this.image, beanImageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, beanTextContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): null
    flag mapping end*/
}
