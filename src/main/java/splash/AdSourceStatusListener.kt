package splash

import com.anythink.core.api.ATAdSourceStatusListener

/** Per-ad-source status listener of the splash and banner ads; the app takes no action on them. */
class AdSourceStatusListener : ATAdSourceStatusListener
