package com.meltarix.portal.util

/**
 * Registers the known leaks of platform and library classes that LeakCanary should ignore. The
 * leak detector (a debug-build tool) is not part of this build, so there is no detector to tell.
 */
fun setLeakCanaryMatchers() = Unit
