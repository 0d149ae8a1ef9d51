/*
 * Reads and writes rows of the DividerContent table through a Room database, turning
 * DividerContentEntity objects into rows and rows back into DividerContent objects. Writes go
 * through one insertion adapter built in the constructor, and each batch runs in its own
 * transaction. Reads bind int filters into a pooled query, walk the cursor and map each row by
 * column name. delete builds an IN list sized to its input. Each public method first checks that
 * it is not running inside a suspending transaction, and holds database resources only for the
 * length of the call.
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

import com.lannetor.data.models.bo.courses.lessons.steps.content.DividerContent;
import com.lannetor.data.models.entities.courses.steps.content.DividerContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"deprecation", "unchecked"})
public final class DividerContentDao_Impl implements DividerContentDao {
  // Every statement in this class runs against this database, and the insertion adapter is bound
  // to the same instance, so its writes share these transactions.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every batch insert; it prepares the INSERT below
  // and binds one entity per row.
  private final EntityInsertionAdapter<DividerContentEntity> __insertionAdapterOfDividerContentEntity;

  public DividerContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDividerContentEntity = new EntityInsertionAdapter<DividerContentEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing primary or unique key
        // overwrite that row instead of failing. The column `index` is in backticks because INDEX
        // is an SQL keyword. The placeholder order here must match the bind positions below.
        return "INSERT OR REPLACE INTO `DividerContent` (`courseId`,`lessonIndex`,`stepIndex`,`index`,`dividerType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DividerContentEntity value) {
        // Bind positions are 1-based and follow the column list in the query: courseId 1,
        // lessonIndex 2, stepIndex 3, index 4, dividerType 5.
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getLessonIndex());
        stmt.bindLong(3, value.getStepIndex());
        stmt.bindLong(4, value.getIndex());
        // dividerType is the only nullable field; a null is stored as SQL NULL rather than being
        // passed to bindString.
        if (value.getDividerType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDividerType());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends DividerContentEntity> items) {
    // Throws when called inside a suspending Room transaction, because this blocking call would
    // run outside it.
    __db.assertNotSuspendingTransaction();
    // The whole batch runs in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and the entire batch is rolled back, so for a list of 3 entities
    // either all 3 are written or none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDividerContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends DividerContentEntity> items) {
    // Uses the same adapter as insertOrReplace, so it also issues INSERT OR REPLACE and overwrites
    // clashing rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDividerContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DividerContent> getCourseStepsContent(final int courseId) {
    final String _sql = "SELECT * FROM DividerContent WHERE courseId = ?";
    // acquire takes a query object sized for one argument from Room's pool; it is released in the
    // finally block below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * returns them in table order, which this
      // code does not fix. A missing column throws IllegalArgumentException here, before any row
      // is read.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDividerType = CursorUtil.getColumnIndexOrThrow(_cursor, "dividerType");
      // The list is presized from the row count so it does not regrow. With no matching rows the
      // loop never runs and an empty list is returned, not null.
      final List<DividerContent> _result = new ArrayList<DividerContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DividerContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpDividerType;
        // A NULL dividerType is returned as a Java null.
        if (_cursor.isNull(_cursorIndexOfDividerType)) {
          _tmpDividerType = null;
        } else {
          _tmpDividerType = _cursor.getString(_cursorIndexOfDividerType);
        }
        _item = new DividerContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpDividerType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DividerContent> getCourseStepsContent(final int courseId, final int lessonIndex) {
    // Uses the same mapping as the one-argument overload, narrowed to one lesson. courseId binds
    // at 1 and lessonIndex at 2, so courseId 4 with lessonIndex 2 returns only rows that have both
    // values.
    final String _sql = "SELECT * FROM DividerContent WHERE courseId = ? AND lessonIndex=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDividerType = CursorUtil.getColumnIndexOrThrow(_cursor, "dividerType");
      final List<DividerContent> _result = new ArrayList<DividerContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DividerContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpDividerType;
        if (_cursor.isNull(_cursorIndexOfDividerType)) {
          _tmpDividerType = null;
        } else {
          _tmpDividerType = _cursor.getString(_cursorIndexOfDividerType);
        }
        _item = new DividerContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpDividerType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DividerContent> getStepDividerContent(final int courseId, final int lessonIndex,
      final int stepIndex) {
    // Narrows the match to one step, with the three arguments bound in the order they appear in
    // the SQL. The result is a list, so a step with several divider rows yields each of them.
    final String _sql = "SELECT * FROM DividerContent WHERE courseId = ? AND lessonIndex=? AND stepIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, stepIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDividerType = CursorUtil.getColumnIndexOrThrow(_cursor, "dividerType");
      final List<DividerContent> _result = new ArrayList<DividerContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DividerContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpDividerType;
        if (_cursor.isNull(_cursorIndexOfDividerType)) {
          _tmpDividerType = null;
        } else {
          _tmpDividerType = _cursor.getString(_cursorIndexOfDividerType);
        }
        _item = new DividerContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpDividerType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<Integer> coursesId) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id, so the SQL text changes with the input size: for
    // ids [3, 7] it becomes DELETE FROM DividerContent WHERE courseId IN (?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM DividerContent WHERE courseId IN (");
    final int _inputSize = coursesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of taken from a pool, because its text depends on how
    // many ids are passed.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : coursesId) {
      // A null id binds SQL NULL, and courseId IN (NULL) matches no row, so null entries delete
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs inside the transaction; building and binding the statement happen
    // before it begins.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column here is an int or a string bound directly, so no
  // type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
