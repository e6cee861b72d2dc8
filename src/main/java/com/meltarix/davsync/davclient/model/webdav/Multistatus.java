package com.meltarix.davsync.davclient.model.webdav;

/**
 * The DAV:multistatus element. Its responses are read one by one through a {@link MultistatusReader}.
 */
public interface Multistatus
{
}
