/*
 * Wraps a property whose text is a color, keeping the raw string and turning it into an opaque
 * ARGB integer each time the value is read. The type object supplies the element name and writes
 * the value back, so serialization emits the parsed integer rather than the stored string.
 */
package com.meltarix.davsync.davclient.model.caldav;

import android.graphics.Color;

import com.meltarix.davsync.davclient.model.webdav.Property;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * An implementation of a color property, that parses the text value into a color value.
 */
public final class ColorProperty implements Property<Integer>
{
    private final PropertyType<Integer> type;
    private final String stringValue;

    public ColorProperty(PropertyType<Integer> type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    @Override
    public PropertyType<Integer> propertyType()
    {
        return type;
    }

    /**
     * Parses the color with {@link Color#parseColor(String)} and ors the result with 0xff000000, so the alpha channel
     * is always fully opaque.
     */
    @Override
    public Integer value()
    {
        // Parsing runs on every call and is not cached, and a string that Color.parseColor rejects
        // makes each call throw IllegalArgumentException. For example, #80FF0000 parses to
        // 0x80FF0000 and becomes 0xFFFF0000 after the OR.
        return Color.parseColor(stringValue) | 0xff000000;
    }

    @Override
    public QualifiedName qualifiedName()
    {
        return type.qualifiedName();
    }

    @Override
    public Serializer<Property<Integer>> serializer()
    {
        return new Serializer<Property<Integer>>()
        {
            @Override
            public void serializeChildren(ChildWriter writer, SerializerContext context) throws IOException,
                    SerializerException
            {
                // value() is called here, so an unparsable color string makes serialization fail
                // with the same exception.
                type.serializeValue(writer, value(), context);
            }

            @Override
            public void serializeAttributes(AttributeWriter writer, SerializerContext context)
            {

            }
        };
    }
}
