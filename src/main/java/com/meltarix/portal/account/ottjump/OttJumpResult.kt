/*
 * Outcome of a jump lookup: either the resolved URL or an error that carries no details.
 */
package com.meltarix.portal.account.ottjump

sealed interface OttJumpResult {
    data class Success(val url: String) : OttJumpResult
    object Error : OttJumpResult
}
