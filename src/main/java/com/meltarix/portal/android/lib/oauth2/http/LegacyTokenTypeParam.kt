/*
 * Parameter pair putting the legacy token type under the key token_type, not legacy_token_type.
 */
package com.meltarix.portal.android.lib.oauth2.http

import org.dmfs.oauth2.client.http.requests.parameters.DelegatingPair

public class LegacyTokenTypeParam(legacyTokenType: CharSequence) : DelegatingPair<CharSequence, CharSequence>("token_type", legacyTokenType)
