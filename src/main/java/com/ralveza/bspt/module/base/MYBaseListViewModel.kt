/*
 * Paged list view model base that adds nothing to PagedListViewModel.
 */
package com.ralveza.bspt.module.base

import android.app.Application

import com.ahzy.base.arch.list.PagedListViewModel

abstract class MYBaseListViewModel<T : Any>(app: Application) : PagedListViewModel<T>(app)
