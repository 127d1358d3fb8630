/*
 * Registers bare shadows for TabHost and TabHost.TabSpec; with no @Implementation methods in them,
 * every call reaches the real Android classes.
 */
package com.ralveza.bspt

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Robolectric's own TabHost shadow keeps its tabs to itself and never fills the TabWidget; these
 * empty shadows (robolectric.properties) let the real TabHost run, as on a device.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class RealTabSpec
