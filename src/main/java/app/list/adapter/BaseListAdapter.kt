/*
 * Shows a diffed list as data-bound RecyclerView rows and can add one extra load-more row after
 * the data items. onCreateViewHolder inflates either the subclass layout or the load-more layout,
 * and onBindViewHolder sets the item, click, position and extra binding variables or, for the
 * load-more row, the shared load-more state observable. Setting loadMoreState inserts, removes or
 * refreshes that trailing row. Each row gets the parent's view-tree lifecycle owner when it is
 * created, and that owner is read back when the row is bound.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.ralveza.bspt.BR
import com.ralveza.bspt.R
import com.ahzy.base.arch.list.BaseVMListFragment
import com.ahzy.base.arch.list.ListDiffHandler
import com.ahzy.base.arch.list.ListItemDiffCallback
import com.ahzy.base.arch.list.loadmore.LoadMoreState
import logging.AppLogger

/**
 * variableId is skipped only when it is 0, while the click, long-click and position ids are used
 * only when they are above 0.
 */
abstract class BaseListAdapter<T, V: ViewDataBinding>(
    open val variableId:  Int,
    open val clickVariableId :  Int = 0,
    open val longClickVariableId :  Int = 0,
    open val loadMoreHost:  BaseVMListFragment<*, *, *>? = null,
    diffCallback: ListItemDiffCallback<T>,
    open val itemClickListener: ViewPairListener<T>?=null,
    open val itemLongClickListener: TypedMarker<T>?=null,
    open val extraVariables: Map<Int, Any>? = null

): ListAdapter<T,BindingViewHolder<V>>(diffCallback) {

    abstract fun getItemLayoutId() : Int

    /**
     * The same callback object drives ListAdapter's diffing and is told about list changes in
     * onCurrentListChanged.
     */
    open val diffHandler: ListDiffHandler<T> = diffCallback
    open val positionVariableId:  Int = 0

    // 加载更多状态枚举
    var loadMoreState: LoadMoreState = LoadMoreState.STATE_NONE
        set(value) {
            // With 10 data items, going from NONE to any other state inserts row 10; a later
            // change to ERROR keeps that row and calls notifyItemChanged(10, ERROR); going back to
            // NONE removes row 10.
            val oldState = field
            val hasLoadMoreOld = oldState != LoadMoreState.STATE_NONE   // 之前是否有“加载更多”
            field = value
            loadMoreObservable.set(field)             // 更新databinding参数
            val hasLoadMore = field != LoadMoreState.STATE_NONE
            // 刷新“加载更多”
            if (hasLoadMoreOld != hasLoadMore) {
                // 有变化才触发刷新
                val loadMorePosition = super.getItemCount()
                // super.getItemCount() counts data items only, so it is the load-more row's index
                // whether that row is being added or removed.
                if (hasLoadMoreOld) {
                    notifyItemRemoved(loadMorePosition)
                } else {
                    notifyItemInserted(loadMorePosition)
                }
            } else if(hasLoadMore && oldState != value) {
                // Both states are non-NONE here, so itemCount - 1 is the load-more row; the rebind
                // this triggers attaches the retry listener when the new state is ERROR.
                notifyItemChanged(itemCount - 1, field)
            }
        }
    /**
     * Starts from the initial state, and the setter pushes every later state into it, so a bound
     * load-more row updates through data binding.
     */
    val loadMoreObservable:  ObservableField<LoadMoreState> = ObservableField(loadMoreState)

    override fun getItemCount():  Int {
        // 如果有“加载更多”，则需要加上1
        val loadMoreItemCount = if (loadMoreState != LoadMoreState.STATE_NONE) {
            1
        } else {
            0
        }
        return super.getItemCount() + loadMoreItemCount
    }

    /**
     * Final so the load-more row keeps view type 999; every data row gets the inherited type, so
     * getItemLayoutId serves all data rows.
     */
    final override fun getItemViewType(position :  Int):  Int {
        // 如果有“加载更多”，且正在访问最后一个下标，则返回特殊值
        if (loadMoreState != LoadMoreState.STATE_NONE && position == itemCount - 1) {
            return 999
        }
        return super.getItemViewType(position)
    }

    /**
     * Every row ends by giving its binding the lifecycle owner found from its root, which
     * onCreateViewHolder copied from the parent, so observable data in layouts follows the host's
     * lifecycle.
     */
    override fun onBindViewHolder(holder : BindingViewHolder<V>,  position :  Int) {
        val viewType = getItemViewType(position)
        // The root is tagged with the position at bind time under item_data_tag, for data rows and
        // the load-more row alike.
        holder.binding.root.setTag(R.id.item_data_tag, position)
        if (viewType == 999) {
            // 加载更多
            holder.binding.setVariable(BR.loadMoreState, loadMoreObservable)
            // The retry listener is attached only when the row is bound while the state is ERROR.
            if (loadMoreState == LoadMoreState.STATE_ERROR) {
                holder.binding.root.setOnClickListener(LoadMoreClickListener(this))
            }
        } else {
            val item = getItem(position)
            if (variableId != 0) {
                holder.binding.setVariable(variableId, item)
            }
            itemClickListener?.also {
                holder.binding.root.setOnClickListener(
                    ItemClickListener(this, holder, item)
                )
                // Besides the root listener, the layout can receive a BindingClickListener through
                // clickVariableId to wire clicks on its own child views.
                if(clickVariableId > 0) {
                    holder.binding.setVariable(
                        clickVariableId,
                        BindingClickListener(this, holder, item)
                    )
                }

            }
            itemLongClickListener?.also {
                holder.binding.root.setOnLongClickListener(
                    ItemLongClickListener(this, holder, item)
                )
                if(longClickVariableId > 0) {
                    holder.binding.setVariable(
                        longClickVariableId,
                        BindingLongClickListener(this, holder, item)
                    )
                }
            }
            //BR    DataBinding 绑定的数据索引
            //position  列表绑定的索引
            if (positionVariableId > 0) {
                holder.binding.setVariable(positionVariableId, position)
            }
            // Each extra entry is set as a key id and value pair on every data row, after the item
            // and click variables.
            extraVariables?.let {
                it.forEach { entry ->
                    holder.binding.setVariable(entry.key, entry.value)
                }
            }
        }
        //在 adaper 中为item 绑定自己的生命周期
        holder.binding.lifecycleOwner = holder.binding.root.findViewTreeLifecycleOwner()
    }

    final override fun onCreateViewHolder(parent : ViewGroup,  viewType :  Int):  BindingViewHolder<V> {
        // View type 999 inflates the shared load-more layout; any other type inflates the subclass
        // layout.
        val layoutId = if (viewType == 999) R.layout.base_load_more_layout
            else getItemLayoutId()
        val binding : V = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), layoutId, parent,  false)
        // Copies the parent's view-tree lifecycle owner onto the new root before the row is bound,
        // so onBindViewHolder can find it there.
        binding.root.setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner())
        return BindingViewHolder(binding)
    }

    init {
        registerAdapterDataObserver(AdapterLogObserver())
    }

    /**
     * Get the id of data item for the position. The id could be used as the id key in Recyclerview item.
     */
    final override fun getItemId(position : Int) : Long {
        // The id is the position itself, e.g. position 4 gives 4L, so it follows the row's place
        // rather than its item.
        return position.toLong()
    }

    final override fun onCurrentListChanged(previousList : MutableList<T>, currentList : MutableList<T>) {
        super.onCurrentListChanged(previousList, currentList)
        // Runs after ListAdapter has switched to the new list, so the handler sees both the
        // previous and the current list.
        diffHandler.onCurrentListChanged(previousList, currentList)
        AppLogger.log("onCurrentListChanged called")
    }


}
