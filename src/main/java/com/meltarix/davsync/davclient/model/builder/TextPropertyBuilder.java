package com.meltarix.davsync.davclient.model.builder;

import com.meltarix.davsync.davclient.model.webdav.BasicProperty;
import com.meltarix.davsync.davclient.model.webdav.Property;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;

import org.dmfs.jems.function.Function;

/**
 * IObjectBuilder implementation that creates a {@link Property} object by feeding the string inside the value element into a given {@link Function} to
 * update the value.
 */
public final class TextPropertyBuilder<T> extends DelegatingObjectBuilder<Property<T>>
{
    /**
     * Wraps the parsed text in a BasicProperty of the given type; for example, text "42" with a
     * parse function that reads integers yields a property of that type holding 42.
     */
    public TextPropertyBuilder(PropertyType<T> type, Function<String, ? extends T> parseFunction)
    {
        super(new TextObjectBuilder<Property<T>>(text -> new BasicProperty<>(type, parseFunction.value(text))));
    }
}
