/*
 * Holds a PacExposer together with the ScopeResolver that goes with it.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer

data class PacsAndResolver(val pacExposer: PacExposer, val scopeResolver: ScopeResolver)
