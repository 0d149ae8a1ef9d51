package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.models.entities.progresses.ScormProgressEntity;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScormProgressDao_Impl implements ScormProgressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScormProgressEntity> __insertionAdapterOfScormProgressEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ScormProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScormProgressEntity = new EntityInsertionAdapter<ScormProgressEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ScormProgress` (`id`,`registrationInstance`,`courseId`,`userId`,`runtimeXml`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScormProgressEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRegistrationInstance() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegistrationInstance());
        }
        stmt.bindLong(3, value.getCourseId());
        stmt.bindLong(4, value.getUserId());
        if (value.getRuntimeXml() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRuntimeXml());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScormProgress WHERE id = ? AND runtimeXml = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends ScormProgressEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScormProgressEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends ScormProgressEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScormProgressEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id, final String runtimeXml) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, id);
    _stmt.bindString(2, runtimeXml);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ScormProgressEntity> getProgresses(final int userId) {
    final String _sql = "SELECT * FROM ScormProgress WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRegistrationInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationInstance");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRuntimeXml = CursorUtil.getColumnIndexOrThrow(_cursor, "runtimeXml");
      final List<ScormProgressEntity> _result = new ArrayList<ScormProgressEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpRegistrationInstance = _cursor.isNull(_cursorIndexOfRegistrationInstance) ? null : _cursor.getString(_cursorIndexOfRegistrationInstance);
        _result.add(new ScormProgressEntity(_cursor.getString(_cursorIndexOfId), _tmpRegistrationInstance,
            _cursor.getInt(_cursorIndexOfCourseId), _cursor.getInt(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfRuntimeXml)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
