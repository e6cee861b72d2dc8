package com.meltarix.portal.coms.rest.data;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * A contact's postal address on the contacts server.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Address extends BaseCEP {

    private String street;

    private String postalCode;

    private String city;

    private String country;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
