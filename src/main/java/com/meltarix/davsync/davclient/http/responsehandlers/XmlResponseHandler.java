package com.meltarix.davsync.davclient.http.responsehandlers;

import org.dmfs.httpessentials.client.HttpResponseHandler;

/**
 * Base of the handlers that read an XML response body.
 */
public abstract class XmlResponseHandler<T> implements HttpResponseHandler<T>
{
}
