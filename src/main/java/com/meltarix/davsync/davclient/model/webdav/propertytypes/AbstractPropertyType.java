/*
 * Base for property types that holds the qualified name given at construction and returns it
 * unchanged; every subclass gets a no-op serializer, and both accessors are final, so subclasses
 * cannot replace them.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.xml.NoOpSerializer;
import com.meltarix.davsync.davclient.xml.Serializer;

import org.dmfs.xmlobjects.QualifiedName;

public abstract class AbstractPropertyType<T> implements PropertyType<T>
{

	private final QualifiedName qualifiedName;


	public AbstractPropertyType(QualifiedName qualifiedName)
	{
		this.qualifiedName = qualifiedName;
	}


	@Override
	public final QualifiedName qualifiedName()
	{
		return this.qualifiedName;
	}


	@Override
	public final Serializer<PropertyType<T>> serializer()
	{
		return NoOpSerializer.instance();
	}

}
