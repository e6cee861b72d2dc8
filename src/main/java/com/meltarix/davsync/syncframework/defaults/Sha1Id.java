package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Type;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A {@link HashId} made of the hex SHA-1 of a kind, the type name and the given strings. Each part is written with its
 * length, so different splits of the same characters give different hashes.
 */
public final class Sha1Id implements HashId
{
    private final String kind;
    private final Type<?> type;
    private final Iterable<String> parts;
    private String hash;


    public Sha1Id(String kind, Type<?> type, Iterable<String> parts)
    {
        this.kind = kind;
        this.type = type;
        this.parts = parts;
    }


    @Override
    public String toString()
    {
        if (hash == null)
        {
            try
            {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                update(digest, kind);
                update(digest, type.toString());
                for (String part : parts)
                {
                    update(digest, part);
                }
                StringBuilder result = new StringBuilder(40);
                for (byte b : digest.digest())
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
        return hash;
    }


    private static void update(MessageDigest digest, String part)
    {
        byte[] bytes = part.getBytes(StandardCharsets.UTF_8);
        digest.update(Integer.toString(bytes.length).getBytes(StandardCharsets.UTF_8));
        digest.update((byte) ':');
        digest.update(bytes);
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof HashId && toString().equals(o.toString());
    }


    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }
}
