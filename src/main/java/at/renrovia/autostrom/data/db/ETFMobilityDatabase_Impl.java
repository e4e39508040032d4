/*
 * Room's concrete database. It creates, drops and validates the seven tables declared by
 * ETFMobilityDatabase and hands out one lazily built instance of each DAO. On open, RoomOpenHelper
 * checks the identity hash kept in room_master_table and runs onValidateSchema, which rebuilds the
 * expected shape of each table and rejects a file whose tables differ. The invalidation tracker
 * watches the same seven tables. clearAllTables empties them all in one transaction and then
 * compacts the file. Both DAOs get this database and run their statements against it.
 */
package at.renrovia.autostrom.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ETFMobilityDatabase_Impl extends ETFMobilityDatabase {
  // These fields are volatile so that the double-checked creation in contractDao() and etfDao()
  // hands a fully built DAO to other threads. Each stays null until it is first asked for.
  private volatile ContractDao _contractDao;

  private volatile EtfDao _etfDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives creation, validation and migration for schema version 1. The first
    // hash passed at the end is the identity hash that createAllTables writes into
    // room_master_table, and later opens compare against it. The second fills RoomOpenHelper's
    // legacy-hash argument.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each create harmless on a file that already has the table. Each
        // contract table has the four DbContractEntity columns, and only id is NOT NULL, as the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbAdditionalContractEntity` (`id` TEXT NOT NULL, `pin` TEXT, `contractLabel` TEXT, `contractStatus` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbDeletedContractEntity` (`id` TEXT NOT NULL, `pin` TEXT, `contractLabel` TEXT, `contractStatus` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbActiveContractEntity` (`id` TEXT NOT NULL, `pin` TEXT, `contractLabel` TEXT, `contractStatus` TEXT, PRIMARY KEY(`id`))");
        // The four JSON tables share one shape: a NOT NULL text id as primary key and a nullable
        // json text column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbPlugEntity` (`id` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbPlugInfoEntity` (`id` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbFilterEntity` (`id` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbFavoriteEntity` (`id` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row, id 42, with the schema's identity hash. INSERT OR
        // REPLACE keeps it to that one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98e08d9c9839bcfdd38511e9d7908846')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: every table is dropped, and then each registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `DbAdditionalContractEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DbDeletedContractEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DbActiveContractEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DbPlugEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DbPlugInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DbFilterEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DbFavoriteEntity`");
        // mCallbacks can be null when no callbacks were registered, hence the check. The index
        // loop walks the list without an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables are first created, only to pass the event on to registered
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database and sets up change tracking on it before any callback sees it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration. This schema declares no FTS tables, so
        // there are none of its own to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in declaration order and stops at the first mismatch. An expected
      // TableInfo is built from the entity's columns and compared with TableInfo.read from the
      // file. A failed result names the table and its entity class and shows both descriptions
      // under Expected and Found.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 4 matches this table's four columns; the JSON tables below use 2.
        final HashMap<String, TableInfo.Column> _columnsDbAdditionalContractEntity = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are: name, SQL type, not-null flag, position in the primary key (1
        // for id, 0 for columns outside it), default value (none here) and where the definition
        // came from.
        _columnsDbAdditionalContractEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbAdditionalContractEntity.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbAdditionalContractEntity.put("contractLabel", new TableInfo.Column("contractLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbAdditionalContractEntity.put("contractStatus", new TableInfo.Column("contractStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbAdditionalContractEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbAdditionalContractEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbAdditionalContractEntity = new TableInfo("DbAdditionalContractEntity", _columnsDbAdditionalContractEntity, _foreignKeysDbAdditionalContractEntity, _indicesDbAdditionalContractEntity);
        final TableInfo _existingDbAdditionalContractEntity = TableInfo.read(_db, "DbAdditionalContractEntity");
        // A difference in shape makes the open fail with this message, so a table of the wrong
        // shape is not used.
        if (! _infoDbAdditionalContractEntity.equals(_existingDbAdditionalContractEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DbAdditionalContractEntity(at.renrovia.autostrom.data.db.DbAdditionalContractEntity).\n"
                  + " Expected:\n" + _infoDbAdditionalContractEntity + "\n"
                  + " Found:\n" + _existingDbAdditionalContractEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDbDeletedContractEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsDbDeletedContractEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDeletedContractEntity.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDeletedContractEntity.put("contractLabel", new TableInfo.Column("contractLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbDeletedContractEntity.put("contractStatus", new TableInfo.Column("contractStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbDeletedContractEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbDeletedContractEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbDeletedContractEntity = new TableInfo("DbDeletedContractEntity", _columnsDbDeletedContractEntity, _foreignKeysDbDeletedContractEntity, _indicesDbDeletedContractEntity);
        final TableInfo _existingDbDeletedContractEntity = TableInfo.read(_db, "DbDeletedContractEntity");
        if (! _infoDbDeletedContractEntity.equals(_existingDbDeletedContractEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DbDeletedContractEntity(at.renrovia.autostrom.data.db.DbDeletedContractEntity).\n"
                  + " Expected:\n" + _infoDbDeletedContractEntity + "\n"
                  + " Found:\n" + _existingDbDeletedContractEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDbActiveContractEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsDbActiveContractEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbActiveContractEntity.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbActiveContractEntity.put("contractLabel", new TableInfo.Column("contractLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbActiveContractEntity.put("contractStatus", new TableInfo.Column("contractStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbActiveContractEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbActiveContractEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbActiveContractEntity = new TableInfo("DbActiveContractEntity", _columnsDbActiveContractEntity, _foreignKeysDbActiveContractEntity, _indicesDbActiveContractEntity);
        final TableInfo _existingDbActiveContractEntity = TableInfo.read(_db, "DbActiveContractEntity");
        if (! _infoDbActiveContractEntity.equals(_existingDbActiveContractEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DbActiveContractEntity(at.renrovia.autostrom.data.db.DbActiveContractEntity).\n"
                  + " Expected:\n" + _infoDbActiveContractEntity + "\n"
                  + " Found:\n" + _existingDbActiveContractEntity);
        }
        // The four JSON tables are checked the same way, each with its two columns.
        final HashMap<String, TableInfo.Column> _columnsDbPlugEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDbPlugEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPlugEntity.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbPlugEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbPlugEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbPlugEntity = new TableInfo("DbPlugEntity", _columnsDbPlugEntity, _foreignKeysDbPlugEntity, _indicesDbPlugEntity);
        final TableInfo _existingDbPlugEntity = TableInfo.read(_db, "DbPlugEntity");
        if (! _infoDbPlugEntity.equals(_existingDbPlugEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DbPlugEntity(at.renrovia.autostrom.data.db.DbPlugEntity).\n"
                  + " Expected:\n" + _infoDbPlugEntity + "\n"
                  + " Found:\n" + _existingDbPlugEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDbPlugInfoEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDbPlugInfoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbPlugInfoEntity.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbPlugInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbPlugInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbPlugInfoEntity = new TableInfo("DbPlugInfoEntity", _columnsDbPlugInfoEntity, _foreignKeysDbPlugInfoEntity, _indicesDbPlugInfoEntity);
        final TableInfo _existingDbPlugInfoEntity = TableInfo.read(_db, "DbPlugInfoEntity");
        if (! _infoDbPlugInfoEntity.equals(_existingDbPlugInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DbPlugInfoEntity(at.renrovia.autostrom.data.db.DbPlugInfoEntity).\n"
                  + " Expected:\n" + _infoDbPlugInfoEntity + "\n"
                  + " Found:\n" + _existingDbPlugInfoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDbFilterEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDbFilterEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbFilterEntity.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbFilterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbFilterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbFilterEntity = new TableInfo("DbFilterEntity", _columnsDbFilterEntity, _foreignKeysDbFilterEntity, _indicesDbFilterEntity);
        final TableInfo _existingDbFilterEntity = TableInfo.read(_db, "DbFilterEntity");
        if (! _infoDbFilterEntity.equals(_existingDbFilterEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DbFilterEntity(at.renrovia.autostrom.data.db.DbFilterEntity).\n"
                  + " Expected:\n" + _infoDbFilterEntity + "\n"
                  + " Found:\n" + _existingDbFilterEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDbFavoriteEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDbFavoriteEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbFavoriteEntity.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbFavoriteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbFavoriteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbFavoriteEntity = new TableInfo("DbFavoriteEntity", _columnsDbFavoriteEntity, _foreignKeysDbFavoriteEntity, _indicesDbFavoriteEntity);
        final TableInfo _existingDbFavoriteEntity = TableInfo.read(_db, "DbFavoriteEntity");
        if (! _infoDbFavoriteEntity.equals(_existingDbFavoriteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DbFavoriteEntity(at.renrovia.autostrom.data.db.DbFavoriteEntity).\n"
                  + " Expected:\n" + _infoDbFavoriteEntity + "\n"
                  + " Found:\n" + _existingDbFavoriteEntity);
        }
        // Reached only when all seven tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98e08d9c9839bcfdd38511e9d7908846", "973b57645bea8f55117efc2ca47d0a1f");
    // The helper gets the configured name and the callback above, which handles create, open and
    // migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite backend is chosen where the database
    // is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. All seven tables are
    // tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbAdditionalContractEntity","DbDeletedContractEntity","DbActiveContractEntity","DbPlugEntity","DbPlugInfoEntity","DbFilterEntity","DbFavoriteEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and the vacuum block.
    super.assertNotMainThread();
    // Opens the file if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction: either every table is emptied, or after a thrown
      // error none is. The tables themselves stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DbAdditionalContractEntity`");
      _db.execSQL("DELETE FROM `DbDeletedContractEntity`");
      _db.execSQL("DELETE FROM `DbActiveContractEntity`");
      _db.execSQL("DELETE FROM `DbPlugEntity`");
      _db.execSQL("DELETE FROM `DbPlugInfoEntity`");
      _db.execSQL("DELETE FROM `DbFilterEntity`");
      _db.execSQL("DELETE FROM `DbFavoriteEntity`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even when the deletes failed. Its cursor is closed at once, because
      // only its effect on the write-ahead log matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables was called inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the type converters its implementation needs; EtfDao_Impl lists none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContractDao.class, ContractDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EtfDao.class, EtfDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ContractDao contractDao() {
    // This is the fast path without locking once the DAO exists. The second null check inside the
    // lock stops two threads that both saw null from building two DAOs.
    if (_contractDao != null) {
      return _contractDao;
    } else {
      synchronized(this) {
        if(_contractDao == null) {
          _contractDao = new ContractDao_Impl(this);
        }
        return _contractDao;
      }
    }
  }

  @Override
  public EtfDao etfDao() {
    // Same double-checked creation as contractDao().
    if (_etfDao != null) {
      return _etfDao;
    } else {
      synchronized(this) {
        if(_etfDao == null) {
          _etfDao = new EtfDao_Impl(this);
        }
        return _etfDao;
      }
    }
  }
}
