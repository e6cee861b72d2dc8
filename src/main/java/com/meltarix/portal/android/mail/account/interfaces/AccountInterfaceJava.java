/*
 * Declares the contract for a mail account object. It covers brand and region checks, names of the
 * special folders, sync and feature flags, login and token data, per-account timestamps, and
 * writing the account out through save. The interface fixes only signatures; how each value is
 * stored or derived is left to implementing classes. Most state is reached through getter and
 * setter pairs.
 */
package com.meltarix.portal.android.mail.account.interfaces;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.mail.account.data.AuthenticationMethod;

import java.util.Set;

public interface AccountInterfaceJava {

    // Consts
    String BRAND_GMXCOM = "gmxcom";
    /**
     * Brand keys are String constants, implicitly public static final like every interface field.
     * getEuebrand and setEuebrand also deal in Strings, while getBrand returns an int, so the two
     * kinds of value cannot be compared directly.
     */
    String BRAND_WEBDE = "webde";
    String BRAND_GMXNET = "gmxde";
    String BRAND_MAILCOM = "mailcom";
    String BRAND_EUE = "eue";
    String BRAND_UNKNOWN = "unknown";
    int DELETE_POLICY_ON_DELETE = 2;


    boolean canUseContactSync();

    boolean canUseCalendarSync();

    boolean isInDeleteProcess();

    String getDraftsFolderName();

    String getInboxFolderName();

    String getOutboxFolderName();

    String getTrashFolderName();

    String getSpamFolderName();

    String getArchiveFolderName();

    String getSentFolderName();

    /**
     * Unlike the other setters it returns a boolean, which lets an implementation report whether
     * the given minute count was accepted; callers should not ignore the result.
     */
    boolean setAutomaticCheckIntervalMinutes(int minutes);

    int getAutomaticCheckIntervalMinutes();

    boolean isAlphabeticSortingEnabled();

    boolean isOrdersCategoryActive();

    boolean isSocialMediaCategoryActive();

    long getLastNotifiedInternalDate();

    /**
     * It takes nothing and returns nothing, so any effect falls on the implementing object's own
     * state.
     */
    void initCapabilities();

    long getId();

    String getName();

    String getSignature();

    String getLoginName();

    String getTcString();

    String getAcString();

    void setTestgroups(Set<String> testgroups);

    String getTestgroupString();

    AuthenticationMethod getAuthenticationMethod();

    boolean isGMXCom();

    boolean isMailcom();

    boolean isGMXNet();

    boolean isWEBDE();

    boolean isEue();

    String getEuebrand();

    String getCountryCodeIso();

    boolean isDach();

    boolean useSignature();

    String getStoreUri();

    void setStoreUri(String storeUri);

    String getUasHost();

    Uri getContentUri();

    /**
     * getAndroidAccount and getShallowAndroidAccount both need a Context, while hasAndroidAccount
     * does not, so the existence check can be made without one.
     */
    Account getAndroidAccount(Context context);

    Account getShallowAndroidAccount(Context context);

    boolean hasAndroidAccount();

    String getEmail();

    boolean isUsingRestStore();

    boolean canUseTokenLogin();

    String getLoginToken();

    boolean hasRemoteUserData();

    boolean hasServerSideIdentities();

    String getOTTLoginUrl();

    String getOTTServiceId();

    String getRestServiceId();

    String getObfuscatedUserIdForIAP();

    String getUuid();

    /**
     * A nested enum, implicitly static, with exactly two constants. It is referenced as
     * AccountInterfaceJava.MessageFormat.
     */
    enum MessageFormat {

        TEXT, HTML
    }

    String getFoldersLanguage();

    String getFoldersEtag();

    String getFolderEtag();

    /**
     * Redeclaring equals and hashCode adds nothing the compiler enforces, since every object
     * inherits them. Implementers that override one should still override the other, so that equal
     * accounts share a hash code.
     */
    @Override
    boolean equals(Object object);

    /**
     * Compares against a plain user name String, separately from equals(Object), which compares
     * whole objects.
     */
    boolean equalsUsername(String userName);

    @Override
    int hashCode();

    boolean isPgpEnabled();

    boolean isPgpPossible();

    boolean isPgpSyncEnabled();

    void setEmail(String email);

    void setName(String name);

    void setLoginName(String loginName);

    void setInboxFolderName(String folderName);

    void setDraftsFolderName(String folderName);

    void setOutboxFolderName(String folderName);

    void setTrashFolderName(String folderName);

    void setArchiveFolderName(String folderName);

