/*
 * Keeps per-user lesson progress in LessonsProgress, one row per course, user and lesson index.
 * Inserts replace conflicting rows, with one transaction per batch. Deletes remove a user's
 * progress either for a single course, through a pooled shared statement, or for several courses,
 * through a statement built per call with one placeholder per id. The list query returns a user's
 * rows for one course in index order, and returns an empty list when there are none.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.models.entities.progresses.LessonProgressEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonsProgressDao_Impl implements LessonsProgressDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LessonProgressEntity> insertionAdapterOfLessonProgressEntity;

  // The statement is compiled once and lent out through acquire/release, and the delete releases
  // it in finally.
  private final SharedSQLiteStatement preparedStmtOfDelete;

  public LessonsProgressDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLessonProgressEntity = new EntityInsertionAdapter<LessonProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind slots 1 to 3 below. REPLACE overwrites a row that breaks a
        // uniqueness constraint instead of failing.
        return "INSERT OR REPLACE INTO `LessonsProgress` (`courseId`,`userId`,`index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonProgressEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getIndex());
      }
    };
    this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LessonsProgress WHERE userId = ? AND courseId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends LessonProgressEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The batch shares one transaction, so a failing row rolls back every row of that call.
      insertionAdapterOfLessonProgressEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends LessonProgressEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Uses the same REPLACE adapter, so this insert also overwrites conflicting rows.
      insertionAdapterOfLessonProgressEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId, final int courseId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
    // Slot 1 takes userId and slot 2 takes courseId, matching the query order.
    _stmt.bindLong(1, userId);
    _stmt.bindLong(2, courseId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<LessonProgressEntity> getLessonsForCourse(final int userId, final int courseId) {
    // [index] is quoted because it is a keyword, and ordering by it returns progress rows in
    // lesson order.
    final String _sql = "SELECT * FROM LessonsProgress WHERE userId = ? AND courseId = ? ORDER BY [index]";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // The list is presized to the row count. When nothing matches, the result is empty rather
      // than null.
      final List<LessonProgressEntity> _result = new ArrayList<LessonProgressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonProgressEntity _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item = new LessonProgressEntity(_tmpCourseId,_tmpUserId,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final int userId, final List<Integer> coursesIds) {
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The user filter takes slot 1 and the course ids follow it. For example, userId 7 with ids
    // [3, 5] gives "userId = ? AND courseId IN (?,?)", bound as 7, 3, 5.
    _stringBuilder.append("DELETE FROM LessonsProgress WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND courseId IN (");
    final int _inputSize = coursesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled per call because the placeholder count follows the list size.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Integer _item : coursesIds) {
      // A null id is bound as NULL, which the IN list never matches, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns an empty list because no database-level converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
