/*
 * Long-click handler set on a row's root view; it returns false in every case, so the press counts
 * as unhandled.
 */
package app.list.adapter

import android.view.View

class ItemLongClickListener<T>(
    val adapter: BaseListAdapter<T, *>,
    val holder: BindingViewHolder<*>,
    val item: T
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (adapter.itemLongClickListener != null) {
            holder.adapterPosition
        }
        // 长按事件不被消费
        return false
    }
}
