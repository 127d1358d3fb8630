/*
 * Binds one font row, a TextView at the layout root whose background, text color, text and
 * typeface come from a FontBean. The fontSelect ObservableBoolean chooses between the
 * shape_work_text_sbg background with white text and shape_work_text_bg with black text. fontText
 * fills the text, and fontIndex goes to BindingAdapters.setFontType. setBean and invalidateAll set
 * dirty bits and request a rebind; a fontSelect change sets bit 0x1 through onFieldChange.
 * executeBindings takes a snapshot of the bits and reapplies only the groups of properties those
 * bits cover.
 */
package com.ralveza.bspt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFontBindingImpl extends ItemFontBinding  {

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
    private final android.widget.TextView mboundView0;

    public ItemFontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one tracked view; index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the marker tag used to locate the view during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the row gets its unselected look even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which falls inside both the 0x7 and 0x6 masks,
                // so the next pass reapplies style, text and font.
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
        // Only id 1 is handled, cast to FontBean; other ids return false.
        if (1 == variableId) {
            setBean((com.ralveza.bspt.data.bean.FontBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralveza.bspt.data.bean.FontBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks the bean as replaced, which is the only bit besides 0x4 that refreshes
            // text and font.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the fontSelect ObservableBoolean registered during
                // executeBindings.
                return onChangeBeanFontSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanFontSelect(androidx.databinding.ObservableBoolean BeanFontSelect, int fieldId) {
        // fieldId 0 is the change that ObservableBoolean.set raises. Returning true lets the base
        // class schedule the rebind.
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
        int beanFontSelectBooleanShapeWorkTextSbgShapeWorkTextBg = 0;
        java.lang.String textText = null;
        java.lang.String textIndex = null;
        int beanFontSelectBooleanColorWhiteColorBlack = 0;
        android.graphics.drawable.Drawable beanFontSelectBooleanDrawable = null;
        androidx.databinding.ObservableBoolean beanFontSelect = null;
        com.ralveza.bspt.data.bean.FontBean bean = mBean;
        boolean beanFontSelectBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (bean != null) {
                    // read bean.fontSelect
                    beanFontSelect = bean.getFontSelect();
                }
                // Registering each pass moves the listener to the current bean's fontSelect; a
                // null bean leaves field 0 unobserved.
                updateRegistration(0, beanFontSelect);


                // A null bean or null flag leaves the value false, giving the unselected
                // background and black text.
                if (beanFontSelect != null) {
                    // read bean.fontSelect.get()
                    beanFontSelectBoolean = beanFontSelect.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(beanFontSelectBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(beanFontSelectBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read bean.fontSelect.get() ? @drawable/shape_work_text_sbg : @drawable/shape_work_text_bg
                beanFontSelectBooleanShapeWorkTextSbgShapeWorkTextBg = ((beanFontSelectBoolean) ? (com.ralveza.bspt.R.drawable.shape_work_text_sbg) : (com.ralveza.bspt.R.drawable.shape_work_text_bg));

                // Resolves the drawable with the row's own context, so it uses that view's theme.
                beanFontSelectBooleanDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), beanFontSelectBooleanShapeWorkTextSbgShapeWorkTextBg);

                // read bean.fontSelect.get() ? @color/white : @color/black
                beanFontSelectBooleanColorWhiteColorBlack = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, ((beanFontSelectBoolean) ? (com.ralveza.bspt.R.color.white) : (com.ralveza.bspt.R.color.black)));

                // Text and font index are read only when the bean was replaced (0x2) or everything
                // was invalidated (0x4). A bare fontSelect toggle gives 0x1 & 0x6 = 0, so they are
                // left as they are.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (bean != null) {
                        // read bean.fontText
                        textText = bean.getFontText();
                        // read bean.fontIndex
                        textIndex = bean.getFontIndex();
                    }
                }
        }
        // Style is applied on any of the three bits, so a selection toggle restyles the row
        // without resetting its text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, beanFontSelectBooleanDrawable);
            this.mboundView0.setTextColor(beanFontSelectBooleanColorWhiteColorBlack);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, textText);
            // setFontType runs after setText and receives fontIndex as a String. With a null bean,
            // both the text and the index are null.
            binding.BindingAdapters.setFontType(this.mboundView0, textIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.fontSelect
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.fontSelect.get() ? @drawable/shape_work_text_sbg : @drawable/shape_work_text_bg
        flag 4 (0x10L): bean.fontSelect.get() ? @drawable/shape_work_text_sbg : @drawable/shape_work_text_bg
        flag 5 (0x20L): bean.fontSelect.get() ? @color/white : @color/black
        flag 6 (0x40L): bean.fontSelect.get() ? @color/white : @color/black
    flag mapping end*/
}
