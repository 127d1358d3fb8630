/*
 * Fixes a single-layout adapter that uses only the item variable, the diff callback and a root
 * click listener. The getter overrides return 0 or null, and onBindViewHolder reads those getters.
 * So the click, long-click, position and extra variables are never set, and no load-more host is
 * set.
 */
package app.list.adapter

import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.list.BaseVMListFragment
import com.ahzy.base.arch.list.ListDiffHandler
import com.ahzy.base.arch.list.ListItemDiffCallback

abstract class SingleLayoutListAdapter<T>(
    override val variableId: Int,
    itemClickVariableId: Int,
    diffCallback: ListItemDiffCallback<T>,
    override val itemClickListener: ViewPairListener<T>? = null)
    : BaseListAdapter<T, ViewDataBinding>(variableId, 0, 0, null, diffCallback,
    itemClickListener){

    /**
     * The same callback is used for diffing and for list-change notices, as in the base class.
     */
    override val diffHandler: ListDiffHandler<T> = diffCallback

    override val extraVariables: Map<Int, Any>?
        get() = null

    override val clickVariableId: Int
       get() = 0

    override val longClickVariableId: Int
        get() = 0

    override val itemLongClickListener: TypedMarker<T>?
        get() = null

    override val positionVariableId: Int
        get() = 0

    override val loadMoreHost: BaseVMListFragment<*, *, *>?
        get() = null

}
