/*
 * Locates the dialog's child views for OutDialogLayoutsBinding and does no other binding work.
 * sViewsWithIds maps each child's resource id to a slot in the array that mapBindings fills, and
 * the private constructor casts those slots into the parent's fields. With no variables or
 * observable fields, setVariable stores nothing, onFieldChange never reports a change and
 * executeBindings only clears the flag set by invalidateAll.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.R;

public class OutDialogLayoutsBindingImpl extends OutDialogLayoutsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 5 are assigned by view id, and slot 0 is the root QMUIRoundRelativeLayout, which
    // accounts for the six-slot array below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_title, 1);
    sViewsWithIds.put(R.id.dialog_text, 2);
    sViewsWithIds.put(R.id.dialog_btn_layout, 3);
    sViewsWithIds.put(R.id.dialog_cancel, 4);
    sViewsWithIds.put(R.id.dialog_submit, 5);
  }

  // views
  @NonNull
  private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout mboundView0;
  private long mDirtyFlags = -1L;

  public OutDialogLayoutsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OutDialogLayoutsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is registered, so onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Accepts any id without storing it and always returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the only effect, which makes hasPendingBindings false after each pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
