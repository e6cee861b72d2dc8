/*
 * Builds a server-side mail query, runs it for one account or for every account, and stores the
 * returned headers locally. Each search entry point picks a query body (by mail ids, full-text, or
 * header fields), then searchInAccounts resolves the accounts and executeSearchInAccount handles
 * each one in turn. For each account it fetches headers grouped by folder, persists them, records
 * the query when full-text search is on, signals the listener and downloads text bodies. Full-text
 * behaviour needs both the account setting and the feature toggle.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Used as the orderBy of every query body, so results come back newest first.
 */
private const val REMOTE_ORDER_BY_INTERNAL_DATE = "INTERNALDATE desc"

class SearchRepo(
    private val preferences: Preferences,
    private val mailProviderClient: MailProviderClient,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val ioDispatcher: CoroutineDispatcher,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val textBodyDownloader: TextBodyDownloader,
    private val featureManager: FeatureManager,
) {

    /**
     * Looks up known mail ids; no query text is passed on, so a full-text account records a null
     * query for these mails.
     */
    suspend fun search(searchMailUids: List<String>, accountId: Long) {
        withContext(ioDispatcher) {
            val body = generateStaticSearchJsonBody(searchMailUids)
            searchInAccounts(accountId, body)
        }
    }

    suspend fun search(query: String, accountId: Long, mailsDownloadedListener: (() -> Unit)? = null) {
        withContext(ioDispatcher) {
            // For the unified id this is true only when every account has full-text enabled, so
            // one account without it switches all accounts to the header-field search.
            val body = if (isFullTextSearchFeatureEnabled(accountId)) {
                generateFullTextSearchJsonBody(query)
            } else {
                generateManualSearchJsonBody(query)
            }
            searchInAccounts(accountId, body, query, mailsDownloadedListener)
        }
    }

    /**
     * An id that matches no account does nothing and raises no error. In the unified case,
     * accounts are searched one after another, and a failure in one stops the rest.
     */
    private suspend fun searchInAccounts(
        accountId: Long,
        compositeMailQueryRepresentation: CompositeMailQueryRepresentation,
        query: String? = null,
        mailsDownloadedListener: (() -> Unit)? = null,
    ) {
        // -100 stands for "all accounts"
        if (accountId != AccountTypes.UNIFIED_ACCOUNT_ID) {
            val account = preferences.getAccount(accountId)
            if (account != null) {
                executeSearchInAccount(
                    account,
                    compositeMailQueryRepresentation,
                    query,
                    mailsDownloadedListener,
                )
            }
        } else {
            preferences.accounts.forEach { account ->
                executeSearchInAccount(
                    account,
                    compositeMailQueryRepresentation,
                    query,
                    mailsDownloadedListener,
                )
            }
        }
    }

    /**
     * Blocks the calling thread until every account is done, and runs there rather than on
     * ioDispatcher.
     */
    fun searchBlocking(searchMailUids: List<String>, accountId: Long) {
        val body = generateStaticSearchJsonBody(searchMailUids)
        runBlocking { searchInAccounts(accountId, body) }
    }

    private suspend fun executeSearchInAccount(
        account: Account,
        compositeMailQueryRepresentation: CompositeMailQueryRepresentation,
        query: String?,
        mailsDownloadedListener: (() -> Unit)? = null,
    ) {
        // Results are keyed by folder name and feed both persistence and the flattened list of
        // mail URIs below.
        val folderMailsMap = searchRequestExecutor.searchForMessages(account.uuid, compositeMailQueryRepresentation)
        processReceivedMessages(folderMailsMap, account)
        val mailUris = folderMailsMap.values.flatten().map { it.mailURI }

        // Checked per account, so in a unified search an account can record the query even when
        // the body built was the header-field search.
        if (isFullTextSearchFeatureEnabled(account.id)) {
            mailRepository.rememberQueryForMails(account.id, query, mailUris)
        }
        // Called once per account, after headers are stored but before bodies are fetched, so
        // listeners see mails whose text may still be missing.
        mailsDownloadedListener?.invoke()
        textBodyDownloader.download(account.uuid, mailUris)
    }

    private fun generateFullTextSearchJsonBody(query: String): CompositeMailQueryRepresentation {
        val condition = "mail.fulltext:query=$query"
        return generateBaseSearchJsonBody(condition)
    }

    private fun generateManualSearchJsonBody(query: String): CompositeMailQueryRepresentation {
        val condition =
            "mail.header:from,replyTo,cc,bcc,to,subject:$query"
        return generateBaseSearchJsonBody(condition)
    }

    private fun generateStaticSearchJsonBody(mailUids: List<String>): CompositeMailQueryRepresentation {
        // Duplicate ids are dropped, so ["a", "b", "a"] gives "mail.id.in:a,b". An empty list
        // gives "mail.id.in:" with nothing after the colon.
        val condition = "mail.id.in:${mailUids.distinct().joinToString(",")}"
        return generateBaseSearchJsonBody(condition)
    }

    private fun generateBaseSearchJsonBody(condition: String): CompositeMailQueryRepresentation {
        // Each body holds exactly one condition.
        val conditions = listOf(SingleMailQueryRepresentation(listOf(condition)))
        // Every query excludes these folder types, so spam, trash and drafts are never returned by
        // any search.
        val excludeFolders = listOf("SPAM", "TRASH", "DRAFTS")

        // At most 100 mails are requested per account and per call.
        return CompositeMailQueryRepresentation(
            include = conditions,
            amount = 100,
            orderBy = REMOTE_ORDER_BY_INTERNAL_DATE,
            excludeFolderTypeOrId = excludeFolders,
        )
    }

    private fun processReceivedMessages(
        folderMailsMap: Map<String, List<RestMessageHeaderResponse>>,
        account: Account,
    ) {
        // Folders the server returns but that are not found locally are skipped, and their
        // messages are not stored.
        folderMailsMap.forEach { (folderName: String, messages: List<RestMessageHeaderResponse>) ->
            val mailFolder = folderRepository.getMailFolder(account.uuid, folderName)

            mailFolder?.let { folder ->
                val syncPointDateMillis: Long? =
                    mailRepository.getSyncPointDateMillis(account.uuid, folder.toImapFolder())
                // A folder with no sync point passes Long.MAX_VALUE as the minimum date.
                val minDate = syncPointDateMillis ?: Long.MAX_VALUE

                restMessageHeaderPersister.insertMailsFromSearchIntoFolder(
                    account.id,
                    account.uuid,
                    folder.toImapFolder(),
                    messages,
                    minDate,
                )
            }
        }
        // Fires once after all folders are handled, even when the result map is empty.
        mailProviderClient.notifyMailTableChanged()
    }

    fun isFullTextSearchFeatureEnabled(accountUuid: String?) =
        (
            if (accountUuid == "com.meltarix.portal.ui.database.MailProvider.unified_account") {
                // all returns true on an empty account list, so with no accounts the result
                // depends only on the feature toggle.
                preferences.accounts.all {
                    it.isFullTextSearchEnabled
                }
            } else {
                // A null uuid or an unknown account counts as disabled.
                accountUuid?.let { preferences.getAccount(it) }?.isFullTextSearchEnabled ?: false
            }
            ) && featureManager.isFeatureEnabled(FeatureEnum.FULL_TEXT_SEARCH)

    /**
     * An id with no account, such as the unified id, falls back to the unified check across all
     * accounts.
     */
    fun isFullTextSearchFeatureEnabled(accountId: Long) =
        isFullTextSearchFeatureEnabled(preferences.getAccount(accountId)?.uuid
            ?: "com.meltarix.portal.ui.database.MailProvider.unified_account")
}
