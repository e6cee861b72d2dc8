package com.meltarix.portal.android.mail.account.data

class AccountCapabilities(
    private val email: String?,
    private val brand: AccountBrand,
    private val countryCodeIso: String) {

    /**
     * Both cases are listed because contains is case-sensitive; "De" is not accepted.
     */
    private val WHITELISTED_NET_ID_COUNTRIES = setOf("DE", "de", "AT", "at", "CH", "ch")

    fun canUseTokenLogin(): Boolean {
        return brand != AccountBrand.UNKNOWN
    }

    fun canUseOAuth2(): Boolean {
        return when(brand) {
            AccountBrand.GMXNET, AccountBrand.GMXCOM, AccountBrand.WEBDE, AccountBrand.MAILCOM -> true
            else -> false
        }
    }

    /**
     * GMX maps to OAUTH2 here even though canUseOAuth2 returns false for GMX; the two checks are
     * not aligned.
     */
    val authenticationMethod: AuthenticationMethod get() {
        return when(brand) {
            AccountBrand.WEBDE, AccountBrand.GMXCOM, AccountBrand.GMXNET, AccountBrand.MAILCOM, AccountBrand.GMX -> AuthenticationMethod.OAUTH2
            else -> AuthenticationMethod.LEGACY_TOKEN
        }
    }

    /**
     * A null or empty email always yields false, whatever the brand or country.
     */
    fun canUseNetId(): Boolean {
        /** The user is able to use Netid when the account has a non-empty email and is
         *  WEB.DE / GMX.de / 1&1 (mail.com and unknown excluded).
         *
         *  He is allowed to use Netid if the iso country contains DE /AT / CH codes.
         */
        return (email?.isNotEmpty() == true) &&
                setOf(AccountBrand.WEBDE, AccountBrand.GMXNET, AccountBrand.EUE).contains(brand) &&
                WHITELISTED_NET_ID_COUNTRIES.contains(countryCodeIso)
    }

    val isSmartDriveCapable: Boolean get() {
        return listOf(AccountBrand.GMXNET, AccountBrand.GMXCOM, AccountBrand.WEBDE, AccountBrand.MAILCOM).contains(brand)
    }

    /**
     * A subset of the OAuth2 brands: GMXCOM and MAILCOM are excluded.
     */
    val isSecurityVerificationAvailable: Boolean get() {
        return listOf(AccountBrand.GMXNET, AccountBrand.WEBDE).contains(brand)
    }
}
