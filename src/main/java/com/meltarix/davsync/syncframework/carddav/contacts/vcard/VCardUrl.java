package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.model.Id;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A {@link Url} entity read from a URL property of a vCard; a value that is no valid URI gives {@code null}.
 */
public final class VCardUrl implements Url
{
    private final ezvcard.property.Url url;


    public VCardUrl(ezvcard.property.Url url)
    {
        this.url = url;
    }


    @Override
    public URI uri()
    {
        try
        {
            return url.getValue() == null ? null : new URI(url.getValue().trim());
        }
        catch (URISyntaxException e)
        {
            return null;
        }
    }


    @Override
    public Id<Url> id()
    {
        return TYPE.idOf(this);
    }
}
