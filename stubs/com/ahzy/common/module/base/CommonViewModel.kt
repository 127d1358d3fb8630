// Stand-in for the maker's common library (com.ahzy.common): the common view model base.
package com.ahzy.common.module.base

import android.app.Application
import com.ahzy.base.arch.BaseViewModel

open class CommonViewModel(app: Application) : BaseViewModel(app)
