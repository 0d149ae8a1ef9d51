/*
 * Stores flag-state rows in the FlagStates table and reads back the ones linked to a course, using
 * the RoomDatabase given to the constructor for every call. Both write methods go through one
 * insertion adapter that turns each FlagStateEntity into an INSERT OR REPLACE statement, so they
 * share the same row-replacement behaviour. The read joins FlagStates with CourseFlagStates and
 * filters by course id. It then maps each cursor row back into a FlagStateEntity, in the order set
 * by the link table's index column.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.models.entities.courses.FlagStateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlagStatesDao_Impl implements FlagStatesDao {
  private final RoomDatabase __db;

  // Built once in the constructor. Its bind step maps entity getters to the four placeholders in
  // column order, so the column list in the query and the bind indices must be changed together.
  private final EntityInsertionAdapter<FlagStateEntity> __insertionAdapterOfFlagStateEntity;

  public FlagStatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlagStateEntity = new EntityInsertionAdapter<FlagStateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FlagStates` (`flagStateId`,`name`,`shortName`,`nation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlagStateEntity value) {
        stmt.bindLong(1, value.getFlagStateId());
        // A null name, short name or nation is bound as SQL NULL instead of a string; the id has
        // no null check and goes straight to bindLong.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortName());
        }
        if (value.getNation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNation());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends FlagStateEntity> items) {
    // Throws if a suspending transaction is active on this database but the calling thread is not
    // part of it.
    __db.assertNotSuspendingTransaction();
    // All items are written in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlagStateEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same INSERT OR REPLACE adapter as insertOrReplace, so a row that clashes with an
  // existing key replaces it here too rather than failing.
  @Override
  public void insert(final Iterable<? extends FlagStateEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlagStateEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FlagStateEntity> getCourseFlagStates(final int courseId) {
    // The WHERE on CourseFlagStates.courseId drops rows whose join found no link, so only flag
    // states linked to courseId come back, sorted by link index. The brackets quote the column
    // name index, which is an SQL keyword.
    final String _sql = "SELECT * FROM FlagStates LEFT JOIN CourseFlagStates ON FlagStates.flagStateId = CourseFlagStates.flagStateId WHERE CourseFlagStates.courseId = ? ORDER BY CourseFlagStates.[index]";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. The cursor is closed and the statement released in the
    // inner finally, before endTransaction runs in the outer one.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFlagStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "flagStateId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
        final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
        final int _cursorIndexOfFlagStateId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "flagStateId");
        // Presized from the row count; a course with no links gives an empty list, not null.
        final List<FlagStateEntity> _result = new ArrayList<FlagStateEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final FlagStateEntity _item;
          final int _tmpFlagStateId;
          _tmpFlagStateId = _cursor.getInt(_cursorIndexOfFlagStateId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpShortName;
          if (_cursor.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
          }
          final String _tmpNation;
          if (_cursor.isNull(_cursorIndexOfNation)) {
            _tmpNation = null;
          } else {
            _tmpNation = _cursor.getString(_cursorIndexOfNation);
          }
          final int _tmpFlagStateId_1;
          _tmpFlagStateId_1 = _cursor.getInt(_cursorIndexOfFlagStateId_1);
          _item = new FlagStateEntity(_tmpFlagStateId,_tmpName,_tmpShortName,_tmpNation);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, so no type converters are reported as required for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
