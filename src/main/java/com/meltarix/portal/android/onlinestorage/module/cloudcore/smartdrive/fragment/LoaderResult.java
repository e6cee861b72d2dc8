/*
 * Immutable value a loader hands to its callbacks: the resources read from a cursor, a content
 * state, the cursor itself and a display mode. Equality and hash code depend only on the resource
 * list and the content state, so two results from separate queries of identical data compare equal
 * even though each carries its own cursor.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.List;

public class LoaderResult {
    private final List<Resource> resources;
    private final ContentState contentState;
    /**
     * Cursor the resources were read from; it is null in the failure results that ResourceLoader
     * builds.
     */
    private final Cursor cursor;
    private final int displayMode;

    public LoaderResult(List<Resource> resources, ContentState contentState, Cursor cursor, int displayMode) {
        this.resources = resources;
        this.contentState = contentState;
        this.cursor = cursor;
        this.displayMode = displayMode;
    }

    public List<Resource> getResources() {
        return resources;
    }

    public ContentState getContentState() {
        return contentState;
    }

    public Cursor getCursor() {
        return cursor;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != getClass()) {
            return false;
        }

        LoaderResult that = (LoaderResult) o;

        // Compares the lists element by element in order; the cursor and display mode are ignored.
        if (!resources.equals(that.resources)) {
            return false;
        }

        return contentState == that.contentState;
    }

    /**
     * Combines the same two fields that equals compares, so equal results always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = resources.hashCode();
        result = 31 * result + contentState.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the cursor but leaves out the display mode.
        return "LoaderResult{" +
                "resources=" + resources +
                ", contentState=" + contentState +
                ", cursor=" + cursor +
                '}';
    }
}