    void setSpamFolderName(String folderName);

    void setSentFolderName(String folderName);

    void setLastAutomaticCheckTime(long time);

    long getmLastAutomaticCheckTime();

    void setSignature(String signature);

    void setSignatureUse(boolean hasSignature);

    void setFoldersEtag(String foldersEtag);

    void setFolderEtag(String folderEtag);

    void setSpamSettingNextCheck(long spamSettingNextCheck);

    long getSpamSettingNextCheck();

    void setPgpEnabled(boolean enablePgp);

    void setPgpPossible(boolean isPgpPossible);

    void setPgpSyncEnabled(boolean isPgpSyncEnabled);

    void setLoadExternalContentEnabled(boolean isEnabled);

    boolean isLoadExternalContentEnabled();

    void setUsingPush(boolean mIsusingpush);

    boolean isUsingPush();

    void setCanUseContactSync(boolean canUseContactSync);

    void setOneInboxActive(boolean enabled);

    boolean isOneInboxActive();

    /**
     * Takes no argument, so through this interface the flag can only be set, never cleared;
     * hasUsedOneInbox reads it back.
     */
    void setHasUsedOneInbox();

    boolean hasUsedOneInbox();

    void setOneInboxSpotLightExpandIconShown(boolean shown);

    boolean isOneInboxSpotLightExpandIconShown();

    void setFoldersLanguage(String folderLanguage);

    void setInDeleteProcess(boolean isInDeleteProcess);

    /**
     * The interception URL has its own clear, store and get methods, and its two timestamps are
     * kept as long values.
     */
    void cleanInterceptionUrl();

    void storeInterceptionUrl(String interceptionUrl);

    String getInterceptionUrl();

    void storeInterceptionShownTimestamp(long interceptionShowTimestamp);

    long getInterceptionShownTimestamp();

    void storeInterceptionOttTimestamp(long interceptionOttTimestamp);

    long getInterceptionOttTimestamp();

    void setAlphabeticFolderSorting(boolean isEnabled);

    void setIsTrackAndTraceActive(boolean isTrackAndTraceActive);

    boolean isTrackAndTraceActive();

    void setDbMigratedToRoom(boolean dbMigratedToRoom);

    boolean isDbMigratedToRoom();

    boolean supportsMyAccount();

    void setLastNotifiedInternalDate(long lastNotifiedInternalDate);

    void setOrdersCategoryActive(boolean ordersCategory);

    void setSocialMediaCategoryActive(boolean socialMediaCategory);

    void setOneInboxChosen(boolean oneInboxChosen);

    boolean isOneInboxChosen();

    void setLastTimeUserToggledOneInbox(long lastTimeUserToggledOneInbox);

    long getLastTimeUserToggledOneInbox();

    /**
     * Has no setter, unlike its neighbours, so its value is produced by the implementation rather
     * than stored through this interface.
     */
    long getDurationSinceUserToggledOneInbox();

    void setLastTimeUserEnteredAccount(long lastTimeUserEnteredAccount);

    long getLastTimeUserEnteredAccount();

    boolean isSmartInboxFoldersCollapsed();

    void setSmartInboxFoldersCollapsed(boolean collapsedStatus);

    boolean isSmartInboxNewsletterActive();

    void setSmartInboxNewsletterActive(boolean isSmartInboxNewsletterActive);

    void setCategoryNavigationExpanded(boolean categoryNavigationExpanded);

    boolean isCategoryNavigationExpanded();

    boolean isFirstLogin();

    void setFirstLogin(boolean firstLogin);

    boolean isFullTextSearchEnabled();

    boolean shouldShowNotifications();

    void setObfuscatedUserIdForIAP(String obfuscatedUserIdForIAP);

    boolean isLastLoginFailed();

    void setLastLoginFailed(boolean lastLoginFailed);

    /**
     * The one-argument form leaves removal to the implementation; the overload below lets the
     * caller choose with removeAccountOnSave.
     */
    void save(PreferencesInterface preferences);

    void save(PreferencesInterface preferences, boolean removeAccountOnSave);

    /**
     * A separate int number from the long returned by getId, so the two identifiers are not
     * interchangeable.
     */
    int getAccountNumber();

    void setEuebrand(String brand);

    void setTcString(String tcString);

    void setAcString(String acString);

    int getBrand();

    boolean hasRecentlyUpselled();

    /**
     * Like setHasUsedOneInbox, it takes no argument, so the interface offers no way to reset
     * hasRecentlyUpselled.
     */
    void setRecentlyUpselled();
}
