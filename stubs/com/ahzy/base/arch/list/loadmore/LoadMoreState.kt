// Stand-in for the maker's base library (com.ahzy.base): the load-more footer states.
package com.ahzy.base.arch.list.loadmore

enum class LoadMoreState { STATE_NONE, STATE_LOADING, STATE_ERROR, STATE_NO_MORE }
