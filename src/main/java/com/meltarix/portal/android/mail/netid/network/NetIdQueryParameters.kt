/*
 * Names the query parameters carried from an incoming NetID request into the follow URL; value
 * holds the literal key, for example CLAIM maps to "claims".
 */
package com.meltarix.portal.android.mail.netid.network

enum class NetIdQueryParameters(val value: String) {
    CLIENT_ID("client_id"),
    REDIRECT_URI("redirect_uri"),
    SCOPE("scope"),
    STATE("state"),
    CLAIM("claims"),
    PROMPT("prompt"),
    MAX_AGE("max_age"),
    NONCE("nonce"),
    RESPONSE_TYPE("response_type"),
    CODE_CHALLENGE("code_challenge"),
    CODE_CHALLENGE_METHOD("code_challenge_method"),
    ACR_VALUES("acr_values")
}
