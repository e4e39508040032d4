/*
 * Implements EtfDao with Room's helpers. Each write opens a transaction on the shared
 * RoomDatabase, runs an adapter or a prepared statement, marks success and ends the transaction.
 * Each read takes a pooled RoomSQLiteQuery, walks the cursor into new entity objects, and frees
 * cursor and query in finally. The adapters and the shared DELETE statements are built once in the
 * constructor and reused on every call. Nullable strings are bound and read with explicit null
 * checks, because a missing value needs bindNull.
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
public final class EtfDao_Impl extends EtfDao {
  // The database that every statement and transaction of this DAO runs on.
  private final RoomDatabase __db;

  // One insertion adapter per table. Each compiles its INSERT OR REPLACE once and binds an
  // entity's fields into it for each row.
  private final EntityInsertionAdapter<DbPlugEntity> __insertionAdapterOfDbPlugEntity;

  private final EntityInsertionAdapter<DbPlugInfoEntity> __insertionAdapterOfDbPlugInfoEntity;

  private final EntityInsertionAdapter<DbFilterEntity> __insertionAdapterOfDbFilterEntity;

  private final EntityInsertionAdapter<DbFavoriteEntity> __insertionAdapterOfDbFavoriteEntity;

  // Deletes a favourite by id alone, the entity's primary key.
  private final EntityDeletionOrUpdateAdapter<DbFavoriteEntity> __deletionAdapterOfDbFavoriteEntity;

  // Statements for the clear methods. They are shared between calls, handed out by acquire and
  // taken back by release.
  private final SharedSQLiteStatement __preparedStmtOfClearPlugs;

  private final SharedSQLiteStatement __preparedStmtOfClearPlugInfo;

  private final SharedSQLiteStatement __preparedStmtOfClearFilter;

  public EtfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbPlugEntity = new EntityInsertionAdapter<DbPlugEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbPlugEntity` (`id`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlugEntity value) {
        // Parameters are 1-based and follow the column list of the query. A null id would be bound
        // as NULL, which the NOT NULL primary key column rejects.
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
        // A null json is stored as SQL NULL, which the nullable column allows, and reading it back
        // gives null again.
        if (value.json() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json());
        }
      }
    };
    this.__insertionAdapterOfDbPlugInfoEntity = new EntityInsertionAdapter<DbPlugInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbPlugInfoEntity` (`id`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPlugInfoEntity value) {
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
        if (value.json() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json());
        }
      }
    };
    this.__insertionAdapterOfDbFilterEntity = new EntityInsertionAdapter<DbFilterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbFilterEntity` (`id`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFilterEntity value) {
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
        if (value.json() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json());
        }
      }
    };
    this.__insertionAdapterOfDbFavoriteEntity = new EntityInsertionAdapter<DbFavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbFavoriteEntity` (`id`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFavoriteEntity value) {
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
        if (value.json() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json());
        }
      }
    };
    this.__deletionAdapterOfDbFavoriteEntity = new EntityDeletionOrUpdateAdapter<DbFavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches only the id, so the json of the entity passed in plays no part.
        return "DELETE FROM `DbFavoriteEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFavoriteEntity value) {
        if (value.id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id());
        }
      }
    };
    this.__preparedStmtOfClearPlugs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row, since there is no WHERE clause.
        final String _query = "DELETE FROM DbPlugEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearPlugInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbPlugInfoEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearFilter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbFilterEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertPlugs(final List<DbPlugEntity> plugs) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list insert reuses the one compiled statement for each element. All rows are in one
      // transaction, so a failure partway leaves none of them written.
      __insertionAdapterOfDbPlugEntity.insert(plugs);
      // Without this mark, endTransaction rolls back the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePlugInfo(final DbPlugInfoEntity plugInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern for a single row. When the caller passes a fixed id, this replaces the stored
      // row.
      __insertionAdapterOfDbPlugInfoEntity.insert(plugInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveFilter(final DbFilterEntity filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbFilterEntity.insert(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavorite(final DbFavoriteEntity favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbFavoriteEntity.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeFavorite(final DbFavoriteEntity favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is unused here. Deleting an id that is
      // not stored changes nothing and does not throw.
      __deletionAdapterOfDbFavoriteEntity.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPlugs() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally, even when the
    // delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlugs.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped; on an empty table nothing is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPlugs.release(_stmt);
    }
  }

  @Override
  public void clearPlugInfo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlugInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPlugInfo.release(_stmt);
    }
  }

  @Override
  public void clearFilter() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFilter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFilter.release(_stmt);
    }
  }

  @Override
  public List<DbPlugEntity> getPlugs() {
    final String _sql = "SELECT * FROM DbPlugEntity";
    // A pooled query object with no arguments; it goes back to the pool through release at the
    // end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws here instead of reading the
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      // Sized from the cursor's row count. An empty table gives an empty list, not null.
      final List<DbPlugEntity> _result = new ArrayList<DbPlugEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbPlugEntity _item;
        _item = new DbPlugEntity();
        final String _tmpId;
        // NULL columns are mapped to null explicitly before the setters run.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item.setJson(_tmpJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are freed even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbPlugInfoEntity getPlugInfo() {
    final String _sql = "SELECT * FROM DbPlugInfoEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final DbPlugInfoEntity _result;
      // Only the first row is read. With LIMIT 1, an empty table gives null and a non-empty one
      // gives its first row.
      if(_cursor.moveToFirst()) {
        _result = new DbPlugInfoEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result.setJson(_tmpJson);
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
  public DbFilterEntity getFilter() {
    final String _sql = "SELECT * FROM DbFilterEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final DbFilterEntity _result;
      // Same single-row read as getPlugInfo: null when no filter row exists.
      if(_cursor.moveToFirst()) {
        _result = new DbFilterEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result.setJson(_tmpJson);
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
  public List<DbFavoriteEntity> getFavorites() {
    final String _sql = "SELECT * FROM DbFavoriteEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      // Like getPlugs: one entity per row, and an empty list when there are no favourites.
      final List<DbFavoriteEntity> _result = new ArrayList<DbFavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbFavoriteEntity _item;
        _item = new DbFavoriteEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item.setJson(_tmpJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countFavorites(final String id) {
    final String _sql = "SELECT COUNT(*) FROM DbFavoriteEntity WHERE id = ?";
    // There is one argument slot, filled with the id, or with NULL when the id is null. In SQL, id
    // = NULL matches nothing, so the count is then 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) without GROUP BY always yields one row, read here from column 0. The else
        // branch is a fallback that gives 0.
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

  // EtfDao uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
