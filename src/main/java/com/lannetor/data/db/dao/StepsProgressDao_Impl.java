/*
 * Stores and reads per-user step progress rows in the StepsProgress table through a RoomDatabase,
 * turning each row into a StepProgressEntity or a StepProgress. Writes use three statement objects
 * built once in the constructor: an insert-or-replace adapter, an update adapter that matches on
 * courseId, userId, lessonIndex and index, and a shared delete statement. Each write runs in its
 * own transaction on __db, so it either lands whole or rolls back. Reads bind their parameters
 * into a pooled RoomSQLiteQuery, find columns by name and walk the cursor. One StepTypeDbConverter
 * instance turns StepType into a string on writes and back on reads, and every method first
 * asserts it is not inside a suspending transaction.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.db.converters.StepTypeDbConverter;
import com.lannetor.data.models.bo.courses.progress.StepProgress;
import com.lannetor.data.models.dto.courses.lessons.steps.StepType;
import com.lannetor.data.models.entities.progresses.StepProgressEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements StepsProgressDao on the RoomDatabase passed to the constructor; the adapters and the
 * shared delete statement stay bound to that database for the object's lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StepsProgressDao_Impl implements StepsProgressDao {
  // Every query, transaction and compiled statement in this class goes through this one database.
  private final RoomDatabase __db;

  // Used by both insertOrReplace and insert, so both run INSERT OR REPLACE: a row that clashes
  // with an existing key replaces it and is not rejected.
  private final EntityInsertionAdapter<StepProgressEntity> __insertionAdapterOfStepProgressEntity;

  // Runs the UPDATE for one entity when handle is called; the entity's own key fields choose the
  // row.
  private final EntityDeletionOrUpdateAdapter<StepProgressEntity> __updateAdapterOfStepProgressEntity;

  // Reuses one compiled DELETE across calls to delete(int, int); each acquire must be matched by a
  // release, or the statement stays locked.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // The same converter instance serves the binders and the cursor readers, so a StepType written
  // by one is read back by the other.
  private final StepTypeDbConverter __stepTypeDbConverter = new StepTypeDbConverter();

  // Only builds the adapter objects; they supply their SQL through createQuery, and nothing runs
  // against the database here.
  public StepsProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepProgressEntity = new EntityInsertionAdapter<StepProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns in this order; placeholder positions 1 to 9 must match the bind calls below
        // one for one, or values go into the wrong columns.
        return "INSERT OR REPLACE INTO `StepsProgress` (`courseId`,`userId`,`lessonIndex`,`index`,`type`,`completed`,`attempts`,`timeSpent`,`courseStepId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepProgressEntity value) {
        // Positions 1 to 4 hold the same four key fields that the update's WHERE clause matches
        // on.
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getLessonIndex());
        stmt.bindLong(4, value.getIndex());
        final String _tmp;
        // When the converter returns null, type is stored as SQL NULL and not as a string.
        _tmp = __stepTypeDbConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1;
        // Stored as 1 or 0; the readers below treat any non-zero value as true.
        _tmp_1 = value.getCompleted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // attempts and timeSpent are nullable; a null is stored as SQL NULL and not as 0, and the
        // readers turn NULL back into null, so "not recorded" stays apart from zero.
        if (value.getAttempts() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAttempts());
        }
        if (value.getTimeSpent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimeSpent());
        }
        stmt.bindLong(9, value.getCourseStepId());
      }
    };
    this.__updateAdapterOfStepProgressEntity = new EntityDeletionOrUpdateAdapter<StepProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites all nine columns, but the key columns get the same values the WHERE clause
        // matches, so the row's key does not change; OR ABORT stops the statement and throws on a
        // constraint violation.
        return "UPDATE OR ABORT `StepsProgress` SET `courseId` = ?,`userId` = ?,`lessonIndex` = ?,`index` = ?,`type` = ?,`completed` = ?,`attempts` = ?,`timeSpent` = ?,`courseStepId` = ? WHERE `courseId` = ? AND `userId` = ? AND `lessonIndex` = ? AND `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepProgressEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getLessonIndex());
        stmt.bindLong(4, value.getIndex());
        final String _tmp;
        _tmp = __stepTypeDbConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getCompleted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getAttempts() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAttempts());
        }
        if (value.getTimeSpent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimeSpent());
        }
        stmt.bindLong(9, value.getCourseStepId());
        // Positions 10 to 13 repeat the key values for the WHERE clause; an entity with no
        // matching row changes nothing and raises no error.
        stmt.bindLong(10, value.getCourseId());
        stmt.bindLong(11, value.getUserId());
        stmt.bindLong(12, value.getLessonIndex());
        stmt.bindLong(13, value.getIndex());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every step row for one user in one course, across all lessons.
        final String _query = "DELETE FROM StepsProgress WHERE userId = ? AND courseId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends StepProgressEntity> steps) {
    // All rows of the iterable are written in one transaction: if any insert throws,
    // endTransaction runs without setTransactionSuccessful and nothing is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepProgressEntity.insert(steps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same adapter and SQL as insertOrReplace, so the behaviour is identical, including the
  // replacement of existing rows.
  @Override
  public void insert(final Iterable<? extends StepProgressEntity> steps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepProgressEntity.insert(steps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one entity in its own transaction; the count of changed rows from handle is discarded,
  // so a miss is not reported to the caller.
  @Override
  public void update(final StepProgressEntity stepProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStepProgressEntity.handle(stepProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId, final int courseId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before the transaction starts; the finally block
    // releases it after endTransaction, so it returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, courseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // The SQL is built on each call because the IN list has one placeholder per element. Example:
  // userId 5 and courseIds {3, 7} give "userId = ? AND courseId IN (?,?)" with 5 at position 1 and
  // 3 and 7 at positions 2 and 3, in the set's order, which does not change the result. An empty
  // set yields "IN ()", which SQLite accepts and which matches no rows.
  @Override
  public List<StepProgressEntity> getStepsProgressForCourses(final int userId,
      final Set<Integer> coursesId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM StepsProgress WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND courseId IN (");
    final int _inputSize = coursesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the list size plus one for the userId slot; it must match the number
    // of placeholders built above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Integer _item : coursesId) {
      // A null element binds SQL NULL, and courseId IN (NULL) matches no row, so null ids only
      // take up a slot.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // the column is missing, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<StepProgressEntity> _result = new ArrayList<StepProgressEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepProgressEntity _item_1;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final StepType _tmpType;
        final String _tmp;
        // A NULL type reaches the converter as null; what comes back for it depends on
        // StepTypeDbConverter.fromString.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __stepTypeDbConverter.fromString(_tmp);
        final boolean _tmpCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
        // Any non-zero stored value reads as completed, matching the 1 or 0 written by the
        // binders.
        _tmpCompleted = _tmp_1 != 0;
        final Integer _tmpAttempts;
        // isNull is checked first because getInt cannot return null, so without this check a
        // stored NULL would lose its meaning.
        if (_cursor.isNull(_cursorIndexOfAttempts)) {
          _tmpAttempts = null;
        } else {
          _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        }
        final Integer _tmpTimeSpent;
        if (_cursor.isNull(_cursorIndexOfTimeSpent)) {
          _tmpTimeSpent = null;
        } else {
          _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
        }
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        _item_1 = new StepProgressEntity(_tmpCourseId,_tmpUserId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpCompleted,_tmpAttempts,_tmpTimeSpent,_tmpCourseStepId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws; the query
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter style and row mapping as getStepsProgressForCourses, but for a single course, and
  // it builds StepProgress objects instead of entities; with no matching rows it returns an empty
  // list, not null.
  @Override
  public List<StepProgress> geStepProgressesForCourse(final int userId, final int courseId) {
    final String _sql = "SELECT * FROM StepsProgress WHERE userId = ? AND courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final List<StepProgress> _result = new ArrayList<StepProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepProgress _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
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
        final boolean _tmpCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_1 != 0;
        final Integer _tmpAttempts;
        if (_cursor.isNull(_cursorIndexOfAttempts)) {
          _tmpAttempts = null;
        } else {
          _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        }
        final Integer _tmpTimeSpent;
        if (_cursor.isNull(_cursorIndexOfTimeSpent)) {
          _tmpTimeSpent = null;
        } else {
          _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
        }
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        _item = new StepProgress(_tmpCourseId,_tmpUserId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpCompleted,_tmpAttempts,_tmpTimeSpent,_tmpCourseStepId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isStepFinished(final int userId, final int courseId, final int lessonIndex,
      final int stepIndex) {
    // index is wrapped in brackets because INDEX is an SQL keyword; only the completed column is
    // fetched, so column 0 is that value.
    final String _sql = "SELECT completed FROM StepsProgress WHERE userId = ? AND courseId = ? AND lessonIndex = ? AND [index] = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lessonIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, stepIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Only the first row is read. With no matching row the result is false, so a step that was
      // never stored counts as not finished, the same as a stored 0.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one step by its four key fields and returns null when no row matches; if several rows
  // matched, only the first one the cursor gives is mapped.
  @Override
  public StepProgressEntity getStepProgress(final int userId, final int courseId,
      final int lessonIndex, final int stepIndex) {
    final String _sql = "SELECT * FROM StepsProgress WHERE userId = ? AND courseId = ? AND lessonIndex = ? AND [index] = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lessonIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, stepIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final StepProgressEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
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
        final boolean _tmpCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_1 != 0;
        final Integer _tmpAttempts;
        if (_cursor.isNull(_cursorIndexOfAttempts)) {
          _tmpAttempts = null;
        } else {
          _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        }
        final Integer _tmpTimeSpent;
        if (_cursor.isNull(_cursorIndexOfTimeSpent)) {
          _tmpTimeSpent = null;
        } else {
          _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
        }
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        _result = new StepProgressEntity(_tmpCourseId,_tmpUserId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpCompleted,_tmpAttempts,_tmpTimeSpent,_tmpCourseStepId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by courseStepId instead of the lesson and step indices, with the same mapping;
  // returns null on a miss and uses only the first row if more than one matches.
  @Override
  public StepProgressEntity getStepProgress(final int userId, final int courseStepId) {
    final String _sql = "SELECT * FROM StepsProgress WHERE userId = ? AND courseStepId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseStepId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfCourseStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStepId");
      final StepProgressEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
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
        final boolean _tmpCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_1 != 0;
        final Integer _tmpAttempts;
        if (_cursor.isNull(_cursorIndexOfAttempts)) {
          _tmpAttempts = null;
        } else {
          _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
        }
        final Integer _tmpTimeSpent;
        if (_cursor.isNull(_cursorIndexOfTimeSpent)) {
          _tmpTimeSpent = null;
        } else {
          _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
        }
        final int _tmpCourseStepId;
        _tmpCourseStepId = _cursor.getInt(_cursorIndexOfCourseStepId);
        _result = new StepProgressEntity(_tmpCourseId,_tmpUserId,_tmpLessonIndex,_tmpIndex,_tmpType,_tmpCompleted,_tmpAttempts,_tmpTimeSpent,_tmpCourseStepId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike delete(int, int), this compiles a new statement on each call because the number of
  // placeholders depends on the list size. Example: userId 2 and [4, 4, 9] give "courseId IN
  // (?,?,?)" bound as 4, 4, 9; the duplicate 4 does no harm. An empty list gives "IN ()" and
  // deletes nothing.
  @Override
  public void delete(final int userId, final List<Integer> coursesIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM StepsProgress WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND courseId IN (");
    final int _inputSize = coursesIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Integer _item : coursesIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converters that have to be supplied from outside; the StepType converter used here
  // is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
