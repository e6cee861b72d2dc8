package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

/**
 * What a resource list shows while its folder is read from the database and refreshed from the
 * server.
 */
public enum ContentState {
    /** The database is being read; nothing is known yet. */
    LOADING_FROM_DB,
    /** The database had nothing, the server is being asked. */
    REFRESH_FROM_SERVER,
    /** There are resources to show. */
    HAS_CONTENT,
    /** The folder is known to be empty. */
    EMPTY,
    /** Neither database nor server gave a result. */
    FAILURE
}
