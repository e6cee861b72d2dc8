package com.meltarix.davsync.davclient.model.carddav;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * The body of a CardDAV addressbook-multiget REPORT (RFC 6352).
 */
public interface AddressbookMultiGet extends Serializable<AddressbookMultiGet>
{
}
