package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

/**
 * Where a list request takes the ETag it sends: only the one given, or the one stored in the local
 * database when none was given. Parceled by ordinal: keep the order.
 */
public enum ETagResolution {
    NONE,
    ETAG_FROM_DB_AS_FALLBACK
}
