/*
 * Keeps the footer text in step with an ObservableField of LoadMoreState. setLoadMoreState
 * registers the field in observable slot 0 and marks bit 0x1. Later set() calls on the field
 * arrive through onFieldChange and mark the same bit, while invalidateAll marks 0x2. Each path
 * schedules executeBindings, which reads the field once, maps the state to a string resource and
 * puts it on loadMoreText.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ahzy.base.arch.list.loadmore.LoadMoreState;
import com.ralveza.bspt.R;

/**
 * Sets the footer text from loadMoreState and follows the field as it changes: loading, error
 * (tap to retry) or no more data; nothing for STATE_NONE.
 */
public class BaseLoadMoreLayoutBindingImpl extends BaseLoadMoreLayoutBinding  {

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
    private final android.widget.FrameLayout mboundView0;

    public BaseLoadMoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the text view at 1, both found by tag since
        // there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BaseLoadMoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked observable, matching slot 0 used by updateRegistration below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tag on the text view as well as on the root.
        this.loadMoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is reserved for changes to loadMoreState.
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
        // Variable id 3 is loadMoreState.
        if (3 == variableId) {
            setLoadMoreState((ObservableField<LoadMoreState>) variable);
        }
        else {
            // Any other id returns false, so a caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreState(@Nullable ObservableField<LoadMoreState> loadMoreState) {
        // Drops the listener on any previous field and listens to the new one; a null argument
        // only unregisters.
        updateRegistration(0, loadMoreState);
        this.mLoadMoreState = loadMoreState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 3 changed, and the next line schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadMoreState((ObservableField<LoadMoreState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadMoreState(ObservableField<LoadMoreState> loadMoreState, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed. Returning true
        // makes the base class request a rebind; other ids are ignored.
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
            // Copying and clearing under the lock means a flag raised during this pass triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<LoadMoreState> loadMoreState = mLoadMoreState;
        LoadMoreState loadMoreStateGet = null;
        java.lang.String text = null;

        // Runs if either the field or a full rebind is pending. For example, after construction
        // the flags are 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
                if (loadMoreState != null) {
                    // read loadMoreState.get()
                    loadMoreStateGet = loadMoreState.get();
                }
                // A value outside these three branches, or a null field, leaves text null, so the
                // footer shows no text.
                if (loadMoreStateGet == LoadMoreState.STATE_LOADING) {
                    text = loadMoreText.getResources().getString(R.string.load_more_loading);
                }
                else if (loadMoreStateGet == LoadMoreState.STATE_ERROR) {
                    text = loadMoreText.getResources().getString(R.string.load_more_error);
                }
                else if (loadMoreStateGet == LoadMoreState.STATE_NO_MORE) {
                    text = loadMoreText.getResources().getString(R.string.load_more_no_more);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter only calls setText when the new text differs from what is
            // shown.
            TextViewBindingAdapter.setText(this.loadMoreText, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreState
        flag 1 (0x2L): null
    flag mapping end*/
}
