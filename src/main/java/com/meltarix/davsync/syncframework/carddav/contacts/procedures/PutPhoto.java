/*
 * Replaces any photos on a vCard with the contact's photo.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Photo;

import ezvcard.VCard;
import ezvcard.parameter.ImageType;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to set the photo of a {@link VCard}.
 */
public final class PutPhoto implements Procedure<VCard>
{
    private final Photo photo;


    public PutPhoto(Photo photo)
    {
        this.photo = photo;
    }


    @Override
    public void process(VCard target)
    {
        // Removing first leaves exactly one PHOTO after the call, and the data is always labelled
        // JPEG.
        target.removeProperties(ezvcard.property.Photo.class);
        target.addPhoto(new ezvcard.property.Photo(photo.imageData(), ImageType.JPEG));
    }
}
