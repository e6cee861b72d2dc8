package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity;
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate;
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
import java.util.Collections;
import java.util.List;
import java.util.Set;
import io.reactivex.Flowable;
import java.util.concurrent.Callable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.reactive.ReactiveFlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl extends FolderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity_1;

  private final EntityDeletionOrUpdateAdapter<FolderEntity> __deletionAdapterOfFolderEntity;

  private final EntityDeletionOrUpdateAdapter<FolderEntity> __updateAdapterOfFolderEntity;

  private final EntityDeletionOrUpdateAdapter<SortingPathUpdate> __updateAdapterOfSortingPathUpdateAsFolderEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountUuid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderPath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalState_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderSyncState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderIsRefreshing;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderEtag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderExpireDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderLastVisitDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalMailCount;

  private final SharedSQLiteStatement __preparedStmtOfSetFolderTypeIsRefreshing;

  private final SharedSQLiteStatement __preparedStmtOfResetEtagForUnifiedInbox;

  private final SharedSQLiteStatement __preparedStmtOfResetEtags;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnifiedInboxRefreshing;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFolders;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderLastSync;

  public FolderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `folder` (`_id`,`remote_folder_uid`,`account_uid`,`account_id`,`name`,`path`,`type`,`unread_count`,`total_mail_count`,`is_sync_enabled`,`parent_folder_id`,`last_synced`,`depth`,`currently_refreshing`,`sorting_path`,`etag`,`expire_days`,`last_visit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final FolderEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRemoteFolderUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteFolderUid());
        }
        if (entity.getAccountUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountUid());
        }
        statement.bindLong(4, entity.getAccountId());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPath());
        }
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getUnreadCount());
        statement.bindLong(9, entity.getTotalMailCount());
        final int _tmp = entity.isSyncEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.getParentFolderId());
        statement.bindLong(12, entity.getLastSynced());
        statement.bindLong(13, entity.getDepth());
        final int _tmp_1 = entity.getCurrentlyRefreshing() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getSortingPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSortingPath());
        }
        if (entity.getEtag() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEtag());
        }
        if (entity.getExpireDays() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getExpireDays());
        }
        statement.bindLong(18, entity.getLastVisit());
      }
    };
    this.__insertionAdapterOfFolderEntity_1 = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `folder` (`_id`,`remote_folder_uid`,`account_uid`,`account_id`,`name`,`path`,`type`,`unread_count`,`total_mail_count`,`is_sync_enabled`,`parent_folder_id`,`last_synced`,`depth`,`currently_refreshing`,`sorting_path`,`etag`,`expire_days`,`last_visit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final FolderEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRemoteFolderUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteFolderUid());
        }
        if (entity.getAccountUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountUid());
        }
        statement.bindLong(4, entity.getAccountId());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPath());
        }
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getUnreadCount());
        statement.bindLong(9, entity.getTotalMailCount());
        final int _tmp = entity.isSyncEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.getParentFolderId());
        statement.bindLong(12, entity.getLastSynced());
        statement.bindLong(13, entity.getDepth());
        final int _tmp_1 = entity.getCurrentlyRefreshing() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getSortingPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSortingPath());
        }
        if (entity.getEtag() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEtag());
        }
        if (entity.getExpireDays() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getExpireDays());
        }
        statement.bindLong(18, entity.getLastVisit());
      }
    };
    this.__deletionAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `folder` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final FolderEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `folder` SET `_id` = ?,`remote_folder_uid` = ?,`account_uid` = ?,`account_id` = ?,`name` = ?,`path` = ?,`type` = ?,`unread_count` = ?,`total_mail_count` = ?,`is_sync_enabled` = ?,`parent_folder_id` = ?,`last_synced` = ?,`depth` = ?,`currently_refreshing` = ?,`sorting_path` = ?,`etag` = ?,`expire_days` = ?,`last_visit` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final FolderEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRemoteFolderUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteFolderUid());
        }
        if (entity.getAccountUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountUid());
        }
        statement.bindLong(4, entity.getAccountId());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPath());
        }
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getUnreadCount());
        statement.bindLong(9, entity.getTotalMailCount());
        final int _tmp = entity.isSyncEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.getParentFolderId());
        statement.bindLong(12, entity.getLastSynced());
        statement.bindLong(13, entity.getDepth());
        final int _tmp_1 = entity.getCurrentlyRefreshing() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getSortingPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSortingPath());
        }
        if (entity.getEtag() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEtag());
        }
        if (entity.getExpireDays() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getExpireDays());
        }
        statement.bindLong(18, entity.getLastVisit());
        statement.bindLong(19, entity.getId());
      }
    };
    this.__updateAdapterOfSortingPathUpdateAsFolderEntity = new EntityDeletionOrUpdateAdapter<SortingPathUpdate>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `folder` SET `_id` = ?,`sorting_path` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final SortingPathUpdate entity) {
        statement.bindLong(1, entity.getFolderId());
        if (entity.getNewSortingPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNewSortingPath());
        }
        statement.bindLong(3, entity.getFolderId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM folder where _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAccountUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM folder where account_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET unread_count = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET name = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET path = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET account_uid = ?, is_sync_enabled = ?, sorting_path = ?, last_visit = ? WHERE remote_folder_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalState_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET account_uid = ?, is_sync_enabled = ?, sorting_path = ?, last_visit = ? WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET is_sync_enabled = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderIsRefreshing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET currently_refreshing = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderEtag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET etag = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderExpireDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET expire_days = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderLastVisitDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET last_visit = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalMailCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET total_mail_count = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFolderTypeIsRefreshing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET currently_refreshing = ? WHERE account_id = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetEtagForUnifiedInbox = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET etag = '' WHERE type = 1";
        return _query;
      }
    };
    this.__preparedStmtOfResetEtags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET etag = ''";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnifiedInboxRefreshing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET currently_refreshing = ? WHERE type = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM folder";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderLastSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE folder SET last_synced = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FolderEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertNonSuspend(final FolderEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplaceList(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfFolderEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<? extends FolderEntity> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfFolderEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final FolderEntity[] obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfFolderEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Integer updateNonSuspend(final FolderEntity... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSortingPaths(final List<SortingPathUpdate> sortingPathsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSortingPathUpdateAsFolderEntity.handleMultiple(sortingPathsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFolder(final long folderId, final String name, final int unreadCount,
      final int totalMailCount) {
    __db.beginTransaction();
    try {
      FolderDao_Impl.super.updateFolder(folderId, name, unreadCount, totalMailCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFolderNameAndPath(final long folderId, final String newName,
      final String newPath) {
    __db.beginTransaction();
    try {
      FolderDao_Impl.super.updateFolderNameAndPath(folderId, newName, newPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByAccountUuid(final String accountUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountUuid.acquire();
    int _argIndex = 1;
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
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
      __preparedStmtOfDeleteByAccountUuid.release(_stmt);
    }
  }

  @Override
  public void updateUnreadCount(final long folderId, final int unreadFlaggedMailsCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadFlaggedMailsCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  @Override
  public void updateName(final long folderId, final String newName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public void updateFolderPath(final long folderId, final String newPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderPath.acquire();
    int _argIndex = 1;
    if (newPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderPath.release(_stmt);
    }
  }

  @Override
  public void updateLocalState(final String accountUid, final String remoteFolderUid,
      final boolean isSyncEnabled, final String sortingPath, final long lastVisit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalState.acquire();
    int _argIndex = 1;
    if (accountUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUid);
    }
    _argIndex = 2;
    final int _tmp = isSyncEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (sortingPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sortingPath);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, lastVisit);
    _argIndex = 5;
    if (remoteFolderUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remoteFolderUid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLocalState.release(_stmt);
    }
  }

  @Override
  public void updateLocalState(final String accountUid, final int folderType,
      final boolean isSyncEnabled, final String sortingPath, final long lastVisit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalState_1.acquire();
    int _argIndex = 1;
    if (accountUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUid);
    }
    _argIndex = 2;
    final int _tmp = isSyncEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (sortingPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sortingPath);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, lastVisit);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, folderType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLocalState_1.release(_stmt);
    }
  }

  @Override
  public void updateFolderSyncState(final long folderId, final boolean isSyncEnabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderSyncState.acquire();
    int _argIndex = 1;
    final int _tmp = isSyncEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderSyncState.release(_stmt);
    }
  }

  @Override
  public void updateFolderIsRefreshing(final long folderId, final boolean refreshing) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIsRefreshing.acquire();
    int _argIndex = 1;
    final int _tmp = refreshing ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderIsRefreshing.release(_stmt);
    }
  }

  @Override
  public void updateFolderEtag(final long folderId, final String responseEtag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderEtag.acquire();
    int _argIndex = 1;
    if (responseEtag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, responseEtag);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderEtag.release(_stmt);
    }
  }

  @Override
  public void updateFolderExpireDate(final long folderId, final int folderExpireDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderExpireDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderExpireDate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderExpireDate.release(_stmt);
    }
  }

  @Override
  public int updateFolderLastVisitDate(final long folderId, final long lastVisitDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderLastVisitDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastVisitDate);
    _argIndex = 2;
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
      __preparedStmtOfUpdateFolderLastVisitDate.release(_stmt);
    }
  }

  @Override
  public void updateTotalMailCount(final long folderId, final int totalCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalMailCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTotalMailCount.release(_stmt);
    }
  }

  @Override
  public Object setFolderTypeIsRefreshing(final long accountId, final int folderType,
      final boolean isRefreshing, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFolderTypeIsRefreshing.acquire();
        int _argIndex = 1;
        final int _tmp = isRefreshing ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, folderType);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetFolderTypeIsRefreshing.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public int resetEtagForUnifiedInbox() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetEtagForUnifiedInbox.acquire();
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
      __preparedStmtOfResetEtagForUnifiedInbox.release(_stmt);
    }
  }

  @Override
  public int resetEtags() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetEtags.acquire();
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
      __preparedStmtOfResetEtags.release(_stmt);
    }
  }

  @Override
  public void updateUnifiedInboxRefreshing(final boolean refreshing) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnifiedInboxRefreshing.acquire();
    int _argIndex = 1;
    final int _tmp = refreshing ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUnifiedInboxRefreshing.release(_stmt);
    }
  }

  @Override
  public void deleteAllFolders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFolders.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllFolders.release(_stmt);
    }
  }

  @Override
  public void updateFolderLastSync(final long folderId, final long currentTimeMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderLastSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFolderLastSync.release(_stmt);
    }
  }

  @Override
  public List<FolderEntity> getAllFolders() {
    final String _sql = "SELECT * FROM folder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _item = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getAllFolders(final String accountUuid,
      final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM folder WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type in (");
    final int _inputSize = folderTypes.size();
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
    for (Integer _item : folderTypes) {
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _item_1 = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getById(final long id, final Continuation<? super FolderEntity> $completion) {
    final String _sql = "SELECT * FROM folder WHERE _id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getByIdNotSuspend(final long id) {
    final String _sql = "SELECT * FROM folder WHERE _id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public Flow<FolderEntity> getByIdFlow(final long id) {
    final String _sql = "SELECT * FROM folder WHERE _id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public Flowable<FolderEntity> getByIdFlowable(final long id) {
    final String _sql = "SELECT * FROM folder WHERE _id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Flowable.fromPublisher(ReactiveFlowKt.asPublisher(FlowKt.filterNotNull(CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
    })), EmptyCoroutineContext.INSTANCE));
  }

  @Override
  public FolderManagementEntity getByIdWithSubFolderCount(final long id) {
    final String _sql = "SELECT folder.*, (SELECT COUNT(*) FROM folder AS sub WHERE sub.parent_folder_id = folder._id) AS sub_folders_count FROM folder WHERE folder._id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final int _cursorIndexOfSubFoldersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_folders_count");
      final FolderManagementEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpSubFoldersCount;
        _tmpSubFoldersCount = _cursor.getInt(_cursorIndexOfSubFoldersCount);
        final FolderEntity _tmpFolderEntity;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _tmpFolderEntity = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
        _result = new FolderManagementEntity(_tmpFolderEntity,_tmpSubFoldersCount);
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
  public Flow<List<FolderEntity>> getAllFoldersFlow(final String accountUuid,
      final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM folder WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type in (");
    final int _inputSize = folderTypes.size();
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
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _item_1 = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public Flowable<List<FolderEntity>> getByTypesFlowable(final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM folder WHERE type in (");
    final int _inputSize = folderTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return Flowable.fromPublisher(ReactiveFlowKt.asPublisher(FlowKt.filterNotNull(CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _item_1 = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
    })), EmptyCoroutineContext.INSTANCE));
  }

  @Override
  public Flow<List<FolderEntity>> getByTypesFlow(final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM folder WHERE type in (");
    final int _inputSize = folderTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _item_1 = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getFolder(final String accountUuid, final int folderType) {
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getFolder(final long accountId, final int folderType) {
    final String _sql = "SELECT * FROM folder WHERE account_id = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getFolder(final long accountId, final String folderPath) {
    final String _sql = "SELECT * FROM folder WHERE account_id = ? AND path = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    if (folderPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getFolder(final long folderId) {
    final String _sql = "SELECT * FROM folder WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public Object getFolder(final String remoteFolderUid,
      final Continuation<? super FolderEntity> $completion) {
    final String _sql = "SELECT * FROM folder WHERE remote_folder_uid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteFolderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteFolderUid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public Flow<FolderEntity> getFolderFlow(final long folderId) {
    final String _sql = "SELECT * FROM folder WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getFolderByName(final long accountId, final String folderName) {
    final String _sql = "SELECT * FROM folder WHERE account_id=? AND name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getByAccountAndRemoteUid(final String accountUuid,
      final String remoteFolderUid) {
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? AND remote_folder_uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (remoteFolderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteFolderUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getByAccountAndPath(final String accountUuid, final String path) {
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? AND path = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public FolderEntity getFolderByRemoteFolderUid(final String remoteFolderUid,
      final int folderType) {
    final String _sql = "SELECT * FROM folder WHERE remote_folder_uid = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remoteFolderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteFolderUid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public List<FolderEntity> getSubFolders(final long parentFolderId) {
    final String _sql = "SELECT * FROM folder WHERE parent_folder_id = ? ORDER BY (CASE WHEN type = 3 THEN 1 ELSE 2 END) COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentFolderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _item = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<FolderEntity>> getSubFoldersFlow(final long parentFolderId) {
    final String _sql = "SELECT * FROM folder WHERE parent_folder_id = ? ORDER BY (CASE WHEN type = 3 THEN 1 ELSE 2 END) COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentFolderId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _item = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public Long getFolderId(final String accountUuid, final int folderType) {
    final String _sql = "SELECT folder._id FROM folder WHERE folder.account_uid = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public Long getFolderId(final long accountId, final int folderType) {
    final String _sql = "SELECT folder._id FROM folder WHERE folder.account_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public int getFolderCount(final String accountUuid) {
    final String _sql = "SELECT count(*) FROM folder WHERE folder.account_uid = ?";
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
  public Integer getFolderType(final String accountUuid, final long folderId) {
    final String _sql = "SELECT type FROM folder WHERE folder._id = ? AND folder.account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
  public List<FolderEntity> getAllByAccountSorted(final String accountUuid) {
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? ORDER BY sorting_path COLLATE NOCASE ASC";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _item = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getAllWithoutSubFoldersByAccountSorted(final String accountUuid) {
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? AND (SELECT COUNT(*) FROM folder AS sub WHERE sub.parent_folder_id = folder._id) <=0 ORDER BY sorting_path COLLATE NOCASE ASC";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _item = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<FolderManagementEntity>> getFoldersWithCount(final String accountUuid,
      final long parentFolderId, final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT folder.*, (SELECT COUNT(*) FROM folder AS sub WHERE sub.parent_folder_id = folder._id) AS sub_folders_count FROM folder AS folder WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND parent_folder_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type in (");
    final int _inputSize = folderTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY sorting_path COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentFolderId);
    _argIndex = 3;
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<List<FolderManagementEntity>>() {
      @Override
      public List<FolderManagementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final int _cursorIndexOfSubFoldersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_folders_count");
          final List<FolderManagementEntity> _result = new ArrayList<FolderManagementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderManagementEntity _item_1;
            final int _tmpSubFoldersCount;
            _tmpSubFoldersCount = _cursor.getInt(_cursorIndexOfSubFoldersCount);
            final FolderEntity _tmpFolderEntity;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _tmpFolderEntity = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
            _item_1 = new FolderManagementEntity(_tmpFolderEntity,_tmpSubFoldersCount);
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
  public Object getOtherFolderWithTheSameName(final long folderIdToRename,
      final String newFolderName, final Continuation<? super FolderEntity> $completion) {
    final String _sql = "SELECT * FROM folder WHERE _id <> ? AND name = ? COLLATE NOCASE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderIdToRename);
    _argIndex = 2;
    if (newFolderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newFolderName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
          final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
          final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteFolderUid;
            if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
              _tmpRemoteFolderUid = null;
            } else {
              _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpIsSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
            _tmpIsSyncEnabled = _tmp != 0;
            final long _tmpParentFolderId;
            _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final int _tmpDepth;
            _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp_1 != 0;
            final String _tmpSortingPath;
            if (_cursor.isNull(_cursorIndexOfSortingPath)) {
              _tmpSortingPath = null;
            } else {
              _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Integer _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
            }
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            _result = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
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
  public Flow<List<Integer>> getFoldersUnreadCountByAccountFlow() {
    final String _sql = "SELECT COUNT(unread_count) AS unread_count FROM folder WHERE type = 1 GROUP BY account_id ORDER BY account_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _item = _tmp;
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
  public Flow<Integer> getUnreadCountOfFoldersByTypeFlow(final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT SUM(folder.unread_count) FROM folder WHERE type in (");
    final int _inputSize = folderTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public int getUnreadCountOfFoldersByType(final Set<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT SUM(unread_count) FROM folder WHERE type in (");
    final int _inputSize = folderTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : folderTypes) {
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
  public Object getSumOfUnreadMailsByAccountUuid(final String accountUuid,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT SUM(unread_count) FROM folder WHERE account_uid = ? AND unread_count is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public List<FolderEntity> getSyncEnabledFolderList(final long accountId) {
    final String _sql = "SELECT * FROM folder WHERE account_id = ? AND is_sync_enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_folder_uid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_mail_count");
      final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_enabled");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_folder_id");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "last_synced");
      final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currently_refreshing");
      final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_path");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_days");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit");
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteFolderUid;
        if (_cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
          _tmpRemoteFolderUid = null;
        } else {
          _tmpRemoteFolderUid = _cursor.getString(_cursorIndexOfRemoteFolderUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpIsSyncEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncEnabled);
        _tmpIsSyncEnabled = _tmp != 0;
        final long _tmpParentFolderId;
        _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final int _tmpDepth;
        _tmpDepth = _cursor.getInt(_cursorIndexOfDepth);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp_1 != 0;
        final String _tmpSortingPath;
        if (_cursor.isNull(_cursorIndexOfSortingPath)) {
          _tmpSortingPath = null;
        } else {
          _tmpSortingPath = _cursor.getString(_cursorIndexOfSortingPath);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Integer _tmpExpireDays;
        if (_cursor.isNull(_cursorIndexOfExpireDays)) {
          _tmpExpireDays = null;
        } else {
          _tmpExpireDays = _cursor.getInt(_cursorIndexOfExpireDays);
        }
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        _item = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Integer> getCountForInboxFlowable() {
    final String _sql = "SELECT COUNT(*) FROM folder WHERE type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Flowable.fromPublisher(ReactiveFlowKt.asPublisher(FlowKt.filterNotNull(CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
    })), EmptyCoroutineContext.INSTANCE));
  }

  @Override
  public Flowable<Integer> getCountForOneInboxFlowable(final long accountId) {
    final String _sql = "SELECT COUNT(*) FROM folder WHERE account_id = ? AND type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    return Flowable.fromPublisher(ReactiveFlowKt.asPublisher(FlowKt.filterNotNull(CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
    })), EmptyCoroutineContext.INSTANCE));
  }

  @Override
  public Flowable<Integer> getAllFoldersCountByAccountIdFlowable(final long accountId) {
    final String _sql = "SELECT COUNT(folder._id) FROM folder WHERE account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    return Flowable.fromPublisher(ReactiveFlowKt.asPublisher(FlowKt.filterNotNull(CoroutinesRoom.createFlow(__db, false, new String[] {"folder"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
    })), EmptyCoroutineContext.INSTANCE));
  }

  @Override
  public List<FolderEntity> getList(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderEntity _item;
        _item = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Cursor getFolderCursor(final SupportSQLiteQuery sqLiteQuery) {
    final Cursor _tmpResult = __db.query(sqLiteQuery);
    return _tmpResult;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private FolderEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(
      final Cursor cursor) {
    final FolderEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfRemoteFolderUid = CursorUtil.getColumnIndex(cursor, "remote_folder_uid");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "account_uid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "account_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndex(cursor, "path");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(cursor, "unread_count");
    final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndex(cursor, "total_mail_count");
    final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndex(cursor, "is_sync_enabled");
    final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndex(cursor, "parent_folder_id");
    final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndex(cursor, "last_synced");
    final int _cursorIndexOfDepth = CursorUtil.getColumnIndex(cursor, "depth");
    final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndex(cursor, "currently_refreshing");
    final int _cursorIndexOfSortingPath = CursorUtil.getColumnIndex(cursor, "sorting_path");
    final int _cursorIndexOfEtag = CursorUtil.getColumnIndex(cursor, "etag");
    final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndex(cursor, "expire_days");
    final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndex(cursor, "last_visit");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpRemoteFolderUid;
    if (_cursorIndexOfRemoteFolderUid == -1) {
      _tmpRemoteFolderUid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRemoteFolderUid)) {
        _tmpRemoteFolderUid = null;
      } else {
        _tmpRemoteFolderUid = cursor.getString(_cursorIndexOfRemoteFolderUid);
      }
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
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpPath;
    if (_cursorIndexOfPath == -1) {
      _tmpPath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = cursor.getString(_cursorIndexOfPath);
      }
    }
    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }
    final int _tmpUnreadCount;
    if (_cursorIndexOfUnreadCount == -1) {
      _tmpUnreadCount = 0;
    } else {
      _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
    }
    final int _tmpTotalMailCount;
    if (_cursorIndexOfTotalMailCount == -1) {
      _tmpTotalMailCount = 0;
    } else {
      _tmpTotalMailCount = cursor.getInt(_cursorIndexOfTotalMailCount);
    }
    final boolean _tmpIsSyncEnabled;
    if (_cursorIndexOfIsSyncEnabled == -1) {
      _tmpIsSyncEnabled = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsSyncEnabled);
      _tmpIsSyncEnabled = _tmp != 0;
    }
    final long _tmpParentFolderId;
    if (_cursorIndexOfParentFolderId == -1) {
      _tmpParentFolderId = 0;
    } else {
      _tmpParentFolderId = cursor.getLong(_cursorIndexOfParentFolderId);
    }
    final long _tmpLastSynced;
    if (_cursorIndexOfLastSynced == -1) {
      _tmpLastSynced = 0;
    } else {
      _tmpLastSynced = cursor.getLong(_cursorIndexOfLastSynced);
    }
    final int _tmpDepth;
    if (_cursorIndexOfDepth == -1) {
      _tmpDepth = 0;
    } else {
      _tmpDepth = cursor.getInt(_cursorIndexOfDepth);
    }
    final boolean _tmpCurrentlyRefreshing;
    if (_cursorIndexOfCurrentlyRefreshing == -1) {
      _tmpCurrentlyRefreshing = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
      _tmpCurrentlyRefreshing = _tmp_1 != 0;
    }
    final String _tmpSortingPath;
    if (_cursorIndexOfSortingPath == -1) {
      _tmpSortingPath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSortingPath)) {
        _tmpSortingPath = null;
      } else {
        _tmpSortingPath = cursor.getString(_cursorIndexOfSortingPath);
      }
    }
    final String _tmpEtag;
    if (_cursorIndexOfEtag == -1) {
      _tmpEtag = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEtag)) {
        _tmpEtag = null;
      } else {
        _tmpEtag = cursor.getString(_cursorIndexOfEtag);
      }
    }
    final Integer _tmpExpireDays;
    if (_cursorIndexOfExpireDays == -1) {
      _tmpExpireDays = null;
    } else {
      if (cursor.isNull(_cursorIndexOfExpireDays)) {
        _tmpExpireDays = null;
      } else {
        _tmpExpireDays = cursor.getInt(_cursorIndexOfExpireDays);
      }
    }
    final long _tmpLastVisit;
    if (_cursorIndexOfLastVisit == -1) {
      _tmpLastVisit = 0;
    } else {
      _tmpLastVisit = cursor.getLong(_cursorIndexOfLastVisit);
    }
    _entity = new FolderEntity(_tmpId,_tmpRemoteFolderUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpPath,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpIsSyncEnabled,_tmpParentFolderId,_tmpLastSynced,_tmpDepth,_tmpCurrentlyRefreshing,_tmpSortingPath,_tmpEtag,_tmpExpireDays,_tmpLastVisit);
    return _entity;
  }
}
