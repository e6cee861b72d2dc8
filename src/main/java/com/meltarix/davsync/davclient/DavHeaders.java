package com.meltarix.davsync.davclient;

import com.meltarix.davsync.davclient.http.headers.PlainStringHeaderConverter;
import com.meltarix.davsync.davclient.model.webdav.Depth;

import org.dmfs.httpessentials.headers.BasicSingletonHeaderType;
import org.dmfs.httpessentials.headers.SingletonHeaderType;
import org.dmfs.httpessentials.typedentity.EntityConverter;

/**
 * The WebDAV and conditional request headers the client reads and writes.
 */
public final class DavHeaders
{
    public static final SingletonHeaderType<Depth> DEPTH = new BasicSingletonHeaderType<>("Depth", new EntityConverter<Depth>()
    {
        @Override
        public Depth value(String headerValue)
        {
            for (Depth depth : Depth.values())
            {
                if (depth.toString().equalsIgnoreCase(headerValue.trim()))
                {
                    return depth;
                }
            }
            throw new IllegalArgumentException(String.format("Invalid Depth %s", headerValue));
        }


        @Override
        public String valueString(Depth depth)
        {
            return depth.toString();
        }
    });

    public static final SingletonHeaderType<String> ETAG = new BasicSingletonHeaderType<>("ETag", new PlainStringHeaderConverter());

    public static final SingletonHeaderType<String> IF_MATCH = new BasicSingletonHeaderType<>("If-Match", new PlainStringHeaderConverter());

    public static final SingletonHeaderType<String> IF_NONE_MATCH = new BasicSingletonHeaderType<>("If-None-Match", new PlainStringHeaderConverter());


    private DavHeaders()
    {
    }
}
