/*
 * Binds one color row: the root ImageView shows an image chosen by the bean's MIsSelect flag,
 * using bean.selectName when the flag is true and bean.noSelectName otherwise, and passes it to
 * ViewBindingAdapters.loadImage. Pending work is tracked as bits in mDirtyFlags. setBean and
 * invalidateAll set a bit and request a rebind. A change to the observed MIsSelect
 * ObservableBoolean sets bit 0x1 and reports true from onFieldChange. executeBindings then copies
 * and clears the bits under the lock, rereads the bean, and pushes the chosen name to the view, so
 * toggling MIsSelect on the same bean refreshes the row without a new setBean call.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemColorBindingImpl extends ItemColorBinding  {

    /**
     * Both stay null: the layout has no included layouts and no extra id-only views, so
     * mapBindings finds only the tagged root.
     */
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
    private final android.widget.ImageView mboundView0;

    public ItemColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of one tracked view; index 0 is the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the image is set even before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits rather than adding to them. 0x4 lies inside
                // the 0x7 mask, so the next executeBindings recomputes the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is cast to ColorListBean, so a value of another
        // type throws ClassCastException. Any other id returns false to tell the caller it was not
        // handled.
        if (1 == variableId) {
            setBean((com.ralveza.bspt.data.bean.ColorListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralveza.bspt.data.bean.ColorListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks the bean itself as replaced. The lock matches the one executeBindings
            // uses to read and clear the bits.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with the same id 1 that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the MIsSelect ObservableBoolean registered in executeBindings;
                // other ids report no change.
                return onChangeBeanMIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanMIsSelect(androidx.databinding.ObservableBoolean BeanMIsSelect, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set raises. Returning true
        // lets the base class schedule the rebind.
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
            // Taking a snapshot and clearing it under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveza.bspt.data.bean.ColorListBean bean = mBean;
        boolean beanMIsSelect = false;
        java.lang.String textText = null;
        androidx.databinding.ObservableBoolean beanMIsSelect1 = null;
        java.lang.String beanSelectName = null;
        java.lang.String beanNoSelectName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (bean != null) {
                    // read bean.MIsSelect
                    beanMIsSelect1 = bean.getMIsSelect();
                }
                // Registering on every pass moves the listener to the current bean's MIsSelect. A
                // null bean or a null flag leaves field 0 unobserved.
                updateRegistration(0, beanMIsSelect1);


                if ((dirtyFlags & 0x7L) != 0) {
                    if (beanMIsSelect1 != null) {
                        // read bean.MIsSelect.get()
                        beanMIsSelect = beanMIsSelect1.get();
                    }
                    // Picks which name getter runs: 0x10 for a selected row, 0x8 otherwise. For
                    // example, after setBean dirtyFlags is 0x2; a selected bean makes it 0x12, so
                    // only getSelectName is called.
                    if((dirtyFlags & 0x7L) != 0) {
                        if(beanMIsSelect) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (bean != null) {
                    // read bean.selectName
                    beanSelectName = bean.getSelectName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (bean != null) {
                    // read bean.noSelectName
                    beanNoSelectName = bean.getNoSelectName();
                }
        }

        // With a null bean, both names stay null and beanMIsSelect stays false, so loadImage
        // receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (beanMIsSelect) {
                textText = beanSelectName;
            }
            else {
                textText = beanNoSelectName;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            bindingadapter.ViewBindingAdapters.loadImage(this.mboundView0, textText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.MIsSelect
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.MIsSelect.get() ? bean.selectName : bean.noSelectName
        flag 4 (0x10L): bean.MIsSelect.get() ? bean.selectName : bean.noSelectName
    flag mapping end*/
}
