/*
 * Serializer that writes nothing: attribute and child serialization are both empty, so an element
 * using it gets no attributes or children. One shared instance serves every element type through
 * instance().
 */
package com.meltarix.davsync.davclient.xml;

import java.io.IOException;

import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class NoOpSerializer<T> implements Serializer<T> {

    @SuppressWarnings("unchecked")
    public static <T> Serializer<T> instance() {
        // The unchecked cast holds because the instance never reads or writes a value of T.
        return (Serializer<T>) INSTANCE;
    }

    private static final Serializer<?> INSTANCE = new NoOpSerializer<>();

    @Override
    public void serializeAttributes(final AttributeWriter writer, final SerializerContext context) {
    }

    @Override
    public void serializeChildren(final ChildWriter writer, final SerializerContext context) throws IOException, SerializerException {
    }

}
