/*
 * Holds numeric limits: total contacts and groups, a per-contact maximum for each kind of entry
 * and a matching per-classifier maximum for each kind. It is a plain Serializable bean with no
 * Jackson annotations, so every field shows up under its own name. Because all fields are
 * primitive ints, an unset limit reads as 0 and cannot be told apart from an explicit zero.
 */
package com.meltarix.portal.coms.rest.data;

import java.io.Serializable;

public class Quota implements Serializable {

    /**
     * Totals for the whole collection; their accessors sit at the end of the class, after the
     * per-classifier block.
     */
    private int maxContacts;
    private int maxGroups;

    /**
     * Ten limits named per contact, one per entry kind: e-mails, De-Mails, phones, mobile phones,
     * faximiles, messengers, addresses, URLs and VoIPs.
     */
    private int maxEmailsPerContact;
    private int maxDEmailsPerContact;
    private int maxPhonesPerContact;
    private int maxMobilePhonesPerContact;
    /**
     * The faximile spelling is part of the property name maxFaximilesPerContact, so changing it
     * renames the property for any serializer or caller that relies on it.
     */
    private int maxFaximilesPerContact;
    private int maxMessengersPerContact;
    private int maxAddressesPerContact;
    private int maxUrlsPerContact;
    private int maxVoipsPerContact;

    /**
     * Ten limits named per classifier, covering the same kinds in the same order as the
     * per-contact block, so each per-contact field has a per-classifier partner.
     */
    private int maxEmailsPerClassifier;
    private int maxDEmailsPerClassifier;
    private int maxPhonesPerClassifier;
    private int maxMobilePhonesPerClassifier;
    private int maxFaximilesPerClassifier;
    private int maxMessengersPerClassifier;
    private int maxAddressesPerClassifier;
    private int maxUrlsPerClassifier;
    private int maxVoipsPerClassifier;

    public int getMaxEmailsPerContact() {
        return maxEmailsPerContact;
    }

    /**
     * Setters accept any int, including negatives, without a range check.
     */
    public void setMaxEmailsPerContact(int maxEmailsPerContact) {
        this.maxEmailsPerContact = maxEmailsPerContact;
    }

    public int getMaxDEmailsPerContact() {
        return maxDEmailsPerContact;
    }

    public void setMaxDEmailsPerContact(int maxDEmailsPerContact) {
        this.maxDEmailsPerContact = maxDEmailsPerContact;
    }


    public int getMaxPhonesPerContact() {
        return maxPhonesPerContact;
    }

    public void setMaxPhonesPerContact(int maxPhonesPerContact) {
        this.maxPhonesPerContact = maxPhonesPerContact;
    }

    public int getMaxMobilePhonesPerContact() {
        return maxMobilePhonesPerContact;
    }

    public void setMaxMobilePhonesPerContact(int maxMobilePhonesPerContact) {
        this.maxMobilePhonesPerContact = maxMobilePhonesPerContact;
    }

    public int getMaxFaximilesPerContact() {
        return maxFaximilesPerContact;
    }

    public void setMaxFaximilesPerContact(int maxFaximilesPerContact) {
        this.maxFaximilesPerContact = maxFaximilesPerContact;
    }

    public int getMaxMessengersPerContact() {
        return maxMessengersPerContact;
    }

    public void setMaxMessengersPerContact(int maxMessengersPerContact) {
        this.maxMessengersPerContact = maxMessengersPerContact;
    }

    public int getMaxAddressesPerContact() {
        return maxAddressesPerContact;
    }

    public void setMaxAddressesPerContact(int maxAddressesPerContact) {
        this.maxAddressesPerContact = maxAddressesPerContact;
    }

    public int getMaxUrlsPerContact() {
        return maxUrlsPerContact;
    }

    public void setMaxUrlsPerContact(int maxUrlsPerContact) {
        this.maxUrlsPerContact = maxUrlsPerContact;
    }

    /**
     * The last per-contact pair; the per-classifier accessors that follow mirror these one for
     * one.
     */
    public int getMaxVoipsPerContact() {
        return maxVoipsPerContact;
    }

    public void setMaxVoipsPerContact(int maxVoipsPerContact) {
        this.maxVoipsPerContact = maxVoipsPerContact;
    }

    public int getMaxEmailsPerClassifier() {
        return maxEmailsPerClassifier;
    }

    public void setMaxEmailsPerClassifier(int maxEmailsPerClassifier) {
        this.maxEmailsPerClassifier = maxEmailsPerClassifier;
    }

    public int getMaxDEmailsPerClassifier() {
        return maxDEmailsPerClassifier;
    }

    public void setMaxDEmailsPerClassifier(int maxDEmailsPerClassifier) {
        this.maxDEmailsPerClassifier = maxDEmailsPerClassifier;
    }

    public int getMaxPhonesPerClassifier() {
        return maxPhonesPerClassifier;
    }

    public void setMaxPhonesPerClassifier(int maxPhonesPerClassifier) {
        this.maxPhonesPerClassifier = maxPhonesPerClassifier;
    }

    public int getMaxMobilePhonesPerClassifier() {
        return maxMobilePhonesPerClassifier;
    }

    public void setMaxMobilePhonesPerClassifier(int maxMobilePhonesPerClassifier) {
        this.maxMobilePhonesPerClassifier = maxMobilePhonesPerClassifier;
    }

    public int getMaxFaximilesPerClassifier() {
        return maxFaximilesPerClassifier;
    }

    public void setMaxFaximilesPerClassifier(int maxFaximilesPerClassifier) {
        this.maxFaximilesPerClassifier = maxFaximilesPerClassifier;
    }

    public int getMaxMessengersPerClassifier() {
        return maxMessengersPerClassifier;
    }

    public void setMaxMessengersPerClassifier(int maxMessengersPerClassifier) {
        this.maxMessengersPerClassifier = maxMessengersPerClassifier;
    }

    public int getMaxAddressesPerClassifier() {
        return maxAddressesPerClassifier;
    }

    public void setMaxAddressesPerClassifier(int maxAddressesPerClassifier) {
        this.maxAddressesPerClassifier = maxAddressesPerClassifier;
    }

    public int getMaxUrlsPerClassifier() {
        return maxUrlsPerClassifier;
    }

    public void setMaxUrlsPerClassifier(int maxUrlsPerClassifier) {
        this.maxUrlsPerClassifier = maxUrlsPerClassifier;
    }

    /**
     * The last per-classifier pair.
     */
    public int getMaxVoipsPerClassifier() {
        return maxVoipsPerClassifier;
    }

    public void setMaxVoipsPerClassifier(int maxVoipsPerClassifier) {
        this.maxVoipsPerClassifier = maxVoipsPerClassifier;
    }


    /**
     * Returns 0 when no value was ever set, like every other getter here.
     */
    public int getMaxContacts() {
        return maxContacts;
    }

    public void setMaxContacts(int maxContacts) {
        this.maxContacts = maxContacts;
    }

    public int getMaxGroups() {
        return maxGroups;
    }

    public void setMaxGroups(int maxGroups) {
        this.maxGroups = maxGroups;
    }


}
