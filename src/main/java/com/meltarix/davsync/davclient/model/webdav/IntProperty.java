/*
 * Holds an integer property as the raw string it was built from and converts it only when the
 * value is requested. value() parses the string on each call. The serializer it hands out calls
 * value() and passes the result to the property type's serializeValue. A string that is not a
 * valid int therefore surfaces as a NumberFormatException at read or write time, not at
 * construction.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * An integer property whose value is parsed from a string each time it is requested.
 */
public final class IntProperty implements Property<Integer> {

    private final PropertyType<Integer> type;
    private final String stringValue;

    public IntProperty(PropertyType<Integer> type, String stringValue) {
        this.type = type;
        this.stringValue = stringValue;
    }

    @Override
    public PropertyType<Integer> propertyType() {
        return type;
    }

    @Override
    public Integer value() {
        // Integer.parseInt accepts an optional sign followed by decimal digits: "42" yields 42,
        // while "4.2", " 42", null or a number outside the int range throws NumberFormatException.
        return Integer.parseInt(stringValue);
    }

    @Override
    public QualifiedName qualifiedName() {
        return type.qualifiedName();
    }

    @Override
    public Serializer<Property<Integer>> serializer() {
        // Each call creates a new anonymous serializer bound to this instance, and it re-parses
        // the string when it writes.
        return new Serializer<Property<Integer>>() {
            @Override
            public void serializeChildren(ChildWriter childWriter, SerializerContext context)
                    throws IOException, SerializerException {
                type.serializeValue(childWriter, value(), context);
            }

            @Override
            public void serializeAttributes(AttributeWriter attributeWriter,
                    SerializerContext context) {
                // no attributes here
            }
        };
    }
}
