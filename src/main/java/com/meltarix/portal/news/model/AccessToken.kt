package com.meltarix.portal.news.model

/**
 * The access token the news page is loaded with (sent as the Authorization header); empty when no
 * token could be fetched.
 */
data class AccessToken(val token: String)
