package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * A contact on the contacts server: name, organisation, note, photo link, birthday and its
 * addresses, e-mail addresses, phone numbers (landline, mobile, fax, VoIP), web addresses and
 * messenger ids.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Contact implements Serializable {

    public enum Salutation {
        UNKNOWN, MR, MRS
    }
    private String uri;
    private Salutation salutation;
    private String title;
    private String firstName;
    private String name;
    private String shortName;
    private String company;
    private String position;
    private String comment;
    private String picture;
    private Date birthday;
    private Addresses addresses;
    private Emails emails;
    private Phones phones;
    private Phones mobilePhones;
    private Phones faximiles;
    private Phones voips;
    private Urls urls;
    private Messengers messengers;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Salutation getSalutation() {
        return salutation;
    }

    public void setSalutation(Salutation salutation) {
        this.salutation = salutation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Addresses getAddresses() {
        return addresses;
    }

    public void setAddresses(Addresses addresses) {
        this.addresses = addresses;
    }

    public Emails getEmails() {
        return emails;
    }

    public void setEmails(Emails emails) {
        this.emails = emails;
    }

    public Phones getPhones() {
        return phones;
    }

    public void setPhones(Phones phones) {
        this.phones = phones;
    }

    public Phones getMobilePhones() {
        return mobilePhones;
    }

    public void setMobilePhones(Phones mobilePhones) {
        this.mobilePhones = mobilePhones;
    }

    public Phones getFaximiles() {
        return faximiles;
    }

    public void setFaximiles(Phones faximiles) {
        this.faximiles = faximiles;
    }

    public Phones getVoips() {
        return voips;
    }

    public void setVoips(Phones voips) {
        this.voips = voips;
    }

    public Urls getUrls() {
        return urls;
    }

    public void setUrls(Urls urls) {
        this.urls = urls;
    }

    public Messengers getMessengers() {
        return messengers;
    }

    public void setMessengers(Messengers messengers) {
        this.messengers = messengers;
    }
}
