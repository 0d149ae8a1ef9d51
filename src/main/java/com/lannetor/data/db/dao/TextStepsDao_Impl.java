package com.lannetor.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannetor.data.db.converters.StepTypeDbConverter;
import com.lannetor.data.models.dto.courses.lessons.DurationDto;
import com.lannetor.data.models.dto.courses.lessons.steps.StepType;
import com.lannetor.data.models.entities.courses.steps.TextStepEntity;
import java.lang.Class;
import java.lang.Iterable;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextStepsDao_Impl implements TextStepsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TextStepEntity> __insertionAdapterOfTextStepEntity;

  private final StepTypeDbConverter __stepTypeDbConverter = new StepTypeDbConverter();

  public TextStepsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextStepEntity = new EntityInsertionAdapter<TextStepEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TextSteps` (`courseStepId`,`courseId`,`lessonIndex`,`index`,`type`,`title`,`duration_seconds`,`duration_printable`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextStepEntity value) {
        stmt.bindLong(1, value.getCourseStepId());
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getLessonIndex());
        stmt.bindLong(4, value.getIndex());
        final String _tmp = __stepTypeDbConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        final DurationDto _tmpDuration = value.getDuration();
        if(_tmpDuration != null) {
          stmt.bindLong(7, _tmpDuration.getSeconds());
          if (_tmpDuration.getPrintable() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpDuration.getPrintable());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends TextStepEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTextStepEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends TextStepEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTextStepEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TextStepEntity getTextStep(final int courseId, final int lessonIndex, final int index) {
    final String _sql = "SELECT * FROM TextSteps WHERE courseId = ? AND lessonIndex = ? AND `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final TextStepEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final DurationDto _tmpDuration;
        if (! (_cursor.isNull(_cursorIndexOfSeconds) && _cursor.isNull(_cursorIndexOfPrintable))) {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfPrintable);
          }
          _tmpDuration = new DurationDto(_tmpSeconds,_tmpPrintable);
        }  else  {
          _tmpDuration = null;
        }
        _result = new TextStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpDuration);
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
  public TextStepEntity getTextStep(final int courseStepId) {
    final String _sql = "SELECT * FROM TextSteps WHERE courseStepId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseStepId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final TextStepEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final DurationDto _tmpDuration;
        if (! (_cursor.isNull(_cursorIndexOfSeconds) && _cursor.isNull(_cursorIndexOfPrintable))) {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfPrintable);
          }
          _tmpDuration = new DurationDto(_tmpSeconds,_tmpPrintable);
        }  else  {
          _tmpDuration = null;
        }
        _result = new TextStepEntity(_tmpCourseStepId,_tmpCourseId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpTitle,_tmpDuration);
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
  public int getStepsCount(final int courseId, final int lessonIndex) {
    final String _sql = "SELECT COUNT(title) FROM TextSteps WHERE courseId = ? AND lessonIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public int getStepsCount(final int courseStepId) {
    final String _sql = "SELECT COUNT(title) FROM TextSteps WHERE courseStepId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseStepId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
