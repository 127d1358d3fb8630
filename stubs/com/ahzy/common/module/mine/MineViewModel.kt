// Stand-in for the maker's common library (com.ahzy.common): the "mine" page's view model.
package com.ahzy.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.data.bean.User
import com.ahzy.common.module.base.CommonViewModel

open class MineViewModel(app: Application) : CommonViewModel(app) {
    /** The user shown on the page; null when signed out. */
    @JvmField
    val oUser = MutableLiveData<User?>()
}
