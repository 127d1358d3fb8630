/*
 * Binds the loading dialog's title text to the view model's mLoadingText LiveData. setVm and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-registers the LiveData in observer slot 0, and copies its
 * current value into the title. Any of the three bits leads to the same single text update.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the image view's id to index 2 of the bindings array. The constructor then reads
        // the ImageView from index 2, the title from index 1 and the root from index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of three slots, matching the three casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observer slot. executeBindings fills it with
        // vm.mLoadingText, and onFieldChange handles it as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones start value of
        // mDirtyFlags with only the full-refresh bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because this bit alone already falls
                // inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change has arrived since executeBindings last ran.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is recognised, and it is routed to setVm. Any other id leaves the
        // binding unchanged and returns false.
        if (11 == variableId) {
            setVm((com.ralveza.bspt.module.page.vm.PageEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralveza.bspt.module.page.vm.PageEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the vm bit so the next pass re-reads mLoadingText from the new model, even
            // when that model is null.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 11 that setVariable accepts, then schedules the rebind that applies the
        // change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, and it holds vm.mLoadingText.
                return onChangeVmMLoadingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMLoadingText(androidx.lifecycle.MutableLiveData<java.lang.String> VmMLoadingText, int fieldId) {
        // A fieldId of 0 sets the LiveData bit and returns true, so the base class treats the
        // binding as stale. Any other id is ignored.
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
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // update sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveza.bspt.module.page.vm.PageEditViewModel Vm = mVm;
        java.lang.String VmMLoadingTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmMLoadingText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // When there is no vm, the LiveData reference stays null and the title receives a
                // null text.
                if (Vm != null) {
                    // read Vm.mLoadingText
                    VmMLoadingText = Vm.mLoadingText;
                }
                // Registering on every pass moves the observer to the current vm's LiveData, or to
                // null when there is none.
                updateLiveDataRegistration(0, VmMLoadingText);


                if (VmMLoadingText != null) {
                    // read Vm.mLoadingText.getValue()
                    VmMLoadingTextGetValue = VmMLoadingText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setVm(model) sets 0x2, and 0x2 & 0x7 is non-zero, so the title receives
            // model.mLoadingText.getValue(). That value may itself be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, VmMLoadingTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mLoadingText
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
