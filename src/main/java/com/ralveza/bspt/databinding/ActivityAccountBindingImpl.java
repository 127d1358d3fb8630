/*
 * Wires the account layout's three clickable views to the page's onClick. Setting the page or
 * calling invalidateAll sets dirty bits and requests a rebind. executeBindings later takes and
 * clears those bits under the lock. If either bit is set, it wraps the page in one reusable
 * OnClickListenerImpl and hands it to ViewBindingAdapters.bindClick for each view.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.module.page.activity.AccountActivity;

import bindingadapter.ViewBindingAdapters;

/**
 * The back button and the two account rows hand their clicks to page.onClick.
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding {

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
    // variables
    private OnClickListenerImpl mPageOnClickAndroidViewViewOnClickListener;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: index 0 is the LinearLayout root, and 1 to 3 are the back button and
        // the two rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.backkkkk.setTag(null);
        this.delectAccountLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outLoginLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even before any page is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It replaces the initial all-ones value, and
                // executeBindings tests it together with the page bit through 0x3.
                mDirtyFlags = 0x2L;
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
        // 8 is BR.page. Every other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setPage((AccountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable AccountActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setPage during the pass
            // sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountActivity page = mPage;
        OnClickListenerImpl pageOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null page, pageOnClickListener stays null and bindClick receives null for all
            // three views.
            if (page != null) {
                // read page::onClick
                if (mPageOnClickAndroidViewViewOnClickListener == null) {
                    mPageOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null page, setValue returns the same listener instance, so a rebind
                // repoints it instead of allocating another.
                pageOnClickListener = mPageOnClickAndroidViewViewOnClickListener.setValue(page);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindClick(this.backkkkk, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.delectAccountLayout, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.outLoginLayout, pageOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccountActivity value;
        public OnClickListenerImpl setValue(AccountActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, so page.onClick receives whichever of the three views
            // was tapped.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
