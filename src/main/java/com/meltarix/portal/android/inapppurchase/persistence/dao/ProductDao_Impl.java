/*
 * Implements the product DAO on a Room database: writes to the Product table go through statement
 * adapters that map each ProductEntity field to a numbered SQL parameter, and a read loads one
 * entry point together with its linked products and their highlights. Each blocking write opens
 * its own transaction and commits only when the adapter call returns without throwing. The read is
 * a suspending call run in one transaction: it fetches the entry point row, then the products
 * linked through the EntryPointProductXRefEntity junction, then the highlights for those products.
 * Each level is keyed by id in an ArrayMap whose lists the next level fills.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.data.CrownType;
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct;
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ProductDao_Impl extends ProductDao {
  /**
   * Database used by every adapter and query here; each transaction begin/end pair runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Adds Product rows with INSERT OR IGNORE, so when the productId already exists the stored row
   * stays unchanged and the new entity is dropped instead of failing the call.
   */
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  /**
   * Converts productIds to the single string stored in the skus column and back, and also decodes
   * the entry point's productIdsSorted column.
   */
  private final ProductsDatabaseRoomConverter __productsDatabaseRoomConverter = new ProductsDatabaseRoomConverter();

  /**
   * Deletes by the getIdInCocos value alone; other fields are not compared.
   */
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  /**
   * One reusable DELETE statement for clear(); it must be acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds fourteen parameters in the column order of the INSERT statement below; a null string
    // field becomes SQL NULL.
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
        // Parameter 1 is the productId column, filled from getIdInCocos.
        if (value.getIdInCocos() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdInCocos());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        final String _tmp;
        // The product id list goes to the skus column as one string; a null result from the
        // converter is stored as SQL NULL.
        _tmp = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrice());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getSubscriptionPeriod() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubscriptionPeriod());
        }
        if (value.getFreeTrialPeriod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFreeTrialPeriod());
        }
        final int _tmp_1;
        // Stored as 1 for true and 0 for false, matching the read side, which treats any nonzero
        // value as true.
        _tmp_1 = value.getHidePurchaseButton() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final String _tmp_2;
        // crownType is bound without a null check: the switch in __CrownType_enumToString throws
        // NullPointerException for a null enum, so every entity must carry a CrownType.
        _tmp_2 = __CrownType_enumToString(value.getCrownType());
        stmt.bindString(10, _tmp_2);
        if (value.getPlayStoreProductId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlayStoreProductId());
        }
        if (value.getModuleType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModuleType());
        }
        if (value.getContractUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContractUrl());
        }
        // priceAmountMicros is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(14, value.getPriceAmountMicros());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Product` (`productId`,`image`,`skus`,`price`,`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,`crownType`,`playStoreProductId`,`moduleType`,`contractUrl`,`priceAmountMicros`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
        // Only the key is bound; a null getIdInCocos compares with NULL in the WHERE clause, which
        // matches no row.
        if (value.getIdInCocos() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdInCocos());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `Product` WHERE `productId` = ?";
      }
    };
    // Binds the same fourteen SET values as the insert adapter, plus the key for the WHERE clause.
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
        if (value.getIdInCocos() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdInCocos());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        final String _tmp;
        _tmp = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrice());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getSubscriptionPeriod() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubscriptionPeriod());
        }
        if (value.getFreeTrialPeriod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFreeTrialPeriod());
        }
        final int _tmp_1;
        _tmp_1 = value.getHidePurchaseButton() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __CrownType_enumToString(value.getCrownType());
        stmt.bindString(10, _tmp_2);
        if (value.getPlayStoreProductId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlayStoreProductId());
        }
        if (value.getModuleType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModuleType());
        }
        if (value.getContractUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContractUrl());
        }
        stmt.bindLong(14, value.getPriceAmountMicros());
        // Parameter 15 fills the WHERE clause with the same id as parameter 1, so an update
        // rewrites every column of the row with that productId but cannot move it to a new key; an
        // entity with no matching row changes nothing.
        if (value.getIdInCocos() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIdInCocos());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, and the transaction
        // in update() then rolls back.
        return "UPDATE OR ABORT `Product` SET `productId` = ?,`image` = ?,`skus` = ?,`price` = ?,`title` = ?,`description` = ?,`subscriptionPeriod` = ?,`freeTrialPeriod` = ?,`hidePurchaseButton` = ?,`crownType` = ?,`playStoreProductId` = ?,`moduleType` = ?,`contractUrl` = ?,`priceAmountMicros` = ? WHERE `productId` = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument matches no row through moduleType = ?, so clear(null) removes only rows
        // whose moduleType is NULL, while clear("x") removes rows with moduleType x and also every
        // NULL row.
        final String _query = "DELETE FROM Product WHERE moduleType = ? OR moduleType is NULL";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProductEntity obj) {
    // Room check that this blocking method is not called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; for a row skipped by OR IGNORE the id is -1.
      long _result = __insertionAdapterOfProductEntity.insertAndReturnId(obj);
      // Without this call, endTransaction rolls the work back, so an exception from the adapter
      // leaves the table untouched.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ProductEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input entity in input order, with -1 for each ignored duplicate; the whole list
      // is written in one transaction, so a failure partway keeps none of it.
      List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ProductEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity inside one transaction; an empty list commits an empty
      // transaction.
      __deletionAdapterOfProductEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ProductEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates its own row; a constraint failure on any of them throws and rolls back
      // those already applied.
      __updateAdapterOfProductEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends ProductEntity> objList) {
    // Whatever the inherited insertOrUpdate writes commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(final String moduleType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and is released in the outer finally even if execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    if (moduleType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, moduleType);
    }
    try {
      // The delete runs in its own transaction and is committed only if executeUpdateDelete
      // returns normally.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Object getProductsForEntryPoint(final String entryPointName,
      final Continuation<? super EntryPointWithProduct> $completion) {
    // entryPointName is compared with entryPointId; a null name binds NULL, finds no row and so
    // gives a null result.
    final String _sql = "SELECT * FROM EntryPoint WHERE entryPointId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryPointName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryPointName);
    }
    // Cancelling the calling coroutine signals this query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag asks Room to run the call as a transaction, and the explicit begin/end inside
    // it keeps the entry point, product and highlight queries reading the same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<EntryPointWithProduct>() {
      @Override
      public EntryPointWithProduct call() throws Exception {
        __db.beginTransaction();
        try {
          final EntryPointWithProduct _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails the call with an exception if the EntryPoint result
            // lacks any of these columns.
            final int _cursorIndexOfEntryPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryPointId");
            final int _cursorIndexOfPreSelectedProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "preSelectedProductId");
            final int _cursorIndexOfBestSellerProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "bestSellerProductId");
            final int _cursorIndexOfSpecialProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialProductId");
            final int _cursorIndexOfProductIdsSorted = CursorUtil.getColumnIndexOrThrow(_cursor, "productIdsSorted");
            final int _cursorIndexOfCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign");
            final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
            final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
            final ArrayMap<String, ArrayList<ProductWithDetails>> _productsWithDetailsCollectionMap = new ArrayMap<String, ArrayList<ProductWithDetails>>();
            // First pass only collects entry point ids as keys, each with an empty list, so the
            // relation fetch below knows which ids to look up.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfEntryPointId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfEntryPointId);
              }
              if (_tmpKey != null) {
                if (!_productsWithDetailsCollectionMap.containsKey(_tmpKey)) {
                  _productsWithDetailsCollectionMap.put(_tmpKey, new ArrayList<ProductWithDetails>());
                }
              }
            }
            // Rewinds the cursor after the key pass so its rows can be read again.
            _cursor.moveToPosition(-1);
            // Fills each list in the map with the products joined to that entry point, each
            // already carrying its highlights.
            __fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(_productsWithDetailsCollectionMap);
            // Only the first row becomes the result even if several rows match; no row yields
            // null.
            if(_cursor.moveToFirst()) {
              final EntryPointEntity _tmpEntryPoint;
              final String _tmpEntryPointId;
              if (_cursor.isNull(_cursorIndexOfEntryPointId)) {
                _tmpEntryPointId = null;
              } else {
                _tmpEntryPointId = _cursor.getString(_cursorIndexOfEntryPointId);
              }
              final String _tmpPreSelectedProductId;
              if (_cursor.isNull(_cursorIndexOfPreSelectedProductId)) {
                _tmpPreSelectedProductId = null;
              } else {
                _tmpPreSelectedProductId = _cursor.getString(_cursorIndexOfPreSelectedProductId);
              }
              final String _tmpBestSellerProductId;
              if (_cursor.isNull(_cursorIndexOfBestSellerProductId)) {
                _tmpBestSellerProductId = null;
              } else {
                _tmpBestSellerProductId = _cursor.getString(_cursorIndexOfBestSellerProductId);
              }
              final String _tmpSpecialProductId;
              if (_cursor.isNull(_cursorIndexOfSpecialProductId)) {
                _tmpSpecialProductId = null;
              } else {
                _tmpSpecialProductId = _cursor.getString(_cursorIndexOfSpecialProductId);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfProductIdsSorted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfProductIdsSorted);
              }
              final List<String> _tmpProductIdsSorted;
              // productIdsSorted is decoded by the same converter used for the skus column of
              // products.
              _tmpProductIdsSorted = __productsDatabaseRoomConverter.fromStringToStringList(_tmp);
              final String _tmpCampaign;
              if (_cursor.isNull(_cursorIndexOfCampaign)) {
                _tmpCampaign = null;
              } else {
                _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign);
              }
              final String _tmpVariant;
              if (_cursor.isNull(_cursorIndexOfVariant)) {
                _tmpVariant = null;
              } else {
                _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
              }
              final String _tmpModuleType;
              if (_cursor.isNull(_cursorIndexOfModuleType)) {
                _tmpModuleType = null;
              } else {
                _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType);
              }
              _tmpEntryPoint = new EntryPointEntity(_tmpEntryPointId,_tmpPreSelectedProductId,_tmpBestSellerProductId,_tmpSpecialProductId,_tmpProductIdsSorted,_tmpCampaign,_tmpVariant,_tmpModuleType);
              final ArrayList<ProductWithDetails> _tmpProductsWithDetailsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfEntryPointId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryPointId);
              }
              // A null entry point id has no key in the map, so it gets a fresh empty product
              // list.
              if (_tmpKey_1 != null) {
                _tmpProductsWithDetailsCollection = _productsWithDetailsCollectionMap.get(_tmpKey_1);
              } else {
                _tmpProductsWithDetailsCollection = new ArrayList<ProductWithDetails>();
              }
              _result = new EntryPointWithProduct(_tmpEntryPoint,_tmpProductsWithDetailsCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released before endTransaction runs in the
            // outer finally.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The DAO needs no converter supplied from outside; ProductsDatabaseRoomConverter is created
   * directly in its field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each constant to its own name for the crownType column, e.g. SILVER becomes "SILVER"; a
   * null value throws NullPointerException at the switch.
   */
  private String __CrownType_enumToString(final CrownType _value) {
    switch (_value) {
      case NONE: return "NONE";
      case SILVER: return "SILVER";
      case GOLD: return "GOLD";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Loads ProductHighlights rows whose productId is a key of _map and appends each as a
   * HighlightEntity to that key's list; keys with no highlights keep empty lists.
   */
  private void __fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(
      final ArrayMap<String, ArrayList<HighlightEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to look up, and an IN () with zero placeholders is never built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than the bind-parameter limit: RelationUtil splits the map into smaller maps and
    // calls this method on each, so results land in the same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`productId`,`text`,`type`,`moduleType` FROM `ProductHighlights` WHERE `productId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, e.g. three keys give IN (?,?,?); the keys are then bound in
    // key-set order from index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      // Without a productId column no highlight can be matched, so every list is left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the column order of the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProductId = 1;
      final int _cursorIndexOfText = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfModuleType = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<HighlightEntity> _tmpRelation = _map.get(_tmpKey);
          // Rows whose productId is not a requested key are skipped.
          if (_tmpRelation != null) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmpType;
            // type is read as an int without a null check.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpModuleType;
            if (_cursor.isNull(_cursorIndexOfModuleType)) {
              _tmpModuleType = null;
            } else {
              _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType);
            }
            final HighlightEntity _item_1 = new HighlightEntity(_tmpId,_tmpProductId,_tmpText,_tmpType,_tmpModuleType);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reverse of __CrownType_enumToString; any stored string other than the three names, e.g.
   * "BRONZE", throws IllegalArgumentException, and a null value throws NullPointerException at the
   * switch.
   */
  private CrownType __CrownType_stringToEnum(final String _value) {
    switch (_value) {
      case "NONE": return CrownType.NONE;
      case "SILVER": return CrownType.SILVER;
      case "GOLD": return CrownType.GOLD;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Loads the products linked to each entry point id key of _map through the junction table,
   * builds each with its highlights, and appends it to that key's list.
   */
  private void __fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(
      final ArrayMap<String, ArrayList<ProductWithDetails>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same batching as in the highlight fetch: oversized maps are split and this method runs on
    // each part.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join returns one row per junction link, so a product linked to two requested entry
    // points appears twice and is built twice.
    _stringBuilder.append("SELECT `Product`.`productId` AS `productId`,`Product`.`image` AS `image`,`Product`.`skus` AS `skus`,`Product`.`price` AS `price`,`Product`.`title` AS `title`,`Product`.`description` AS `description`,`Product`.`subscriptionPeriod` AS `subscriptionPeriod`,`Product`.`freeTrialPeriod` AS `freeTrialPeriod`,`Product`.`hidePurchaseButton` AS `hidePurchaseButton`,`Product`.`crownType` AS `crownType`,`Product`.`playStoreProductId` AS `playStoreProductId`,`Product`.`moduleType` AS `moduleType`,`Product`.`contractUrl` AS `contractUrl`,`Product`.`priceAmountMicros` AS `priceAmountMicros`,_junction.`entryPointId` FROM `EntryPointProductXRefEntity` AS _junction INNER JOIN `Product` ON (_junction.`productId` = `Product`.`productId`) WHERE _junction.`entryPointId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // the junction's entryPointId is the last selected column
      final int _itemKeyIndex = 14;
      final ArrayMap<String, ArrayList<HighlightEntity>> _collectionProductHighlights = new ArrayMap<String, ArrayList<HighlightEntity>>();
      // First pass gathers product ids from column 0 so the highlights of all products come from
      // one batched query instead of one query per row.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(0);
        }
        if (_tmpKey != null) {
          if (!_collectionProductHighlights.containsKey(_tmpKey)) {
            _collectionProductHighlights.put(_tmpKey, new ArrayList<HighlightEntity>());
          }
        }
      }
      // Rewinds so the second pass sees every row again.
      _cursor.moveToPosition(-1);
      __fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(_collectionProductHighlights);
      // Second pass: column 14 decides which entry point list receives the product; rows for entry
      // points not in _map are skipped.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          final ArrayList<ProductWithDetails> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final ProductEntity _tmpProduct;
            final String _tmpIdInCocos;
            if (_cursor.isNull(0)) {
              _tmpIdInCocos = null;
            } else {
              _tmpIdInCocos = _cursor.getString(0);
            }
            final String _tmpImage;
            if (_cursor.isNull(1)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(1);
            }
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            final List<String> _tmpProductIds;
            _tmpProductIds = __productsDatabaseRoomConverter.fromStringToStringList(_tmp);
            final String _tmpPrice;
            if (_cursor.isNull(3)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(3);
            }
            final String _tmpTitle;
            if (_cursor.isNull(4)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(4);
            }
            final String _tmpDescription;
            if (_cursor.isNull(5)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(5);
            }
            final String _tmpSubscriptionPeriod;
            if (_cursor.isNull(6)) {
              _tmpSubscriptionPeriod = null;
            } else {
              _tmpSubscriptionPeriod = _cursor.getString(6);
            }
            final String _tmpFreeTrialPeriod;
            if (_cursor.isNull(7)) {
              _tmpFreeTrialPeriod = null;
            } else {
              _tmpFreeTrialPeriod = _cursor.getString(7);
            }
            final boolean _tmpHidePurchaseButton;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(8);
            // Any nonzero value reads as true, matching the 1/0 written by the adapters.
            _tmpHidePurchaseButton = _tmp_1 != 0;
            final CrownType _tmpCrownType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(9);
            // crownType is read without a null check and must hold one of the three names accepted
            // by __CrownType_stringToEnum.
            _tmpCrownType = __CrownType_stringToEnum(_tmp_2);
            final String _tmpPlayStoreProductId;
            if (_cursor.isNull(10)) {
              _tmpPlayStoreProductId = null;
            } else {
              _tmpPlayStoreProductId = _cursor.getString(10);
            }
            final String _tmpModuleType;
            if (_cursor.isNull(11)) {
              _tmpModuleType = null;
            } else {
              _tmpModuleType = _cursor.getString(11);
            }
            final String _tmpContractUrl;
            if (_cursor.isNull(12)) {
              _tmpContractUrl = null;
            } else {
              _tmpContractUrl = _cursor.getString(12);
            }
            final long _tmpPriceAmountMicros;
            _tmpPriceAmountMicros = _cursor.getLong(13);
            _tmpProduct = new ProductEntity(_tmpIdInCocos,_tmpImage,_tmpProductIds,_tmpPrice,_tmpTitle,_tmpDescription,_tmpSubscriptionPeriod,_tmpFreeTrialPeriod,_tmpHidePurchaseButton,_tmpCrownType,_tmpPlayStoreProductId,_tmpModuleType,_tmpContractUrl,_tmpPriceAmountMicros);
            final ArrayList<com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity> _tmpHighlightEntitiesCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(0)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(0);
            }
            if (_tmpKey_2 != null) {
              // Rows for the same product share one highlight list object from the map, so
              // changing it through one ProductWithDetails changes it for all of them.
              _tmpHighlightEntitiesCollection = _collectionProductHighlights.get(_tmpKey_2);
            } else {
              _tmpHighlightEntitiesCollection = new ArrayList<com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity>();
            }
            final ProductWithDetails _item_1 = new ProductWithDetails(_tmpProduct,_tmpHighlightEntitiesCollection);
            // Products are appended in cursor order; the SQL has no ORDER BY, so the query does
            // not fix that order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
