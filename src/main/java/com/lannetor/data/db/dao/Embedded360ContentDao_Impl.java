/*
 * Stores and queries rows of the Embedded360Content table; each row holds a course, lesson and
 * step position plus url, s3Key and layout strings. Entities are written in transactional batches
 * through one insertion adapter set up in the constructor. Three finder methods bind one to three
 * int filters and build Embedded360Content objects by column name. getEmbedded360Caches selects a
 * fixed subset of columns and reads them by position into Embedded360Cache objects. delete removes
 * the rows for a list of course ids, and every method checks that it is not called inside a
 * suspending transaction.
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

import com.lannetor.cache.Embedded360Cache;
import com.lannetor.data.models.bo.courses.lessons.steps.content.Embedded360Content;
import com.lannetor.data.models.entities.courses.steps.content.Embedded360ContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"deprecation", "unchecked"})
public final class Embedded360ContentDao_Impl implements Embedded360ContentDao {
  // Shared by the adapter and every query; all transactions in this class are opened on this
  // instance.
  private final RoomDatabase __db;

  // Prepares the seven-column INSERT once and binds each entity into it; both insert methods reuse
  // it.
  private final EntityInsertionAdapter<Embedded360ContentEntity> __insertionAdapterOfEmbedded360ContentEntity;

  public Embedded360ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmbedded360ContentEntity = new EntityInsertionAdapter<Embedded360ContentEntity>(__db) {
      @Override
      public String createQuery() {
        // A row whose key clashes with an existing one replaces it instead of raising a constraint
        // error. The backticks around `index` let the keyword serve as a column name. The seven
        // placeholders line up with bind positions 1 to 7.
        return "INSERT OR REPLACE INTO `Embedded360Content` (`courseId`,`lessonIndex`,`stepIndex`,`index`,`url`,`s3Key`,`layout`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Embedded360ContentEntity value) {
        // The four position fields are ints bound with bindLong; positions 5, 6 and 7 hold the
        // strings.
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getLessonIndex());
        stmt.bindLong(3, value.getStepIndex());
        stmt.bindLong(4, value.getIndex());
        // url, s3Key and layout may each be null, and a null is stored as SQL NULL. For example,
        // an entity with a url but no s3Key gets its url at position 5 and NULL at position 6.
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getS3Key() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getS3Key());
        }
        if (value.getLayout() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLayout());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends Embedded360ContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    // One transaction per batch: setTransactionSuccessful is reached only when every row is
    // inserted, otherwise endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmbedded360ContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Iterable<? extends Embedded360ContentEntity> items) {
    // Follows the same path as insertOrReplace, down to the adapter, so a clashing row is
    // overwritten here too.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmbedded360ContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Embedded360Content> getCourseStepsContent(final int courseId) {
    final String _sql = "SELECT * FROM Embedded360Content WHERE courseId = ?";
    // A pooled query object for one argument; it is released in finally so it can return to Room's
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied first and no cancellation signal is passed, so rows are read from
    // the open cursor until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, which keeps the mapping correct whatever column order
      // SELECT * returns. If the table lacks one of these columns, the lookup throws before
      // iteration starts.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      // An empty match gives an empty list; presizing from getCount avoids growing the list inside
      // the loop.
      final List<Embedded360Content> _result = new ArrayList<Embedded360Content>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Embedded360Content _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUrl;
        // Each string column is checked with isNull first, so SQL NULL becomes a Java null for the
        // constructor.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpS3Key;
        if (_cursor.isNull(_cursorIndexOfS3Key)) {
          _tmpS3Key = null;
        } else {
          _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
        }
        final String _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmpLayout = null;
        } else {
          _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
        }
        // The constructor arguments must follow the model's order: the four ints, then url, s3Key
        // and layout.
        _item = new Embedded360Content(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpUrl,_tmpS3Key,_tmpLayout);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not the loop throws, so the cursor and query are always closed and
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Embedded360Content> getCourseStepsContent(final int courseId, final int lessonIndex) {
    // This overload filters by course and lesson; courseId binds at 1 and lessonIndex at 2,
    // matching their order in the WHERE clause.
    final String _sql = "SELECT * FROM Embedded360Content WHERE courseId = ? AND lessonIndex=?";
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
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final List<Embedded360Content> _result = new ArrayList<Embedded360Content>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Embedded360Content _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpS3Key;
        if (_cursor.isNull(_cursorIndexOfS3Key)) {
          _tmpS3Key = null;
        } else {
          _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
        }
        final String _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmpLayout = null;
        } else {
          _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
        }
        _item = new Embedded360Content(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpUrl,_tmpS3Key,_tmpLayout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Embedded360Content> getEmbeddedContent(final int courseId, final int lessonIndex,
      final int stepIndex) {
    // Returns every row of a single step, so a step with several embedded items, told apart by
    // index, gives one object per item.
    final String _sql = "SELECT * FROM Embedded360Content WHERE courseId = ? AND lessonIndex=? AND stepIndex = ?";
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
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final List<Embedded360Content> _result = new ArrayList<Embedded360Content>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Embedded360Content _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpS3Key;
        if (_cursor.isNull(_cursorIndexOfS3Key)) {
          _tmpS3Key = null;
        } else {
          _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
        }
        final String _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmpLayout = null;
        } else {
          _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
        }
        _item = new Embedded360Content(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpUrl,_tmpS3Key,_tmpLayout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Embedded360Cache> getEmbedded360Caches(final int courseId) {
    // Selects five named columns in a fixed order and leaves out index and layout, which the cache
    // type does not take.
    final String _sql = "SELECT courseId, lessonIndex, stepIndex, url, s3Key FROM Embedded360Content WHERE courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Embedded360Cache> _result = new ArrayList<Embedded360Cache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Embedded360Cache _item;
        final int _tmpCourseId;
        // Values are read by position 0 to 4, which works only because the SELECT lists courseId,
        // lessonIndex, stepIndex, url and s3Key in that order. Reordering that list without
        // changing these numbers would put values into the wrong fields.
        _tmpCourseId = _cursor.getInt(0);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(1);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(2);
        final String _tmpUrl;
        // url and s3Key may be NULL and then become null in the cache entry.
        if (_cursor.isNull(3)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(3);
        }
        final String _tmpS3Key;
        if (_cursor.isNull(4)) {
          _tmpS3Key = null;
        } else {
          _tmpS3Key = _cursor.getString(4);
        }
        _item = new Embedded360Cache(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpUrl,_tmpS3Key);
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
    // The statement text is built on each call with one ? per course id, so three ids give IN
    // (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Embedded360Content WHERE courseId IN (");
    final int _inputSize = coursesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Not taken from a pool, because its SQL depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The bind position starts at 1 and advances once per element, so the Nth id fills the Nth
    // placeholder.
    for (Integer _item : coursesId) {
      // A null element binds SQL NULL, which matches no courseId, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction wraps only the execution; a failure rolls back every deletion from this
    // call.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are listed because every field maps to an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
