package com.meltarix.davsync.syncframework.defaults;

import android.provider.ContactsContract;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.dmfs.android.contentpal.RowDataSnapshot;

/**
 * The hex SHA-1 of the photo in a photo data row (empty without a photo). Stored in the row, it tells whether the photo
 * changed since the last sync.
 */
public final class PhotoHash implements CharSequence
{
    private final RowDataSnapshot<ContactsContract.Data> values;
    private String hash;


    public PhotoHash(RowDataSnapshot<ContactsContract.Data> values)
    {
        this.values = values;
    }


    @Override
    public String toString()
    {
        if (hash == null)
        {
            if (!values.data(ContactsContract.CommonDataKinds.Photo.PHOTO, value -> value).isPresent())
            {
                hash = "";
            }
            else
            {
                try
                {
                    // blobs are read as ISO-8859-1 strings
                    byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                            values.data(ContactsContract.CommonDataKinds.Photo.PHOTO, value -> value).value().getBytes(StandardCharsets.ISO_8859_1));
                    StringBuilder result = new StringBuilder(40);
                    for (byte b : digest)
                    {
                        result.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
                    }
                    hash = result.toString();
                }
                catch (NoSuchAlgorithmException e)
                {
                    throw new IllegalStateException("SHA-1 not available", e);
                }
            }
        }
        return hash;
    }


    @Override
    public int length()
    {
        return toString().length();
    }


    @Override
    public char charAt(int index)
    {
        return toString().charAt(index);
    }


    @Override
    public CharSequence subSequence(int start, int end)
    {
        return toString().subSequence(start, end);
    }
}
