/*
 * Keeps one tab row in step with a TabSelectBean: an icon that is visible only while the bean's
 * select flag is true, and a label that shows its text. setBean and changes to the watched
 * ObservableBoolean set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock and updates only the views whose masks match. The constructor
 * maps the layout's three views, clears their tags and calls invalidateAll, so the first pass
 * writes everything.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.data.bean.TabSelectBean;

public class ItemLeftTabBindingImpl extends ItemLeftTabBinding {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemLeftTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 3 views into an array by tag index. Both lookup
        // tables are null because this layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLeftTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may watch. Slot 0 is filled with
        // the bean's select flag in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the icon and text are written even if no bean is ever set.
        // That first pass leaves the icon INVISIBLE and the text null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than ORing it. 0x4 falls inside both the 0x7 and 0x6
                // masks, so every branch of executeBindings runs.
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
        // Only variable id 1 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setBean((TabSelectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable TabSelectBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 matches both the icon mask 0x7 and the text mask 0x6, because a new bean can
            // change both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever receives the bean's ObservableBoolean through
                // updateRegistration, so this cast matches what was registered.
                return onChangeBeanMIsSelect(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeBeanMIsSelect(androidx.databinding.ObservableBoolean BeanMIsSelect, int fieldId) {
        // Returning true lets the base class request a rebind. Any field id other than 0 returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in the 0x7 mask. A flag flip therefore refreshes the icon's
                    // visibility but leaves the text untouched.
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
            // Copying and zeroing under the lock means that changes arriving during this pass set
            // new bits and get their own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String beanMText = null;
        int beanMIsSelectViewVISIBLEViewINVISIBLE = 0;
        boolean beanMIsSelectGet = false;
        androidx.databinding.ObservableBoolean beanMIsSelect = null;
        com.ralveza.bspt.data.bean.TabSelectBean bean = mBean;

        if ((dirtyFlags & 0x7L) != 0) {


                if (bean != null) {
                    // read bean.mIsSelect
                    beanMIsSelect = bean.getMIsSelect();
                }
                // Registering even when beanMIsSelect is null drops the listener on any earlier
                // bean's flag, so only the current bean's flag can dirty this row.
                updateRegistration(0, beanMIsSelect);


                // With a null bean or a null flag, beanMIsSelectGet stays false and the icon is
                // made INVISIBLE, which keeps its space in the row.
                if (beanMIsSelect != null) {
                    // read bean.mIsSelect.get()
                    beanMIsSelectGet = beanMIsSelect.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(beanMIsSelectGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read bean.mIsSelect.get() ? View.VISIBLE : View.INVISIBLE
                beanMIsSelectViewVISIBLEViewINVISIBLE = ((beanMIsSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Reached on 0x2 or 0x4 but not on 0x1 alone. For example, a select flip gives
                // 0x1, and 0x1 & 0x6 is 0, so the text is not re-read.
                if (bean != null) {
                    // read bean.mText
                    beanMText = bean.getMText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(beanMIsSelectViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanMText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bean.mIsSelect
        flag 1 (0x2L): Bean
        flag 2 (0x4L): null
        flag 3 (0x8L): Bean.mIsSelect.get() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): Bean.mIsSelect.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
