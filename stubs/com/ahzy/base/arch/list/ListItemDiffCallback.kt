// Stand-in for the maker's base library (com.ahzy.base): the default item diff of list adapters.
package com.ahzy.base.arch.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Items are the same and unchanged when they are equal. */
open class ListItemDiffCallback<T> : DiffUtil.ItemCallback<T>(), ListDiffHandler<T> {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {}
}
