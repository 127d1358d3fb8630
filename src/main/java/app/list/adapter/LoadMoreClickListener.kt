/*
 * Retries the next page when the load-more row is tapped, doing nothing if the adapter has no
 * load-more host.
 */
package app.list.adapter

import android.view.View
import com.ahzy.base.arch.LoadType

class LoadMoreClickListener(val adapter: BaseListAdapter<*, *>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 重新加载下一页
        adapter.loadMoreHost?.let { loadMoreHost ->
            loadMoreHost.pagedViewModel.let { viewModel ->
                viewModel.lastPage = viewModel.currentPage
                viewModel.offset = viewModel.items.size
                viewModel.loadData(LoadType.MORE)
            }
        }
    }
}
