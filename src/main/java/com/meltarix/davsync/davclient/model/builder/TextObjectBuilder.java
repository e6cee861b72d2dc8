/*
 * Turns the text content of an element into a value by passing it to the function given at
 * construction. The previous value is discarded, so each text callback replaces the result with a
 * freshly generated one.
 */
package com.meltarix.davsync.davclient.model.builder;

import org.dmfs.jems.function.Function;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;

/**
 * IObjectBuilder implementation that creates an object on the text value with a given function.
 */
public final class TextObjectBuilder<T> extends AbstractObjectBuilder<T>
{
    private final Function<String, ? extends T> generatorFunction;

    public TextObjectBuilder(Function<String, ? extends T> generatorFunction)
    {
        this.generatorFunction = generatorFunction;
    }

    @Override
    public T update(ElementDescriptor<T> caller, T current, String valueText, ParserContext context)
    {
        return generatorFunction.value(valueText);
    }
}
