/*
 * Connects the tab-four view tree to a view model and a fragment. The constructor collects 21
 * views through mapBindings, hands fourteen of them to the superclass, keeps seven privately, and
 * then calls invalidateAll so the first executeBindings fills everything. Setters and the LiveData
 * observer only set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of
 * those bits and clears them under the lock, derives extra local bits for each branch it takes,
 * and writes only the views whose inputs changed. The ten clickable views share one cached
 * OnClickListenerImpl that forwards each click to the page.
 */
package com.ralveza.bspt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ahzy.common.data.bean.User;
import com.ahzy.common.module.mine.MineViewModel;
import com.ahzy.common.util.VipUtils;
import com.ralveza.bspt.R;
import com.ralveza.bspt.module.page.fragment.Tab4Fragment;

import bindingadapter.ViewBindingAdapters;

/**
 * Binds the tab-four layout. Avatar, name and membership texts follow vm.oUser, click handlers
 * follow page, and the membership sections follow VipUtils.isVipHidden(). Every update is
 * batched in mDirtyFlags and applied in executeBindings.
 */
public class FragmentTab4BindingImpl extends FragmentTab4Binding {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 18, 19 and 20 are the views
        // that mapBindings locates by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip, 18);
        sViewsWithIds.put(R.id.vip_content_layout, 19);
        sViewsWithIds.put(R.id.ad_view, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl mPageOnClickAndroidViewViewOnClickListener;
    /**
     * Bit set of pending work: 0x1 user LiveData, 0x2 vm, 0x4 page, 0x8 full rebind; higher bits
     * appear only in the local copy inside executeBindings. It starts with every bit set, but the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;


    public FragmentTab4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 21 views indexed by the slot numbers used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTab4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings uses for vm.oUser.
        super(bindingComponent, root, 1
            , (com.anythink.nativead.api.ATNativeAdView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Each captured view has its tag reset to null once its reference is held.
        this.callTv.setTag(null);
        this.dealTv.setTag(null);
        this.feedbackTv.setTag(null);
        this.goUpdate.setTag(null);
        this.iamge.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.outlines.setTag(null);
        this.privacyTv.setTag(null);
        this.title.setTag(null);
        this.titleLayout.setTag(null);
        this.update.setTag(null);
        this.vipLayout.setTag(null);
        // Links root to this binding so the library can look the binding up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone enters every branch of
                // executeBindings: it is inside masks 0xb and 0xc, and it is tested on its own for
                // visibility. Any partial bits set earlier are therefore redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter that has not yet been bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 8 select vm and page. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (11 == variableId) {
            setVm((com.ralveza.bspt.module.page.vm.SubscribeViewModel) variable);
        }
        else if (8 == variableId) {
            setPage((com.ralveza.bspt.module.page.fragment.Tab4Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralveza.bspt.module.page.vm.SubscribeViewModel Vm) {
        // Marks 0x2, which lies inside 0xb but not 0xc. The next pass therefore recomputes the
        // user texts and moves the LiveData observer to the new vm's oUser, but leaves the click
        // listeners alone.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.ralveza.bspt.module.page.fragment.Tab4Fragment Page) {
        // Marks 0x4, which lies only inside 0xc, so the next pass rebinds just the click
        // listeners.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered by updateLiveDataRegistration(0, ...), so only oUser
        // changes arrive here.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOUser((androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOUser(androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.User> VmOUser, int fieldId) {
        // Only fieldId 0 marks 0x1 and reports a change; any other id leaves the flags untouched
        // and returns false.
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change arriving while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel vm = mVm;
        Tab4Fragment page = mPage;
        // 0x1 = vm.oUser changed, 0x2 = vm changed, 0x8 = full rebind
        long userDirtyFlags = dirtyFlags & 0xbL;
        boolean nickNameIsNull = false;
        LiveData<User> vmOUser;
        User vmOUserValue;
        boolean vmOUserValueIsNull;
        String vmOUserAvatarUrl;
        boolean vmOUserStatus;
        String vipVersionText;
        String vipTipText;
        boolean vmOUserIsVip;
        String goUpdateText;
        // User-derived values are recomputed only for 0x1, 0x2 or 0x8. Otherwise they keep their
        // defaults, and every block guarded by bindFlags below is skipped.
        if (userDirtyFlags != 0) {
            if (vm != null) {
                // read vm.oUser
                vmOUser = vm.oUser;
            } else {
                vmOUser = null;
            }
            // Moves the slot-0 observer to the current oUser, or drops it when vm is null, so
            // later value changes reach onFieldChange.
            updateLiveDataRegistration(0, vmOUser);
            if (vmOUser != null) {
                // read vm.oUser.getValue()
                vmOUserValue = vmOUser.getValue();
            } else {
                vmOUserValue = null;
            }
            vmOUserValueIsNull = vmOUserValue == null;
            if (userDirtyFlags != 0) {
                if (vmOUserValueIsNull) {
                        // 0x80 means there is no user and 0x40 means a user is present; 0x40 later
                        // gates the nick-name read.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (vmOUserValue != null) {
                vmOUserAvatarUrl = vmOUserValue.getAvatarUrl();
                vmOUserIsVip = vmOUserValue.getMStatus();
                vmOUserStatus = vmOUserValue.getMStatus();
            } else {
                vmOUserAvatarUrl = null;
                vmOUserIsVip = false;
                vmOUserStatus = false;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // Records which side of vmOUserIsVip was taken.
                dirtyFlags |= vmOUserIsVip ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (vmOUserStatus) {
                        // A true status sets 0x200, which later selects the expiry-date text for
                        // mboundView8.
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // One of two fixed strings, chosen by vmOUserIsVip, for mboundView6.
            vipVersionText = vmOUserIsVip ? "\u5f53\u524d\u4e3a\u4f1a\u5458\u5c0a\u4eab\u7248"
                    : "\u5f53\u524d\u4e3a\u57fa\u7840\u7248,\u5347\u7ea7\u5230\u5c0a\u4eab\u7248";
            vipTipText = vmOUserStatus ? "\u60a8\u5df2\u662f\u4f1a\u5458\u5c0a\u4eab\u7248"
                    : "\u5347\u7ea7\u7eaf\u51c0\u5c0a\u4eab\u7248\u4eab\u53d7\u66f4\u591a\u4e13\u5c5e\u7279\u6743";
            // Label for goUpdate, chosen from two fixed strings by vmOUserStatus.
            goUpdateText = vmOUserStatus ? "\u5df2\u5347\u7ea7" : "\u53bb\u5347\u7ea7";
        } else {
            vmOUserAvatarUrl = null;
            vmOUser = null;
            vmOUserValue = null;
            vipVersionText = null;
            vipTipText = null;
            goUpdateText = null;
            vmOUserValueIsNull = false;
            vmOUserStatus = false;
            vmOUserIsVip = false;
        }
        OnClickListenerImpl pageOnClickListener;
        // A listener is built only for 0x4 or 0x8 and only with a page. A null page gives a null
        // listener, which clears clicks on all ten views. The one cached instance is reused and
        // simply repointed.
        if ((dirtyFlags & 0xcL) != 0 && page != null) {
            if (mPageOnClickAndroidViewViewOnClickListener == null) {
                mPageOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            pageOnClickListener = mPageOnClickAndroidViewViewOnClickListener.setValue(page);
        } else {
            pageOnClickListener = null;
        }
        String vipExpireText;
        String nickName;
        // 0x240 is 0x200 or 0x40, so this runs when an expiry text or a nick name is needed. It
        // reads oUser and its value again for those cases.
        if ((dirtyFlags & 0x240L) != 0) {
            if (vm != null) {
                vmOUser = vm.oUser;
            }
            updateLiveDataRegistration(0, vmOUser);
            if (vmOUser != null) {
                vmOUserValue = vmOUser.getValue();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                String vmOUserExpireTime;
                if (vmOUserValue != null) {
                    // read vm.oUser.getValue().expireTime
                    vmOUserExpireTime = vmOUserValue.getExpireTime();
                } else {
                    vmOUserExpireTime = null;
                }
                // Uses the first ten characters of expireTime, so a shorter value makes substring
                // throw StringIndexOutOfBoundsException. A null expireTime is concatenated as the
                // word null between the two fixed parts.
                vipExpireText = "\u5c0a\u4eab\u7248("
                        + (vmOUserExpireTime != null ? vmOUserExpireTime.substring(0, 10) : null) + "\u5230\u671f)";
            } else {
                vipExpireText = null;
            }
            // The nick name is read only when a user is present (0x40).
            long nickNameDirtyFlags = dirtyFlags & 0x40L;
            if (nickNameDirtyFlags != 0) {
                if (vmOUserValue != null) {
                    // read vm.oUser.getValue().nickName
                    nickName = vmOUserValue.getNickName();
                } else {
                    nickName = null;
                }
                if (nickName == null) {
                    nickNameIsNull = true;
                }
                if (nickNameDirtyFlags != 0) {
                    if (nickNameIsNull) {
                            // 0x2000 marks a missing nick name and enables the username fallback
                            // below.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                nickName = null;
            }
        } else {
            vipExpireText = null;
            nickName = null;
        }
        // Uses the same mask as userDirtyFlags, gating all text and image writes.
        long bindFlags = dirtyFlags & 0xbL;
        if (bindFlags != 0) {
            // non-members see the app name instead of the expiry date
            if (!vmOUserStatus) {
                vipExpireText = mboundView8.getResources().getString(R.string.app_name) + "-\u5c0a\u4eab\u7248";
            }
        } else {
            vipExpireText = null;
        }
        // the username is the fallback for a missing nick name
        String vmOUserUsername = (dirtyFlags & 0x2000L) != 0 && vmOUserValue != null ? vmOUserValue.getUsername() : null;
        // Precedence for title: the nick name, else the username, and with no user at all the
        // fixed string at the next step overrides both. For example, a user with a null nick name
        // and username abc shows abc.
        if ((dirtyFlags & 0x40L) != 0) {
            if (nickNameIsNull) {
                nickName = vmOUserUsername;
            }
        } else {
            // Without 0x40 no user was read, so the nick name is cleared here and the no-user
            // branch below supplies the text.
            nickName = null;
        }
        if (bindFlags != 0) {
            if (vmOUserValueIsNull) {
                nickName = "\u7acb\u5373\u767b\u5f55";
            }
        } else {
            nickName = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All ten views share one listener, and page.onClick receives the clicked view, so the
            // page tells the views apart.
            ViewBindingAdapters.bindClick(this.callTv, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.dealTv, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.feedbackTv, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.goUpdate, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.iamge, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.outlines, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.privacyTv, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.titleLayout, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.update, pageOnClickListener);
            ViewBindingAdapters.bindClick(this.vipLayout, pageOnClickListener);
        }
        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(this.goUpdate, goUpdateText);
            // The avatar URL is null when there is no user, leaving the ic_logo drawable as the
            // only image passed in that case.
            ViewBindingAdapters.bindImageUrl(this.iamge, vmOUserAvatarUrl,
                    AppCompatResources.getDrawable(this.iamge.getContext(), R.drawable.ic_logo));
            // The mboundView5 image shows only when vmOUserIsVip is true.
            ViewBindingAdapters.bindVisible(this.mboundView5, vmOUserIsVip);
            TextViewBindingAdapter.setText(this.mboundView6, vipVersionText);
            TextViewBindingAdapter.setText(this.mboundView8, vipExpireText);
            TextViewBindingAdapter.setText(this.mboundView9, vipTipText);
            TextViewBindingAdapter.setText(this.title, nickName);
        }
        // Read only on a full rebind (0x8), so a later change in VipUtils.isVipHidden() shows
        // only after invalidateAll runs again.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.bindVisible(this.mboundView1, !VipUtils.isVipHidden());
            ViewBindingAdapters.bindVisible(this.mboundView16, !VipUtils.isVipHidden());
            ViewBindingAdapters.bindVisible(this.outlines, !VipUtils.isVipHidden());
            ViewBindingAdapters.bindVisible(this.vipLayout, !VipUtils.isVipHidden());
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralveza.bspt.module.page.fragment.Tab4Fragment value;
        /**
         * Returns null for a null value, so a caller binds no listener rather than one that
         * forwards to null.
         */
        public OnClickListenerImpl setValue(com.ralveza.bspt.module.page.fragment.Tab4Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the fragment; value must be non-null by click time, which holds for any
            // instance obtained through setValue's non-null return.
            this.value.onClick(arg0);
        }
    }
}
