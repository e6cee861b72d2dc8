/*
 * Request parameter pair sending the given legacy token under the key legacy_token.
 */
package com.meltarix.portal.android.lib.oauth2.http

import org.dmfs.oauth2.client.http.requests.parameters.DelegatingPair

public class LegacyTokenParam(legacyToken: CharSequence) : DelegatingPair<CharSequence, CharSequence>("legacy_token", legacyToken)
