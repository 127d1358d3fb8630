/*
 * A stateless callback that takes no arguments and does nothing.
 */
package com.ralveza.bspt.module.page.fragment

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
