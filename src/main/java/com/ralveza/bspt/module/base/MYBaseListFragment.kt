/*
 * Base for paged list fragments: once the host activity exists it applies the status bar
 * adjustment and light mode to it, and onActivityCreated is final, so subclasses cannot skip this.
 */
package com.ralveza.bspt.module.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.ahzy.base.arch.list.BaseVMListFragment
import com.ahzy.base.arch.list.PagedListViewModel

import v4.StatusBarUtil

abstract class MYBaseListFragment<VB : ViewBinding, VM : PagedListViewModel<T>, T> :
    BaseVMListFragment<VB, VM, T>() {

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.assistActivity(activity)
        StatusBarUtil.setLightMode(activity)
    }


}
