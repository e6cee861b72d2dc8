package com.meltarix.davsync.davclient;

import java.io.IOException;
import java.io.OutputStream;

import ezvcard.Ezvcard;
import ezvcard.VCard;

import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StructuredMediaType;

/**
 * A vCard as the content of a CardDAV resource, written in the vCard's own version.
 */
public final class VCardContent implements StreamableContent
{
    public static final MediaType MEDIA_TYPE = new StructuredMediaType("text", "vcard");

    private final VCard vCard;


    public VCardContent(VCard vCard)
    {
        this.vCard = vCard;
    }


    @Override
    public MediaType contentType()
    {
        return new StructuredMediaType("text", "vcard", "UTF-8");
    }


    @Override
    public void writeTo(OutputStream outputStream) throws IOException
    {
        Ezvcard.write(vCard).version(vCard.getVersion()).go(outputStream);
    }
}
