package com.meltarix.portal.authentication.authenticator

/**
 * Handed to JsonOAuth2ClientFactoryFactory when the OAuth2 client of a brand is built.
 */
class OAuthCredentialStore
