/*
 * Open view model base that only forwards the Application to CommonViewModel.
 */
package com.ralveza.bspt.module.base

import android.app.Application

import com.ahzy.common.module.base.CommonViewModel

open class MYBaseViewModel(app: Application) : CommonViewModel(app)
