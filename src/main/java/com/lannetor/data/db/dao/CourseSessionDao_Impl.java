package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.entities.courses.CourseSessionEntity;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import org.joda.time.DateTime;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseSessionDao_Impl implements CourseSessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseSessionEntity> __insertionAdapterOfCourseSessionEntity;

  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CourseSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseSessionEntity = new EntityInsertionAdapter<CourseSessionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CourseSession` (`id`,`courseId`,`userId`,`courseVersionId`,`startedAt`,`endedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseSessionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getCourseVersionId());
        final String _tmp = __dateTimeDbConverter.toString(value.getStartedAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeDbConverter.toString(value.getEndedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CourseSession WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends CourseSessionEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseSessionEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends CourseSessionEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseSessionEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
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
  public List<CourseSessionEntity> getAllSessions() {
    final String _sql = "SELECT * FROM CourseSession";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCourseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseVersionId");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
      final List<CourseSessionEntity> _result = new ArrayList<CourseSessionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseSessionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpCourseVersionId;
        _tmpCourseVersionId = _cursor.getInt(_cursorIndexOfCourseVersionId);
        final DateTime _tmpStartedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartedAt);
        }
        _tmpStartedAt = __dateTimeDbConverter.fromString(_tmp);
        final DateTime _tmpEndedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndedAt);
        }
        _tmpEndedAt = __dateTimeDbConverter.fromString(_tmp_1);
        _item = new CourseSessionEntity(_tmpId,_tmpCourseId,_tmpUserId,_tmpCourseVersionId,_tmpStartedAt,_tmpEndedAt);
        _result.add(_item);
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
