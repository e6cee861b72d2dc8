package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of contacts from the contacts server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Contacts implements Serializable {

    private String uri;

    private List<Contact> contact = new ArrayList<Contact>();

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<Contact> getContact() {
        return contact;
    }

    public void setContact(List<Contact> contact) {
        this.contact = contact;
    }

    public void addContact(Contact add) {
        if (contact == null) {
            contact = new ArrayList<Contact>();
        }
        contact.add(add);
    }
}
