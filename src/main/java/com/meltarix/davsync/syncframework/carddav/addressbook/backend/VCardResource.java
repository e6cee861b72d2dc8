package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import java.net.URI;

import ezvcard.VCard;

/**
 * A vCard resource on the CardDAV server: where it is, its content and its ETag.
 */
public interface VCardResource
{
    URI uri();

    VCard vCard();

    String etag();
}
