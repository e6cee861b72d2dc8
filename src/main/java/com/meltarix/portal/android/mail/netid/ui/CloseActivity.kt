/*
 * A NetIdSideEffect singleton with no data, so every use of it refers to the same instance.
 */
package com.meltarix.portal.android.mail.netid.ui

object CloseActivity : NetIdSideEffect()
