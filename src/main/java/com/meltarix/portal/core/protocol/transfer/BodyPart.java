package com.meltarix.portal.core.protocol.transfer;

/**
 * A part of a multipart body.
 */
public abstract class BodyPart implements Part {

    private Multipart parent;

    public Multipart getParent() {
        return parent;
    }

    public void setParent(Multipart parent) {
        this.parent = parent;
    }
}
