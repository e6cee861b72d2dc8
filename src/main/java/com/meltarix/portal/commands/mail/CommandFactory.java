package com.meltarix.portal.commands.mail;

import android.net.Uri;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.ui.attachment.Attachment;
import com.meltarix.portal.ui.pgp.DecryptMailCommand;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * A factory to create command objects.
 */
public class CommandFactory {

    /**
     * Page size for after-revision header downloads; also the eager download count used there.
     */
    public static final int MAX_AMOUNT_OF_MAILS = 100;

    /**
     * In flight downloads keyed by id so concurrent callers share one request; entries are removed
     * when the request ends. The HashMaps are not synchronized, so access is expected from one
     * thread.
     */
    private final Map<Long, Observable<Boolean>> bodyDownloadCommandCache = new HashMap<>();
    private final Map<Long, Observable<Optional<Attachment>>> attachmentDownloadCommandCache = new HashMap<>();
    private final Map<String, Observable<Optional<Uri>>> attachmentThumbnailDownloadCommandCache = new HashMap<>();

    private MailProviderClient mailProviderClient;
    private Preferences preferences;
    private RxCommandExecutor rxCommandExecutor;

    /**
     * Constructor.
     *
     */
    public CommandFactory(final MailProviderClient mailProviderClient,
                          final Preferences preferences,
                          final RxCommandExecutor rxCommandExecutor) {
        this.mailProviderClient = mailProviderClient;
        this.preferences = preferences;
        this.rxCommandExecutor = rxCommandExecutor;
    }

    /**
     * @param mailId The mail db id.
     * @return An {@link Observable} that contains if the mail result of the download operation and completes when the operation is done.
     */
    public Observable<Boolean> createBodyDownloadCommand(final long mailId) {
        // A running download for the same mail is reused and no second command starts.
        final Observable<Boolean> boolObservable = bodyDownloadCommandCache.get(mailId);
        if (boolObservable != null) {
            Timber.d("Cache hit %s", mailId);
            return boolObservable;
        }

        final Mail mail = mailProviderClient.getMailExtended(mailId);
        if (mail == null) {
            return Observable.error(new CommandException(String.format("no mail with mailId '%s' found", mailId)));
        }
        final Long accountId = mail.getAccountId();
        final Account account = getAccount(accountId.longValue());
        if (account == null) {
            return Observable
                    .error(new CommandException(String.format("no account with accountId '%s' found", accountId)));
        }

        final DownloadBodyRestCommand command = new DownloadBodyRestCommand(account, mailId);
        // cache() replays the result to late subscribers; doAfterTerminate frees the slot on
        // success or error so a later call starts a new download.
        final Observable<Boolean> observable = rxCommandExecutor.asyncObservable(command)
                .doAfterTerminate(() -> {
                    bodyDownloadCommandCache.remove(mailId);
                    Timber.d("Remove command from cache %s", mailId);
                }).cache();

        // The entry is put after the lambda is built but before anyone subscribes, so removal can
        // only follow this put.
        bodyDownloadCommandCache.put(mailId, observable);

        Timber.d("Created command %s", command);
        return observable;
    }

    /**
     * Creates a command for deleting a mail folder.
     *
     * @param accountId the account id
     * @param folderIdToDelete to be deleted folder id
     * @return An {@link Completable}
     */
    public Completable createDeleteFolderCommand(final long accountId, final long folderIdToDelete) {
        final DeleteFolderRestCommand command = new DeleteFolderRestCommand(accountId, folderIdToDelete);
        return rxCommandExecutor.asyncObservable(command);
    }

    /**
     * @param attachment The {@link Attachment} that should be downloaded.
     * @return An {@link Observable} that emits an {@link Optional} with an {@link Attachment} if the download was
     * successful. If the attachment download was not successful, it won't emit. It will emit one time and then complete.
     */
    public Observable<Optional<Attachment>> createDownloadAttachmentCommand(final Attachment attachment) {

        // The attachment entity id is the cache key, so two Attachment objects with the same id
        // share one download.
        if (attachmentDownloadCommandCache.containsKey(attachment.getId())) {
            Timber.d("Cache hit for DownloadAttachmentCommand %s", attachment.getId());
            return attachmentDownloadCommandCache.get(attachment.getId());
        }

        final Account account = getAccount(attachment.getAccountId());
        Observable<Optional<Attachment>> observable = null;
        DownloadAttachmentRestCommand command = null;
        // With an unknown account no command is made and null is returned, not an error
        // Observable; callers must check for null.
        if (account != null) {
            command = new DownloadAttachmentRestCommand(account.getUuid(), attachment);
            observable = rxCommandExecutor.asyncObservable(command)
                    .doAfterTerminate(() -> {
                        attachmentDownloadCommandCache.remove(attachment.getId());
                        Timber.d("Remove DownloadAttachmentCommand from cache %s", attachment.getId());
                    }).cache();
            attachmentDownloadCommandCache.put(attachment.getId(), observable);
        }

        Timber.d("Created DownloadAttachmentCommand %s", command);
        return observable;
    }

