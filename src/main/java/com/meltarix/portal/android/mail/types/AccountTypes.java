package com.meltarix.portal.android.mail.types;

/**
 * Default values for the accounts.
 */
public class AccountTypes {
    /**
     * Prevents plain instantiation.
     */
    private AccountTypes() {
    }

    /**
     * Id of the unified account.
     */
    public static final long UNIFIED_ACCOUNT_ID = -100;

    /**
     * Invalid value for the account id.
     */
    public static final long ACCOUNT_ID_INVALID = -333;

    /**
     * UID of the unified account.
     */
    public static final String UNIFIED_ACCOUNT_UID = "com.meltarix.portal.ui.database.MailProvider.unified_account";
}
