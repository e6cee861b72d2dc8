/*
 * Pairs a permission string with its rationale and denied-message texts.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module.model

public class PermissionRequest(public val permission: String, public val rationale: String, public val deniedMessage: String = "")
