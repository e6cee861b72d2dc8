/*
 * Declares a marker annotation with no members, kept only in source.
 */
package com.meltarix.portal.ui.hostactivity

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class BurgerOrBackArrowState
