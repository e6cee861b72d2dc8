/*
 * Base type for the actions the UI hands to NetIdActivity.execute.
 */
package com.meltarix.portal.android.mail.netid.ui

sealed class NetIdSideEffect
