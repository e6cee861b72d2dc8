package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * A DAV:prop element naming the property types to return.
 */
public interface PropTypes extends Serializable<PropTypes>
{
}
