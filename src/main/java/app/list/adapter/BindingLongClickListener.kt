/*
 * Long-click handler given to item layouts through the long-click binding variable; it reads the
 * adapter's listener and position but always returns false.
 */
package app.list.adapter

import android.view.View

class BindingLongClickListener<T>(
    val adapter: BaseListAdapter<T, *>,
    val holder: BindingViewHolder<*>,
    val item: T
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (adapter.itemLongClickListener != null) {
            holder.binding.root
            holder.adapterPosition
        }
        // 长按事件不被消费
        return false
    }
}
