/*
 * Holds one community entry: a community name, an external id, a revision string and a profile
 * URI, together with the owner data from OwnerDependable. Jackson omits null fields.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CommunityInfo extends OwnerDependable {
    private Long id;
    private String revision;
    private String externalId;
    private String communityName;
    private String profileURI;

    /**
     * The id is ignored by Jackson and serves only inside the app.
     */
    @JsonIgnore
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * Unlike Addressbook's Integer revision, this revision is a String and has no default, so it
     * stays null until set.
     */
    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getProfileURI() {
        return profileURI;
    }

    public void setProfileURI(String profileURI) {
        this.profileURI = profileURI;
    }
}