    /**
     * @param attachment The {@link Attachment} that should be downloaded.
     * @param width thumbnail width
     * @param height thumbnail height
     * @return An {@link Observable} that emits an {@link Optional} with uri of thumbnail if the download was
     * successful. If the attachment download was not successful, it won't emit. It will emit one time and then complete.
     */
    public Observable<Optional<Uri>> createDownloadAttachmentThumbnailCommand(final Attachment attachment, int width,
                                                                          int height) {
        return createDownloadAttachmentThumbnailCommand(attachment.getAttachmentId(), attachment.getAccountId(),
                attachment.getAttachmentUri(), attachment.getMailId(), width, height);
    }

    /**
     * @param attachmentId for checking when attachment is loaded
     * @param accountId Used account
     * @param attachmentUri used uri for loading and caching
     * @param width thumbnail width
     * @param height thumbnail height
     * @return An {@link Observable} that emits an {@link Optional} with uri of thumbnail if the download was
     * successful. If the attachment download was not successful, it won't emit. It will emit one time and then complete.
     */
    public Observable<Optional<Uri>> createDownloadAttachmentThumbnailCommand(long attachmentId, long accountId,
                                                                          String attachmentUri, long mailId, int width,
                                                                          int height) {
        // Key joins id and size, e.g. attachment 42 at 200 by 100 becomes "42:200x100", so each
        // resolution downloads on its own.
        final String cacheLookupId = attachmentId + ":" + width + "x" + height;
        if (attachmentThumbnailDownloadCommandCache.containsKey(cacheLookupId)) {
            Timber.d("Cache hit for DownloadAttachmentThumbnailCommand %s and resolution %s x %s", attachmentId, width,
                    height);
            return attachmentThumbnailDownloadCommandCache.get(cacheLookupId);
        }

        final Account account = getAccount(accountId);
        Observable<Optional<Uri>> observable = null;
        DownloadAttachmentThumbnailCommand command;
        // As with attachments, an unknown account gives a null return value.
        if (account != null) {
            command = new DownloadAttachmentThumbnailCommand(account.getUuid(), attachmentUri, mailId,
                    width, height);
            observable = rxCommandExecutor.asyncObservable(command)
                    .doAfterTerminate(() -> {
                        attachmentThumbnailDownloadCommandCache.remove(cacheLookupId);
                        Timber.d("Remove DownloadAttachmentThumbnailCommand from cache %s and resolution %s x %s",
                                attachmentId, width, height);
                    }).cache();
            attachmentThumbnailDownloadCommandCache.put(cacheLookupId, observable);

            Timber.d("Created DownloadAttachmentThumbnailCommand %s", command);
        }
        return observable;
    }

        /**
         * Creates the {@link ChangeServerSideIdentitiesCommand}.
         * @param account The {@link Account} for this operation.
         * @param newDefaultName The new default name.
         * @return An {@link Observable} that will be true if the name was changed and false when the old name was already the same.
         */
        public Observable<Boolean> createChangeIdentitiesCommand(final Account account, final String newDefaultName) {
            final ChangeServerSideIdentitiesCommand command =
                    new ChangeServerSideIdentitiesCommand(account, newDefaultName);
            return rxCommandExecutor.asyncObservable(command);
        }

        /**
         * Wrapper around {@link Preferences} to access accounts.
         *
         * @param accountUid account uuid
         * @return Account
         */
        protected Account getAccount(final String accountUid) {
            return preferences.getAccount(accountUid);
        }

        /**
         * Wrapper around {@link Preferences} to access accounts.
         *
         * @param accountId
         * @return Account
         */
        protected Account getAccount(final long accountId) {
            return preferences.getAccount(accountId);
        }

