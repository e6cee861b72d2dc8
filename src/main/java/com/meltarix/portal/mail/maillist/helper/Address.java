package com.meltarix.portal.mail.maillist.helper;

import android.text.TextUtils;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;

import java.util.ArrayList;
import java.util.List;

/**
 * A mail address with its optional display name (personal part), as written in the From, To and Cc
 * headers: "Name <user@example.org>".
 */
public class Address {

    private String mAddress;

    private String mPersonal;

    public Address(String address, String personal) {
        mAddress = address;
        mPersonal = TextUtils.isEmpty(personal) ? null : personal.trim();
    }

    public Address(String address) {
        this(address, null);
    }

    public String getAddress() {
        return mAddress;
    }

    public String getPersonal() {
        return mPersonal;
    }

    /**
     * Parses a comma separated list of addresses that is not MIME encoded; entries without an
     * address part are skipped, and null or empty input gives an empty array.
     */
    public static Address[] parseUnencoded(String addressList) {
        List<Address> addresses = new ArrayList<>();
        if (!TextUtils.isEmpty(addressList)) {
            for (Rfc822Token token : Rfc822Tokenizer.tokenize(addressList)) {
                String address = token.getAddress();
                if (!TextUtils.isEmpty(address)) {
                    addresses.add(new Address(address, token.getName()));
                }
            }
        }
        return addresses.toArray(new Address[0]);
    }

    /**
     * The addresses in header form, separated by ", "; null for null.
     */
    public static String toString(Address[] addresses) {
        if (addresses == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < addresses.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(addresses[i].toString());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        if (mPersonal != null) {
            return Utility.quoteAtoms(mPersonal) + " <" + mAddress + ">";
        }
        return mAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address)) {
            return false;
        }
        Address other = (Address) o;
        return TextUtils.equals(mAddress, other.mAddress) && TextUtils.equals(mPersonal, other.mPersonal);
    }

    @Override
    public int hashCode() {
        return (mAddress == null ? 0 : mAddress.hashCode()) * 31 + (mPersonal == null ? 0 : mPersonal.hashCode());
    }
}
