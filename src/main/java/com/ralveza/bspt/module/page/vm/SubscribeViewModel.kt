/*
 * Subclasses MineViewModel without adding or overriding anything, so it behaves identically.
 */
package com.ralveza.bspt.module.page.vm

import android.app.Application
import com.ahzy.common.module.mine.MineViewModel

class SubscribeViewModel(
    app: Application,
) : MineViewModel(app)
