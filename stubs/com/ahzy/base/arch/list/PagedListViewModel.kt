// Stand-in for the maker's base library (com.ahzy.base): a view model that loads a list page by page.
package com.ahzy.base.arch.list

import android.app.Application
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.LoadType

abstract class PagedListViewModel<T>(app: Application) : BaseViewModel(app) {
    var currentPage = 1
    var lastPage = 1
    var offset = 0
    val items = mutableListOf<T>()

    /** Loads the first page (REFRESH) or the page after [lastPage] (MORE). */
    abstract fun loadData(loadType: LoadType)
}
