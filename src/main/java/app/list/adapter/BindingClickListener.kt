/*
 * Click handler given to item layouts through the click binding variable; it reports the row's
 * root view, the clicked view, the item and the position read at click time.
 */
package app.list.adapter

import android.view.View

class BindingClickListener<T>(
    val adapter: BaseListAdapter<T, *>,
    val holder: BindingViewHolder<*>,
    val item: T
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemClickListener?.onItemClick(
            holder.binding.root,
            v,
            item,
            holder.adapterPosition
        )
    }
}
