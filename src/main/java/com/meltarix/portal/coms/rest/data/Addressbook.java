/*
 * Holds one address book owned through OwnerDependable, with its own URI and the URIs of its
 * contacts and groups. Jackson omits null fields when serializing. The id, revision and
 * uasAccountId getters carry @JsonIgnore, so Jackson ignores those properties.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Addressbook extends OwnerDependable implements Serializable {

    Long id;
    String uasAccountId;
    String uri;
    String contactsUri;
    String groupsUri;
    Integer revision;

    public Addressbook() {
    }

    @JsonIgnore
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getContactsUri() {
        return contactsUri;
    }

    public void setContactsUri(String contactsUri) {
        this.contactsUri = contactsUri;
    }

    public String getGroupsUri() {
        return groupsUri;
    }

    public void setGroupsUri(String groupsUri) {
        this.groupsUri = groupsUri;
    }

    @JsonIgnore
    public Integer getRevision() {
        // A null revision reads as 1: new Addressbook().getRevision() returns 1 while the field
        // itself stays null.
        return revision != null ? revision : 1;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    @JsonIgnore
    public String getUasAccountId() {
        return uasAccountId;
    }

    public void setUasAccountId(String uasAccountId) {
        this.uasAccountId = uasAccountId;
    }

}
