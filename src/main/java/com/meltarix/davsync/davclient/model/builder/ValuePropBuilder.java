/*
 * Collects parsed properties into a prop element that can also be written back as XML. get starts
 * an empty map-backed value, update stores every child whose parsed value is a Property under that
 * property's type, and finish returns the same object unchanged. The result answers lookups by
 * property type and serializes as DAV: prop with its stored properties as children.
 */
package com.meltarix.davsync.davclient.model.builder;

import com.meltarix.davsync.davclient.model.webdav.Property;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.ValueProp;
import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Builder for {@link ValueProp} objects.
 */
public final class ValuePropBuilder extends AbstractObjectBuilder<ValueProp>
{
    @Override
    public ValueProp get(ElementDescriptor<ValueProp> descriptor, ValueProp current, ParserContext context)
    {
        return new BuilderValueProp();
    }

    @Override
    public <V> ValueProp update(ElementDescriptor<ValueProp> descriptor, ValueProp current,
            ElementDescriptor<V> childDescriptor, V childValue, ParserContext context)
    {
        // Children that did not parse into a Property are skipped. A second property of the same
        // type replaces the first, because the map holds one entry per type. current must be the
        // BuilderValueProp created by get.
        if (childValue instanceof Property<?>)
        {
            ((BuilderValueProp) current).properties.put(((Property<?>) childValue).propertyType(),
                    ((Property<?>) childValue));
        }
        return current;
    }

    @Override
    public ValueProp finish(ElementDescriptor<ValueProp> descriptor, ValueProp current, ParserContext context)
    {
        return current;
    }

    private static final class BuilderValueProp implements ValueProp
    {
        /**
         * Each key is the property's own propertyType(), and propertyValue relies on this when it
         * casts the stored value to the requested type.
         */
        private final Map<PropertyType<?>, Property<?>> properties = new HashMap<>();

        @Override
        public <T> boolean hasProperty(PropertyType<T> property)
        {
            return properties.containsKey(property);
        }

        @Override
        public <T> T propertyValue(PropertyType<T> property)
        {
            // Asking for a type that was never parsed throws IllegalStateException rather than
            // returning null.
            if (!hasProperty(property))
            {
                throw new IllegalStateException(String.format("unknown property type %s", property));
            }
            return (T) properties.get(property).value();
        }

        @Override
        public QualifiedName qualifiedName()
        {
            return QualifiedName.get("DAV:", "prop");
        }

        @Override
        public Serializer<ValueProp> serializer()
        {
            return new Serializer<ValueProp>()
            {
                @Override
                public void serializeChildren(ChildWriter writer, SerializerContext context) throws IOException,
                        SerializerException
                {
                    // Properties are written in HashMap iteration order, which need not match the
                    // order they were parsed in; no attributes are written.
                    for (Property<?> property : properties.values())
                    {
                        writer.write(property, context);
                    }
                }

                @Override
                public void serializeAttributes(AttributeWriter writer, SerializerContext context)
                {

                }
            };
        }
    }
}
