/*
 * Stores and loads CourseProgressEntity objects as rows of the CoursesProgress table through one
 * RoomDatabase. Writes go through a single insertion adapter that binds ten columns: the photos
 * list and the two DateTime fields become text through the converter fields, and the LeftTimeDto
 * is split into timeLeft_seconds and timeLeft_printable. Every read rebuilds entities by reversing
 * that mapping column by column. Every write runs inside a transaction begun and ended in the same
 * method. Two reads return LiveData that re-run their query whenever CoursesProgress is
 * invalidated, and the other reads run at once on the calling thread.
 */
package com.lannetor.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannetor.data.db.converters.DateTimeDbConverter;
import com.lannetor.data.db.converters.StringsListDbConverter;
import com.lannetor.data.models.dto.courses.progress.LeftTimeDto;
import com.lannetor.data.models.entities.progresses.CourseProgressEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements CoursesProgressDao against the database passed to the constructor. The three
 * statement holders are built once per instance and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class CoursesProgressDao_Impl implements CoursesProgressDao {
  /**
   * Supplies transactions, compiled statements, query execution and the invalidation tracker that
   * the LiveData reads depend on.
   */
  private final RoomDatabase db;

  /**
   * Converts the photos list to one text column when binding and back when reading. Both
   * directions use this instance, so the text format is whatever StringsListDbConverter writes and
   * parses.
   */
  private final StringsListDbConverter stringsListDbConverter = new StringsListDbConverter();

  /**
   * Converts createdAt and updatedAt to text and back. It is shared by the insert binding, every
   * entity read and getUpdatedAt.
   */
  private final DateTimeDbConverter dateTimeDbConverter = new DateTimeDbConverter();

  /**
   * Its SQL is INSERT OR REPLACE, so every method that uses it overwrites a clashing row instead
   * of failing on a constraint.
   */
  private final EntityInsertionAdapter<CourseProgressEntity> __insertionAdapterOfCourseProgressEntity;

  /**
   * Compiled once and handed out through acquire; each acquire must be matched by a release so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reused the same way as the delete statement, with acquire and release paired around each
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressId;

  /**
   * Only stores the database and builds the statement holders; the SQL for each holder is supplied
   * through its createQuery.
   */
  public CoursesProgressDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCourseProgressEntity = new EntityInsertionAdapter<CourseProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices below: 1 progressId through 8 origin, then 9
        // and 10 for the two time-left columns.
        return "INSERT OR REPLACE INTO `CoursesProgress` (`progressId`,`courseId`,`userId`,`photos`,`createdAt`,`updatedAt`,`scormRegistrationId`,`origin`,`timeLeft_seconds`,`timeLeft_printable`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseProgressEntity value) {
        // progressId is a nullable Integer, and null is stored as NULL;
        // getAllOfflineProgressForAllUsers selects exactly those rows.
        if (value.getProgressId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProgressId());
        }
        // courseId and userId come from primitive getters and are bound directly with no null
        // branch.
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getUserId());
        // A null result from the converter is stored as NULL rather than as text.
        final String _tmp = stringsListDbConverter.toString(value.getPhotos());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // createdAt and updatedAt each go through the same DateTime converter, with null results
        // bound as NULL.
        final String _tmp_1 = dateTimeDbConverter.toString(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = dateTimeDbConverter.toString(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // scormRegistrationId and origin are plain strings, stored as-is or as NULL.
        if (value.getScormRegistrationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScormRegistrationId());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrigin());
        }
        // The time-left object is spread over two columns. For example, a null LeftTimeDto writes
        // NULL to both 9 and 10, while LeftTimeDto with 90 seconds and a null printable writes 90
        // and NULL. The read side turns both-NULL back into a null object.
        final LeftTimeDto _tmpTimeLeftInTraining = value.getTimeLeftInTraining();
        if (_tmpTimeLeftInTraining != null) {
          // Seconds are only written when the object exists, so column 9 is NULL exactly when the
          // whole LeftTimeDto was null.
          stmt.bindLong(9, _tmpTimeLeftInTraining.getSeconds());
          if (_tmpTimeLeftInTraining.getPrintable() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpTimeLeftInTraining.getPrintable());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    // Deletes by user and course. The placeholder order is userId then courseId, matching the bind
    // order in delete(int, int).
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoursesProgress WHERE userId = ? AND courseId = ?";
        return _query;
      }
    };
    // The placeholder order is progressId, userId, courseId. updateProgressId binds its arguments
    // in that order, not in its parameter order.
    this.__preparedStmtOfUpdateProgressId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CoursesProgress SET progressId = ? WHERE userId =? AND courseId = ?";
        return _query;
      }
    };
  }

  /**
   * All entities are written in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped, and endTransaction rolls back the whole batch. An empty iterable commits an empty
   * transaction.
   */
  @Override
  public void insertOrReplace(final Iterable<? extends CourseProgressEntity> progresses) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element is bound and executed through the adapter's single compiled INSERT OR REPLACE
      // statement.
      __insertionAdapterOfCourseProgressEntity.insert(progresses);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Single-entity form of the batch method, with the same replace-on-conflict behaviour and the
   * same transaction handling.
   */
  @Override
  public void insertOrReplace(final CourseProgressEntity progress) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfCourseProgressEntity.insert(progress);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Uses the same adapter as insertOrReplace, so rows that clash are replaced here as well.
   */
  @Override
  public void insert(
      final Iterable<? extends CourseProgressEntity> progresses) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfCourseProgressEntity.insert(progresses);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Wraps the interface's default replace body in one transaction. Everything that body does
   * through this DAO commits together or rolls back together if it throws.
   */
  @Override
  public void replace(final Iterable<CourseProgressEntity> progresses, final int userId,
      final List<Integer> coursesId) {
    db.beginTransaction();
    try {
      // Passing this instance means the default body's calls land on this class's methods. Their
      // own transactions nest inside the one begun above.
      CoursesProgressDao.DefaultImpls.replace(CoursesProgressDao_Impl.this, progresses, userId, coursesId);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Single-entity form. The same wrapping makes the default body's work one atomic unit.
   */
  @Override
  public void replace(final CourseProgressEntity progress, final int userId, final int coursesId) {
    db.beginTransaction();
    try {
      // As in the list form, calls made by the default body open transactions that nest inside
      // this one.
      CoursesProgressDao.DefaultImpls.replace(CoursesProgressDao_Impl.this, progress, userId, coursesId);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes every row for this user and course. When no row matches, the statement changes nothing
   * and the transaction still commits.
   */
  @Override
  public void delete(final int userId, final int coursesId) {
    db.assertNotSuspendingTransaction();
    // The finally block below releases the statement even when execution throws, so the shared
    // statement is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, coursesId);
    // Arguments are bound before the transaction starts. Only the execution itself needs to be
    // inside it.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Sets progressId on the row for this user and course. Passing null stores NULL, which makes the
   * row match getAllOfflineProgressForAllUsers again when its userId is not 0.
   */
  @Override
  public void updateProgressId(final int userId, final int courseId, final Integer progressId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressId.acquire();
    int _argIndex = 1;
    // The nullable Integer is the only argument that can be bound as NULL here.
    if (progressId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, progressId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, courseId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateProgressId.release(_stmt);
    }
  }

  /**
   * The query is bound once, when the LiveData is created. Each re-run reuses that bound
   * statement, so the userId and courseId are fixed for the life of the returned LiveData.
   */
  @Override
  public LiveData<CourseProgressEntity> getCourseProgress(final int userId, final int courseId) {
    final String _sql = "SELECT * FROM CoursesProgress WHERE courseId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Observes only the CoursesProgress table, so a write to that table triggers a re-query. The
    // false argument means the query runs outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"CoursesProgress"}, false, new Callable<CourseProgressEntity>() {
      @Override
      public CourseProgressEntity call() throws Exception {
        // The cursor is read directly rather than copied first, and it is closed in the finally
        // block after mapping.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order SELECT * returns does not matter. A column
          // missing from the table makes the lookup throw.
          final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "progressId");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfScormRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scormRegistrationId");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfTimeLeftInTrainingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_seconds");
          final int _cursorIndexOfTimeLeftInTrainingPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_printable");
          final CourseProgressEntity _result;
          // Only the first matching row is mapped, and any further rows are ignored. With no
          // match, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpProgressId;
            // Nullable columns are checked with isNull first, so NULL becomes a Java null instead
            // of a default value.
            if (_cursor.isNull(_cursorIndexOfProgressId)) {
              _tmpProgressId = null;
            } else {
              _tmpProgressId = _cursor.getInt(_cursorIndexOfProgressId);
            }
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final List<String> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            // The converter receives null when the photos column is NULL, so its handling of null
            // decides the list the entity gets.
            _tmpPhotos = stringsListDbConverter.fromString(_tmp);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Same pattern for both timestamps: NULL text is passed to the DateTime converter as
            // null.
            _tmpCreatedAt = dateTimeDbConverter.fromString(_tmp_1);
            final DateTime _tmpUpdatedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = dateTimeDbConverter.fromString(_tmp_2);
            final String _tmpScormRegistrationId;
            if (_cursor.isNull(_cursorIndexOfScormRegistrationId)) {
              _tmpScormRegistrationId = null;
            } else {
              _tmpScormRegistrationId = _cursor.getString(_cursorIndexOfScormRegistrationId);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final LeftTimeDto _tmpTimeLeftInTraining;
            // A LeftTimeDto is rebuilt unless both columns are NULL. For example, seconds 90 with
            // NULL printable gives LeftTimeDto(90, null), and both NULL gives a null field,
            // mirroring the bind logic.
            if (!(_cursor.isNull(_cursorIndexOfTimeLeftInTrainingSeconds) && _cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable))) {
              final int _tmpSeconds;
              _tmpSeconds = _cursor.getInt(_cursorIndexOfTimeLeftInTrainingSeconds);
              final String _tmpPrintable;
              if (_cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable)) {
                _tmpPrintable = null;
              } else {
                _tmpPrintable = _cursor.getString(_cursorIndexOfTimeLeftInTrainingPrintable);
              }
              _tmpTimeLeftInTraining = new LeftTimeDto(_tmpSeconds,_tmpPrintable);
            }  else  {
              _tmpTimeLeftInTraining = null;
            }
            // The constructor order differs from the column order: the time-left object comes
            // fourth, right after userId.
            _result = new CourseProgressEntity(_tmpProgressId,_tmpCourseId,_tmpUserId,_tmpTimeLeftInTraining,_tmpPhotos,_tmpCreatedAt,_tmpUpdatedAt,_tmpScormRegistrationId,_tmpOrigin);
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage collected. It cannot be released
      // after each run, because every later re-run needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds the IN clause at call time with one placeholder per list element, so the SQL text and
   * argument count change with the list size.
   */
  @Override
  public List<CourseProgressEntity> getCourseProgresses(final int userId,
      final List<Integer> coursesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CoursesProgress WHERE courseId IN(");
    final int _inputSize = coursesId.size();
    // For the list 4 and 7 this produces "courseId IN(?,?) AND userId = ?" with three arguments.
    // An empty list produces IN(), which SQLite treats as false, so nothing is returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : coursesId) {
      // A null element is bound as NULL. A NULL in an IN list never equals a courseId, so that
      // entry matches no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId takes the slot after all course ids: with two ids it goes to index 3.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    // The remaining reads run at once on the calling thread and first assert that no suspending
    // transaction is active.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "progressId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfScormRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scormRegistrationId");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfTimeLeftInTrainingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_seconds");
      final int _cursorIndexOfTimeLeftInTrainingPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_printable");
      // The list is presized from the cursor's row count. Rows come back in whatever order SQLite
      // returns them, since the query has no ORDER BY.
      final List<CourseProgressEntity> _result = new ArrayList<CourseProgressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseProgressEntity _item_1;
        final Integer _tmpProgressId;
        if (_cursor.isNull(_cursorIndexOfProgressId)) {
          _tmpProgressId = null;
        } else {
          _tmpProgressId = _cursor.getInt(_cursorIndexOfProgressId);
        }
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final List<String> _tmpPhotos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotos);
        }
        // Row mapping repeats the single-row logic: null checks, converter calls, then the
        // time-left rule.
        _tmpPhotos = stringsListDbConverter.fromString(_tmp);
        final DateTime _tmpCreatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpUpdatedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = dateTimeDbConverter.fromString(_tmp_2);
        final String _tmpScormRegistrationId;
        if (_cursor.isNull(_cursorIndexOfScormRegistrationId)) {
          _tmpScormRegistrationId = null;
        } else {
          _tmpScormRegistrationId = _cursor.getString(_cursorIndexOfScormRegistrationId);
        }
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final LeftTimeDto _tmpTimeLeftInTraining;
        // Same both-NULL test as the LiveData read, so a stored null LeftTimeDto comes back as
        // null here too.
        if (!(_cursor.isNull(_cursorIndexOfTimeLeftInTrainingSeconds) && _cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable))) {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfTimeLeftInTrainingSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfTimeLeftInTrainingPrintable);
          }
          _tmpTimeLeftInTraining = new LeftTimeDto(_tmpSeconds,_tmpPrintable);
        }  else  {
          _tmpTimeLeftInTraining = null;
        }
        _item_1 = new CourseProgressEntity(_tmpProgressId,_tmpCourseId,_tmpUserId,_tmpTimeLeftInTraining,_tmpPhotos,_tmpCreatedAt,_tmpUpdatedAt,_tmpScormRegistrationId,_tmpOrigin);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous counterpart of getCourseProgress: same SQL, same first-row-only mapping, and null
   * when no row matches.
   */
  @Override
  public CourseProgressEntity getCourseProgressEntity(final int userId, final int courseId) {
    final String _sql = "SELECT * FROM CoursesProgress WHERE courseId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "progressId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfScormRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scormRegistrationId");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfTimeLeftInTrainingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_seconds");
      final int _cursorIndexOfTimeLeftInTrainingPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_printable");
      final CourseProgressEntity _result;
      // Only the first row is used. An empty cursor gives a null return rather than an exception.
      if(_cursor.moveToFirst()) {
        final Integer _tmpProgressId;
        if (_cursor.isNull(_cursorIndexOfProgressId)) {
          _tmpProgressId = null;
        } else {
          _tmpProgressId = _cursor.getInt(_cursorIndexOfProgressId);
        }
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final List<String> _tmpPhotos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotos);
        }
        _tmpPhotos = stringsListDbConverter.fromString(_tmp);
        final DateTime _tmpCreatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpUpdatedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = dateTimeDbConverter.fromString(_tmp_2);
        final String _tmpScormRegistrationId;
        if (_cursor.isNull(_cursorIndexOfScormRegistrationId)) {
          _tmpScormRegistrationId = null;
        } else {
          _tmpScormRegistrationId = _cursor.getString(_cursorIndexOfScormRegistrationId);
        }
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final LeftTimeDto _tmpTimeLeftInTraining;
        // A LeftTimeDto is built here when either time-left column is non-NULL, exactly as in the
        // other reads.
        if (!(_cursor.isNull(_cursorIndexOfTimeLeftInTrainingSeconds) && _cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable))) {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfTimeLeftInTrainingSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfTimeLeftInTrainingPrintable);
          }
          _tmpTimeLeftInTraining = new LeftTimeDto(_tmpSeconds,_tmpPrintable);
        }  else  {
          _tmpTimeLeftInTraining = null;
        }
        _result = new CourseProgressEntity(_tmpProgressId,_tmpCourseId,_tmpUserId,_tmpTimeLeftInTraining,_tmpPhotos,_tmpCreatedAt,_tmpUpdatedAt,_tmpScormRegistrationId,_tmpOrigin);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData callables, this method runs once, so the statement is released as soon
      // as the cursor is done.
      _statement.release();
    }
  }

  /**
   * Emits every row of one user and re-runs on each invalidation of CoursesProgress. A user with
   * no rows gets an empty list, not null.
   */
  @Override
  public LiveData<List<CourseProgressEntity>> getCourseProgressesForUserLiveData(final int userId) {
    final String _sql = "SELECT * FROM CoursesProgress WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The bound statement lives as long as the callable and is reused on every re-query.
    return db.getInvalidationTracker().createLiveData(new String[]{"CoursesProgress"}, false, new Callable<List<CourseProgressEntity>>() {
      @Override
      public List<CourseProgressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "progressId");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfScormRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scormRegistrationId");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfTimeLeftInTrainingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_seconds");
          final int _cursorIndexOfTimeLeftInTrainingPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_printable");
          // Presized from the row count; each row is mapped into a new entity and appended in
          // cursor order.
          final List<CourseProgressEntity> _result = new ArrayList<CourseProgressEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseProgressEntity _item;
            final Integer _tmpProgressId;
            if (_cursor.isNull(_cursorIndexOfProgressId)) {
              _tmpProgressId = null;
            } else {
              _tmpProgressId = _cursor.getInt(_cursorIndexOfProgressId);
            }
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final List<String> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = stringsListDbConverter.fromString(_tmp);
            final DateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateTimeDbConverter.fromString(_tmp_1);
            final DateTime _tmpUpdatedAt;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = dateTimeDbConverter.fromString(_tmp_2);
            final String _tmpScormRegistrationId;
            if (_cursor.isNull(_cursorIndexOfScormRegistrationId)) {
              _tmpScormRegistrationId = null;
            } else {
              _tmpScormRegistrationId = _cursor.getString(_cursorIndexOfScormRegistrationId);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final LeftTimeDto _tmpTimeLeftInTraining;
            // The time-left rule stays the same in the list form: the object is dropped only when
            // both columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfTimeLeftInTrainingSeconds) && _cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable))) {
              final int _tmpSeconds;
              _tmpSeconds = _cursor.getInt(_cursorIndexOfTimeLeftInTrainingSeconds);
              final String _tmpPrintable;
              if (_cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable)) {
                _tmpPrintable = null;
              } else {
                _tmpPrintable = _cursor.getString(_cursorIndexOfTimeLeftInTrainingPrintable);
              }
              _tmpTimeLeftInTraining = new LeftTimeDto(_tmpSeconds,_tmpPrintable);
            }  else  {
              _tmpTimeLeftInTraining = null;
            }
            _item = new CourseProgressEntity(_tmpProgressId,_tmpCourseId,_tmpUserId,_tmpTimeLeftInTraining,_tmpPhotos,_tmpCreatedAt,_tmpUpdatedAt,_tmpScormRegistrationId,_tmpOrigin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is collected, because it is re-executed
      // for each invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads only the updatedAt column. No matching row gives null; a NULL column gives whatever the
   * converter returns for null.
   */
  @Override
  public DateTime getUpdatedAt(final int userId, final int courseId) {
    final String _sql = "SELECT updatedAt FROM CoursesProgress WHERE userId = ? AND courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final DateTime _result;
      // With a single selected column, index 0 is updatedAt, so no name lookup is needed.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = dateTimeDbConverter.fromString(_tmp);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects rows from every user that have no progressId yet, using the same entity mapping as
   * the other reads. Rows get back into this set when updateProgressId is called with null.
   */
  @Override
  public List<CourseProgressEntity> getAllOfflineProgressForAllUsers() {
    // The filter is a fixed literal, so the statement takes no arguments. Rows with a backend id
    // and rows of user 0 are left out.
    final String _sql = "select * from CoursesProgress where progressId is null and userId != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "progressId");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfScormRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scormRegistrationId");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfTimeLeftInTrainingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_seconds");
      final int _cursorIndexOfTimeLeftInTrainingPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeft_printable");
      final List<CourseProgressEntity> _result = new ArrayList<CourseProgressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseProgressEntity _item;
        final Integer _tmpProgressId;
        // The WHERE clause guarantees progressId is NULL in every row here, so this branch always
        // yields null.
        if (_cursor.isNull(_cursorIndexOfProgressId)) {
          _tmpProgressId = null;
        } else {
          _tmpProgressId = _cursor.getInt(_cursorIndexOfProgressId);
        }
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final List<String> _tmpPhotos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotos);
        }
        _tmpPhotos = stringsListDbConverter.fromString(_tmp);
        final DateTime _tmpCreatedAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = dateTimeDbConverter.fromString(_tmp_1);
        final DateTime _tmpUpdatedAt;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = dateTimeDbConverter.fromString(_tmp_2);
        final String _tmpScormRegistrationId;
        if (_cursor.isNull(_cursorIndexOfScormRegistrationId)) {
          _tmpScormRegistrationId = null;
        } else {
          _tmpScormRegistrationId = _cursor.getString(_cursorIndexOfScormRegistrationId);
        }
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final LeftTimeDto _tmpTimeLeftInTraining;
        if (!(_cursor.isNull(_cursorIndexOfTimeLeftInTrainingSeconds) && _cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable))) {
          final int _tmpSeconds;
          _tmpSeconds = _cursor.getInt(_cursorIndexOfTimeLeftInTrainingSeconds);
          final String _tmpPrintable;
          if (_cursor.isNull(_cursorIndexOfTimeLeftInTrainingPrintable)) {
            _tmpPrintable = null;
          } else {
            _tmpPrintable = _cursor.getString(_cursorIndexOfTimeLeftInTrainingPrintable);
          }
          _tmpTimeLeftInTraining = new LeftTimeDto(_tmpSeconds,_tmpPrintable);
        }  else  {
          _tmpTimeLeftInTraining = null;
        }
        // Each entity keeps its own userId, so callers can group the results per user.
        _item = new CourseProgressEntity(_tmpProgressId,_tmpCourseId,_tmpUserId,_tmpTimeLeftInTraining,_tmpPhotos,_tmpCreatedAt,_tmpUpdatedAt,_tmpScormRegistrationId,_tmpOrigin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the rows of one user for several courses. Because the number of placeholders depends
   * on the list, the statement is compiled on each call instead of using a shared holder.
   */
  @Override
  public void delete(final int userId, final List<Integer> coursesId) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM CoursesProgress WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND courseId IN (");
    final int _inputSize = coursesId.size();
    // For the list 4 and 7 this builds "userId = ? AND courseId IN (?,?)": userId is at index 1
    // and the ids at 2 and 3. That is the opposite order from getCourseProgresses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Null elements are bound as NULL and so delete nothing. An empty list gives IN (), and the
    // delete removes no rows.
    for (Integer _item : coursesId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The single delete runs in its own transaction, which commits even when zero rows match.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Both converters are created with new in the fields above, so nothing has to be supplied to the
   * database for this DAO and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
