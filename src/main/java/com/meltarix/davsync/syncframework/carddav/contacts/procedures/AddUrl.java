/*
 * Appends a contact's web address to a vCard as a URL property, or does nothing when there is no
 * URI.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Url;

import ezvcard.VCard;

import java.net.URI;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to add a {@link com.meltarix.davsync.syncframework.contracts.contacts.Url} to a {@link VCard}.
 */
public final class AddUrl implements Procedure<VCard>
{
    private final Url url;


    public AddUrl(Url url)
    {
        this.url = url;
    }


    @Override
    public void process(VCard target)
    {
        URI uri = url.uri();
        if (uri != null)
        {
            // The ASCII form percent-encodes any non-ASCII characters in the URI.
            target.addUrl(uri.toASCIIString());
        }
    }
}