        /**
         * Creates command for download messages sync.
         *
         * @param accountUid
         *            account id
         * @param folderId
         *            folder id
         * @param countEagerDownloads
         *            number of e-mails included in eager download.
         * @return Command
         */
        public DownloadMessagesHeadersCommand getDownloadMessagesSyncCommand(final String accountUid,
                                                                             final String folderId, final Integer countEagerDownloads) {
            return getDownloadMessagesHeadersSyncCommand(accountUid, folderId, countEagerDownloads, null,
                    null);
        }

        /**
         * Creates command for download messages after ETag, sorted by revision.
         *
         * @param accountUid
         *            account id
         * @param folderId
         *            folder id
         * @param afterTimeStamp internal date of last downloaded message
         * @param eTag eTag
         * @return Command
         */

        public DownloadMessagesHeadersCommand getDownloadMessagesAfterWithRevisionSyncCommand(final String accountUid,
                                                                                              final String folderId,
                                                                                              final long afterTimeStamp,
                                                                                              final String eTag) {
            // Both conditions go to the server together: revision at least eTag and internal date
            // after the timestamp.
            final List<String> conditions = new ArrayList<>();
            conditions.add("mail.revision.min:" + eTag);
            conditions.add("mail.internaldate.after:" + afterTimeStamp);

            return getDownloadMessagesHeadersSyncCommand(accountUid, folderId, MAX_AMOUNT_OF_MAILS, conditions,
                    eTag);
        }

        /**
         * Creates command for download messages before internal timestamp.
         *
         * @param accountUid
         *            account id
         * @param folderId
         *            folder id
         * @param countEagerDownloads
         *            number of e-mails included in eager download.
         * @param beforeTimeStamp internal date timestamp
         * @return Command
         */

        public DownloadMessagesHeadersCommand getDownloadMessagesBeforeSyncCommand(final String accountUid,
                                                                                   final String folderId, final Integer countEagerDownloads, final long beforeTimeStamp) {
            // Lists older mail than the given internal date; no eTag is sent.
            return getDownloadMessagesHeadersSyncCommand(accountUid, folderId, countEagerDownloads,
                    Collections.singletonList("mail.internaldate.before:" + beforeTimeStamp),
                    null);
        }

        /**
         * Creates command for download messages sync.
         *
         * @param accountUid
         *            account id
         * @param folderId
         *            folder id
         * @param countEagerDownloads
         *            number of e-mails included in eager download.
         * @param eTag
         *            eTag
         * @return Command
         */
        public DownloadMessagesHeadersCommand getSimpleDownloadMessagesSyncCommand(final String accountUid,
                                                                                   final String folderId, final Integer countEagerDownloads, final String eTag) {
            return getDownloadMessagesHeadersSyncCommand(accountUid, folderId, countEagerDownloads, null,
                    eTag);
        }

        /**
         * Creates command for download messages sync.
         *
         * @param accountUid
         *            account id
         * @param folderId
         *            folder id
         * @param countEagerDownloads
         *            number of e-mails included in eager download.
         * @param userConditions user specific preconditions.
         * @return Command
         */
        private static DownloadMessagesHeadersCommand getDownloadMessagesHeadersSyncCommand(final String accountUid,
                                                                                            final String folderId, final Integer countEagerDownloads, final List<String> userConditions,
                                                                                            final String eTag) {
            return new DownloadMessagesHeadersCommand(accountUid, folderId, countEagerDownloads,
                    userConditions, eTag);
        }

        /**
         * Creates {@link GetMessagesIdsCommand} - the command for retrieving recently updated messages hrefs after given date.
         *
         * @param accountUuid
         *          the account UUID
         * @param folderUid the folder UID
         * @param afterTimeStamp internal date of last downloaded message
         * @param eTag
         *            eTag
         *
         * @return the get messages hrefs commands
         */
        public GetMessagesIdsCommand getGetMessagesAfterIdsSyncCommand(final String accountUuid, final String folderUid,
                                                                        final Long afterTimeStamp, final String eTag) {
        return new GetMessagesIdsCommand(accountUuid, folderUid, afterTimeStamp, eTag);
    }


    /**
     * Creates a {@link DecryptMailCommand}.
     *
     * @param mailId ID of the mail.
     * @param privateKeyPassword password of the PGP private key
     * @return created command
     */
    public DecryptMailCommand createDecryptMailCommand(long mailId, String privateKeyPassword) {
        return new DecryptMailCommand(mailId, privateKeyPassword);
    }


    }
