package com.meltarix.davsync.davclient;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.methods.SafeMethod;

/**
 * The WebDAV methods beyond plain HTTP that the client sends. Both are safe and carry an XML body.
 */
public final class DavMethods
{
    public static final HttpMethod PROPFIND = new SafeMethod("PROPFIND", true);

    public static final HttpMethod REPORT = new SafeMethod("REPORT", true);


    private DavMethods()
    {
    }
}
