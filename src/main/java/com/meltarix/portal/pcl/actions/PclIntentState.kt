/*
 * Holds the values PclIntentHelper computes for an action to copy into its launch intent.
 */
package com.meltarix.portal.pcl.actions

data class PclIntentState(val doNotOpenTab: String, val flag: Int, val campaign: String?,
                          val action: String, val pclId: String?, val queryParamNames: Set<String>) {
}
