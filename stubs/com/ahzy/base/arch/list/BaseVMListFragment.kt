// Stand-in for the maker's base library (com.ahzy.base): the base of list screens.
package com.ahzy.base.arch.list

import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMFragment

abstract class BaseVMListFragment<VB : ViewBinding, VM : PagedListViewModel<T>, T> : BaseVMFragment<VB, VM>() {
    val pagedViewModel: PagedListViewModel<*>
        get() = viewModel
}
