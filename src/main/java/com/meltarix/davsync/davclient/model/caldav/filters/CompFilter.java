/*
 * Builds a CalDAV comp-filter element in the caldav namespace. The component name is written as
 * the name attribute, and each nested SubFilter is written as a child through the ChildWriter. The
 * instance is its own Serializer, so serializer() returns this, and serialization reads only the
 * fields fixed at construction.
 */
package com.meltarix.davsync.davclient.model.caldav.filters;

import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Implementation for {@code comp-filter} elements.
 *
 * The child elements are serialized in the order they were given.
 */
public final class CompFilter implements SubFilter, Serializer<Object> {

    private static final QualifiedName NAME = QualifiedName.get("name");
    
    private final String comp;
    /**
     * This array is empty when the object is built with the one-argument constructor, so the
     * element is then written with no children.
     */
    private final SubFilter[] subFilters;

    public CompFilter(String comp) {
        // Passing false skips the clone, because the empty varargs array here is created by this
        // call and is reachable from nowhere else.
        this(comp, false);
    }

    public CompFilter(String comp, SubFilter ... subFilters) {
        // The caller's varargs array is cloned so that changing it afterwards does not alter what
        // gets serialized; the clone is shallow, so the SubFilter objects themselves are shared.
        this(comp, true, subFilters);
    }

    private CompFilter(String comp, boolean cloneFilters, SubFilter ... subFilters) {
        this.comp = comp;
        this.subFilters = cloneFilters ? subFilters.clone() : subFilters;
    }

    @Override
    public QualifiedName qualifiedName() {
        return QualifiedName.get("urn:ietf:params:xml:ns:caldav", "comp-filter");
    }

    @Override
    public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext context)
            throws IOException, SerializerException {
        attributeWriter.writeAttribute(NAME, comp, context);
    }

    @Override
    public void serializeChildren(ChildWriter childWriter, SerializerContext context)
            throws IOException, SerializerException {
        for (SubFilter subFilter : subFilters) {
            childWriter.write(subFilter, context);
        }
    }

    @Override
    public Serializer<Object> serializer() {
        return this;
    }
}
