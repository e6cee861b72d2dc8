/*
 * Pairs a ContentProviderOperation with a label and the result it should produce, so a caller
 * applying a batch can check each ContentProviderResult. The four-argument constructor checks
 * result.count against an inclusive range. The two-argument constructor only requires a returned
 * URI.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;

public class ContentProviderOperationWrapper {

    final String comment;
    final ContentProviderOperation operation;

    // TODO use 'expectedCount' instead (or in addition) to check
    // if number of results matches the expected number
    public int expectedMin, expectedMax;

    // batches and bulk inserts have no count, only URI...
    boolean expectUri;

    /**
     * Both bounds are inclusive: min 1 and max 1 accept only a count of exactly 1.
     */
    public ContentProviderOperationWrapper(String comment, ContentProviderOperation operation, int expectMin, int expectMax) {
        expectedMax = Integer.MAX_VALUE;
        expectedMin = Integer.MIN_VALUE;
        expectUri = false;
        this.comment = comment;
        this.operation = operation;
        this.expectedMin = expectMin;
        this.expectedMax = expectMax;
    }

    /**
     * URI mode: the count bounds stay at the int extremes and are not consulted.
     */
    public ContentProviderOperationWrapper(String comment, ContentProviderOperation operation) {
        expectedMax = Integer.MAX_VALUE;
        expectedMin = Integer.MIN_VALUE;
        this.comment = comment;
        this.operation = operation;
        expectUri = true;
    }

    /**
     * In count mode, min 0 and max 5 accept counts 0 to 5 and reject 6. In URI mode, any non-null
     * uri passes.
     */
    public boolean isExpectedResult(ContentProviderResult result) {
        if (expectUri)
            return result.uri == null ? false : true;
        else
            return result.count < expectedMin || result.count > expectedMax ? false : true;
    }

    public ContentProviderOperation getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        return comment + " [" + operation + "]";
    }

    public boolean deletedSomething(ContentProviderResult result) {
        // The decision rests on the label: one starting with "delete" in any case, plus a positive
        // count. It does not depend on the mode.
        return comment != null && comment.toUpperCase().startsWith("DELETE") && result.count > 0;
    }
}
