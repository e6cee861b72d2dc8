/*
 * Builds the POST that creates the user, sending the locale's language under the account domain
 * with the key "lang".
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.NestedKeyValueBodyBuilder;

import java.util.Locale;

public class CreateUserOperation extends UserinfoOperation {

    /** Key of the language field. */
    public static final String KEY_LANG = "lang";
    public static final String DOMAIN_ACCOUNT = "account";

    /**
     * @param locale locale whose language is sent to the server
     * @param accountId Account Id
     */
    public CreateUserOperation(final Locale locale, final AccountId accountId) {
        super(Method.POST, accountId);
        String languageCode = locale.getLanguage();
        // Locale.getLanguage gives the language code without a region, for example "de" for
        // Locale.GERMANY.
        builder().put(DOMAIN_ACCOUNT, KEY_LANG, languageCode);
    }

    @Override
    public NestedKeyValueBodyBuilder builder() {
        return mBuilder;
    }

    /**
     * Field initializers run after super(...) returns and before the constructor body, so
     * builder() already returns this instance when the constructor calls put.
     */
    final NestedKeyValueBodyBuilder mBuilder = new NestedKeyValueBodyBuilder();
}
