package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * The body of a sync-collection REPORT (RFC 6578).
 */
public interface SyncCollection extends Serializable<SyncCollection>
{
}
