/*
 * Stores contracts for Room in three tables, for additional, deleted and active contracts, each
 * with the string columns id, pin, contractLabel and contractStatus. The constructor builds one
 * insert adapter per table, delete-by-id adapters for the additional and deleted tables, and three
 * shared statements that each empty a whole table. Every write runs inside its own transaction,
 * which commits only when setTransactionSuccessful is reached. Every read acquires a query, maps
 * each cursor row into a new entity through its setters, and then closes the cursor and releases
 * the query in finally.
 */
package at.renrovia.autostrom.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractDao_Impl extends ContractDao {
  // The database that every adapter and statement below is bound to. It also opens and ends the
  // transactions of the write methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbAdditionalContractEntity> __insertionAdapterOfDbAdditionalContractEntity;

  private final EntityInsertionAdapter<DbDeletedContractEntity> __insertionAdapterOfDbDeletedContractEntity;

  private final EntityInsertionAdapter<DbActiveContractEntity> __insertionAdapterOfDbActiveContractEntity;

  // Only the additional and deleted tables have per-entity deletes; the active table is emptied as
  // a whole through __preparedStmtOfRemoveActiveContract.
  private final EntityDeletionOrUpdateAdapter<DbAdditionalContractEntity> __deletionAdapterOfDbAdditionalContractEntity;

  private final EntityDeletionOrUpdateAdapter<DbDeletedContractEntity> __deletionAdapterOfDbDeletedContractEntity;

  // The three shared statements are compiled from their createQuery SQL and reused, so each use
  // pairs acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfClearAdditionalContracts;

  private final SharedSQLiteStatement __preparedStmtOfClearDeletedContracts;

  private final SharedSQLiteStatement __preparedStmtOfRemoveActiveContract;

  // Only builds the adapter and statement objects; nothing is run against the database here.
  public ContractDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbAdditionalContractEntity = new EntityInsertionAdapter<DbAdditionalContractEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row breaking a uniqueness constraint of the table is overwritten
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `DbAdditionalContractEntity` (`id`,`pin`,`contractLabel`,`contractStatus`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbAdditionalContractEntity value) {
        // Parameters 1 to 4 follow the column order in createQuery, and any null getter binds SQL
        // NULL instead of a string.
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
        if (value.pin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pin());
        }
        if (value.contractLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contractLabel());
        }
        if (value.getContractStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContractStatus());
        }
      }
    };
    // Same INSERT OR REPLACE statement and binding as the additional-contract adapter, aimed at
    // the deleted-contract table.
    this.__insertionAdapterOfDbDeletedContractEntity = new EntityInsertionAdapter<DbDeletedContractEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbDeletedContractEntity` (`id`,`pin`,`contractLabel`,`contractStatus`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDeletedContractEntity value) {
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
        if (value.pin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pin());
        }
        if (value.contractLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contractLabel());
        }
        if (value.getContractStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContractStatus());
        }
      }
    };
    // Same again for the active table; saveActiveContract writes through this adapter.
    this.__insertionAdapterOfDbActiveContractEntity = new EntityInsertionAdapter<DbActiveContractEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbActiveContractEntity` (`id`,`pin`,`contractLabel`,`contractStatus`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbActiveContractEntity value) {
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
        if (value.pin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pin());
        }
        if (value.contractLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contractLabel());
        }
        if (value.getContractStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContractStatus());
        }
      }
    };
    this.__deletionAdapterOfDbAdditionalContractEntity = new EntityDeletionOrUpdateAdapter<DbAdditionalContractEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so the other fields of the passed entity are ignored. A null id binds
        // NULL, and id = NULL is never true in SQL, so nothing is deleted.
        return "DELETE FROM `DbAdditionalContractEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbAdditionalContractEntity value) {
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
      }
    };
    this.__deletionAdapterOfDbDeletedContractEntity = new EntityDeletionOrUpdateAdapter<DbDeletedContractEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DbDeletedContractEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDeletedContractEntity value) {
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
      }
    };
    this.__preparedStmtOfClearAdditionalContracts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM DbAdditionalContractEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearDeletedContracts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbDeletedContractEntity";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveActiveContract = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbActiveContractEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertAdditionalContract(final DbAdditionalContractEntity contract) {
    // This is Room's guard against making this blocking call from inside a suspending transaction;
    // every method here calls it before touching the database.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, endTransaction in finally runs without the success mark and the insert
    // is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbAdditionalContractEntity.insert(contract);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDeletedUserContract(final DbDeletedContractEntity deletedContract) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbDeletedContractEntity.insert(deletedContract);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveActiveContract(final DbActiveContractEntity contract) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbActiveContractEntity.insert(contract);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAdditionalContract(final DbAdditionalContractEntity contract) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row whose id matches the entity. If no row matches, nothing changes and
      // no error is raised.
      __deletionAdapterOfDbAdditionalContractEntity.handle(contract);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeDeletedUserContract(final DbDeletedContractEntity contract) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDbDeletedContractEntity.handle(contract);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAdditionalContracts() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAdditionalContracts.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, and clearing an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAdditionalContracts.release(_stmt);
    }
  }

  @Override
  public void clearDeletedContracts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeletedContracts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDeletedContracts.release(_stmt);
    }
  }

  @Override
  public void removeActiveContract() {
    __db.assertNotSuspendingTransaction();
    // Deletes every row of the active table, not one chosen contract.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveActiveContract.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveActiveContract.release(_stmt);
    }
  }

  @Override
  public List<DbAdditionalContractEntity> getAdditionalContracts() {
    final String _sql = "SELECT * FROM DbAdditionalContractEntity";
    // Acquires a pooled query object with no bind arguments, which the release in finally hands
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfContractLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contractLabel");
      final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contractStatus");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<DbAdditionalContractEntity> _result = new ArrayList<DbAdditionalContractEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbAdditionalContractEntity _item;
        _item = new DbAdditionalContractEntity();
        final String _tmpId;
        // NULL columns become null fields rather than empty strings.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _item.setPin(_tmpPin);
        final String _tmpContractLabel;
        if (_cursor.isNull(_cursorIndexOfContractLabel)) {
          _tmpContractLabel = null;
        } else {
          _tmpContractLabel = _cursor.getString(_cursorIndexOfContractLabel);
        }
        _item.setContractLabel(_tmpContractLabel);
        final String _tmpContractStatus;
        if (_cursor.isNull(_cursorIndexOfContractStatus)) {
          _tmpContractStatus = null;
        } else {
          _tmpContractStatus = _cursor.getString(_cursorIndexOfContractStatus);
        }
        _item.setContractStatus(_tmpContractStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query object goes back to
      // Room.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as getAdditionalContracts, applied to the deleted-contract table.
  @Override
  public List<DbDeletedContractEntity> getDeletedContracts() {
    final String _sql = "SELECT * FROM DbDeletedContractEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfContractLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contractLabel");
      final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contractStatus");
      final List<DbDeletedContractEntity> _result = new ArrayList<DbDeletedContractEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbDeletedContractEntity _item;
        _item = new DbDeletedContractEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _item.setPin(_tmpPin);
        final String _tmpContractLabel;
        if (_cursor.isNull(_cursorIndexOfContractLabel)) {
          _tmpContractLabel = null;
        } else {
          _tmpContractLabel = _cursor.getString(_cursorIndexOfContractLabel);
        }
        _item.setContractLabel(_tmpContractLabel);
        final String _tmpContractStatus;
        if (_cursor.isNull(_cursorIndexOfContractStatus)) {
          _tmpContractStatus = null;
        } else {
          _tmpContractStatus = _cursor.getString(_cursorIndexOfContractStatus);
        }
        _item.setContractStatus(_tmpContractStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbActiveContractEntity getActiveContractById(final String id) {
    // Uses LIKE rather than =, so % and _ in id act as wildcards, and SQLite compares ASCII
    // letters without regard to case by default. For example, "ab_1" would also match "AB91".
    final String _sql = "SELECT * FROM DbActiveContractEntity WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and LIKE NULL matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfContractLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contractLabel");
      final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contractStatus");
      final DbActiveContractEntity _result;
      // Only the first row is read. If the pattern matches several rows, the rest are ignored, and
      // which row comes first is not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new DbActiveContractEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _result.setPin(_tmpPin);
        final String _tmpContractLabel;
        if (_cursor.isNull(_cursorIndexOfContractLabel)) {
          _tmpContractLabel = null;
        } else {
          _tmpContractLabel = _cursor.getString(_cursorIndexOfContractLabel);
        }
        _result.setContractLabel(_tmpContractLabel);
        final String _tmpContractStatus;
        if (_cursor.isNull(_cursorIndexOfContractStatus)) {
          _tmpContractStatus = null;
        } else {
          _tmpContractStatus = _cursor.getString(_cursorIndexOfContractStatus);
        }
        _result.setContractStatus(_tmpContractStatus);
      } else {
        // No matching row gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as getAdditionalContracts, applied to the active table.
  @Override
  public List<DbActiveContractEntity> getActiveSavedContracts() {
    final String _sql = "SELECT * FROM DbActiveContractEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfContractLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "contractLabel");
      final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contractStatus");
      final List<DbActiveContractEntity> _result = new ArrayList<DbActiveContractEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbActiveContractEntity _item;
        _item = new DbActiveContractEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        _item.setPin(_tmpPin);
        final String _tmpContractLabel;
        if (_cursor.isNull(_cursorIndexOfContractLabel)) {
          _tmpContractLabel = null;
        } else {
          _tmpContractLabel = _cursor.getString(_cursorIndexOfContractLabel);
        }
        _item.setContractLabel(_tmpContractLabel);
        final String _tmpContractStatus;
        if (_cursor.isNull(_cursorIndexOfContractStatus)) {
          _tmpContractStatus = null;
        } else {
          _tmpContractStatus = _cursor.getString(_cursorIndexOfContractStatus);
        }
        _item.setContractStatus(_tmpContractStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is a plain String and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
