/*
 * Checks login form fields with simple yes/no tests: an address shape check, a user name check
 * that can only pass when isWebDe is set, and a non-empty password check.
 */
package com.meltarix.portal.ui.login;

import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.regex.Pattern;

public class FieldValidator {

    // loose check: local part, "@", domain with at least one dot-separated part
    private static final Pattern LOGIN_EMAIL_ADDRESS_PATTERN =
            Pattern.compile(".{1,256}\\@.{0,64}(\\..{0,25})+");

    private final boolean isWebDe;

    public FieldValidator(boolean isWebDe) {
        this.isWebDe = isWebDe;
    }

    public boolean validateEMail(String eMail) {
        return !StringUtils.isEmpty(eMail)
                && LOGIN_EMAIL_ADDRESS_PATTERN.matcher(eMail).matches();
    }

    public boolean isValidUsername(String userName) {
        return isWebDe && userName != null && !StringUtils.isEmpty(userName) &&
                !userName.contains("@");
    }

    public boolean validatePassword(String password) {
        return password != null && !StringUtils.isEmpty(password) && password.length() > 0;
    }
}
