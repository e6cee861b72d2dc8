package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.database.room.entities.MailIdEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.MailStarredEntity;
import com.meltarix.portal.android.database.room.entities.NotificationMailView;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDao_Impl extends MailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MailEntity> __insertionAdapterOfMailEntity;

  private final EntityInsertionAdapter<MailEntity> __insertionAdapterOfMailEntity_1;

  private final EntityDeletionOrUpdateAdapter<MailEntity> __deletionAdapterOfMailEntity;

  private final EntityDeletionOrUpdateAdapter<MailEntity> __updateAdapterOfMailEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailsSyncedStateAfter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInboxAdReadState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailAnsweredState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailForwardedState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailAttachmentFlag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailPreview;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailHTMLBodyState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailBodyState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMailsInFolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMailsForAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInboxAds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSwipedInboxAdsForAccount;

  public MailDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailEntity = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `mail` (`textbody`,`_id`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`internalDate`,`priority`,`dispositionNotificationExpected`,`body`,`preview`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`syncStatus`,`isSynced`,`isVisible`,`isHidden`,`sealUri`,`trustedLogo`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`mailType`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`folderPath`,`folderType`,`isNew`,`virtualFolderType`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MailEntity entity) {
        if (entity.getTextBody() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTextBody());
        }
        statement.bindLong(2, entity.getId());
        if (entity.getRemoteMailUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRemoteMailUid());
        }
        statement.bindLong(4, entity.getFolderId());
        if (entity.getAccountUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountUid());
        }
        statement.bindLong(6, entity.getAccountId());
        if (entity.getSubject() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSubject());
        }
        if (entity.getSender() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSender());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFrom());
        }
        if (entity.getReplyTo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReplyTo());
        }
        if (entity.getTo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTo());
        }
        if (entity.getCc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCc());
        }
        if (entity.getBcc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBcc());
        }
        if (entity.getDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDate());
        }
        statement.bindLong(15, entity.getInternalDate());
        if (entity.getPriority() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPriority());
        }
        final int _tmp = entity.getDispositionNotificationExpected() ? 1 : 0;
        statement.bindLong(17, _tmp);
        if (entity.getBodyUri() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBodyUri());
        }
        if (entity.getPreview() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPreview());
        }
        final int _tmp_1 = entity.getHasAttachments() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.getHasNonInlineAttachments() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        final int _tmp_3 = entity.isUnread() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        final int _tmp_4 = entity.isForwarded() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        final int _tmp_5 = entity.isAnswered() ? 1 : 0;
        statement.bindLong(24, _tmp_5);
        final int _tmp_6 = entity.isStarred() ? 1 : 0;
        statement.bindLong(25, _tmp_6);
        statement.bindLong(26, entity.getSyncStatus());
        final int _tmp_7 = entity.isSynced() ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        final int _tmp_8 = entity.isVisible() ? 1 : 0;
        statement.bindLong(28, _tmp_8);
        statement.bindLong(29, entity.isHidden());
        if (entity.getSealUri() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getSealUri());
        }
        if (entity.getTrustedLogo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getTrustedLogo());
        }
        final int _tmp_9 = entity.isTrusted() ? 1 : 0;
        statement.bindLong(32, _tmp_9);
        if (entity.getTrustedLogoId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getTrustedLogoId());
        }
        if (entity.getTrustedCheckId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getTrustedCheckId());
        }
        final int _tmp_10 = entity.getShouldShowPictures() ? 1 : 0;
        statement.bindLong(35, _tmp_10);
        statement.bindLong(36, entity.getBodyDownloaded());
        if (entity.getPreviewDownloaded() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getPreviewDownloaded());
        }
        if (entity.getMailBodyUri() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getMailBodyUri());
        }
        if (entity.getPgpType() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getPgpType());
        }
        final int _tmp_11 = entity.getHasImages() ? 1 : 0;
        statement.bindLong(40, _tmp_11);
        final int _tmp_12 = entity.getHasHtmlDisplayPart() ? 1 : 0;
        statement.bindLong(41, _tmp_12);
        final int _tmp_13 = entity.getHasDisplayParts() ? 1 : 0;
        statement.bindLong(42, _tmp_13);
        if (entity.getMailType() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getMailType());
        }
        final int _tmp_14 = entity.isOneClickNewsletterUnsubscription() ? 1 : 0;
        statement.bindLong(44, _tmp_14);
        if (entity.getNewsletterUnsubscribeUri() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getNewsletterUnsubscribeUri());
        }
        if (entity.getFolderName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getFolderName());
        }
        if (entity.getFolderType() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getFolderType());
        }
        final int _tmp_15 = entity.isNew() ? 1 : 0;
        statement.bindLong(48, _tmp_15);
        if (entity.getVirtualFolderTypes() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getVirtualFolderTypes());
        }
      }
    };
    this.__insertionAdapterOfMailEntity_1 = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `mail` (`textbody`,`_id`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`internalDate`,`priority`,`dispositionNotificationExpected`,`body`,`preview`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`syncStatus`,`isSynced`,`isVisible`,`isHidden`,`sealUri`,`trustedLogo`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`mailType`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`folderPath`,`folderType`,`isNew`,`virtualFolderType`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MailEntity entity) {
        if (entity.getTextBody() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTextBody());
        }
        statement.bindLong(2, entity.getId());
        if (entity.getRemoteMailUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRemoteMailUid());
        }
        statement.bindLong(4, entity.getFolderId());
        if (entity.getAccountUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountUid());
        }
        statement.bindLong(6, entity.getAccountId());
        if (entity.getSubject() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSubject());
        }
        if (entity.getSender() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSender());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFrom());
        }
        if (entity.getReplyTo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReplyTo());
        }
        if (entity.getTo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTo());
        }
        if (entity.getCc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCc());
        }
        if (entity.getBcc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBcc());
        }
        if (entity.getDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDate());
        }
        statement.bindLong(15, entity.getInternalDate());
        if (entity.getPriority() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPriority());
        }
        final int _tmp = entity.getDispositionNotificationExpected() ? 1 : 0;
        statement.bindLong(17, _tmp);
        if (entity.getBodyUri() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBodyUri());
        }
        if (entity.getPreview() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPreview());
        }
        final int _tmp_1 = entity.getHasAttachments() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.getHasNonInlineAttachments() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        final int _tmp_3 = entity.isUnread() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        final int _tmp_4 = entity.isForwarded() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        final int _tmp_5 = entity.isAnswered() ? 1 : 0;
        statement.bindLong(24, _tmp_5);
        final int _tmp_6 = entity.isStarred() ? 1 : 0;
        statement.bindLong(25, _tmp_6);
        statement.bindLong(26, entity.getSyncStatus());
        final int _tmp_7 = entity.isSynced() ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        final int _tmp_8 = entity.isVisible() ? 1 : 0;
        statement.bindLong(28, _tmp_8);
        statement.bindLong(29, entity.isHidden());
        if (entity.getSealUri() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getSealUri());
        }
        if (entity.getTrustedLogo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getTrustedLogo());
        }
        final int _tmp_9 = entity.isTrusted() ? 1 : 0;
        statement.bindLong(32, _tmp_9);
        if (entity.getTrustedLogoId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getTrustedLogoId());
        }
        if (entity.getTrustedCheckId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getTrustedCheckId());
        }
        final int _tmp_10 = entity.getShouldShowPictures() ? 1 : 0;
        statement.bindLong(35, _tmp_10);
        statement.bindLong(36, entity.getBodyDownloaded());
        if (entity.getPreviewDownloaded() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getPreviewDownloaded());
        }
        if (entity.getMailBodyUri() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getMailBodyUri());
        }
        if (entity.getPgpType() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getPgpType());
        }
        final int _tmp_11 = entity.getHasImages() ? 1 : 0;
        statement.bindLong(40, _tmp_11);
        final int _tmp_12 = entity.getHasHtmlDisplayPart() ? 1 : 0;
        statement.bindLong(41, _tmp_12);
        final int _tmp_13 = entity.getHasDisplayParts() ? 1 : 0;
        statement.bindLong(42, _tmp_13);
        if (entity.getMailType() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getMailType());
        }
        final int _tmp_14 = entity.isOneClickNewsletterUnsubscription() ? 1 : 0;
        statement.bindLong(44, _tmp_14);
        if (entity.getNewsletterUnsubscribeUri() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getNewsletterUnsubscribeUri());
        }
        if (entity.getFolderName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getFolderName());
        }
        if (entity.getFolderType() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getFolderType());
        }
        final int _tmp_15 = entity.isNew() ? 1 : 0;
        statement.bindLong(48, _tmp_15);
        if (entity.getVirtualFolderTypes() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getVirtualFolderTypes());
        }
      }
    };
    this.__deletionAdapterOfMailEntity = new EntityDeletionOrUpdateAdapter<MailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `mail` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MailEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMailEntity = new EntityDeletionOrUpdateAdapter<MailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `mail` SET `textbody` = ?,`_id` = ?,`remote_mail_uid` = ?,`folderId` = ?,`account_uid` = ?,`account_id` = ?,`subject` = ?,`sender` = ?,`email_from` = ?,`replyTo` = ?,`email_to` = ?,`cc` = ?,`bcc` = ?,`date` = ?,`internalDate` = ?,`priority` = ?,`dispositionNotificationExpected` = ?,`body` = ?,`preview` = ?,`hasAttachments` = ?,`hasNonInlineAttachments` = ?,`isUnread` = ?,`isForwarded` = ?,`isAnswered` = ?,`isStarred` = ?,`syncStatus` = ?,`isSynced` = ?,`isVisible` = ?,`isHidden` = ?,`sealUri` = ?,`trustedLogo` = ?,`trusted` = ?,`trustedLogoId` = ?,`trustedCheckId` = ?,`shouldShowPictures` = ?,`bodyDownloaded` = ?,`preview_downloaded` = ?,`mailBodyURI` = ?,`pgpType` = ?,`hasImages` = ?,`hasHtmlDisplayPart` = ?,`hasDisplayParts` = ?,`mailType` = ?,`isOneClickNewsletterUnsubscription` = ?,`newsletterUnsubscribeUri` = ?,`folderPath` = ?,`folderType` = ?,`isNew` = ?,`virtualFolderType` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final MailEntity entity) {
        if (entity.getTextBody() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTextBody());
        }
        statement.bindLong(2, entity.getId());
        if (entity.getRemoteMailUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRemoteMailUid());
        }
        statement.bindLong(4, entity.getFolderId());
        if (entity.getAccountUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountUid());
        }
        statement.bindLong(6, entity.getAccountId());
        if (entity.getSubject() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSubject());
        }
        if (entity.getSender() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSender());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFrom());
        }
        if (entity.getReplyTo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReplyTo());
        }
        if (entity.getTo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTo());
        }
        if (entity.getCc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCc());
        }
        if (entity.getBcc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBcc());
        }
        if (entity.getDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDate());
        }
        statement.bindLong(15, entity.getInternalDate());
        if (entity.getPriority() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPriority());
        }
        final int _tmp = entity.getDispositionNotificationExpected() ? 1 : 0;
        statement.bindLong(17, _tmp);
        if (entity.getBodyUri() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBodyUri());
        }
        if (entity.getPreview() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPreview());
        }
        final int _tmp_1 = entity.getHasAttachments() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.getHasNonInlineAttachments() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        final int _tmp_3 = entity.isUnread() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        final int _tmp_4 = entity.isForwarded() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        final int _tmp_5 = entity.isAnswered() ? 1 : 0;
        statement.bindLong(24, _tmp_5);
        final int _tmp_6 = entity.isStarred() ? 1 : 0;
        statement.bindLong(25, _tmp_6);
        statement.bindLong(26, entity.getSyncStatus());
        final int _tmp_7 = entity.isSynced() ? 1 : 0;
        statement.bindLong(27, _tmp_7);
        final int _tmp_8 = entity.isVisible() ? 1 : 0;
        statement.bindLong(28, _tmp_8);
        statement.bindLong(29, entity.isHidden());
        if (entity.getSealUri() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getSealUri());
        }
        if (entity.getTrustedLogo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getTrustedLogo());
        }
        final int _tmp_9 = entity.isTrusted() ? 1 : 0;
        statement.bindLong(32, _tmp_9);
        if (entity.getTrustedLogoId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getTrustedLogoId());
        }
        if (entity.getTrustedCheckId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getTrustedCheckId());
        }
        final int _tmp_10 = entity.getShouldShowPictures() ? 1 : 0;
        statement.bindLong(35, _tmp_10);
        statement.bindLong(36, entity.getBodyDownloaded());
        if (entity.getPreviewDownloaded() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getPreviewDownloaded());
        }
        if (entity.getMailBodyUri() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getMailBodyUri());
        }
        if (entity.getPgpType() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getPgpType());
        }
        final int _tmp_11 = entity.getHasImages() ? 1 : 0;
        statement.bindLong(40, _tmp_11);
        final int _tmp_12 = entity.getHasHtmlDisplayPart() ? 1 : 0;
        statement.bindLong(41, _tmp_12);
        final int _tmp_13 = entity.getHasDisplayParts() ? 1 : 0;
        statement.bindLong(42, _tmp_13);
        if (entity.getMailType() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getMailType());
        }
        final int _tmp_14 = entity.isOneClickNewsletterUnsubscription() ? 1 : 0;
        statement.bindLong(44, _tmp_14);
        if (entity.getNewsletterUnsubscribeUri() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getNewsletterUnsubscribeUri());
        }
        if (entity.getFolderName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getFolderName());
        }
        if (entity.getFolderType() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getFolderType());
        }
        final int _tmp_15 = entity.isNew() ? 1 : 0;
        statement.bindLong(48, _tmp_15);
        if (entity.getVirtualFolderTypes() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getVirtualFolderTypes());
        }
        statement.bindLong(50, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateMailsSyncedStateAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET isSynced = ? WHERE folderId = ? AND internalDate <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInboxAdReadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET isUnread = ? WHERE remote_mail_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailAnsweredState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET isAnswered = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailForwardedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET isForwarded = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailAttachmentFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET hasAttachments = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailPreview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET textbody = ?, preview = ?, preview_downloaded = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailHTMLBodyState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET body = ?, bodyDownloaded = ?, hasImages = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailBodyState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET bodyDownloaded = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMailsInFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail WHERE folderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailsForAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail WHERE account_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInboxAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail WHERE mailType != 'email'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSwipedInboxAdsForAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail WHERE account_id = ? AND isHidden = ? AND mailType != ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MailEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMailEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertNonSuspend(final MailEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMailEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplaceList(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMailEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrUpdate(final MailEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMailEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int deleteList(final List<? extends MailEntity> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfMailEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final MailEntity[] obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfMailEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Integer updateNonSuspend(final MailEntity... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteMailsForAccountAndGetDeletedIds(final String accountUuid,
      final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MailDao_Impl.super.deleteMailsForAccountAndGetDeletedIds(accountUuid, __cont), $completion);
  }

  @Override
  public int updateMailsSyncedStateAfter(final long folderId, final long internalDateBefore,
      final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailsSyncedStateAfter.acquire();
    int _argIndex = 1;
    final int _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, internalDateBefore);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMailsSyncedStateAfter.release(_stmt);
    }
  }

  @Override
  public int updateInboxAdReadState(final String inboxAdUid, final boolean isUnread) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInboxAdReadState.acquire();
    int _argIndex = 1;
    final int _tmp = isUnread ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (inboxAdUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inboxAdUid);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateInboxAdReadState.release(_stmt);
    }
  }

  @Override
  public int updateMailAnsweredState(final long mailId, final boolean isAnswered) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailAnsweredState.acquire();
    int _argIndex = 1;
    final int _tmp = isAnswered ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMailAnsweredState.release(_stmt);
    }
  }

  @Override
  public int updateMailForwardedState(final long mailId, final boolean isForwarded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailForwardedState.acquire();
    int _argIndex = 1;
    final int _tmp = isForwarded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMailForwardedState.release(_stmt);
    }
  }

  @Override
  public int updateMailAttachmentFlag(final long mailId, final boolean hasAttachments) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailAttachmentFlag.acquire();
    int _argIndex = 1;
    final int _tmp = hasAttachments ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMailAttachmentFlag.release(_stmt);
    }
  }

  @Override
  public int updateMailPreview(final long mailId, final String textBody, final String preview,
      final int previewStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailPreview.acquire();
    int _argIndex = 1;
    if (textBody == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, textBody);
    }
    _argIndex = 2;
    if (preview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, preview);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, previewStatus);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMailPreview.release(_stmt);
    }
  }

  @Override
  public int updateMailHTMLBodyState(final long mailId, final String localBodyUri,
      final int mailBodyState, final boolean hasImages) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailHTMLBodyState.acquire();
    int _argIndex = 1;
    if (localBodyUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localBodyUri);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mailBodyState);
    _argIndex = 3;
    final int _tmp = hasImages ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMailHTMLBodyState.release(_stmt);
    }
  }

  @Override
  public int updateMailBodyState(final long mailId, final int mailBodyState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailBodyState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mailBodyState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mailId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMailBodyState.release(_stmt);
    }
  }

  @Override
  public int deleteAllMailsInFolder(final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMailsInFolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllMailsInFolder.release(_stmt);
    }
  }

  @Override
  public Object deleteMailsForAccount(final String accountUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailsForAccount.acquire();
        int _argIndex = 1;
        if (accountUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMailsForAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public int deleteAllInboxAds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInboxAds.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllInboxAds.release(_stmt);
    }
  }

  @Override
  public int deleteAllSwipedInboxAdsForAccount(final long accountId, final String isHidden,
      final String emailMessageType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSwipedInboxAdsForAccount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    _argIndex = 2;
    if (isHidden == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isHidden);
    }
    _argIndex = 3;
    if (emailMessageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailMessageType);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSwipedInboxAdsForAccount.release(_stmt);
    }
  }

  @Override
  public Object getById(final long id, final Continuation<? super MailEntity> $completion) {
    final String _sql = "SELECT * FROM mail WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTextBody;
            if (_cursor.isNull(_cursorIndexOfTextBody)) {
              _tmpTextBody = null;
            } else {
              _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _result = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _result.setVirtualFolderTypes(_tmpVirtualFolderTypes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<MailEntity> getByIdFlow(final long id) {
    final String _sql = "SELECT * FROM mail WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail"}, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTextBody;
            if (_cursor.isNull(_cursorIndexOfTextBody)) {
              _tmpTextBody = null;
            } else {
              _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _result = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _result.setVirtualFolderTypes(_tmpVirtualFolderTypes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMail(final long mailId, final Continuation<? super MailEntity> $completion) {
    final String _sql = "SELECT * FROM mail WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTextBody;
            if (_cursor.isNull(_cursorIndexOfTextBody)) {
              _tmpTextBody = null;
            } else {
              _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _result = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _result.setVirtualFolderTypes(_tmpVirtualFolderTypes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public MailEntity getMail(final long folderId, final String remoteMailUid) {
    final String _sql = "SELECT * FROM mail WHERE folderId = ? AND remote_mail_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _result = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _result.setVirtualFolderTypes(_tmpVirtualFolderTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getMail(final String remoteMailUid,
      final Continuation<? super MailEntity> $completion) {
    final String _sql = "SELECT * FROM mail WHERE remote_mail_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTextBody;
            if (_cursor.isNull(_cursorIndexOfTextBody)) {
              _tmpTextBody = null;
            } else {
              _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _result = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _result.setVirtualFolderTypes(_tmpVirtualFolderTypes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMail(final String accountUid, final String remoteMailUid,
      final Continuation<? super MailEntity> $completion) {
    final String _sql = "SELECT * FROM mail WHERE account_uid = ? AND remote_mail_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex = 2;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTextBody;
            if (_cursor.isNull(_cursorIndexOfTextBody)) {
              _tmpTextBody = null;
            } else {
              _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _result = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _result.setVirtualFolderTypes(_tmpVirtualFolderTypes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public MailEntity getMailBlocking(final long mailId) {
    final String _sql = "SELECT * FROM mail WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _result = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _result.setVirtualFolderTypes(_tmpVirtualFolderTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MailEntity getMailByRemoteId(final String accountUuid, final String remoteMailUid) {
    final String _sql = "SELECT * FROM mail WHERE account_uid = ? AND remote_mail_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _result = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _result.setVirtualFolderTypes(_tmpVirtualFolderTypes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getMails(final long folderId) {
    final String _sql = "SELECT * FROM mail WHERE folderId = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _item = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getMails(final long folderId, final String accountUid) {
    final String _sql = "SELECT * FROM mail WHERE folderId = ? AND account_uid = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _item = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getMailsByIds(final String accountUuid, final List<Long> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND _id IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item_1;
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _item_1 = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _item_1.setVirtualFolderTypes(_tmpVirtualFolderTypes);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getMailsByRemoteUids(final long accountId, final List<String> remoteMailUids,
      final Continuation<? super List<? extends MailListEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends MailListEntity>>() {
      @Override
      public List<? extends MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item_1 = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item_1.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<MailEntity> getMailsByRemoteUids(final String accountUuid,
      final List<String> remoteMailUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item_1;
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _item_1 = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _item_1.setVirtualFolderTypes(_tmpVirtualFolderTypes);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getMailIdsByRemoteUids(final long accountId, final List<String> remoteMailUids,
      final Continuation<? super List<Long>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT _id FROM mail WHERE account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getLong(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMailsByUuid(final List<String> remoteMailUids,
      final Continuation<? super List<? extends MailListEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends MailListEntity>>() {
      @Override
      public List<? extends MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item_1 = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item_1.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<String> getMailUids(final long folderId, final long accountId) {
    final String _sql = "SELECT remote_mail_uid FROM mail WHERE folderId = ? AND account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getMailUidsByIds(final List<Long> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT remote_mail_uid FROM mail WHERE _id IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getSpecificDistinctRemoteMailUids(final long folderId,
      final List<String> remoteMailUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT remote_mail_uid FROM mail WHERE folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllRemoteMailUuids(final String accountUuid) {
    final String _sql = "SELECT remote_mail_uid FROM mail WHERE account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllRemoteMailUuids(final String accountUuid, final String mailType) {
    final String _sql = "SELECT remote_mail_uid FROM mail WHERE account_uid = ? AND mailType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (mailType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnreadCount(final List<String> remoteMailUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(_id) FROM mail WHERE isUnread = 1 AND remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailStarredEntity> getRedundantMailIdsAndStarred(final String accountUuid,
      final long folderId, final int offset) {
    final String _sql = "SELECT _id AS id, isStarred FROM mail WHERE account_uid = ? AND folderId = ? AND mailType = 'email' ORDER BY internalDate DESC LIMIT -1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIsStarred = 1;
      final List<MailStarredEntity> _result = new ArrayList<MailStarredEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailStarredEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsStarred;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp != 0;
        _item = new MailStarredEntity(_tmpId,_tmpIsStarred);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailIdEntity> getSyncedMailIds(final String accountUuid, final long folderId) {
    final String _sql = "SELECT _id AS id, remote_mail_uid AS remoteMailUid FROM mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRemoteMailUid = 1;
      final List<MailIdEntity> _result = new ArrayList<MailIdEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailIdEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        _item = new MailIdEntity(_tmpId,_tmpRemoteMailUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumberOfSyncedMails(final String accountUuid, final long folderId) {
    final String _sql = "SELECT COUNT(_id) FROM mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1 AND isHidden = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getSyncPointDateMillis(final String accountUuid, final long folderId) {
    final String _sql = "SELECT IFNULL(MIN(internalDate), 0) FROM mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1 AND isHidden = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getSyncPointDateMillisIncludingHiddenMails(final String accountUuid,
      final long folderId) {
    final String _sql = "SELECT IFNULL(MIN(internalDate), 0) FROM mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getMailsSyncedStateAfter(final long folderId, final long internalDateBefore,
      final boolean isSynced) {
    final String _sql = "SELECT _id FROM mail WHERE folderId = ? AND internalDate <= ? AND isSynced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, internalDateBefore);
    _argIndex = 3;
    final int _tmp = isSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getMailIdsForAccount(final String accountUuid,
      final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT _id FROM mail WHERE account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<MailEntity> getInboxAdsByFolderId(final long accountId, final long folderId) {
    final String _sql = "SELECT * FROM mail WHERE account_id = ? AND folderId = ? AND mailType != 'email'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _item = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getInboxAdsInImapFolder(final long folderId, final int limit,
      final Continuation<? super List<? extends MailEntity>> $completion) {
    final String _sql = "SELECT * FROM mail WHERE folderId = ? AND mailType != 'email' ORDER BY internalDate DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends MailEntity>>() {
      @Override
      public List<? extends MailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailEntity _item;
            final String _tmpTextBody;
            if (_cursor.isNull(_cursorIndexOfTextBody)) {
              _tmpTextBody = null;
            } else {
              _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public int areInboxAdsHidden(final String accountUuid) {
    final String _sql = "SELECT COUNT(_id) FROM mail WHERE account_uid = ? AND mailType != 'email' AND isHidden != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationMailView> getNewMailsInSyncedFolder(final long accountId,
      final long lastChecked) {
    final String _sql = "SELECT mail._id, subject, email_from AS `from` FROM mail INNER JOIN folder ON folder._id = mail.folderId WHERE mail.account_id = ? AND folder.is_sync_enabled = 1 AND internalDate > ? AND isUnread = 1 AND isHidden = 0 AND mailType = 'email' ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastChecked);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSubject = 1;
      final int _cursorIndexOfFrom = 2;
      final List<NotificationMailView> _result = new ArrayList<NotificationMailView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationMailView _item;
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        _item = new NotificationMailView(_tmp_id,_tmpSubject,_tmpFrom);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getAllMessagesWithPreviewToDownload(final long accountId,
      final long folderId) {
    final String _sql = "SELECT * FROM mail WHERE account_id = ? AND folderId = ? AND (preview_downloaded IS NULL OR preview_downloaded = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _item = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getAllMessagesWithPreviewToDownload(final String accountUuid,
      final List<String> remoteMailUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (preview_downloaded IS NULL OR preview_downloaded = 0) AND remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item_1;
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _item_1 = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _item_1.setVirtualFolderTypes(_tmpVirtualFolderTypes);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MailEntity> getAllMessagesWithPreviewToDownloadForVirtualFolder(final long accountId,
      final long virtualFolderId) {
    final String _sql = "SELECT * FROM mail WHERE account_id = ? AND (preview_downloaded IS NULL OR preview_downloaded = 0) AND _id IN (SELECT mailId FROM mailVirtualFolderXRef WHERE virtualFolderId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, virtualFolderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
      final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
      final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
      final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
      final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
      final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
      final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
      final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
      final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
      final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
      final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
      final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
      final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
      final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
      final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
      final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
      final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
      final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
      final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
      final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        final String _tmpTextBody;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpTextBody = null;
        } else {
          _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteMailUid;
        if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
          _tmpRemoteMailUid = null;
        } else {
          _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
        }
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final long _tmpInternalDate;
        _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final boolean _tmpDispositionNotificationExpected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
        _tmpDispositionNotificationExpected = _tmp != 0;
        final String _tmpBodyUri;
        if (_cursor.isNull(_cursorIndexOfBodyUri)) {
          _tmpBodyUri = null;
        } else {
          _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final boolean _tmpHasAttachments;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
        _tmpHasAttachments = _tmp_1 != 0;
        final boolean _tmpHasNonInlineAttachments;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
        _tmpHasNonInlineAttachments = _tmp_2 != 0;
        final boolean _tmpIsUnread;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
        _tmpIsUnread = _tmp_3 != 0;
        final boolean _tmpIsForwarded;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
        _tmpIsForwarded = _tmp_4 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_5 != 0;
        final boolean _tmpIsStarred;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_6 != 0;
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final boolean _tmpIsVisible;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_8 != 0;
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        final String _tmpSealUri;
        if (_cursor.isNull(_cursorIndexOfSealUri)) {
          _tmpSealUri = null;
        } else {
          _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
        }
        final String _tmpTrustedLogo;
        if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
          _tmpTrustedLogo = null;
        } else {
          _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
        }
        final boolean _tmpIsTrusted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
        _tmpIsTrusted = _tmp_9 != 0;
        final String _tmpTrustedLogoId;
        if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
          _tmpTrustedLogoId = null;
        } else {
          _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
        }
        final String _tmpTrustedCheckId;
        if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
          _tmpTrustedCheckId = null;
        } else {
          _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
        }
        final boolean _tmpShouldShowPictures;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
        _tmpShouldShowPictures = _tmp_10 != 0;
        final int _tmpBodyDownloaded;
        _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
        final Integer _tmpPreviewDownloaded;
        if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
          _tmpPreviewDownloaded = null;
        } else {
          _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
        }
        final String _tmpMailBodyUri;
        if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
          _tmpMailBodyUri = null;
        } else {
          _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
        }
        final String _tmpPgpType;
        if (_cursor.isNull(_cursorIndexOfPgpType)) {
          _tmpPgpType = null;
        } else {
          _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
        }
        final boolean _tmpHasImages;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
        _tmpHasImages = _tmp_11 != 0;
        final boolean _tmpHasHtmlDisplayPart;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
        _tmpHasHtmlDisplayPart = _tmp_12 != 0;
        final boolean _tmpHasDisplayParts;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
        _tmpHasDisplayParts = _tmp_13 != 0;
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final boolean _tmpIsOneClickNewsletterUnsubscription;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
        _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
        final String _tmpNewsletterUnsubscribeUri;
        if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
          _tmpNewsletterUnsubscribeUri = null;
        } else {
          _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final boolean _tmpIsNew;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_15 != 0;
        _item = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
        final String _tmpVirtualFolderTypes;
        if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
          _tmpVirtualFolderTypes = null;
        } else {
          _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
        }
        _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFavouriteMailsCount(final String accountUid, final Set<Boolean> isUnread) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(_id) FROM mail WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isStarred = 1 AND isHidden = 0 AND isUnread IN (");
    final int _inputSize = isUnread.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex = 2;
    for (Boolean _item : isUnread) {
      final Integer _tmp = _item == null ? null : (_item ? 1 : 0);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getFolderTypesForMailIds(final List<Long> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT folder.type FROM mail INNER JOIN folder ON folder._id = mail.folderId WHERE mail._id IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<MailListEntity>> getMailsByFolderIdFlow(final long folderId) {
    final String _sql = "SELECT * FROM mail WHERE folderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getMailsByAccountIdFlow(final long accountId) {
    final String _sql = "SELECT * FROM mail WHERE account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getMailsFlow() {
    final String _sql = "SELECT * FROM mail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Long>> getMailIdsFlow() {
    final String _sql = "SELECT _id FROM mail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getVisibleMailsByFolderIdFlow(final long folderId,
      final List<Boolean> isReadFlags, final List<Boolean> hasAttachmentsFlags,
      final List<Boolean> isFavoriteFlags) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isVisible = 1 AND isHidden = 0 AND isUnread IN (");
    final int _inputSize = isReadFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND hasNonInlineAttachments IN (");
    final int _inputSize_1 = hasAttachmentsFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND isStarred IN (");
    final int _inputSize_2 = isFavoriteFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    for (Boolean _item : isReadFlags) {
      final Integer _tmp = _item == null ? null : (_item ? 1 : 0);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    for (Boolean _item_1 : hasAttachmentsFlags) {
      final Integer _tmp_1 = _item_1 == null ? null : (_item_1 ? 1 : 0);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp_1);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (Boolean _item_2 : isFavoriteFlags) {
      final Integer _tmp_2 = _item_2 == null ? null : (_item_2 ? 1 : 0);
      if (_tmp_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp_2);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item_3;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp_3 != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_4 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_5 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_6 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_7 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_8 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_9 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_10 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_11 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_12 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_13 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_14 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_15 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_16 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_17 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_18 != 0;
            _item_3 = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item_3.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getFavoritesFolderMailFlow(final long accountId,
      final List<Boolean> isReadFlags, final List<Boolean> hasAttachmentsFlags,
      final List<Boolean> isFavoriteFlags) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail_extended_view WHERE account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isStarred = 1 AND isVisible = 1 AND isHidden = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND folderType != 3");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND folderType != 5");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND folderType != 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND folderType != 4 AND isUnread IN (");
    final int _inputSize = isReadFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND hasNonInlineAttachments IN (");
    final int _inputSize_1 = hasAttachmentsFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND isStarred IN (");
    final int _inputSize_2 = isFavoriteFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    for (Boolean _item : isReadFlags) {
      final Integer _tmp = _item == null ? null : (_item ? 1 : 0);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    for (Boolean _item_1 : hasAttachmentsFlags) {
      final Integer _tmp_1 = _item_1 == null ? null : (_item_1 ? 1 : 0);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp_1);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (Boolean _item_2 : isFavoriteFlags) {
      final Integer _tmp_2 = _item_2 == null ? null : (_item_2 ? 1 : 0);
      if (_tmp_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp_2);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_extended_view"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item_3;
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp_3 != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_4 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_5 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_6 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_7 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_8 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_9 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_10 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_11 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_12 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_13 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_14 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_15 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_16 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_17 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final boolean _tmpIsNew;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_18 != 0;
            _item_3 = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item_3.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getUnifiedInboxMailFlow(final List<Boolean> isReadFlags,
      final List<Boolean> hasAttachmentsFlags, final List<Boolean> isFavoriteFlags) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE folderId IN (SELECT _id FROM folder WHERE type IN (0, 6)) AND isVisible = 1 AND isHidden = 0 AND isUnread IN (");
    final int _inputSize = isReadFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND hasNonInlineAttachments IN (");
    final int _inputSize_1 = hasAttachmentsFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND isStarred IN (");
    final int _inputSize_2 = isFavoriteFlags.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Boolean _item : isReadFlags) {
      final Integer _tmp = _item == null ? null : (_item ? 1 : 0);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (Boolean _item_1 : hasAttachmentsFlags) {
      final Integer _tmp_1 = _item_1 == null ? null : (_item_1 ? 1 : 0);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    for (Boolean _item_2 : isFavoriteFlags) {
      final Integer _tmp_2 = _item_2 == null ? null : (_item_2 ? 1 : 0);
      if (_tmp_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp_2);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail",
        "folder"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item_3;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp_3 != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_4 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_5 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_6 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_7 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_8 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_9 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_10 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_11 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_12 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_13 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_14 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_15 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_16 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_17 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_18 != 0;
            _item_3 = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item_3.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getVisibleMailsFlowByRemoteMailUids(
      final List<String> remoteMailUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isVisible = 1 AND isHidden = 0 ORDER BY internalDate DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item_1 = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item_1.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getVisibleMailsFlowForSearchQuery(final String searchQuery) {
    final String _sql = "SELECT * FROM mail_extended_view WHERE isVisible = 1 AND isHidden = 0\n"
            + "    AND folderType != 3\n"
            + "    AND folderType != 5\n"
            + "    AND folderType != 1\n"
            + "    AND folderType != 4 AND (subject LIKE ? OR sender LIKE ? OR preview LIKE ?) ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_extended_view"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getVisibleMailsFlowForSearchQuery(final long accountId,
      final String searchQuery) {
    final String _sql = "SELECT * FROM mail_extended_view WHERE account_id = ? AND isVisible = 1 AND isHidden = 0\n"
            + "    AND folderType != 3\n"
            + "    AND folderType != 5\n"
            + "    AND folderType != 1\n"
            + "    AND folderType != 4 AND (subject LIKE ? OR sender LIKE ? OR preview LIKE ?) ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_extended_view"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getFullTextSearchFlow(final String searchQuery) {
    final String _sql = "SELECT * FROM mail_extended_view WHERE _id IN (SELECT rowid FROM mailSearch WHERE mailSearch MATCH ?) AND isHidden = 0\n"
            + "    AND folderType != 3\n"
            + "    AND folderType != 5\n"
            + "    AND folderType != 1\n"
            + "    AND folderType != 4 ORDER BY internalDate DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_extended_view",
        "mailSearch"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MailListEntity>> getFullTextSearchFlow(final String searchQuery,
      final long accountId) {
    final String _sql = "SELECT * FROM mail_extended_view WHERE account_id = ? AND _id IN (SELECT rowid FROM mailSearch WHERE mailSearch MATCH ?) AND isHidden = 0\n"
            + "    AND folderType != 3\n"
            + "    AND folderType != 5\n"
            + "    AND folderType != 1\n"
            + "    AND folderType != 4 ORDER BY internalDate DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail_extended_view",
        "mailSearch"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailListEntity _item;
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailListEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Long>> getShoppingMailUpdates(final String accountUuid) {
    final String _sql = "SELECT mail._id FROM mail INNER JOIN SchemaOrgMailId ON mail._id = SchemaOrgMailId.mailId WHERE account_uid = ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mail",
        "SchemaOrgMailId"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getShoppingMailsInTimeInterval(final long accountId, final long earliestDate,
      final long latestDate, final Continuation<? super List<? extends MailEntity>> $completion) {
    final String _sql = "SELECT mail.* FROM mail INNER JOIN SchemaOrgMailId ON mail._id = SchemaOrgMailId.mailId WHERE account_id = ? AND internalDate BETWEEN ? AND ? ORDER BY internalDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, earliestDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, latestDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends MailEntity>>() {
      @Override
      public List<? extends MailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "textbody");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_mail_uid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "email_from");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyTo");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "email_to");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "internalDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositionNotificationExpected");
          final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachments");
          final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNonInlineAttachments");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isForwarded");
          final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswered");
          final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSealUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sealUri");
          final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogo");
          final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted");
          final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedLogoId");
          final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "trustedCheckId");
          final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPictures");
          final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDownloaded");
          final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_downloaded");
          final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mailBodyURI");
          final int _cursorIndexOfPgpType = CursorUtil.getColumnIndexOrThrow(_cursor, "pgpType");
          final int _cursorIndexOfHasImages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImages");
          final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHtmlDisplayPart");
          final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisplayParts");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailType");
          final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneClickNewsletterUnsubscription");
          final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletterUnsubscribeUri");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualFolderType");
          final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MailEntity _item;
            final String _tmpTextBody;
            if (_cursor.isNull(_cursorIndexOfTextBody)) {
              _tmpTextBody = null;
            } else {
              _tmpTextBody = _cursor.getString(_cursorIndexOfTextBody);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteMailUid;
            if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
              _tmpRemoteMailUid = null;
            } else {
              _tmpRemoteMailUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
            }
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final long _tmpInternalDate;
            _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final boolean _tmpDispositionNotificationExpected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
            _tmpDispositionNotificationExpected = _tmp != 0;
            final String _tmpBodyUri;
            if (_cursor.isNull(_cursorIndexOfBodyUri)) {
              _tmpBodyUri = null;
            } else {
              _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final boolean _tmpHasAttachments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAttachments);
            _tmpHasAttachments = _tmp_1 != 0;
            final boolean _tmpHasNonInlineAttachments;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
            _tmpHasNonInlineAttachments = _tmp_2 != 0;
            final boolean _tmpIsUnread;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnread);
            _tmpIsUnread = _tmp_3 != 0;
            final boolean _tmpIsForwarded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForwarded);
            _tmpIsForwarded = _tmp_4 != 0;
            final boolean _tmpIsAnswered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnswered);
            _tmpIsAnswered = _tmp_5 != 0;
            final boolean _tmpIsStarred;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarred);
            _tmpIsStarred = _tmp_6 != 0;
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final boolean _tmpIsVisible;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_8 != 0;
            final int _tmpIsHidden;
            _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
            final String _tmpSealUri;
            if (_cursor.isNull(_cursorIndexOfSealUri)) {
              _tmpSealUri = null;
            } else {
              _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
            }
            final String _tmpTrustedLogo;
            if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
              _tmpTrustedLogo = null;
            } else {
              _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
            }
            final boolean _tmpIsTrusted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTrusted);
            _tmpIsTrusted = _tmp_9 != 0;
            final String _tmpTrustedLogoId;
            if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
              _tmpTrustedLogoId = null;
            } else {
              _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
            }
            final String _tmpTrustedCheckId;
            if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
              _tmpTrustedCheckId = null;
            } else {
              _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
            }
            final boolean _tmpShouldShowPictures;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShouldShowPictures);
            _tmpShouldShowPictures = _tmp_10 != 0;
            final int _tmpBodyDownloaded;
            _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
            final Integer _tmpPreviewDownloaded;
            if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
              _tmpPreviewDownloaded = null;
            } else {
              _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
            }
            final String _tmpMailBodyUri;
            if (_cursor.isNull(_cursorIndexOfMailBodyUri)) {
              _tmpMailBodyUri = null;
            } else {
              _tmpMailBodyUri = _cursor.getString(_cursorIndexOfMailBodyUri);
            }
            final String _tmpPgpType;
            if (_cursor.isNull(_cursorIndexOfPgpType)) {
              _tmpPgpType = null;
            } else {
              _tmpPgpType = _cursor.getString(_cursorIndexOfPgpType);
            }
            final boolean _tmpHasImages;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasImages);
            _tmpHasImages = _tmp_11 != 0;
            final boolean _tmpHasHtmlDisplayPart;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
            _tmpHasHtmlDisplayPart = _tmp_12 != 0;
            final boolean _tmpHasDisplayParts;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
            _tmpHasDisplayParts = _tmp_13 != 0;
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final boolean _tmpIsOneClickNewsletterUnsubscription;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
            _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
            final String _tmpNewsletterUnsubscribeUri;
            if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
              _tmpNewsletterUnsubscribeUri = null;
            } else {
              _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final boolean _tmpIsNew;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_15 != 0;
            _item = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
            final String _tmpVirtualFolderTypes;
            if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
              _tmpVirtualFolderTypes = null;
            } else {
              _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
            }
            _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public int updateMailSyncedState(final Collection<Long> mailIds, final boolean isSynced,
      final boolean isVisible) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isSynced = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", isVisible = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isVisible ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMailStarredState(final String accountUuid, final List<String> remoteMailUids,
      final boolean isStarred) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isStarred = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp = isStarred ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex = 3;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMailStarredState(final List<Long> mailIds, final boolean isStarred) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isStarred = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp = isStarred ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMailUnreadState(final List<Long> mailIds, final boolean isUnread) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isUnread = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp = isUnread ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMailsHiddenState(final Long[] mailIds, final int isHidden) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize = mailIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isHidden);
    _argIndex = 2;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int moveMails(final String accountUuid, final List<String> remoteMailUids,
      final long folderId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex = 3;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByIds(final List<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mail WHERE _id IN (");
    final int _inputSize = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByUids(final List<String> remoteMailUids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mail WHERE remote_mail_uid IN (");
    final int _inputSize = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MailEntity> getList(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MailEntity _item;
        _item = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Cursor getMailCursor(final SupportSQLiteQuery sqLiteQuery) {
    final Cursor _tmpResult = __db.query(sqLiteQuery);
    return _tmpResult;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private MailEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(
      final Cursor cursor) {
    final MailEntity _entity;
    final int _cursorIndexOfTextBody = CursorUtil.getColumnIndex(cursor, "textbody");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfRemoteMailUid = CursorUtil.getColumnIndex(cursor, "remote_mail_uid");
    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(cursor, "folderId");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "account_uid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "account_id");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(cursor, "subject");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndex(cursor, "sender");
    final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(cursor, "email_from");
    final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndex(cursor, "replyTo");
    final int _cursorIndexOfTo = CursorUtil.getColumnIndex(cursor, "email_to");
    final int _cursorIndexOfCc = CursorUtil.getColumnIndex(cursor, "cc");
    final int _cursorIndexOfBcc = CursorUtil.getColumnIndex(cursor, "bcc");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfInternalDate = CursorUtil.getColumnIndex(cursor, "internalDate");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, "priority");
    final int _cursorIndexOfDispositionNotificationExpected = CursorUtil.getColumnIndex(cursor, "dispositionNotificationExpected");
    final int _cursorIndexOfBodyUri = CursorUtil.getColumnIndex(cursor, "body");
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndex(cursor, "preview");
    final int _cursorIndexOfHasAttachments = CursorUtil.getColumnIndex(cursor, "hasAttachments");
    final int _cursorIndexOfHasNonInlineAttachments = CursorUtil.getColumnIndex(cursor, "hasNonInlineAttachments");
    final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndex(cursor, "isUnread");
    final int _cursorIndexOfIsForwarded = CursorUtil.getColumnIndex(cursor, "isForwarded");
    final int _cursorIndexOfIsAnswered = CursorUtil.getColumnIndex(cursor, "isAnswered");
    final int _cursorIndexOfIsStarred = CursorUtil.getColumnIndex(cursor, "isStarred");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(cursor, "syncStatus");
    final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(cursor, "isSynced");
    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndex(cursor, "isVisible");
    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(cursor, "isHidden");
    final int _cursorIndexOfSealUri = CursorUtil.getColumnIndex(cursor, "sealUri");
    final int _cursorIndexOfTrustedLogo = CursorUtil.getColumnIndex(cursor, "trustedLogo");
    final int _cursorIndexOfIsTrusted = CursorUtil.getColumnIndex(cursor, "trusted");
    final int _cursorIndexOfTrustedLogoId = CursorUtil.getColumnIndex(cursor, "trustedLogoId");
    final int _cursorIndexOfTrustedCheckId = CursorUtil.getColumnIndex(cursor, "trustedCheckId");
    final int _cursorIndexOfShouldShowPictures = CursorUtil.getColumnIndex(cursor, "shouldShowPictures");
    final int _cursorIndexOfBodyDownloaded = CursorUtil.getColumnIndex(cursor, "bodyDownloaded");
    final int _cursorIndexOfPreviewDownloaded = CursorUtil.getColumnIndex(cursor, "preview_downloaded");
    final int _cursorIndexOfMailBodyUri = CursorUtil.getColumnIndex(cursor, "mailBodyURI");
    final int _cursorIndexOfPgpType = CursorUtil.getColumnIndex(cursor, "pgpType");
    final int _cursorIndexOfHasImages = CursorUtil.getColumnIndex(cursor, "hasImages");
    final int _cursorIndexOfHasHtmlDisplayPart = CursorUtil.getColumnIndex(cursor, "hasHtmlDisplayPart");
    final int _cursorIndexOfHasDisplayParts = CursorUtil.getColumnIndex(cursor, "hasDisplayParts");
    final int _cursorIndexOfMailType = CursorUtil.getColumnIndex(cursor, "mailType");
    final int _cursorIndexOfIsOneClickNewsletterUnsubscription = CursorUtil.getColumnIndex(cursor, "isOneClickNewsletterUnsubscription");
    final int _cursorIndexOfNewsletterUnsubscribeUri = CursorUtil.getColumnIndex(cursor, "newsletterUnsubscribeUri");
    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(cursor, "folderPath");
    final int _cursorIndexOfFolderType = CursorUtil.getColumnIndex(cursor, "folderType");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "isNew");
    final int _cursorIndexOfVirtualFolderTypes = CursorUtil.getColumnIndex(cursor, "virtualFolderType");
    final String _tmpTextBody;
    if (_cursorIndexOfTextBody == -1) {
      _tmpTextBody = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTextBody)) {
        _tmpTextBody = null;
      } else {
        _tmpTextBody = cursor.getString(_cursorIndexOfTextBody);
      }
    }
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpRemoteMailUid;
    if (_cursorIndexOfRemoteMailUid == -1) {
      _tmpRemoteMailUid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRemoteMailUid)) {
        _tmpRemoteMailUid = null;
      } else {
        _tmpRemoteMailUid = cursor.getString(_cursorIndexOfRemoteMailUid);
      }
    }
    final long _tmpFolderId;
    if (_cursorIndexOfFolderId == -1) {
      _tmpFolderId = 0;
    } else {
      _tmpFolderId = cursor.getLong(_cursorIndexOfFolderId);
    }
    final String _tmpAccountUid;
    if (_cursorIndexOfAccountUid == -1) {
      _tmpAccountUid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAccountUid)) {
        _tmpAccountUid = null;
      } else {
        _tmpAccountUid = cursor.getString(_cursorIndexOfAccountUid);
      }
    }
    final long _tmpAccountId;
    if (_cursorIndexOfAccountId == -1) {
      _tmpAccountId = 0;
    } else {
      _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
    }
    final String _tmpSubject;
    if (_cursorIndexOfSubject == -1) {
      _tmpSubject = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSubject)) {
        _tmpSubject = null;
      } else {
        _tmpSubject = cursor.getString(_cursorIndexOfSubject);
      }
    }
    final String _tmpSender;
    if (_cursorIndexOfSender == -1) {
      _tmpSender = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSender)) {
        _tmpSender = null;
      } else {
        _tmpSender = cursor.getString(_cursorIndexOfSender);
      }
    }
    final String _tmpFrom;
    if (_cursorIndexOfFrom == -1) {
      _tmpFrom = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFrom)) {
        _tmpFrom = null;
      } else {
        _tmpFrom = cursor.getString(_cursorIndexOfFrom);
      }
    }
    final String _tmpReplyTo;
    if (_cursorIndexOfReplyTo == -1) {
      _tmpReplyTo = null;
    } else {
      if (cursor.isNull(_cursorIndexOfReplyTo)) {
        _tmpReplyTo = null;
      } else {
        _tmpReplyTo = cursor.getString(_cursorIndexOfReplyTo);
      }
    }
    final String _tmpTo;
    if (_cursorIndexOfTo == -1) {
      _tmpTo = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTo)) {
        _tmpTo = null;
      } else {
        _tmpTo = cursor.getString(_cursorIndexOfTo);
      }
    }
    final String _tmpCc;
    if (_cursorIndexOfCc == -1) {
      _tmpCc = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCc)) {
        _tmpCc = null;
      } else {
        _tmpCc = cursor.getString(_cursorIndexOfCc);
      }
    }
    final String _tmpBcc;
    if (_cursorIndexOfBcc == -1) {
      _tmpBcc = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBcc)) {
        _tmpBcc = null;
      } else {
        _tmpBcc = cursor.getString(_cursorIndexOfBcc);
      }
    }
    final Long _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = cursor.getLong(_cursorIndexOfDate);
      }
    }
    final long _tmpInternalDate;
    if (_cursorIndexOfInternalDate == -1) {
      _tmpInternalDate = 0;
    } else {
      _tmpInternalDate = cursor.getLong(_cursorIndexOfInternalDate);
    }
    final Integer _tmpPriority;
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPriority)) {
        _tmpPriority = null;
      } else {
        _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
      }
    }
    final boolean _tmpDispositionNotificationExpected;
    if (_cursorIndexOfDispositionNotificationExpected == -1) {
      _tmpDispositionNotificationExpected = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfDispositionNotificationExpected);
      _tmpDispositionNotificationExpected = _tmp != 0;
    }
    final String _tmpBodyUri;
    if (_cursorIndexOfBodyUri == -1) {
      _tmpBodyUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBodyUri)) {
        _tmpBodyUri = null;
      } else {
        _tmpBodyUri = cursor.getString(_cursorIndexOfBodyUri);
      }
    }
    final String _tmpPreview;
    if (_cursorIndexOfPreview == -1) {
      _tmpPreview = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPreview)) {
        _tmpPreview = null;
      } else {
        _tmpPreview = cursor.getString(_cursorIndexOfPreview);
      }
    }
    final boolean _tmpHasAttachments;
    if (_cursorIndexOfHasAttachments == -1) {
      _tmpHasAttachments = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfHasAttachments);
      _tmpHasAttachments = _tmp_1 != 0;
    }
    final boolean _tmpHasNonInlineAttachments;
    if (_cursorIndexOfHasNonInlineAttachments == -1) {
      _tmpHasNonInlineAttachments = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
      _tmpHasNonInlineAttachments = _tmp_2 != 0;
    }
    final boolean _tmpIsUnread;
    if (_cursorIndexOfIsUnread == -1) {
      _tmpIsUnread = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsUnread);
      _tmpIsUnread = _tmp_3 != 0;
    }
    final boolean _tmpIsForwarded;
    if (_cursorIndexOfIsForwarded == -1) {
      _tmpIsForwarded = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsForwarded);
      _tmpIsForwarded = _tmp_4 != 0;
    }
    final boolean _tmpIsAnswered;
    if (_cursorIndexOfIsAnswered == -1) {
      _tmpIsAnswered = false;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfIsAnswered);
      _tmpIsAnswered = _tmp_5 != 0;
    }
    final boolean _tmpIsStarred;
    if (_cursorIndexOfIsStarred == -1) {
      _tmpIsStarred = false;
    } else {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfIsStarred);
      _tmpIsStarred = _tmp_6 != 0;
    }
    final int _tmpSyncStatus;
    if (_cursorIndexOfSyncStatus == -1) {
      _tmpSyncStatus = 0;
    } else {
      _tmpSyncStatus = cursor.getInt(_cursorIndexOfSyncStatus);
    }
    final boolean _tmpIsSynced;
    if (_cursorIndexOfIsSynced == -1) {
      _tmpIsSynced = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfIsSynced);
      _tmpIsSynced = _tmp_7 != 0;
    }
    final boolean _tmpIsVisible;
    if (_cursorIndexOfIsVisible == -1) {
      _tmpIsVisible = false;
    } else {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfIsVisible);
      _tmpIsVisible = _tmp_8 != 0;
    }
    final int _tmpIsHidden;
    if (_cursorIndexOfIsHidden == -1) {
      _tmpIsHidden = 0;
    } else {
      _tmpIsHidden = cursor.getInt(_cursorIndexOfIsHidden);
    }
    final String _tmpSealUri;
    if (_cursorIndexOfSealUri == -1) {
      _tmpSealUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSealUri)) {
        _tmpSealUri = null;
      } else {
        _tmpSealUri = cursor.getString(_cursorIndexOfSealUri);
      }
    }
    final String _tmpTrustedLogo;
    if (_cursorIndexOfTrustedLogo == -1) {
      _tmpTrustedLogo = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrustedLogo)) {
        _tmpTrustedLogo = null;
      } else {
        _tmpTrustedLogo = cursor.getString(_cursorIndexOfTrustedLogo);
      }
    }
    final boolean _tmpIsTrusted;
    if (_cursorIndexOfIsTrusted == -1) {
      _tmpIsTrusted = false;
    } else {
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfIsTrusted);
      _tmpIsTrusted = _tmp_9 != 0;
    }
    final String _tmpTrustedLogoId;
    if (_cursorIndexOfTrustedLogoId == -1) {
      _tmpTrustedLogoId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrustedLogoId)) {
        _tmpTrustedLogoId = null;
      } else {
        _tmpTrustedLogoId = cursor.getString(_cursorIndexOfTrustedLogoId);
      }
    }
    final String _tmpTrustedCheckId;
    if (_cursorIndexOfTrustedCheckId == -1) {
      _tmpTrustedCheckId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrustedCheckId)) {
        _tmpTrustedCheckId = null;
      } else {
        _tmpTrustedCheckId = cursor.getString(_cursorIndexOfTrustedCheckId);
      }
    }
    final boolean _tmpShouldShowPictures;
    if (_cursorIndexOfShouldShowPictures == -1) {
      _tmpShouldShowPictures = false;
    } else {
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfShouldShowPictures);
      _tmpShouldShowPictures = _tmp_10 != 0;
    }
    final int _tmpBodyDownloaded;
    if (_cursorIndexOfBodyDownloaded == -1) {
      _tmpBodyDownloaded = 0;
    } else {
      _tmpBodyDownloaded = cursor.getInt(_cursorIndexOfBodyDownloaded);
    }
    final Integer _tmpPreviewDownloaded;
    if (_cursorIndexOfPreviewDownloaded == -1) {
      _tmpPreviewDownloaded = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
        _tmpPreviewDownloaded = null;
      } else {
        _tmpPreviewDownloaded = cursor.getInt(_cursorIndexOfPreviewDownloaded);
      }
    }
    final String _tmpMailBodyUri;
    if (_cursorIndexOfMailBodyUri == -1) {
      _tmpMailBodyUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMailBodyUri)) {
        _tmpMailBodyUri = null;
      } else {
        _tmpMailBodyUri = cursor.getString(_cursorIndexOfMailBodyUri);
      }
    }
    final String _tmpPgpType;
    if (_cursorIndexOfPgpType == -1) {
      _tmpPgpType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPgpType)) {
        _tmpPgpType = null;
      } else {
        _tmpPgpType = cursor.getString(_cursorIndexOfPgpType);
      }
    }
    final boolean _tmpHasImages;
    if (_cursorIndexOfHasImages == -1) {
      _tmpHasImages = false;
    } else {
      final int _tmp_11;
      _tmp_11 = cursor.getInt(_cursorIndexOfHasImages);
      _tmpHasImages = _tmp_11 != 0;
    }
    final boolean _tmpHasHtmlDisplayPart;
    if (_cursorIndexOfHasHtmlDisplayPart == -1) {
      _tmpHasHtmlDisplayPart = false;
    } else {
      final int _tmp_12;
      _tmp_12 = cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
      _tmpHasHtmlDisplayPart = _tmp_12 != 0;
    }
    final boolean _tmpHasDisplayParts;
    if (_cursorIndexOfHasDisplayParts == -1) {
      _tmpHasDisplayParts = false;
    } else {
      final int _tmp_13;
      _tmp_13 = cursor.getInt(_cursorIndexOfHasDisplayParts);
      _tmpHasDisplayParts = _tmp_13 != 0;
    }
    final String _tmpMailType;
    if (_cursorIndexOfMailType == -1) {
      _tmpMailType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMailType)) {
        _tmpMailType = null;
      } else {
        _tmpMailType = cursor.getString(_cursorIndexOfMailType);
      }
    }
    final boolean _tmpIsOneClickNewsletterUnsubscription;
    if (_cursorIndexOfIsOneClickNewsletterUnsubscription == -1) {
      _tmpIsOneClickNewsletterUnsubscription = false;
    } else {
      final int _tmp_14;
      _tmp_14 = cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
      _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0;
    }
    final String _tmpNewsletterUnsubscribeUri;
    if (_cursorIndexOfNewsletterUnsubscribeUri == -1) {
      _tmpNewsletterUnsubscribeUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
        _tmpNewsletterUnsubscribeUri = null;
      } else {
        _tmpNewsletterUnsubscribeUri = cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
      }
    }
    final String _tmpFolderName;
    if (_cursorIndexOfFolderName == -1) {
      _tmpFolderName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFolderName)) {
        _tmpFolderName = null;
      } else {
        _tmpFolderName = cursor.getString(_cursorIndexOfFolderName);
      }
    }
    final String _tmpFolderType;
    if (_cursorIndexOfFolderType == -1) {
      _tmpFolderType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFolderType)) {
        _tmpFolderType = null;
      } else {
        _tmpFolderType = cursor.getString(_cursorIndexOfFolderType);
      }
    }
    final boolean _tmpIsNew;
    if (_cursorIndexOfIsNew == -1) {
      _tmpIsNew = false;
    } else {
      final int _tmp_15;
      _tmp_15 = cursor.getInt(_cursorIndexOfIsNew);
      _tmpIsNew = _tmp_15 != 0;
    }
    _entity = new MailEntity(_tmpId,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpDispositionNotificationExpected,_tmpBodyUri,_tmpPreview,_tmpTextBody,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpSyncStatus,_tmpIsSynced,_tmpIsVisible,_tmpIsHidden,_tmpSealUri,_tmpTrustedLogo,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpMailType,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderName,_tmpFolderType,_tmpIsNew);
    if (_cursorIndexOfVirtualFolderTypes != -1) {
      final String _tmpVirtualFolderTypes;
      if (cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
        _tmpVirtualFolderTypes = null;
      } else {
        _tmpVirtualFolderTypes = cursor.getString(_cursorIndexOfVirtualFolderTypes);
      }
      _entity.setVirtualFolderTypes(_tmpVirtualFolderTypes);
    }
    return _entity;
  }
}
