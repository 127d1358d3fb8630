// Stand-in for the maker's base library (com.ahzy.base): runs a request in the view model's scope.
package com.ahzy.base.arch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** The outcome of [execute]; each handler runs once the request has finished. */
class Execution<T>(private val scope: CoroutineScope, private val result: Deferred<T>) {

    fun onSuccess(handler: suspend CoroutineScope.(T) -> Unit): Execution<T> = apply {
        scope.launch { runCatching { result.await() }.onSuccess { handler(it) } }
    }

    fun onError(handler: suspend CoroutineScope.(Throwable) -> Unit): Execution<T> = apply {
        scope.launch { runCatching { result.await() }.onFailure { handler(it) } }
    }
}

fun <T> BaseViewModel.execute(block: suspend CoroutineScope.() -> T): Execution<T> =
    Execution(this, async { block() })
