package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.models.entities.courses.steps.quizzez.QuizAttemptsEntity;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import org.joda.time.DateTime;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizAttemptsDao_Impl implements QuizAttemptsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuizAttemptsEntity> __insertionAdapterOfQuizAttemptsEntity;

  private final DateTimeDbConverter __dateTimeDbConverter = new DateTimeDbConverter();

  public QuizAttemptsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizAttemptsEntity = new EntityInsertionAdapter<QuizAttemptsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuizAttempts` (`id`,`courseStepId`,`attemptsLeft`,`attempts`,`lastCoolDownTime`,`lastAttemptTime`,`userId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizAttemptsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCourseStepId());
        stmt.bindLong(3, value.getAttemptsLeft());
        stmt.bindLong(4, value.getAttempts());
        final String _tmp = __dateTimeDbConverter.toString(value.getLastCoolDownTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __dateTimeDbConverter.toString(value.getLastAttemptTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getUserId());
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends QuizAttemptsEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizAttemptsEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends QuizAttemptsEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizAttemptsEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public QuizAttemptsEntity getQuizAttempt(final int courseStepId, final int userId) {
    final String _sql = "SELECT * FROM QuizAttempts WHERE courseStepId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseStepId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfAttemptsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsLeft");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfLastCoolDownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCoolDownTime");
      final int _cursorIndexOfLastAttemptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final QuizAttemptsEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpAttemptsLeft;
        _tmpAttemptsLeft = _cursor.getInt(_cursorIndexOfAttemptsLeft);
        final int _tmpAttempts;
        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        final DateTime _tmpLastCoolDownTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLastCoolDownTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLastCoolDownTime);
        }
        _tmpLastCoolDownTime = __dateTimeDbConverter.fromString(_tmp);
        final DateTime _tmpLastAttemptTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastAttemptTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastAttemptTime);
        }
        _tmpLastAttemptTime = __dateTimeDbConverter.fromString(_tmp_1);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result = new QuizAttemptsEntity(_tmpId,_tmpCourseStepId,_tmpAttemptsLeft,_tmpAttempts,_tmpLastCoolDownTime,_tmpLastAttemptTime,_tmpUserId);
      } else {
        _result = null;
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
