/*
 * Click handler set on a row's root view, so that view is passed as both the root and the clicked
 * view.
 */
package app.list.adapter

import android.view.View

class ItemClickListener<T>(
    val adapter: BaseListAdapter<T, *>,
    val holder: BindingViewHolder<*>,
    val item: T
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemClickListener?.onItemClick(v, v, item, holder.adapterPosition)
    }
}
