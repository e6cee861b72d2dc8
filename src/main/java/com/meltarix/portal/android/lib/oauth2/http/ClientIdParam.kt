/*
 * Request parameter pair with key client_id and the given client id as its value.
 */
package com.meltarix.portal.android.lib.oauth2.http

import org.dmfs.oauth2.client.http.requests.parameters.DelegatingPair

public class ClientIdParam(clientId: String) : DelegatingPair<CharSequence, CharSequence>("client_id", clientId)
