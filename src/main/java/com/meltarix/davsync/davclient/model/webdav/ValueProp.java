package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * A DAV:prop element holding property values.
 */
public interface ValueProp extends Serializable<ValueProp>
{
    <T> boolean hasProperty(PropertyType<T> property);

    <T> T propertyValue(PropertyType<T> property);
}
