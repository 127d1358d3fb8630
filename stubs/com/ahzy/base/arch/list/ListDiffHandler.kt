// Stand-in for the maker's base library (com.ahzy.base): told when a list adapter's list changes.
package com.ahzy.base.arch.list

interface ListDiffHandler<T> {
    fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>)
}
