package com.meltarix.portal.core;

/**
 * Name and size (bytes) of a stored attachment, as the attachment provider reports them.
 */
public class AttachmentInfo {

    private final String name;

    private final int size;

    public AttachmentInfo(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }
}
