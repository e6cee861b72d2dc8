package com.meltarix.davsync.davclient.model.webdav;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * Reads the responses of a sync-collection report and its new sync-token.
 */
public interface SyncMultistatusReader extends MultistatusReader
{
    String syncToken() throws IOException, ProtocolException;
}
