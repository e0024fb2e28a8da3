/*
 * Stores and reads rows of the propertyList SQLite table through Room, converting each row to and
 * from a PropertyDBEntity. The constructor builds two statement adapters, which the writes then
 * use: one binds all 21 fields for an insert-or-replace, the other binds only packageId for a
 * delete. Each write runs inside its own transaction. Each read acquires a pooled query, binds its
 * argument, runs on a coroutine through CoroutinesRoom, finds columns by name and copies every row
 * field by field into a new entity. All six DAO methods take a Continuation and return Object,
 * following the Kotlin suspend calling convention, and they share the single RoomDatabase passed
 * to the constructor.
 */
package com.telveza.vrhouse.propertydatamodel.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PropertyDao over one RoomDatabase. Holds no per-call state beyond the two adapters,
 * so one instance can serve every query and write against that database.
 */
@SuppressWarnings({"unchecked"})
public final class PropertyDao_Impl implements PropertyDao {
  // The database that every adapter, transaction and query in this class runs against. It is fixed
  // at construction and never replaced.
  private final RoomDatabase __db;

  // Compiles the insert-or-replace statement once and reuses it. Binding a PropertyDBEntity fills
  // all 21 placeholders, so one call writes a complete row.
  private final EntityInsertionAdapter<PropertyDBEntity> __insertionAdapterOfPropertyDBEntity;

  // Compiles a delete keyed only on packageId. Every other field of the entity passed in is
  // ignored when the row is matched.
  private final EntityDeletionOrUpdateAdapter<PropertyDBEntity> __deletionAdapterOfPropertyDBEntity;

