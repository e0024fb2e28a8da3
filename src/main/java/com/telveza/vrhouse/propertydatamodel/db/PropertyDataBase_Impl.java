/*
 * Implements the Room database holding a single propertyList table at schema version 9.
 * createOpenHelper builds the SQLite open helper, whose delegate creates, drops, opens and
 * validates that table and relays each event to registered callbacks. createInvalidationTracker
 * watches propertyList for change notifications, and clearAllTables empties it. propertyDao lazily
 * creates one PropertyDao_Impl that is shared for the life of this database instance.
 */
package com.telveza.vrhouse.propertydatamodel.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertyDataBase_Impl extends PropertyDataBase {
  // Being volatile lets propertyDao read the field without locking and still see a DAO fully
  // published by another thread.
  private volatile PropertyDao _propertyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 given to the delegate is the schema version; the two strings that close this call are
    // the expected identity hash and a legacy hash, which RoomOpenHelper checks against
    // room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and packageId is the primary key, so each insert must supply
        // all 21 values, and a repeated packageId conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `propertyList` (`packageId` TEXT NOT NULL, `customerPropertyId` TEXT NOT NULL, `propertyName` TEXT NOT NULL, `coverImagePath` TEXT NOT NULL, `createDate` TEXT NOT NULL, `deadline` TEXT NOT NULL, `orderTime` TEXT NOT NULL, `captureState` TEXT NOT NULL, `houseType` TEXT NOT NULL, `propertyState` INTEGER NOT NULL, `floorNum` INTEGER NOT NULL, `roomNum` INTEGER NOT NULL, `pointNum` INTEGER NOT NULL, `extraNum` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `cameraHeight` INTEGER NOT NULL, `isCaptureTask` INTEGER NOT NULL, `additionalData` TEXT NOT NULL, `userComments` TEXT NOT NULL, `houseLayout` TEXT NOT NULL, `textJson` TEXT NOT NULL, PRIMARY KEY(`packageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash in one fixed row; INSERT OR REPLACE keeps it to a
        // single row however often the tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ff9bae84bfa188d42765d67e5b7c5bc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only propertyList is dropped, while room_master_table stays; callbacks are then told
        // that the migration was destructive.
        _db.execSQL("DROP TABLE IF EXISTS `propertyList`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database on the base class and sets up invalidation tracking on it
        // before any user onOpen callback runs.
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
        // Removes FTS sync triggers before any migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column gives its name, SQLite type, not-null flag and primary-key
        // position: 1 marks packageId as the first key column, and 0 marks a non-key column.
        final HashMap<String, TableInfo.Column> _columnsPropertyList = new HashMap<String, TableInfo.Column>(21);
        _columnsPropertyList.put("packageId", new TableInfo.Column("packageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("customerPropertyId", new TableInfo.Column("customerPropertyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("coverImagePath", new TableInfo.Column("coverImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("deadline", new TableInfo.Column("deadline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("orderTime", new TableInfo.Column("orderTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("captureState", new TableInfo.Column("captureState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("houseType", new TableInfo.Column("houseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("propertyState", new TableInfo.Column("propertyState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("floorNum", new TableInfo.Column("floorNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("roomNum", new TableInfo.Column("roomNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("pointNum", new TableInfo.Column("pointNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("extraNum", new TableInfo.Column("extraNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("cameraHeight", new TableInfo.Column("cameraHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("isCaptureTask", new TableInfo.Column("isCaptureTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("additionalData", new TableInfo.Column("additionalData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("userComments", new TableInfo.Column("userComments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("houseLayout", new TableInfo.Column("houseLayout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyList.put("textJson", new TableInfo.Column("textJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyList = new TableInfo("propertyList", _columnsPropertyList, _foreignKeysPropertyList, _indicesPropertyList);
        // Reads the columns, foreign keys and indices that the opened database actually has, for
        // comparison.
        final TableInfo _existingPropertyList = TableInfo.read(_db, "propertyList");
        // Any difference in the column set, type, nullability or key position fails validation,
        // and the message prints both table descriptions so the mismatch can be found.
        if (!_infoPropertyList.equals(_existingPropertyList)) {
          return new RoomOpenHelper.ValidationResult(false, "propertyList(com.telveza.vrhouse.propertydatamodel.db.PropertyDBEntity).\n"
                  + " Expected:\n" + _infoPropertyList + "\n"
                  + " Found:\n" + _existingPropertyList);
        }
        // A matching table passes with no message, letting the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ff9bae84bfa188d42765d67e5b7c5bc", "a9e243a1830381ad4fe9c2ba7746c699");
    // Opens the file named in the configuration through the configured SQLite helper factory, with
    // the Room callback attached so that creation, migration and validation go through the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only propertyList is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "propertyList");
  }

  @Override
  public void clearAllTables() {
    // Guards against running this blocking delete and vacuum on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a Room transaction, so it commits or rolls back as a whole.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `propertyList`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even if the DELETE throws, then checkpoints the
      // write-ahead log so the deleted pages are flushed out of the log file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when this call was made within
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PropertyDao propertyDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check under the lock stops two threads from each creating a separate DAO.
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDao_Impl(this);
        }
        return _propertyDao;
      }
    }
  }
}
