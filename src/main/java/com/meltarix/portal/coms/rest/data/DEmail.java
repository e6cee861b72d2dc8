/*
 * Holds a De-Mail address entry as a BaseCEP, so that DEmails can list it. Besides the value it
 * carries a domain, a certificate URI and a MaxAuth level, and Jackson omits whichever of these
 * are null.
 */
package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * A De-Mail (secure e-mail) address of a contact.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DEmail extends BaseCEP {


    /**
     * Two levels, NORMAL and HIGH; a null maxAuth means unset and is dropped from the JSON.
     */
    public enum MaxAuth {
        NORMAL, HIGH
    }

    private String value;

	private String domain;

    private String certificateUri;

    private MaxAuth maxAuth;


    public DEmail() {
        super();
    }

    /**
     * Sets only the address and the classifier; domain, certificate URI and maxAuth stay null
     * until they are set.
     */
    public DEmail(String email, Classifier classifier) {
        this.value = email;
        setClassifier(classifier);

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public MaxAuth getMaxAuth() {
        return maxAuth;
    }


    public void setMaxAuth(MaxAuth auth) {
        maxAuth = auth;
    }

    /**
     * @return the URI of the referenced certificate.
     */
    public String getCertificateUri() {
        return certificateUri;
    }

    /**
     * @param certificateId the URI of the referenced certificate.
     */
    public void setCertificateUri(String certificateId) {
        // The parameter is named as an id but is stored as the certificate URI.
        this.certificateUri = certificateId;
    }

}
