/*
 * Keeps two per-account integer flags, an advertisement status and a pay-mail status, in the
 * private SharedPreferences file named by PAY_MAIL_PREFS, and answers upselling questions from
 * them. Each flag is stored under a key built from the account UUID, and is mirrored in an
 * in-memory map so that repeated reads skip the preferences lookup. Setters write the map first
 * and then apply the value to preferences, while getters fill the map on a miss. The customer
 * checks walk every account from Preferences, and the upselling checks combine the pay-mail flag
 * with brand numbers from the account and from BrandHelper.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.brand.BrandHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class PayMailManager {
    private static final String PAY_MAIL_PREFS = "AndroidMail.Paymail";
    private final Context context;
    /**
     * Memoizes advertisement statuses by full preference key (for example "ad_free_abc" for UUID
     * "abc"), so a read never hits SharedPreferences twice for the same key until the map is
     * cleared.
     */
    private final Map<String, Integer> cachedAdvertisementStatus = new HashMap<String, Integer>();
    private final Map<String, Integer> cachedPayMailStatus = new HashMap<String, Integer>();
    private final Preferences preferences;

    public PayMailManager(final Context context, final Preferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Updates the cache before the asynchronous apply(), so getAdvertisementStatus returns the new
     * value at once, even before the disk write finishes.
     */
    public void setAdvertisementStatus(final int newStatus, final Account account) {
        Timber.d("setAdvertisementStatus(" + account.getLoginName() + ", " + newStatus + ")");
        String adFreeKey = getAdFreeKeyFor(account.getUuid());
        cachedAdvertisementStatus.put(adFreeKey, newStatus);
        final SharedPreferences.Editor editor = context.getSharedPreferences(PAY_MAIL_PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt(adFreeKey, newStatus);
        editor.apply();
    }

    /**
     * Returns true as soon as any one account has status 2 or 0. It returns false when there are
     * no accounts, or when every account holds some other value. Because a missing entry reads as
     * 2, an account with nothing stored counts here.
     */
    public boolean isAdFreeCustomer() {
        String[] uuids = getAllAccountUUIDs();
        for (String uuid : uuids) {
            int adStatus = getAdvertisementStatus(uuid);
            if (adStatus == 2 || adStatus == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same cache-then-persist order as setAdvertisementStatus, but the preferences write is
     * skipped when getSharedPreferences yields null, so only the in-memory value changes in that
     * case.
     */
    public void setPayMailStatus(final int newStatus, final Account account) {
        Timber.d("setPayMailStatus(" + account.getLoginName() + ", " + newStatus + ")");
        String payMailKey = getPayMailKeyFor(account.getUuid());
        cachedPayMailStatus.put(payMailKey, newStatus);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PAY_MAIL_PREFS, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(payMailKey, newStatus);
            editor.apply();
        }
    }

    /**
     * True if at least one account's pay-mail status equals 1. Accounts with a null UUID are
     * skipped by the private overload.
     */
    public boolean isPayMailCustomer() {
        String[] uuids = getAllAccountUUIDs();
        for (String uuid : uuids) {
            if (isPayMailCustomer(uuid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The null check keeps a missing UUID from being looked up as the key "paymail_null", which is
     * what String.format would produce for null.
     */
    private boolean isPayMailCustomer(final String uuid) {
        return uuid != null && getPayMailStatus(uuid) == 1;
    }

    /**
     * Unlike the UUID overload, a null UUID on a found account is not filtered here and is looked
     * up under the "paymail_null" key.
     */
    public boolean isPayMailAccount(final long accountId) {
        Account account = preferences.getAccount(accountId);
        if (account == null) {
            return false;
        }
        return getPayMailStatus(account.getUuid()) == 1;
    }

    /**
     * Empties the advertisement-status map, so the next getAdvertisementStatus for each account
     * rereads SharedPreferences.
     */
    public void invalidateAccountList() {
        cachedAdvertisementStatus.clear();
    }

    /**
     * All four conditions must hold: a non-null account, an app brand of 0, 1, 2 or 5, an account
     * brand of 1, 2 or 5 with pay-mail status other than 1, and an account brand that BrandHelper
     * accepts for this app's brand. The null check comes first, so a null account returns false
     * before any account method is called.
     */
    public boolean isUpsellingPossible(final Account account) {
        int appBrand = BrandHelper.detectBrand(context.getPackageName());
        return account != null && isUpsellingBrand(appBrand) && isUpsellableAccount(account)
                && BrandHelper.isAppBrandMatchingBrand(account.getBrand(), appBrand);
    }

    private boolean isUpsellableAccount(final Account account) {
        return isUpsellableBrand(account) && !isPayMailCustomer(account.getUuid());
    }

    public boolean isStorageUpsellingPossible(final Account account) {
        int appBrand = BrandHelper.detectBrand(context.getPackageName());
        return account != null && isUpsellingBrand(appBrand) && isStorageUpsellableAccount(account)
                && BrandHelper.isAppBrandMatchingBrand(account.getBrand(), appBrand);
    }

    /**
     * Adds one extra condition to isUpsellableAccount: accounts whose isMailcom() is true are
     * excluded.
     */
    private boolean isStorageUpsellableAccount(final Account account) {
        return isUpsellableBrand(account)
                && !account.isMailcom()
                && !isPayMailCustomer(account.getUuid());
    }

    private boolean isUpsellableBrand(final Account account) {
        return account.getBrand() == 2
                || account.getBrand() == 5
                || account.getBrand() == 1;
    }

    /**
     * Locale.US fixes the formatting locale, so the key stays the same whatever the device locale
     * is.
     */
    private String getAdFreeKeyFor(final String accountUuid) {
        return String.format(Locale.US, "ad_free_%s", accountUuid);
    }

    private String getPayMailKeyFor(final String accountUuid) {
        return String.format(Locale.US, "paymail_%s", accountUuid);
    }

    /**
     * Builds the array in the same order as preferences.getAccounts(). An entry is null wherever
     * an account has a null UUID.
     */
    String[] getAllAccountUUIDs() {
        Account[] accounts = preferences.getAccounts();
        String[] uuids = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            uuids[i] = accounts[i].getUuid();
        }
        return uuids;
    }

    /**
     * On a cache miss, this reads the stored int with a default of 2 and caches it. After that,
     * later calls return the cached value even if the preferences file is changed by other code.
     */
    public int getAdvertisementStatus(final String accountUuid) {
        String adFreeKey = getAdFreeKeyFor(accountUuid);
        if (!cachedAdvertisementStatus.containsKey(adFreeKey)) {
            int adFreeStatus = context.getSharedPreferences(PAY_MAIL_PREFS,
                    Context.MODE_PRIVATE).getInt(adFreeKey, 2);

            cachedAdvertisementStatus.put(adFreeKey, adFreeStatus);
            return adFreeStatus;
        } else {
            return cachedAdvertisementStatus.get(adFreeKey);
        }
    }

    /**
     * Same read-through caching as getAdvertisementStatus, also defaulting to 2. So an account
     * never set reads as 2, which is not equal to 1 and therefore not a pay-mail customer.
     */
    public int getPayMailStatus(final String accountUuid) {
        String payMailKey = getPayMailKeyFor(accountUuid);
        if (!cachedPayMailStatus.containsKey(payMailKey)) {
            int payMailStatus = context.getSharedPreferences(PAY_MAIL_PREFS, Context.MODE_PRIVATE)
                    .getInt(payMailKey, 2);
            cachedPayMailStatus.put(payMailKey, payMailStatus);
            return payMailStatus;
        } else {
            return cachedPayMailStatus.get(payMailKey);
        }
    }

    private boolean isUpsellingBrand(final int appBrand) {
        return appBrand == 1
                || appBrand == 0
                || appBrand == 5
                || appBrand == 2;
    }
}
