/*
 * Reads and writes rows of the Lessons table, where each lesson belongs to a course and has an
 * index within it. A lesson's optional DurationDto is flattened into the duration_seconds and
 * duration_printable columns on insert, and rebuilt from those two columns on read. Inserts and
 * the multi-course delete each run in their own transaction. The two queries are synchronous: each
 * borrows a pooled RoomSQLiteQuery and releases it together with the cursor in finally. The course
 * query returns lessons in index order, and the single-lesson lookup returns null when nothing
 * matches.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.models.dto.courses.lessons.DurationDto;
import com.lannetor.data.models.entities.courses.LessonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonsDao_Impl implements LessonsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LessonEntity> insertionAdapterOfLessonEntity;

  public LessonsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLessonEntity = new EntityInsertionAdapter<LessonEntity>(__db) {
      @Override
      public String createQuery() {
        // `index` is quoted because INDEX is an SQL keyword. OR REPLACE overwrites a row that
        // conflicts on a uniqueness constraint rather than failing.
        return "INSERT OR REPLACE INTO `Lessons` (`courseId`,`index`,`title`,`description`,`duration_seconds`,`duration_printable`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getIndex());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final DurationDto _tmpDuration;
        _tmpDuration = value.getDuration();
        // A null duration writes NULL to both columns, and the read side treats that pair of NULLs
        // as no duration at all.
        if (_tmpDuration != null) {
          stmt.bindLong(5, _tmpDuration.getSeconds());
          // The printable text is nullable on its own, so a duration can be stored with seconds
          // but no printable text.
          if (_tmpDuration.getPrintable() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpDuration.getPrintable());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends LessonEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All items are inserted in one transaction, so a failure on any row rolls back the whole
      // batch.
      insertionAdapterOfLessonEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends LessonEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Uses the same REPLACE adapter as insertOrReplace, so a conflicting row is overwritten here
      // as well.
      insertionAdapterOfLessonEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<LessonEntity> getCourseLessons(final int courseId) {
    // [index] is bracket-quoted for the same keyword reason, and the rows come back in ascending
    // lesson index.
    final String _sql = "SELECT * FROM Lessons WHERE courseId = ? ORDER BY [index]";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      // The list is presized to the row count. A course with no lessons yields an empty list, not
      // null.
      final List<LessonEntity> _result = new ArrayList<LessonEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonEntity _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final DurationDto _tmpDuration;
        // A DurationDto is dropped only when both columns are NULL. For example, seconds NULL with
        // printable set to a text still builds a DurationDto, with seconds read by getInt from the
        // NULL column.
        if (_cursor.isNull(_cursorIndexOfSeconds) && _cursor.isNull(_cursorIndexOfPrintable)) {
          _tmpDuration = null;
        } else {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfPrintable);
          }
          _tmpDuration = new DurationDto(_tmpSeconds,_tmpPrintable);
        }
        _item = new LessonEntity(_tmpCourseId,_tmpIndex,_tmpTitle,_tmpDescription,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LessonEntity getLesson(final int courseId, final int lessonIndex) {
    // Matches one course and one lesson index exactly. Only the first row is used, even if several
    // rows match.
    final String _sql = "SELECT * FROM Lessons WHERE courseId = ? AND `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_seconds");
      final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_printable");
      final LessonEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final DurationDto _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfSeconds) && _cursor.isNull(_cursorIndexOfPrintable)) {
          _tmpDuration = null;
        } else {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfPrintable);
          }
          _tmpDuration = new DurationDto(_tmpSeconds,_tmpPrintable);
        }
        _result = new LessonEntity(_tmpCourseId,_tmpIndex,_tmpTitle,_tmpDescription,_tmpDuration);
      } else {
        // With no lesson at that course and index, the caller gets null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<Integer> coursesId) {
    db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list needs one placeholder per id. For example,
    // three ids give "DELETE FROM Lessons WHERE courseId IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Lessons WHERE courseId IN (");
    final int _inputSize = coursesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh rather than shared, because its placeholder count changes
    // with the list size.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : coursesId) {
      // A null id is bound as NULL. Since courseId IN (NULL) matches nothing, a null id removes no
      // rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs inside the transaction. Building and binding the statement happen
    // before it starts.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns an empty list because this DAO relies on no database-level type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