  // Both adapters are created here and bound to the same database, so writes made through them
  // share that database's transactions and connection handling.
  public PropertyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's createQuery and bind must agree: placeholder N in the SQL is filled by bind
    // index N. Reordering the column list without reordering the binds would store values in the
    // wrong columns.
    this.__insertionAdapterOfPropertyDBEntity = new EntityInsertionAdapter<PropertyDBEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing row on a unique or primary key
        // constraint deletes the old row and inserts this one, instead of failing. Calling insert
        // with an existing key therefore acts as a full overwrite of every column.
        return "INSERT OR REPLACE INTO `propertyList` (`packageId`,`customerPropertyId`,`propertyName`,`coverImagePath`,`createDate`,`deadline`,`orderTime`,`captureState`,`houseType`,`propertyState`,`floorNum`,`roomNum`,`pointNum`,`extraNum`,`orientation`,`cameraHeight`,`isCaptureTask`,`additionalData`,`userComments`,`houseLayout`,`textJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Index 1 is packageId, 2 to 9 are the nullable text fields, 10 to 16 the integers, 17 the
      // flag and 18 to 21 the trailing text fields. The order follows the column list in
      // createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, PropertyDBEntity value) {
        // Every String field is checked for null first, because a null must be bound as SQL NULL
        // rather than passed to bindString.
        if (value.getPackageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageId());
        }
        if (value.getCustomerPropertyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerPropertyId());
        }
        if (value.getPropertyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPropertyName());
        }
        if (value.getCoverImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverImagePath());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateDate());
        }
        if (value.getDeadline() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeadline());
        }
        if (value.getOrderTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderTime());
        }
        if (value.getCaptureState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaptureState());
        }
        if (value.getHouseType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHouseType());
        }
        // The seven int fields are widened to long by bindLong and are never null, so they need no
        // null branch. A floorNum of 3 is stored as the integer 3.
        stmt.bindLong(10, value.getPropertyState());
        stmt.bindLong(11, value.getFloorNum());
        stmt.bindLong(12, value.getRoomNum());
        stmt.bindLong(13, value.getPointNum());
        stmt.bindLong(14, value.getExtraNum());
        stmt.bindLong(15, value.getOrientation());
        stmt.bindLong(16, value.getCameraHeight());
        // SQLite has no boolean type, so the flag is stored as an integer. For example, true is
        // written as 1 and false as 0.
        final int _tmp;
        _tmp = value.isCaptureTask() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        // Positions 18 to 21 continue after the flag in the same order as the column list. A field
        // left null here reads back as null from any of the query methods.
        if (value.getAdditionalData() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAdditionalData());
        }
        if (value.getUserComments() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserComments());
        }
        if (value.getHouseLayout() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHouseLayout());
        }
        if (value.getTextJson() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTextJson());
        }
      }
    };
    // Deletion binds the same packageId value that insert bound at position 1, so a row is found
    // only if its stored packageId equals the entity's current one.
    this.__deletionAdapterOfPropertyDBEntity = new EntityDeletionOrUpdateAdapter<PropertyDBEntity>(__db) {
      @Override
      public String createQuery() {
        // If no row has a matching packageId, the statement affects zero rows and no error is
        // raised.
        return "DELETE FROM `propertyList` WHERE `packageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PropertyDBEntity value) {
        // A null packageId is bound as NULL. In SQL, `packageId = NULL` is never true, so that
        // delete removes nothing.
        if (value.getPackageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageId());
        }
      }
    };
  }

  // Writes one entity and completes with Unit. The return value is either the result or the
  // coroutine-suspended marker, as the suspend convention requires.
  @Override
  public Object insert(final PropertyDBEntity entity,
      final Continuation<? super Unit> continuation) {
    // true tells CoroutinesRoom that the callable runs a transaction, so Room executes it in its
    // transaction context rather than on the plain query path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin, mark successful, end sequence commits only when the insert returns normally.
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // work back.
        __db.beginTransaction();
        try {
          // Runs the prepared INSERT OR REPLACE with the fields bound by the adapter above. The
          // returned row id is not kept.
          __insertionAdapterOfPropertyDBEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs in finally so the transaction is always closed, whether the insert succeeded or
          // threw. Leaving it open would block later transactions on this database.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose packageId matches the entity's, then completes with Unit. The same
  // transaction pattern as insert applies.
  @Override
  public Object delete(final PropertyDBEntity entity,
      final Continuation<? super Unit> continuation) {
    // true gives this write the same transaction context as insert, so the two kinds of write are
    // handled the same way by Room.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, and that count is discarded here. Callers
          // cannot tell from this method whether a row actually existed.
          __deletionAdapterOfPropertyDBEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Closes the transaction in every case. If handle threw before setTransactionSuccessful,
          // the deletion is rolled back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Loads every row of propertyList into a new list and completes the continuation with it. An
  // empty table yields an empty list, never null.
  @Override
  public Object getAllProperties(final Continuation<? super List<PropertyDBEntity>> continuation) {
    // No ORDER BY is given, so the row order is whatever SQLite returns. Callers should not rely
    // on it.
    final String _sql = "SELECT * FROM propertyList";
    // acquire takes the SQL and its placeholder count, 0 here, and returns a pooled statement. It
    // must be released after use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks this as a read, so it runs without an explicit transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<PropertyDBEntity>>() {
      @Override
      public List<PropertyDBEntity> call() throws Exception {
        // false means the cursor is used directly rather than copied into memory first, and null
        // means no cancellation signal is passed. The cursor must therefore be read fully before
        // it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, because `SELECT *` gives no guaranteed column order.
          // getColumnIndexOrThrow throws if a name is absent, which stops the read instead of
          // returning mis-mapped entities.
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfCustomerPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPropertyId");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName");
          final int _cursorIndexOfCoverImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImagePath");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfCaptureState = CursorUtil.getColumnIndexOrThrow(_cursor, "captureState");
          final int _cursorIndexOfHouseType = CursorUtil.getColumnIndexOrThrow(_cursor, "houseType");
          final int _cursorIndexOfPropertyState = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyState");
          final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
          final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
          final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
          final int _cursorIndexOfExtraNum = CursorUtil.getColumnIndexOrThrow(_cursor, "extraNum");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfCameraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraHeight");
          final int _cursorIndexOfIsCaptureTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isCaptureTask");
          final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
          final int _cursorIndexOfUserComments = CursorUtil.getColumnIndexOrThrow(_cursor, "userComments");
          final int _cursorIndexOfHouseLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "houseLayout");
          final int _cursorIndexOfTextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "textJson");
          // Sizing the list to the cursor's row count avoids regrowth. For example, 12 rows give
          // an ArrayList with capacity 12.
          final List<PropertyDBEntity> _result = new ArrayList<PropertyDBEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and stops
          // after the last one. It does not run at all when the table is empty.
          while(_cursor.moveToNext()) {
            final PropertyDBEntity _item;
            final String _tmpPackageId;
            _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            final String _tmpCustomerPropertyId;
            _tmpCustomerPropertyId = _cursor.getString(_cursorIndexOfCustomerPropertyId);
            final String _tmpPropertyName;
            _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            final String _tmpCoverImagePath;
            _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final String _tmpDeadline;
            _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            final String _tmpOrderTime;
            _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            final String _tmpCaptureState;
            _tmpCaptureState = _cursor.getString(_cursorIndexOfCaptureState);
            final String _tmpHouseType;
            _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
            // On the Android SQLite cursor, getInt reads a NULL integer column as 0. The primitive
            // fields therefore never come back null.
            final int _tmpPropertyState;
            _tmpPropertyState = _cursor.getInt(_cursorIndexOfPropertyState);
            final int _tmpFloorNum;
            _tmpFloorNum = _cursor.getInt(_cursorIndexOfFloorNum);
            final int _tmpRoomNum;
            _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
            final int _tmpPointNum;
            _tmpPointNum = _cursor.getInt(_cursorIndexOfPointNum);
            final int _tmpExtraNum;
            _tmpExtraNum = _cursor.getInt(_cursorIndexOfExtraNum);
            final int _tmpOrientation;
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            final int _tmpCameraHeight;
            _tmpCameraHeight = _cursor.getInt(_cursorIndexOfCameraHeight);
            final boolean _tmpIsCaptureTask;
            final int _tmp;
            // Any nonzero stored value maps back to true. For example, 1 becomes true, 0 becomes
            // false, and a stray 2 would also become true.
            _tmp = _cursor.getInt(_cursorIndexOfIsCaptureTask);
            _tmpIsCaptureTask = _tmp != 0;
            final String _tmpAdditionalData;
            _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
            final String _tmpUserComments;
            _tmpUserComments = _cursor.getString(_cursorIndexOfUserComments);
            final String _tmpHouseLayout;
            _tmpHouseLayout = _cursor.getString(_cursorIndexOfHouseLayout);
            final String _tmpTextJson;
            _tmpTextJson = _cursor.getString(_cursorIndexOfTextJson);
            // The 21 values are passed to the constructor by position, so their order must match
            // its parameter order. A swap between two String parameters would compile and silently
            // mix fields.
            _item = new PropertyDBEntity(_tmpPackageId,_tmpCustomerPropertyId,_tmpPropertyName,_tmpCoverImagePath,_tmpCreateDate,_tmpDeadline,_tmpOrderTime,_tmpCaptureState,_tmpHouseType,_tmpPropertyState,_tmpFloorNum,_tmpRoomNum,_tmpPointNum,_tmpExtraNum,_tmpOrientation,_tmpCameraHeight,_tmpIsCaptureTask,_tmpAdditionalData,_tmpUserComments,_tmpHouseLayout,_tmpTextJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both resources even
          // when a column lookup or row read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the entity whose packageId equals the argument, or null when no row matches.
  @Override
  public Object getPropertyById(final String packageId,
      final Continuation<? super PropertyDBEntity> continuation) {
    // Equality match on packageId. A null argument is bound as NULL, which never compares equal,
    // so the result is null.
    final String _sql = "SELECT * FROM propertyList WHERE packageId = ?";
    // One placeholder is declared, matching the single `?` in the SQL. The count passed to acquire
    // must equal the number of placeholders that are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room placeholder indexes start at 1, not 0.
    int _argIndex = 1;
    if (packageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageId);
    }
    // The argument was bound before execute is called, so the callable only runs the already
    // prepared statement.
    return CoroutinesRoom.execute(__db, false, new Callable<PropertyDBEntity>() {
      @Override
      public PropertyDBEntity call() throws Exception {
        // Column lookup and row copying below follow the same mapping as getAllProperties, so a
        // change to one mapping must be repeated in each query method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfCustomerPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPropertyId");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName");
          final int _cursorIndexOfCoverImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImagePath");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfCaptureState = CursorUtil.getColumnIndexOrThrow(_cursor, "captureState");
          final int _cursorIndexOfHouseType = CursorUtil.getColumnIndexOrThrow(_cursor, "houseType");
          final int _cursorIndexOfPropertyState = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyState");
          final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
          final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
          final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
          final int _cursorIndexOfExtraNum = CursorUtil.getColumnIndexOrThrow(_cursor, "extraNum");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfCameraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraHeight");
          final int _cursorIndexOfIsCaptureTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isCaptureTask");
          final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
          final int _cursorIndexOfUserComments = CursorUtil.getColumnIndexOrThrow(_cursor, "userComments");
          final int _cursorIndexOfHouseLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "houseLayout");
          final int _cursorIndexOfTextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "textJson");
          // _result is assigned on both branches, so the method yields exactly one entity or null.
          final PropertyDBEntity _result;
          // moveToFirst reads only the first row. If several rows shared this packageId, only the
          // first one SQLite returns would be used.
          if(_cursor.moveToFirst()) {
            final String _tmpPackageId;
            _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            final String _tmpCustomerPropertyId;
            _tmpCustomerPropertyId = _cursor.getString(_cursorIndexOfCustomerPropertyId);
            final String _tmpPropertyName;
            _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            final String _tmpCoverImagePath;
            _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final String _tmpDeadline;
            _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            final String _tmpOrderTime;
            _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            final String _tmpCaptureState;
            _tmpCaptureState = _cursor.getString(_cursorIndexOfCaptureState);
            final String _tmpHouseType;
            _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
            final int _tmpPropertyState;
            _tmpPropertyState = _cursor.getInt(_cursorIndexOfPropertyState);
            final int _tmpFloorNum;
            _tmpFloorNum = _cursor.getInt(_cursorIndexOfFloorNum);
            final int _tmpRoomNum;
            _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
            final int _tmpPointNum;
            _tmpPointNum = _cursor.getInt(_cursorIndexOfPointNum);
            final int _tmpExtraNum;
            _tmpExtraNum = _cursor.getInt(_cursorIndexOfExtraNum);
            final int _tmpOrientation;
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            final int _tmpCameraHeight;
            _tmpCameraHeight = _cursor.getInt(_cursorIndexOfCameraHeight);
            final boolean _tmpIsCaptureTask;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCaptureTask);
            _tmpIsCaptureTask = _tmp != 0;
            final String _tmpAdditionalData;
            _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
            final String _tmpUserComments;
            _tmpUserComments = _cursor.getString(_cursorIndexOfUserComments);
            final String _tmpHouseLayout;
            _tmpHouseLayout = _cursor.getString(_cursorIndexOfHouseLayout);
            final String _tmpTextJson;
            _tmpTextJson = _cursor.getString(_cursorIndexOfTextJson);
            _result = new PropertyDBEntity(_tmpPackageId,_tmpCustomerPropertyId,_tmpPropertyName,_tmpCoverImagePath,_tmpCreateDate,_tmpDeadline,_tmpOrderTime,_tmpCaptureState,_tmpHouseType,_tmpPropertyState,_tmpFloorNum,_tmpRoomNum,_tmpPointNum,_tmpExtraNum,_tmpOrientation,_tmpCameraHeight,_tmpIsCaptureTask,_tmpAdditionalData,_tmpUserComments,_tmpHouseLayout,_tmpTextJson);
          } else {
            // An empty result maps to null rather than throwing, so callers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Runs for both the found and not-found paths, returning the pooled statement and
          // closing the cursor.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every row whose propertyName contains the argument anywhere, as a list that is empty
  // when nothing matches.
  @Override
  public Object getPropertiesByName(final String propertyName,
      final Continuation<? super List<PropertyDBEntity>> continuation) {
    // The argument is wrapped as `'%' || ? || '%'`, giving a substring match. For example, "oak"
    // matches "Oakwood" and "Big Oak", since SQLite's LIKE ignores ASCII case by default. A `%` or
    // `_` in the argument also acts as a wildcard, because nothing escapes it.
    final String _sql = "SELECT * FROM propertyList WHERE propertyName LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // When propertyName is null, concatenating it gives a NULL pattern. LIKE against NULL is never
    // true, so the list comes back empty.
    if (propertyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyName);
    }
    // A read run without an explicit transaction. It uses the same cursor, index and row-mapping
    // steps as getAllProperties.
    return CoroutinesRoom.execute(__db, false, new Callable<List<PropertyDBEntity>>() {
      @Override
      public List<PropertyDBEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfCustomerPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPropertyId");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName");
          final int _cursorIndexOfCoverImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImagePath");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfCaptureState = CursorUtil.getColumnIndexOrThrow(_cursor, "captureState");
          final int _cursorIndexOfHouseType = CursorUtil.getColumnIndexOrThrow(_cursor, "houseType");
          final int _cursorIndexOfPropertyState = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyState");
          final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
          final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
          final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
          final int _cursorIndexOfExtraNum = CursorUtil.getColumnIndexOrThrow(_cursor, "extraNum");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfCameraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraHeight");
          final int _cursorIndexOfIsCaptureTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isCaptureTask");
          final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
          final int _cursorIndexOfUserComments = CursorUtil.getColumnIndexOrThrow(_cursor, "userComments");
          final int _cursorIndexOfHouseLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "houseLayout");
          final int _cursorIndexOfTextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "textJson");
          // The list is sized to the matching row count. Zero matches give an empty list rather
          // than null.
          final List<PropertyDBEntity> _result = new ArrayList<PropertyDBEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PropertyDBEntity _item;
            final String _tmpPackageId;
            _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            final String _tmpCustomerPropertyId;
            _tmpCustomerPropertyId = _cursor.getString(_cursorIndexOfCustomerPropertyId);
            final String _tmpPropertyName;
            _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            final String _tmpCoverImagePath;
            _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final String _tmpDeadline;
            _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            final String _tmpOrderTime;
            _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            final String _tmpCaptureState;
            _tmpCaptureState = _cursor.getString(_cursorIndexOfCaptureState);
            final String _tmpHouseType;
            _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
            final int _tmpPropertyState;
            _tmpPropertyState = _cursor.getInt(_cursorIndexOfPropertyState);
            final int _tmpFloorNum;
            _tmpFloorNum = _cursor.getInt(_cursorIndexOfFloorNum);
            final int _tmpRoomNum;
            _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
            final int _tmpPointNum;
            _tmpPointNum = _cursor.getInt(_cursorIndexOfPointNum);
            final int _tmpExtraNum;
            _tmpExtraNum = _cursor.getInt(_cursorIndexOfExtraNum);
            final int _tmpOrientation;
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            final int _tmpCameraHeight;
            _tmpCameraHeight = _cursor.getInt(_cursorIndexOfCameraHeight);
            final boolean _tmpIsCaptureTask;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCaptureTask);
            _tmpIsCaptureTask = _tmp != 0;
            final String _tmpAdditionalData;
            _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
            final String _tmpUserComments;
            _tmpUserComments = _cursor.getString(_cursorIndexOfUserComments);
            final String _tmpHouseLayout;
            _tmpHouseLayout = _cursor.getString(_cursorIndexOfHouseLayout);
            final String _tmpTextJson;
            _tmpTextJson = _cursor.getString(_cursorIndexOfTextJson);
            _item = new PropertyDBEntity(_tmpPackageId,_tmpCustomerPropertyId,_tmpPropertyName,_tmpCoverImagePath,_tmpCreateDate,_tmpDeadline,_tmpOrderTime,_tmpCaptureState,_tmpHouseType,_tmpPropertyState,_tmpFloorNum,_tmpRoomNum,_tmpPointNum,_tmpExtraNum,_tmpOrientation,_tmpCameraHeight,_tmpIsCaptureTask,_tmpAdditionalData,_tmpUserComments,_tmpHouseLayout,_tmpTextJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every row whose customerPropertyId contains the argument as a substring, with an empty
  // list when nothing matches.
  @Override
  public Object getPropertiesByCustomer(final String customerPropertyId,
      final Continuation<? super List<PropertyDBEntity>> continuation) {
    // The same `'%' || ? || '%'` wrapping as the name search, applied to customerPropertyId. An
    // argument of "12" matches stored ids "A12" and "1234", because this is not an exact lookup.
    final String _sql = "SELECT * FROM propertyList WHERE customerPropertyId LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument again makes the whole pattern NULL, so no row matches and an empty list is
    // returned.
    if (customerPropertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerPropertyId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<PropertyDBEntity>>() {
      @Override
      public List<PropertyDBEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
          final int _cursorIndexOfCustomerPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPropertyId");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName");
          final int _cursorIndexOfCoverImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImagePath");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfCaptureState = CursorUtil.getColumnIndexOrThrow(_cursor, "captureState");
          final int _cursorIndexOfHouseType = CursorUtil.getColumnIndexOrThrow(_cursor, "houseType");
          final int _cursorIndexOfPropertyState = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyState");
          final int _cursorIndexOfFloorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNum");
          final int _cursorIndexOfRoomNum = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNum");
          final int _cursorIndexOfPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNum");
          final int _cursorIndexOfExtraNum = CursorUtil.getColumnIndexOrThrow(_cursor, "extraNum");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfCameraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraHeight");
          final int _cursorIndexOfIsCaptureTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isCaptureTask");
          final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
          final int _cursorIndexOfUserComments = CursorUtil.getColumnIndexOrThrow(_cursor, "userComments");
          final int _cursorIndexOfHouseLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "houseLayout");
          final int _cursorIndexOfTextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "textJson");
          // The result list gets one slot per matching row, filled in cursor order by the loop
          // below.
          final List<PropertyDBEntity> _result = new ArrayList<PropertyDBEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PropertyDBEntity _item;
            final String _tmpPackageId;
            _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            final String _tmpCustomerPropertyId;
            _tmpCustomerPropertyId = _cursor.getString(_cursorIndexOfCustomerPropertyId);
            final String _tmpPropertyName;
            _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            final String _tmpCoverImagePath;
            _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final String _tmpDeadline;
            _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            final String _tmpOrderTime;
            _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            final String _tmpCaptureState;
            _tmpCaptureState = _cursor.getString(_cursorIndexOfCaptureState);
            final String _tmpHouseType;
            _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
            final int _tmpPropertyState;
            _tmpPropertyState = _cursor.getInt(_cursorIndexOfPropertyState);
            final int _tmpFloorNum;
            _tmpFloorNum = _cursor.getInt(_cursorIndexOfFloorNum);
            final int _tmpRoomNum;
            _tmpRoomNum = _cursor.getInt(_cursorIndexOfRoomNum);
            final int _tmpPointNum;
            _tmpPointNum = _cursor.getInt(_cursorIndexOfPointNum);
            final int _tmpExtraNum;
            _tmpExtraNum = _cursor.getInt(_cursorIndexOfExtraNum);
            final int _tmpOrientation;
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            final int _tmpCameraHeight;
            _tmpCameraHeight = _cursor.getInt(_cursorIndexOfCameraHeight);
            final boolean _tmpIsCaptureTask;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCaptureTask);
            _tmpIsCaptureTask = _tmp != 0;
            final String _tmpAdditionalData;
            _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
            final String _tmpUserComments;
            _tmpUserComments = _cursor.getString(_cursorIndexOfUserComments);
            final String _tmpHouseLayout;
            _tmpHouseLayout = _cursor.getString(_cursorIndexOfHouseLayout);
            final String _tmpTextJson;
            _tmpTextJson = _cursor.getString(_cursorIndexOfTextJson);
            _item = new PropertyDBEntity(_tmpPackageId,_tmpCustomerPropertyId,_tmpPropertyName,_tmpCoverImagePath,_tmpCreateDate,_tmpDeadline,_tmpOrderTime,_tmpCaptureState,_tmpHouseType,_tmpPropertyState,_tmpFloorNum,_tmpRoomNum,_tmpPointNum,_tmpExtraNum,_tmpOrientation,_tmpCameraHeight,_tmpIsCaptureTask,_tmpAdditionalData,_tmpUserComments,_tmpHouseLayout,_tmpTextJson);
            _result.add(_item);
          }
          // The list is returned before the finally block closes the cursor. Every entity in it
          // already holds copied values, so closing the cursor does not affect them.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
