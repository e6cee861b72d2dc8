/*
 * Wraps a QualifiedName as a ResourceType value object. Equality, hash code and string form all
 * come from that name, so instances with equal names are equal and act as the same key in
 * hash-based collections.
 */
package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.xmlobjects.QualifiedName;

/**
 * Default basic implementation for {@link ResourceType}.
 *
 */
public final class BasicResourceType implements ResourceType {

    private final QualifiedName qualifiedName;

    public BasicResourceType(QualifiedName qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    @Override
    public QualifiedName qualifiedName() {
        return qualifiedName;
    }

    @Override
    public int hashCode() {
        return qualifiedName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Only another BasicResourceType can be equal; a different ResourceType implementation
        // with the same name compares unequal.
        return (obj instanceof BasicResourceType) && qualifiedName.equals(((BasicResourceType) obj).qualifiedName);
    }

    @Override
    public String toString() {
        return qualifiedName.toString();
    }
}
