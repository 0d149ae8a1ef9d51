/*
 * Persists flash-card content for lesson steps in the FlashCardContent table and reads it back by
 * course, by course and lesson, or by course, lesson and step. Writes bind each entity's
 * flashCards value directly as a string. Every read passes the stored string through
 * FlashCardContentConverter.fromString to rebuild a list of FlashCardsDto. Reads return either
 * FlashCardContent objects built from all five columns, or lighter FlashCardCache objects that
 * leave out the index column. Deletion removes every row of a list of courses with one statement
 * inside a transaction.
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

import com.lannetor.cache.FlashCardCache;
import com.lannetor.data.db.converters.FlashCardContentConverter;
import com.lannetor.data.models.bo.courses.lessons.steps.content.FlashCardContent;
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardsDto;
import com.lannetor.data.models.entities.courses.steps.content.FlashCardContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlashCardContentDao_Impl implements FlashCardContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlashCardContentEntity> __insertionAdapterOfFlashCardContentEntity;

  // One converter instance per DAO, shared by all four read methods to turn the stored flashCards
  // text into a list.
  private final FlashCardContentConverter __flashCardContentConverter = new FlashCardContentConverter();

  public FlashCardContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlashCardContentEntity = new EntityInsertionAdapter<FlashCardContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders map in order to courseId, lessonIndex, stepIndex, index and
        // flashCards. The backticks quote index, which is an SQL keyword.
        return "INSERT OR REPLACE INTO `FlashCardContent` (`courseId`,`lessonIndex`,`stepIndex`,`index`,`flashCards`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlashCardContentEntity value) {
        stmt.bindLong(1, value.getCourseId());
        stmt.bindLong(2, value.getLessonIndex());
        stmt.bindLong(3, value.getStepIndex());
        stmt.bindLong(4, value.getIndex());
        // The entity already holds flashCards as a string, so no converter runs on the write path;
        // null is stored as SQL NULL.
        if (value.getFlashCards() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFlashCards());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(final Iterable<? extends FlashCardContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole batch, so a failure on any item rolls back all of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlashCardContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Shares the INSERT OR REPLACE adapter, so it behaves exactly like insertOrReplace.
  @Override
  public void insert(final Iterable<? extends FlashCardContentEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlashCardContentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FlashCardContent> getCourseStepsContent(final int courseId) {
    final String _sql = "SELECT * FROM FlashCardContent WHERE courseId = ?";
    // Takes a pooled query with one bind slot. Bind positions start at 1, matching the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction. The false flag asks for the cursor as-is rather than a copied
    // one, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of letting the loop read the wrong field.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonIndex");
      final int _cursorIndexOfStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stepIndex");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfFlashCards = CursorUtil.getColumnIndexOrThrow(_cursor, "flashCards");
      // Presized from the row count; an unknown course yields an empty list, never null.
      final List<FlashCardContent> _result = new ArrayList<FlashCardContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlashCardContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final List<FlashCardsDto> _tmpFlashCards;
        final String _tmp;
        // A NULL flashCards column reaches the converter as null, so fromString decides what list
        // that row gets.
        if (_cursor.isNull(_cursorIndexOfFlashCards)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFlashCards);
        }
        _tmpFlashCards = __flashCardContentConverter.fromString(_tmp);
        _item = new FlashCardContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpFlashCards);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FlashCardContent> getCourseStepsContent(final int courseId, final int lessonIndex) {
    // Adds lessonIndex as a second filter. For example, courseId 4 and lessonIndex 2 bind 4 to
    // slot 1 and 2 to slot 2, returning only that lesson's rows.
    final String _sql = "SELECT * FROM FlashCardContent WHERE courseId = ? AND lessonIndex=?";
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
      final int _cursorIndexOfFlashCards = CursorUtil.getColumnIndexOrThrow(_cursor, "flashCards");
      final List<FlashCardContent> _result = new ArrayList<FlashCardContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlashCardContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final List<FlashCardsDto> _tmpFlashCards;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFlashCards)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFlashCards);
        }
        _tmpFlashCards = __flashCardContentConverter.fromString(_tmp);
        _item = new FlashCardContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpFlashCards);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FlashCardContent> getStepFlashCardContent(final int courseId, final int lessonIndex,
      final int stepIndex) {
    // Narrows to a single step with three filters. The result is still a list, empty when that
    // step has no row.
    final String _sql = "SELECT * FROM FlashCardContent WHERE courseId = ? AND lessonIndex=? AND stepIndex = ?";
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
      final int _cursorIndexOfFlashCards = CursorUtil.getColumnIndexOrThrow(_cursor, "flashCards");
      final List<FlashCardContent> _result = new ArrayList<FlashCardContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlashCardContent _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(_cursorIndexOfStepIndex);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final List<FlashCardsDto> _tmpFlashCards;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFlashCards)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFlashCards);
        }
        _tmpFlashCards = __flashCardContentConverter.fromString(_tmp);
        _item = new FlashCardContent(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpIndex,_tmpFlashCards);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FlashCardCache> getFlashCardsCaches(final int courseId) {
    // Selects only four columns and leaves out index. The loop reads them by position 0 to 3, so
    // this column order and those positions must change together.
    final String _sql = "SELECT courseId, lessonIndex, stepIndex, flashCards FROM FlashCardContent WHERE courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FlashCardCache> _result = new ArrayList<FlashCardCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlashCardCache _item;
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(0);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(1);
        final int _tmpStepIndex;
        _tmpStepIndex = _cursor.getInt(2);
        final List<FlashCardsDto> _tmpFlashCards;
        final String _tmp;
        // Position 3 is flashCards. A NULL there reaches the converter as null, the same as in the
        // full reads.
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(3);
        }
        _tmpFlashCards = __flashCardContentConverter.fromString(_tmp);
        // Builds the lighter cache object, which carries no index value.
        _item = new FlashCardCache(_tmpCourseId,_tmpLessonIndex,_tmpStepIndex,_tmpFlashCards);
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
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM FlashCardContent WHERE courseId IN (");
    final int _inputSize = coursesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call because the number of placeholders depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : coursesId) {
      // A null element binds NULL, which matches no courseId under IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Advances the slot for every element, null or not, so slots stay aligned with the
      // placeholders.
      _argIndex++;
    }
    // Binding happens before the transaction starts; only the execution runs inside it, and
    // setTransactionSuccessful commits it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list; the converter used by the reads is created in this class with new.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
