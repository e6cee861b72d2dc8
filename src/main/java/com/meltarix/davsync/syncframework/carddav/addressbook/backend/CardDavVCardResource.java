/*
 * Exposes one multistatus Response from an addressbook report as a VCardResource. The href serves
 * as its uri, the address-data property as the parsed vCard, and getetag as its etag, each looked
 * up from the response when called.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;

import ezvcard.VCard;

import java.net.URI;

public final class CardDavVCardResource implements VCardResource
{
    private final Response response;

    public CardDavVCardResource(Response response)
    {
        this.response = response;
    }

    @Override
    public URI uri()
    {
        return response.href();
    }

    @Override
    public VCard vCard()
    {
        return response.propertyValue(DavProperties.ADDRESS_DATA);
    }

    @Override
    public String etag()
    {
        return response.propertyValue(DavProperties.GETETAG);
    }
}
