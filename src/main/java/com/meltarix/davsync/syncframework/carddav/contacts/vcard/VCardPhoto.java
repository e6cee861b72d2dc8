package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.Id;

import java.net.URI;

import org.dmfs.jems.function.FragileFunction;

/**
 * The {@link Photo} entity of a vCard: the data of its PHOTO property, or, for a PHOTO given by URL, the data loaded
 * from there.
 */
public final class VCardPhoto implements Photo
{
    private final FragileFunction<URI, byte[], Exception> photoFunction;
    private final ezvcard.property.Photo photo;


    public VCardPhoto(FragileFunction<URI, byte[], Exception> photoFunction, ezvcard.property.Photo photo)
    {
        this.photoFunction = photoFunction;
        this.photo = photo;
    }


    @Override
    public byte[] imageData()
    {
        if (photo.getData() != null)
        {
            return photo.getData();
        }
        try
        {
            return photoFunction.value(URI.create(photo.getUrl()));
        }
        catch (Exception e)
        {
            throw new SyncError(String.format("Can't load photo from %s", photo.getUrl()), e);
        }
    }


    @Override
    public Id<Photo> id()
    {
        return TYPE.idOf(this);
    }
}
