package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import android.os.Parcelable;

import com.fasterxml.jackson.databind.node.ContainerNode;

/**
 * Builds the JSON body of a RestFS request. Parcelable so that a queued operation keeps its body.
 */
public abstract class AbstractBodyBuilder implements Parcelable {

    /**
     * @return the JSON tree to send, or <code>null</code> when the request carries no body.
     */
    public abstract ContainerNode build();

    /**
     * @return how many parts a multipart (207) response to this body holds.
     */
    public abstract int getExpectedResultPartsCount();

    @Override
    public int describeContents() {
        return 0;
    }
}
