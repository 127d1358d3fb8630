/*
 * Builds the fragment_tab2 binding. sViewsWithIds sends R.id.recyclerView_v to slot 1 and
 * R.id.view_pager to slot 2, and mapBindings fills a three-slot array with the root LinearLayout
 * at 0. The private constructor passes slots 1 and 2 up as recyclerViewV and viewPager.
 * setVariable routes id 11 to setVm and id 8 to setPage, and those setters only assign fields, so
 * the dirty-flag cycle has nothing to write into views.
 */
package com.ralveza.bspt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.R;

/**
 * No view in this layout is bound to page or vm, so the setters only store values and
 * executeBindings only clears flags.
 */
public class FragmentTab2BindingImpl extends FragmentTab2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_v, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTab2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTab2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are tracked, so onFieldChange never receives a slot to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The bits 0x1 for vm and 0x2 for page are never
                // raised by the setters here.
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
        if (11 == variableId) {
            setVm((com.ralveza.bspt.module.page.vm.PageEditViewModel) variable);
        }
        else if (8 == variableId) {
            setPage((com.ralveza.bspt.module.page.fragment.Tab2Fragment) variable);
        }
        else {
            // Any other id, for example 3, returns false and stores nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralveza.bspt.module.page.vm.PageEditViewModel Vm) {
        // Neither a dirty bit nor requestRebind follows, so setting vm does not schedule
        // executeBindings.
        this.mVm = Vm;
    }
    @Override
    public void setPage(@Nullable com.ralveza.bspt.module.page.fragment.Tab2Fragment Page) {
        // Like setVm, it only assigns the field.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits, leaving hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
