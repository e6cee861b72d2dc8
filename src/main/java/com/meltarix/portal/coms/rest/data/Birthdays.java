/*
 * Splits contacts into a missed and a next Contacts collection alongside a URI, with null fields
 * left out of the JSON.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Birthdays implements Serializable {

    private Contacts missed;
    private Contacts next;
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Contacts getMissed() {
        return missed;
    }

    public void setMissed(Contacts missed) {
        this.missed = missed;
    }

    /**
     * Creates the Contacts container on the first add, so a Birthdays with no missed contacts
     * serializes without that field; after setMissed(null), the next add starts a fresh container.
     */
    public void addMissed(Contact c) {
        if (this.missed == null) {
            this.missed = new Contacts();
        }
        this.missed.addContact(c);
    }

    public Contacts getNext() {
        return next;
    }

    public void setNext(Contacts next) {
        this.next = next;
    }

    /**
     * Same lazy creation as addMissed, for the next collection.
     */
    public void addNext(Contact c) {
        if (this.next == null) {
            this.next = new Contacts();
        }
        this.next.addContact(c);
    }
}
