/*
 * Forwards every parsing and serializing call of the xmlobjects builder interface, unchanged and
 * with the same arguments, to one builder given at construction. Every method is final, so a
 * subclass can only choose which delegate to build in its constructor. It then behaves exactly as
 * that delegate and cannot add or alter behavior for any single call.
 */
package com.meltarix.davsync.davclient.model.builder;

import java.io.IOException;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.IObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

public abstract class DelegatingObjectBuilder<T> implements IObjectBuilder<T>
{
    /**
     * Never reassigned; it must be non-null, otherwise the first forwarded call throws
     * NullPointerException.
     */
    private final IObjectBuilder<T> mDelegate;

    public DelegatingObjectBuilder(IObjectBuilder<T> delegate)
    {
        mDelegate = delegate;
    }

    /**
     * No state is kept here, so any object tracked between the get, update and finish calls is
     * created and handled entirely by the delegate.
     */
    @Override
    public final T get(ElementDescriptor<T> caller, T reuse, ParserContext context) throws XmlObjectPullParserException
    {
        return mDelegate.get(caller, reuse, context);
    }

    @Override
    public final T update(ElementDescriptor<T> caller, T current, QualifiedName valueName, String valueText,
            ParserContext context) throws XmlObjectPullParserException
    {
        return mDelegate.update(caller, current, valueName, valueText, context);
    }

    @Override
    public final T update(ElementDescriptor<T> caller, T current, String valueText, ParserContext context)
            throws XmlObjectPullParserException
    {
        return mDelegate.update(caller, current, valueText, context);
    }

    @Override
    public final <V> T update(ElementDescriptor<T> caller, T current, ElementDescriptor<V> valueName, V value,
            ParserContext context) throws XmlObjectPullParserException
    {
        return mDelegate.update(caller, current, valueName, value, context);
    }

    @Override
    public final <V> T update(ElementDescriptor<T> caller, T current, QualifiedName anonymousChildName,
            IObjectBuilder<V> anonymousChildBuilder, V anonymousChild, ParserContext context) throws XmlObjectPullParserException
    {
        return mDelegate.update(caller, current, anonymousChildName, anonymousChildBuilder, anonymousChild, context);
    }


    @Override
    public final T finish(ElementDescriptor<T> caller, T current, ParserContext context) throws
            XmlObjectPullParserException
    {
        return mDelegate.finish(caller, current, context);
    }

    /**
     * Serialization is forwarded the same way, so a subclass writes exactly the attributes and
     * children its delegate writes.
     */
    @Override
    public final void writeAttributes(ElementDescriptor<T> caller, T object,
            XmlObjectSerializer.IXmlAttributeWriter attributeWriter,
            SerializerContext context) throws SerializerException, IOException
    {
        mDelegate.writeAttributes(caller, object, attributeWriter, context);
    }

    @Override
    public final void writeChildren(ElementDescriptor<T> caller, T object,
            XmlObjectSerializer.IXmlChildWriter childWriter,
            SerializerContext context) throws SerializerException, IOException
    {
        mDelegate.writeChildren(caller, object, childWriter, context);
    }
}
