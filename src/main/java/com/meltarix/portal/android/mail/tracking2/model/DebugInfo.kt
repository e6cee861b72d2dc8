/*
 * Carries debug entries as a map from string keys to string values.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class DebugInfo(val debugData: Map<String, String>)
