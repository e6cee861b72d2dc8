package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.model.Id;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * The photo of a contact: the full-size photo behind the row's photo URI, or else the thumbnail in the data row.
 */
public final class AndroidPhoto implements Photo
{
    private final RowDataSnapshot<Data> row;
    private final Function<Uri, Optional<AssetFileDescriptor>> photoFile;


    public AndroidPhoto(RowDataSnapshot<Data> row, Function<Uri, Optional<AssetFileDescriptor>> photoFile)
    {
        this.row = row;
        this.photoFile = photoFile;
    }


    @Override
    public byte[] imageData()
    {
        Optional<Uri> photoUri = row.data("photo_uri", Uri::parse);
        if (photoUri.isPresent())
        {
            Optional<AssetFileDescriptor> file = photoFile.value(photoUri.value());
            if (file.isPresent())
            {
                try (AssetFileDescriptor descriptor = file.value(); InputStream in = descriptor.createInputStream())
                {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) >= 0)
                    {
                        out.write(buffer, 0, read);
                    }
                    return out.toByteArray();
                }
                catch (IOException e)
                {
                    // fall back to the thumbnail
                }
            }
        }
        // blobs are read as ISO-8859-1 strings
        Optional<byte[]> thumbnail = row.data(CommonDataKinds.Photo.PHOTO, value -> value.getBytes(StandardCharsets.ISO_8859_1));
        return thumbnail.isPresent() ? thumbnail.value() : new byte[0];
    }


    @Override
    public Id<Photo> id()
    {
        return TYPE.idOf(this);
    }
}
